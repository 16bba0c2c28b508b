/*
 * Maps the fragment_single_play_dg layout to typed fields: an AlbumCoverView, three images, a
 * content container, a title text, and an included controller exposed as
 * IncludePlayPageControllerBinding. bind resolves the seven ids in field order and converts the
 * controller view into its own binding. It either returns a complete binding or throws a
 * NullPointerException naming the first id it could not find.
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

import com.ralrelix.player.R;
import com.ralrelix.player.music.widget.AlbumCoverView;

public final class FragmentSinglePlayDgBinding implements ViewBinding {
  /**
   * The root is a FrameLayout, not a LinearLayout; both the return type of getRoot and the cast in
   * bind rely on this.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AlbumCoverView albumCoverView;

  /**
   * Nested binding for the included controller layout, built from the view found under the
   * controller id.
   */
  @NonNull
  public final IncludePlayPageControllerBinding controller;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPlayPageBg;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvTitle;

  private FragmentSinglePlayDgBinding(@NonNull FrameLayout rootView,
      @NonNull AlbumCoverView albumCoverView,
      @NonNull IncludePlayPageControllerBinding controller, @NonNull ImageView ivBack,
      @NonNull ImageView ivPlayPageBg, @NonNull ImageView ivShare,
      @NonNull LinearLayout llContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.albumCoverView = albumCoverView;
    this.controller = controller;
    this.ivBack = ivBack;
    this.ivPlayPageBg = ivPlayPageBg;
    this.ivShare = ivShare;
    this.llContent = llContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSinglePlayDgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSinglePlayDgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; when attachToParent is true the root is added
    // manually, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.fragment_single_play_dg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSinglePlayDgBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.album_cover_view;
      AlbumCoverView albumCoverView = rootView.findViewById(id);
      if (albumCoverView == null) {
        break missingId;
      }

      id = R.id.controller;
      View controller = rootView.findViewById(id);
      if (controller == null) {
        break missingId;
      }
      // Runs only after the controller view was found, so the nested bind always gets a non-null
      // view.
      IncludePlayPageControllerBinding binding_controller = IncludePlayPageControllerBinding.bind(controller);

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_play_page_bg;
      ImageView ivPlayPageBg = rootView.findViewById(id);
      if (ivPlayPageBg == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast throws ClassCastException if the
      // inflated root is not a FrameLayout.
      return new FragmentSinglePlayDgBinding((FrameLayout) rootView, albumCoverView,
          binding_controller, ivBack, ivPlayPageBg, ivShare, llContent, tvTitle);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
