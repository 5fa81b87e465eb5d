/*
 * Binds the layout market_item_select_image: an RFrameLayout root holding a main image and a
 * delete image. inflate creates the view tree and hands it to bind, which looks up both images by
 * id in order, throws on the first one missing, and builds the holder; flRoot and rootView then
 * point to the same RFrameLayout.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.ruffian.library.widget.RFrameLayout;

public final class MarketItemSelectImageBinding implements ViewBinding {
  @NonNull
  private final RFrameLayout rootView;

  @NonNull
  public final RFrameLayout flRoot;

  @NonNull
  public final AppCompatImageView ivDeleteImage;

  @NonNull
  public final AppCompatImageView ivImage;

  private MarketItemSelectImageBinding(@NonNull RFrameLayout rootView,
      @NonNull RFrameLayout flRoot, @NonNull AppCompatImageView ivDeleteImage,
      @NonNull AppCompatImageView ivImage) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.ivDeleteImage = ivDeleteImage;
    this.ivImage = ivImage;
  }

  @NonNull
  @Override
  public RFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketItemSelectImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketItemSelectImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.market_item_select_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketItemSelectImageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not an RFrameLayout throws
      // ClassCastException rather than the missing-view error.
      RFrameLayout flRoot = (RFrameLayout) rootView;

      id = R.id.iv_delete_image;
      AppCompatImageView ivDeleteImage = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteImage == null) {
        break missingId;
      }

      id = R.id.iv_image;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      return new MarketItemSelectImageBinding(flRoot, flRoot, ivDeleteImage, ivImage);
    }
    // id still holds whichever lookup failed, e.g. R.id.iv_image when the delete image was found
    // but the main image was not, and getResourceName turns it into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
