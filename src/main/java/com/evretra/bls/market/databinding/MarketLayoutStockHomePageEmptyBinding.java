/*
 * Wraps the empty or abnormal-state layout of the stock home page, whose root is a LinearLayout
 * holding an image and a text label. The inflate overloads inflate the layout and pass its root to
 * bind. bind finds the two children by id and reuses the root as a third field, throwing with the
 * missing id if a child is absent.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MarketLayoutStockHomePageEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivAbnormal;

  /**
   * The same object as rootView, exposed under the layout's own id name rather than looked up
   * again.
   */
  @NonNull
  public final LinearLayout llEmptyRoot;

  @NonNull
  public final GoogleTextView tvAbnormal;

  private MarketLayoutStockHomePageEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivAbnormal, @NonNull LinearLayout llEmptyRoot,
      @NonNull GoogleTextView tvAbnormal) {
    this.rootView = rootView;
    this.ivAbnormal = ivAbnormal;
    this.llEmptyRoot = llEmptyRoot;
    this.tvAbnormal = tvAbnormal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketLayoutStockHomePageEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketLayoutStockHomePageEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.market_layout_stock_home_page_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketLayoutStockHomePageEmptyBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.iv_abnormal;
      AppCompatImageView ivAbnormal = ViewBindings.findChildViewById(rootView, id);
      if (ivAbnormal == null) {
        break missingId;
      }

      // No lookup happens for this field, so id keeps the previous value; a root of another type
      // throws ClassCastException here instead of the missing-view error.
      LinearLayout llEmptyRoot = (LinearLayout) rootView;

      id = R.id.tv_abnormal;
      GoogleTextView tvAbnormal = ViewBindings.findChildViewById(rootView, id);
      if (tvAbnormal == null) {
        break missingId;
      }

      return new MarketLayoutStockHomePageEmptyBinding((LinearLayout) rootView, ivAbnormal,
          llEmptyRoot, tvAbnormal);
    }
    // id holds the last attempted lookup, iv_abnormal or tv_abnormal, so the message names exactly
    // the child that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
