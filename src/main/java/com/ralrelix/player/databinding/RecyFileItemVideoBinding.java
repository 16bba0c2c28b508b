/*
 * Binds the recy_file_item_video layout's LinearLayout root and eight required children into final
 * fields. The inflate overloads create the tree, optionally attach it to a parent, and always
 * finish in bind. bind checks each ID in declaration order and either returns a fully populated
 * instance or throws a NullPointerException that names the first missing view.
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
import com.base.mclibrary.views.shape.ShapeConstraintLayout;
import com.base.mclibrary.views.shape.ShapeLinearLayout;
import com.ralrelix.player.R;

public final class RecyFileItemVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeConstraintLayout clView;

  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final ImageView ivCheck;

  /**
   * ivLogo is typed as RoundImageView while ivCheck and ivPlayer are plain ImageViews. bind's
   * typed assignments enforce these types when it runs, not when the code compiles.
   */
  @NonNull
  public final RoundImageView ivLogo;

  @NonNull
  public final ImageView ivPlayer;

  @NonNull
  public final ShapeLinearLayout llAd;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvFileName;

  private RecyFileItemVideoBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeConstraintLayout clView, @NonNull FrameLayout flAd, @NonNull ImageView ivCheck,
      @NonNull RoundImageView ivLogo, @NonNull ImageView ivPlayer,
      @NonNull ShapeLinearLayout llAd, @NonNull TextView tvDesc, @NonNull TextView tvFileName) {
    this.rootView = rootView;
    this.clView = clView;
    this.flAd = flAd;
    this.ivCheck = ivCheck;
    this.ivLogo = ivLogo;
    this.ivPlayer = ivPlayer;
    this.llAd = llAd;
    this.tvDesc = tvDesc;
    this.tvFileName = tvFileName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyFileItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyFileItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for its layout params but never lets the inflater attach. The
    // inflated root is therefore what bind receives, and any adding to parent is done by the
    // explicit addView call.
    View root = inflater.inflate(R.layout.recy_file_item_video, parent, false);
    if (attachToParent) {
      // This call dereferences parent, so attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyFileItemVideoBinding bind(@NonNull View rootView) {
    int id;
    // Eight lookups run from cl_view to tv_file_name. Before each search, id is updated, so a
    // break always leaves the ID of the first null result.
    missingId: {
      id = R.id.cl_view;
      ShapeConstraintLayout clView = rootView.findViewById(id);
      if (clView == null) {
        break missingId;
      }

      id = R.id.fl_ad;
      FrameLayout flAd = rootView.findViewById(id);
      if (flAd == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      RoundImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_player;
      ImageView ivPlayer = rootView.findViewById(id);
      if (ivPlayer == null) {
        break missingId;
      }

      id = R.id.ll_ad;
      ShapeLinearLayout llAd = rootView.findViewById(id);
      if (llAd == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = rootView.findViewById(id);
      if (tvFileName == null) {
        break missingId;
      }

      // Every lookup succeeded by this point. The only remaining failure is the cast, which
      // requires rootView to be a LinearLayout.
      return new RecyFileItemVideoBinding((LinearLayout) rootView, clView, flAd, ivCheck, ivLogo,
          ivPlayer, llAd, tvDesc, tvFileName);
    }
    // If iv_logo and tv_desc are both missing, the break happens at iv_logo, the fourth check. The
    // message names iv_logo, and tv_desc goes unreported until iv_logo is present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
