/*
 * Binds market_item_market_recommend, a ConstraintLayout root holding a RecyclerView and a text
 * view. bind fetches rvContent first and tvAbnormal second, and it creates the binding only when
 * both are present beneath the root. Both inflate methods produce the view and pass it to bind, so
 * a layout without either ID fails the same way on every path.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MarketItemMarketRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final GoogleTextView tvAbnormal;

  private MarketItemMarketRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvContent, @NonNull GoogleTextView tvAbnormal) {
    this.rootView = rootView;
    this.rvContent = rvContent;
    this.tvAbnormal = tvAbnormal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketItemMarketRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketItemMarketRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params for the root, but attaching happens only through addView
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.market_item_market_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketItemMarketRecommendBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the ID of the first missing one is reported.
    int id;
    missingId: {
      // If rv_content is missing, tv_abnormal is never looked up, so the error names rv_content
      // even when both are absent.
      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_abnormal;
      GoogleTextView tvAbnormal = ViewBindings.findChildViewById(rootView, id);
      if (tvAbnormal == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after both children are found. A root of another type
      // throws ClassCastException instead of the missing-view error.
      return new MarketItemMarketRecommendBinding((ConstraintLayout) rootView, rvContent,
          tvAbnormal);
    }
    // With rv_content present and tv_abnormal absent, id equals R.id.tv_abnormal here, and its
    // resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
