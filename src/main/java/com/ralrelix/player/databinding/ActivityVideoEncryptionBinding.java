/*
 * Binds the activity_video_encryption layout into typed fields: two containers, a path row with
 * its text, a data list, an import button, and an included title bar held as a LayoutTitleBinding.
 * inflate creates the tree, and bind resolves the seven ids in field order. bind returns a binding
 * only when all of them exist and otherwise throws a NullPointerException naming the missing id.
 */
package com.ralrelix.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.base.mclibrary.views.shape.ShapeTextView;
import com.ralrelix.player.R;

public final class ActivityVideoEncryptionBinding implements ViewBinding {
  /**
   * Returned by getRoot; the binding only holds references, so the caller must add this view to a
   * window or parent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llPath;

  @NonNull
  public final LayoutTitleBinding llTitle;

  @NonNull
  public final RecyclerView recyData;

  @NonNull
  public final ShapeTextView tvImport;

  @NonNull
  public final TextView tvPath;

  private ActivityVideoEncryptionBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContent, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llPath, @NonNull LayoutTitleBinding llTitle,
      @NonNull RecyclerView recyData, @NonNull ShapeTextView tvImport, @NonNull TextView tvPath) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.llContent = llContent;
    this.llPath = llPath;
    this.llTitle = llTitle;
    this.recyData = recyData;
    this.tvImport = tvImport;
    this.tvPath = tvPath;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoEncryptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes are not turned into layout params until
    // the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoEncryptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_video_encryption, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoEncryptionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup jumps past the constructor to the exception code, where id still names
    // the view that was not found.
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_path;
      LinearLayout llPath = rootView.findViewById(id);
      if (llPath == null) {
        break missingId;
      }

      id = R.id.ll_title;
      View llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }
      // Runs only after ll_title was found, so the nested bind never receives null.
      LayoutTitleBinding binding_llTitle = LayoutTitleBinding.bind(llTitle);

      id = R.id.recy_data;
      RecyclerView recyData = rootView.findViewById(id);
      if (recyData == null) {
        break missingId;
      }

      id = R.id.tv_import;
      ShapeTextView tvImport = rootView.findViewById(id);
      if (tvImport == null) {
        break missingId;
      }

      id = R.id.tv_path;
      TextView tvPath = rootView.findViewById(id);
      if (tvPath == null) {
        break missingId;
      }

      return new ActivityVideoEncryptionBinding((LinearLayout) rootView, flContent, llContent,
          llPath, binding_llTitle, recyData, tvImport, tvPath);
    }
    // Converts the numeric id into its package:type/entry resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
