/*
 * Gives typed access to the eight views of the recy_dg_audio_encryption layout: two images, a
 * RoundImageView thumbnail, two containers and three text views. bind looks them up in a fixed
 * order and builds the binding only when all are present. The first absent id ends the search and
 * is reported in a NullPointerException.
 */
package com.ralrelix.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.base.mclibrary.views.RoundImageView;
import com.base.mclibrary.views.shape.ShapeTextView;
import com.ralrelix.player.R;

public final class RecyDgAudioEncryptionBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivPlayer;

  @NonNull
  public final RoundImageView ivThumbPath;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final FrameLayout mFeedContainer;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFileTime;

  @NonNull
  public final ShapeTextView tvLongTime;

  private RecyDgAudioEncryptionBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDel,
      @NonNull ImageView ivPlayer, @NonNull RoundImageView ivThumbPath,
      @NonNull LinearLayout llContent, @NonNull FrameLayout mFeedContainer,
      @NonNull TextView tvFileName, @NonNull TextView tvFileTime,
      @NonNull ShapeTextView tvLongTime) {
    this.rootView = rootView;
    this.ivDel = ivDel;
    this.ivPlayer = ivPlayer;
    this.ivThumbPath = ivThumbPath;
    this.llContent = llContent;
    this.mFeedContainer = mFeedContainer;
    this.tvFileName = tvFileName;
    this.tvFileTime = tvFileTime;
    this.tvLongTime = tvLongTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyDgAudioEncryptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from its XML attributes. The
    // three-argument overload with a parent and attachToParent false supplies them without
    // attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyDgAudioEncryptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; when it is true the root is added by hand,
    // which throws a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.recy_dg_audio_encryption, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyDgAudioEncryptionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is overwritten before each lookup. If iv_del and iv_player are found but iv_thumbPath is
    // not, the break leaves id equal to R.id.iv_thumbPath for the message.
    missingId: {
      id = R.id.iv_del;
      ImageView ivDel = rootView.findViewById(id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.iv_player;
      ImageView ivPlayer = rootView.findViewById(id);
      if (ivPlayer == null) {
        break missingId;
      }

      id = R.id.iv_thumbPath;
      RoundImageView ivThumbPath = rootView.findViewById(id);
      if (ivThumbPath == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.m_feed_container;
      FrameLayout mFeedContainer = rootView.findViewById(id);
      if (mFeedContainer == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = rootView.findViewById(id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tv_file_time;
      TextView tvFileTime = rootView.findViewById(id);
      if (tvFileTime == null) {
        break missingId;
      }

      id = R.id.tv_long_time;
      ShapeTextView tvLongTime = rootView.findViewById(id);
      if (tvLongTime == null) {
        break missingId;
      }

      // Only reachable after all eight lookups returned a view; the cast fails if the root is not
      // a LinearLayout.
      return new RecyDgAudioEncryptionBinding((LinearLayout) rootView, ivDel, ivPlayer, ivThumbPath,
          llContent, mFeedContainer, tvFileName, tvFileTime, tvLongTime);
    }
    // getResourceName turns the numeric id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
