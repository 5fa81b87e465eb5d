/*
 * Binds the market_item_add_selection layout to five required child views under a ConstraintLayout
 * root: an ImageView, a LinearLayout and three GoogleTextViews. inflate produces the view tree and
 * passes its root to bind. bind looks up each child by id and builds the binding only if all five
 * exist; otherwise it throws with the name of the first missing id.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MarketItemAddSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the platform ImageView, so any ImageView subclass with id iv_status in the layout
   * satisfies the lookup.
   */
  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout llStatusContain;

  @NonNull
  public final GoogleTextView tvAddStatus;

  @NonNull
  public final GoogleTextView tvNameEn;

  @NonNull
  public final GoogleTextView tvNameZh;

  private MarketItemAddSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivStatus, @NonNull LinearLayout llStatusContain,
      @NonNull GoogleTextView tvAddStatus, @NonNull GoogleTextView tvNameEn,
      @NonNull GoogleTextView tvNameZh) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.llStatusContain = llStatusContain;
    this.tvAddStatus = tvAddStatus;
    this.tvNameEn = tvNameEn;
    this.tvNameZh = tvNameZh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketItemAddSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketItemAddSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the layout root, not the parent, is returned and passed to
    // bind.
    View root = inflater.inflate(R.layout.market_item_add_selection, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketItemAddSelectionBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its id below.
    int id;
    missingId: {
      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      // Example: if only ll_status_contain is missing, iv_status passes, id becomes
      // R.id.ll_status_contain, and the three text-view lookups never run.
      id = R.id.ll_status_contain;
      LinearLayout llStatusContain = ViewBindings.findChildViewById(rootView, id);
      if (llStatusContain == null) {
        break missingId;
      }

      id = R.id.tv_add_status;
      GoogleTextView tvAddStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAddStatus == null) {
        break missingId;
      }

      id = R.id.tv_name_en;
      GoogleTextView tvNameEn = ViewBindings.findChildViewById(rootView, id);
      if (tvNameEn == null) {
        break missingId;
      }

      id = R.id.tv_name_zh;
      GoogleTextView tvNameZh = ViewBindings.findChildViewById(rootView, id);
      if (tvNameZh == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even after all
      // five children were found.
      return new MarketItemAddSelectionBinding((ConstraintLayout) rootView, ivStatus,
          llStatusContain, tvAddStatus, tvNameEn, tvNameZh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the id set before the failed lookup, in the form
    // package:id/entry.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
