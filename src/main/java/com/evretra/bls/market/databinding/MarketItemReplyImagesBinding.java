/*
 * Inflates or wraps the reply-images item layout, whose root is a FrameLayout holding one required
 * STLRoundImageView, ivImage. Either inflate overload inflates the layout and then calls bind.
 * bind finds ivImage under the root and either builds the binding or throws a NullPointerException
 * carrying the missing id's resource name.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.galvenia.common.ui.STLRoundImageView;

public final class MarketItemReplyImagesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final STLRoundImageView ivImage;

  private MarketItemReplyImagesBinding(@NonNull FrameLayout rootView,
      @NonNull STLRoundImageView ivImage) {
    this.rootView = rootView;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketItemReplyImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketItemReplyImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the parent only supplies layout params. When
    // attachToParent is true, the root is added to parent here instead, so parent must not be null
    // in that case.
    View root = inflater.inflate(R.layout.market_item_reply_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketItemReplyImagesBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the exception names the first missing view.
    int id;
    missingId: {
      id = R.id.iv_image;
      STLRoundImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // The root must really be a FrameLayout; any other root type fails this cast with
      // ClassCastException.
      return new MarketItemReplyImagesBinding((FrameLayout) rootView, ivImage);
    }
    // Only the break path gets here, so id is iv_image, converted to its full resource name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
