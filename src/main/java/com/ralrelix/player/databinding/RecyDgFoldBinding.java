/*
 * Holds typed references to the LinearLayout root of the recy_dg_fold layout and to its five
 * required child views. Both inflate overloads end in bind, which looks up each ID once, so
 * callers can read the public fields instead of calling findViewById again.
 */
package com.ralrelix.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralrelix.player.R;

public final class RecyDgFoldBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind casts the view it is given to
   * LinearLayout, so a root of any other type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFold;

  @NonNull
  public final ImageView ivFoldAdd;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final LinearLayout llFold;

  @NonNull
  public final TextView tvTitle;

  private RecyDgFoldBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFold,
      @NonNull ImageView ivFoldAdd, @NonNull LinearLayout llAdd, @NonNull LinearLayout llFold,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivFold = ivFold;
    this.ivFoldAdd = ivFoldAdd;
    this.llAdd = llAdd;
    this.llFold = llFold;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyDgFoldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyDgFoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params from parent
    // without adding the view to it. The add happens below, and only when the caller asks for it.
    View root = inflater.inflate(R.layout.recy_dg_fold, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyDgFoldBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the first view
    // that is missing. Checks run in field order: if iv_fold and tv_title are both absent, iv_fold
    // is the one reported.
    missingId: {
      id = R.id.iv_fold;
      ImageView ivFold = rootView.findViewById(id);
      if (ivFold == null) {
        break missingId;
      }

      id = R.id.iv_fold_add;
      ImageView ivFoldAdd = rootView.findViewById(id);
      if (ivFoldAdd == null) {
        break missingId;
      }

      id = R.id.ll_add;
      LinearLayout llAdd = rootView.findViewById(id);
      if (llAdd == null) {
        break missingId;
      }

      id = R.id.ll_fold;
      LinearLayout llFold = rootView.findViewById(id);
      if (llFold == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new RecyDgFoldBinding((LinearLayout) rootView, ivFold, ivFoldAdd, llAdd, llFold,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
