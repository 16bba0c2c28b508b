/*
 * Gives typed access to the recy_file_item_doc layout's LinearLayout root and its seven required
 * children. Create an instance with an inflate overload, or call bind on a tree that is already
 * inflated. Either way, every field is resolved once, up front, and a missing ID throws an
 * exception instead of leaving a field null.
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

import com.base.mclibrary.views.shape.ShapeConstraintLayout;
import com.base.mclibrary.views.shape.ShapeLinearLayout;
import com.base.mclibrary.views.shape.ShapeTextView;
import com.ralrelix.player.R;

public final class RecyFileItemDocBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * ShapeConstraintLayout, ShapeLinearLayout and ShapeTextView come from com.base.mclibrary. The
   * layout must declare exactly these types, or subclasses of them, under cl_view, ll_ad and
   * tv_tag, or the assignments in bind fail.
   */
  @NonNull
  public final ShapeConstraintLayout clView;

  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ShapeLinearLayout llAd;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final ShapeTextView tvTag;

  private RecyFileItemDocBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeConstraintLayout clView, @NonNull FrameLayout flAd, @NonNull ImageView ivCheck,
      @NonNull ShapeLinearLayout llAd, @NonNull TextView tvDesc, @NonNull TextView tvFileName,
      @NonNull ShapeTextView tvTag) {
    this.rootView = rootView;
    this.clView = clView;
    this.flAd = flAd;
    this.ivCheck = ivCheck;
    this.llAd = llAd;
    this.tvDesc = tvDesc;
    this.tvFileName = tvFileName;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyFileItemDocBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no layout params from a parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyFileItemDocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching is left to the explicit addView so
    // that this method always has the inflated root itself to pass to bind.
    View root = inflater.inflate(R.layout.recy_file_item_doc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyFileItemDocBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go by ID only. If an ID appears more than once in the tree, findViewById returns the
    // first match it finds. The seven checks run from cl_view through tv_tag.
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

      id = R.id.tv_tag;
      ShapeTextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      // rootView must be the layout's own LinearLayout root. Passing a child view or another
      // layout's root makes either the lookups or this cast fail.
      return new RecyFileItemDocBinding((LinearLayout) rootView, clView, flAd, ivCheck, llAd, tvDesc,
          tvFileName, tvTag);
    }
    // For example, if only tv_tag is missing, the six lookups before it pass. id ends at
    // R.id.tv_tag, and the exception reads "Missing required view with ID: " followed by that
    // resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
