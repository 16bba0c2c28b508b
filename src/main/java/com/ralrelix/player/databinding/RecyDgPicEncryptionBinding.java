/*
 * Wraps the recy_dg_pic_encryption layout and exposes its LinearLayout root and three required
 * child views as final fields. inflate builds the view tree and passes it to bind, which resolves
 * every child and throws as soon as one is absent.
 */
package com.ralrelix.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.base.mclibrary.views.RoundImageView;
import com.ralrelix.player.R;

public final class RecyDgPicEncryptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDel;

  /**
   * The view found under iv_thumbPath is assigned to a RoundImageView in bind. A widget of another
   * type under that ID fails with ClassCastException rather than returning null.
   */
  @NonNull
  public final RoundImageView ivThumbPath;

  @NonNull
  public final LinearLayout llContent;

  private RecyDgPicEncryptionBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDel,
      @NonNull RoundImageView ivThumbPath, @NonNull LinearLayout llContent) {
    this.rootView = rootView;
    this.ivDel = ivDel;
    this.ivThumbPath = ivThumbPath;
    this.llContent = llContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyDgPicEncryptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyDgPicEncryptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recy_dg_pic_encryption, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyDgPicEncryptionBinding bind(@NonNull View rootView) {
    int id;
    // findViewById searches rootView and its descendants. A null at any step skips the return and
    // goes to the error path, with id still holding that view's ID.
    missingId: {
      id = R.id.iv_del;
      ImageView ivDel = rootView.findViewById(id);
      if (ivDel == null) {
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

      return new RecyDgPicEncryptionBinding((LinearLayout) rootView, ivDel, ivThumbPath,
          llContent);
    }
    // getResourceName turns the numeric ID into its full name, in the form package:id/ll_content.
    // That name goes into the NullPointerException message, so the message says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
