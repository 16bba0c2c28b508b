/*
 * Binds the player control bar: a LinearLayout root with list, mode, previous, play and next
 * icons, a progress SeekBar and current and total time labels. inflate inflates unattached and
 * adds the root to the parent only when asked, then bind finds all eight children in a fixed order
 * and stops at the first one absent.
 */
package com.ralrelix.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralrelix.player.R;

public final class IncludePlayPageControllerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field is non-null once built, since bind returns only after all eight
   * lookups succeed.
   */
  @NonNull
  public final ImageView ivList;

  @NonNull
  public final ImageView ivMode;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivPrev;

  @NonNull
  public final SeekBar sbProgress;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvTotalTime;

  /**
   * Private: instances come only from bind, which does the lookups.
   */
  private IncludePlayPageControllerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivList, @NonNull ImageView ivMode, @NonNull ImageView ivNext,
      @NonNull ImageView ivPlay, @NonNull ImageView ivPrev, @NonNull SeekBar sbProgress,
      @NonNull TextView tvCurrentTime, @NonNull TextView tvTotalTime) {
    this.rootView = rootView;
    this.ivList = ivList;
    this.ivMode = ivMode;
    this.ivNext = ivNext;
    this.ivPlay = ivPlay;
    this.ivPrev = ivPrev;
    this.sbProgress = sbProgress;
    this.tvCurrentTime = tvCurrentTime;
    this.tvTotalTime = tvTotalTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePlayPageControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePlayPageControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.include_play_page_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePlayPageControllerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out with id still set to that view, so the error names the first
    // missing one; a layout without sb_progress reports sb_progress even if the time labels are
    // also absent.
    missingId: {
      id = R.id.iv_list;
      ImageView ivList = rootView.findViewById(id);
      if (ivList == null) {
        break missingId;
      }

      id = R.id.iv_mode;
      ImageView ivMode = rootView.findViewById(id);
      if (ivMode == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = rootView.findViewById(id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_prev;
      ImageView ivPrev = rootView.findViewById(id);
      if (ivPrev == null) {
        break missingId;
      }

      id = R.id.sb_progress;
      SeekBar sbProgress = rootView.findViewById(id);
      if (sbProgress == null) {
        break missingId;
      }

      id = R.id.tv_current_time;
      TextView tvCurrentTime = rootView.findViewById(id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      id = R.id.tv_total_time;
      TextView tvTotalTime = rootView.findViewById(id);
      if (tvTotalTime == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to pass.
      return new IncludePlayPageControllerBinding((LinearLayout) rootView, ivList, ivMode, ivNext,
          ivPlay, ivPrev, sbProgress, tvCurrentTime, tvTotalTime);
    }
    // getResourceName turns the id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
