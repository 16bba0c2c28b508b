/*
 * Binds the recy_dg_video_encryption layout. inflate creates the view tree, adds it to a parent if
 * asked, and hands it to bind, which resolves eight required children in a fixed order. The
 * resulting object keeps the LinearLayout root and those children in final fields, so an adapter
 * can reuse them without repeated lookups.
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

public final class RecyDgVideoEncryptionBinding implements ViewBinding {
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

  /**
   * The ID m_feed_container must resolve to a FrameLayout, because bind's assignment casts to that
   * type. If the widget type in the layout changes, this declared type must change with it.
   */
  @NonNull
  public final FrameLayout mFeedContainer;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFileTime;

  /**
   * ShapeTextView comes from com.base.mclibrary. The same type rule applies to the view under
   * tv_long_time.
   */
  @NonNull
  public final ShapeTextView tvLongTime;

  private RecyDgVideoEncryptionBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDel,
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
  public static RecyDgVideoEncryptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyDgVideoEncryptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A fresh tree is inflated on every call. When attachToParent is false, the caller is
    // responsible for adding getRoot() to a container.
    View root = inflater.inflate(R.layout.recy_dg_video_encryption, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyDgVideoEncryptionBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup skip the constructor with a single break instead of
    // nested ifs. The eight lookups follow the order in which the fields are declared.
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

      // This return is reached only after every lookup came back non-null, so each @NonNull field
      // holds a real view.
      return new RecyDgVideoEncryptionBinding((LinearLayout) rootView, ivDel, ivPlayer,
          ivThumbPath, llContent, mFeedContainer, tvFileName, tvFileTime, tvLongTime);
    }
    // If only m_feed_container is absent, the first four lookups pass and the fifth breaks. id
    // then holds R.id.m_feed_container, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
