/*
 * Gives typed access to the uilib_item_images_thumbnail layout: two ImageViews, a delete icon and
 * a thumbnail, under a ConstraintLayout root. Inflation goes through either inflate overload and
 * ends in bind. bind finds both children by id and throws on the first one missing. A returned
 * binding therefore has both fields non-null.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.R;

public final class UilibItemImagesThumbnailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivSelectThumbnail;

  private UilibItemImagesThumbnailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDelete, @NonNull ImageView ivSelectThumbnail) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivSelectThumbnail = ivSelectThumbnail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UilibItemImagesThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is not attached and its layout_ attributes are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UilibItemImagesThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate hand back the thumbnail root instead of the parent, which is
    // what bind expects. The optional addView follows. A true attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.uilib_item_images_thumbnail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UilibItemImagesThumbnailBinding bind(@NonNull View rootView) {
    // Breaks out to the error below with the id of the first missing view.
    int id;
    // iv_delete is checked before iv_select_thumbnail. If both are missing, the error names
    // iv_delete, because the first break wins and the second lookup never runs.
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_select_thumbnail;
      ImageView ivSelectThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectThumbnail == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a ConstraintLayout.
      return new UilibItemImagesThumbnailBinding((ConstraintLayout) rootView, ivDelete,
          ivSelectThumbnail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
