/*
 * Holds typed references to the six views of the recy_dg_doc_encryption layout: an image, two
 * containers, two text views and a ShapeTextView. inflate builds the tree, and bind resolves the
 * ids in field order. bind returns a binding only when every view exists and otherwise throws a
 * NullPointerException for the first missing one.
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

import com.base.mclibrary.views.shape.ShapeTextView;
import com.ralrelix.player.R;

public final class RecyDgDocEncryptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final FrameLayout mFeedContainer;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFileTime;

  @NonNull
  public final ShapeTextView tvTag;

  /**
   * Private; bind is the only caller, and it passes views that were all found.
   */
  private RecyDgDocEncryptionBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDel,
      @NonNull LinearLayout llContent, @NonNull FrameLayout mFeedContainer,
      @NonNull TextView tvFileName, @NonNull TextView tvFileTime, @NonNull ShapeTextView tvTag) {
    this.rootView = rootView;
    this.ivDel = ivDel;
    this.llContent = llContent;
    this.mFeedContainer = mFeedContainer;
    this.tvFileName = tvFileName;
    this.tvFileTime = tvFileTime;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyDgDocEncryptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the caller must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyDgDocEncryptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false and attaching happens by hand below, so attachToParent
    // true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.recy_dg_doc_encryption, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyDgDocEncryptionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A null result breaks out of this block, which skips the constructor and leaves id set to the
    // lookup that failed.
    missingId: {
      id = R.id.iv_del;
      ImageView ivDel = rootView.findViewById(id);
      if (ivDel == null) {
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

      id = R.id.tv_tag;
      ShapeTextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new RecyDgDocEncryptionBinding((LinearLayout) rootView, ivDel, llContent, mFeedContainer,
          tvFileName, tvFileTime, tvTag);
    }
    // Builds the message from the failing id's resource name; for example, it names iv_del if that
    // first lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
