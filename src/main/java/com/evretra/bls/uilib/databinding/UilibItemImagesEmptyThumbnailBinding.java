/*
 * Gives typed access to the uilib_item_images_empty_thumbnail layout: one ImageView in a
 * ConstraintLayout root. Both inflate overloads pass the new view to bind, which is also the entry
 * point for views inflated elsewhere. bind returns only when iv_no_images is found; otherwise it
 * throws a NullPointerException carrying that id's resource name.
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

public final class UilibItemImagesEmptyThumbnailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNoImages;

  private UilibItemImagesEmptyThumbnailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivNoImages) {
    this.rootView = rootView;
    this.ivNoImages = ivNoImages;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UilibItemImagesEmptyThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root's layout_ attributes have nothing
    // to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UilibItemImagesEmptyThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachToParent false in the inflate call so the returned view is the layout root, not
    // the parent. It then adds the root manually when requested. A null parent with attachToParent
    // true fails at addView.
    View root = inflater.inflate(R.layout.uilib_item_images_empty_thumbnail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UilibItemImagesEmptyThumbnailBinding bind(@NonNull View rootView) {
    // Breaks out to the error below with the id of the first missing view.
    int id;
    // With a single child to find, reaching the error below always means iv_no_images was absent.
    missingId: {
      id = R.id.iv_no_images;
      ImageView ivNoImages = ViewBindings.findChildViewById(rootView, id);
      if (ivNoImages == null) {
        break missingId;
      }

      // The cast raises ClassCastException if the root is some other view type.
      return new UilibItemImagesEmptyThumbnailBinding((ConstraintLayout) rootView, ivNoImages);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
