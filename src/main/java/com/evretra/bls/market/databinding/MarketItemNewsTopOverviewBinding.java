/*
 * Binds the market_item_news_top_overview layout: a LinearLayout root holding an analyst-rating
 * view and an overview report view. Callers get an instance from inflate, which inflates and then
 * calls bind, or call bind directly. bind looks up analyst first, then overview, and returns a
 * binding only when both exist. Otherwise it throws NullPointerException naming the first one that
 * is missing.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.market.detail.main.v2.view.finance.FinanceAnalystRatingView;
import com.evretra.bls.market.detailf10.page.finance.overview.MarketOverviewReportView;

/**
 * Binds market_item_news_top_overview, whose root must be a LinearLayout.
 */
public final class MarketItemNewsTopOverviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FinanceAnalystRatingView analyst;

  @NonNull
  public final MarketOverviewReportView overview;

  private MarketItemNewsTopOverviewBinding(@NonNull LinearLayout rootView,
      @NonNull FinanceAnalystRatingView analyst, @NonNull MarketOverviewReportView overview) {
    this.rootView = rootView;
    this.analyst = analyst;
    this.overview = overview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketItemNewsTopOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketItemNewsTopOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the LinearLayout root itself; attaching, if
    // asked for, follows below.
    View root = inflater.inflate(R.layout.market_item_news_top_overview, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketItemNewsTopOverviewBinding bind(@NonNull View rootView) {
    // On the first missing child the labelled block is left early; id then holds that child's id.
    int id;
    missingId: {
      id = R.id.analyst;
      // Searches below rootView only; a null result stops bind before overview is looked up.
      FinanceAnalystRatingView analyst = ViewBindings.findChildViewById(rootView, id);
      if (analyst == null) {
        break missingId;
      }

      id = R.id.overview;
      MarketOverviewReportView overview = ViewBindings.findChildViewById(rootView, id);
      if (overview == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after both children are found; a different
      // root type throws ClassCastException.
      return new MarketItemNewsTopOverviewBinding((LinearLayout) rootView, analyst, overview);
    }
    // If both children are absent, id still holds R.id.analyst, because the first break skips the
    // overview lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
