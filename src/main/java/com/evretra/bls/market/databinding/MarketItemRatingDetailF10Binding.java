/*
 * Binds the market_item_rating_detail_f10 layout: a ConstraintLayout root holding a collect icon,
 * collect and share containers, and a detail view. inflate inflates the layout, optionally adds it
 * to a parent, and passes it to bind. bind checks iv_collect, ll_collect, ll_share and v_detail in
 * that order and returns a binding only when all four are present. Otherwise it throws
 * NullPointerException naming the first absent id, and the root cast happens only after every
 * lookup succeeds.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.market.detailf10.page.analysis.ratingtw.MarketRatingF10DetailView;

/**
 * Binds market_item_rating_detail_f10, whose root must be a ConstraintLayout.
 */
public final class MarketItemRatingDetailF10Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCollect;

  @NonNull
  public final LinearLayout llCollect;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final MarketRatingF10DetailView vDetail;

  private MarketItemRatingDetailF10Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCollect, @NonNull LinearLayout llCollect,
      @NonNull LinearLayout llShare, @NonNull MarketRatingF10DetailView vDetail) {
    this.rootView = rootView;
    this.ivCollect = ivCollect;
    this.llCollect = llCollect;
    this.llShare = llShare;
    this.vDetail = vDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketItemRatingDetailF10Binding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketItemRatingDetailF10Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value; a non-null parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.market_item_rating_detail_f10, parent, false);
    if (attachToParent) {
      // Calling this with attachToParent true and a null parent fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketItemRatingDetailF10Binding bind(@NonNull View rootView) {
    // On the first missing child the labelled block is left early; id then holds that child's id.
    int id;
    missingId: {
      id = R.id.iv_collect;
      // Searches only descendants of rootView, so the root cannot satisfy this lookup itself.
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
      MarketRatingF10DetailView vDetail = ViewBindings.findChildViewById(rootView, id);
      if (vDetail == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null.
      return new MarketItemRatingDetailF10Binding((ConstraintLayout) rootView, ivCollect, llCollect,
          llShare, vDetail);
    }
    // Example: if only v_detail is missing, the first three lookups succeed, id ends as
    // R.id.v_detail, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
