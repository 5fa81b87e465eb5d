/*
 * Wraps the market_item_target_manager layout: a ConstraintLayout top view holding an ImageView
 * (ivItem) and a GoogleTextView (tvItem). Both inflate overloads create the tree and call bind.
 * bind looks up the two children and returns a holder with final references. A missing child ends
 * in a NullPointerException that names its resource id.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MarketItemTargetManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItem;

  @NonNull
  public final GoogleTextView tvItem;

  private MarketItemTargetManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivItem, @NonNull GoogleTextView tvItem) {
    this.rootView = rootView;
    this.ivItem = ivItem;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketItemTargetManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketItemTargetManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the ConstraintLayout rather than parent. parent only
    // supplies layout params, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.market_item_target_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketItemTargetManagerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its search, so the break path still knows which view failed.
    // iv_item is checked before tv_item.
    missingId: {
      id = R.id.iv_item;
      ImageView ivItem = ViewBindings.findChildViewById(rootView, id);
      if (ivItem == null) {
        break missingId;
      }

      id = R.id.tv_item;
      GoogleTextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      // Reached only after both lookups found a view. The cast throws ClassCastException if the
      // top view is not a ConstraintLayout.
      return new MarketItemTargetManagerBinding((ConstraintLayout) rootView, ivItem, tvItem);
    }
    // Resolves the id to a "package:id/entry" name, so the message ends in id/iv_item or
    // id/tv_item.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
