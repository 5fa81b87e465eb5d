/*
 * Binds the market_item_rating_detail layout, whose root is an MNestedScrollerView, to four typed
 * child fields: a collect icon, collect and share containers, and a MarketRatingDetailView.
 * Inflation goes through inflate, which hands the new root to bind, and bind looks up the children
 * in a fixed order and throws on the first one missing. A binding built here holds only views
 * found beneath the given root.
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
import com.evretra.bls.market.detail.main.tab.information.rating.detail.MarketRatingDetailView;
import com.evretra.bls.market.news.common.MNestedScrollerView;

public final class MarketItemRatingDetailBinding implements ViewBinding {
  @NonNull
  private final MNestedScrollerView rootView;

  @NonNull
  public final AppCompatImageView ivCollect;

  @NonNull
  public final LinearLayout llCollect;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final MarketRatingDetailView vDetail;

  private MarketItemRatingDetailBinding(@NonNull MNestedScrollerView rootView,
      @NonNull AppCompatImageView ivCollect, @NonNull LinearLayout llCollect,
      @NonNull LinearLayout llShare, @NonNull MarketRatingDetailView vDetail) {
    this.rootView = rootView;
    this.ivCollect = ivCollect;
    this.llCollect = llCollect;
    this.llShare = llShare;
    this.vDetail = vDetail;
  }

  @Override
  @NonNull
  public MNestedScrollerView getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketItemRatingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketItemRatingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root get the parent's layout params without being
    // attached, and the manual addView below then needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.market_item_rating_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketItemRatingDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order iv_collect, ll_collect, ll_share, v_detail, and id holds the last
    // one tried, so if both ll_share and v_detail are missing, only ll_share is reported.
    missingId: {
      id = R.id.iv_collect;
      AppCompatImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.ll_collect;
      LinearLayout llCollect = ViewBindings.findChildViewById(rootView, id);
      if (llCollect == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.v_detail;
      MarketRatingDetailView vDetail = ViewBindings.findChildViewById(rootView, id);
      if (vDetail == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a layout whose root is not an
      // MNestedScrollerView fails here with a ClassCastException and not with the missing-id
      // message.
      return new MarketItemRatingDetailBinding((MNestedScrollerView) rootView, ivCollect, llCollect,
          llShare, vDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
