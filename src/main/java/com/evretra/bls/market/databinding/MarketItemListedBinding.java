/*
 * Binds market_item_listed, a LinearLayout row with a horizontal scroll view, an inner
 * LinearLayout and nine text views. bind looks up these eleven children beneath the root in a
 * fixed order. It stops at the first one that is absent and reports its resource name. Only when
 * all eleven are found does it build the binding, so every public field is non-null. Both inflate
 * overloads end in bind, and the root passed to bind must be a LinearLayout.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MarketItemListedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalScrollView hsvRoot;

  @NonNull
  public final LinearLayout llRow;

  @NonNull
  public final GoogleTextView tvListedAllRiseFall;

  @NonNull
  public final GoogleTextView tvListedDate;

  @NonNull
  public final GoogleTextView tvListedFirstRiseFall;

  @NonNull
  public final GoogleTextView tvListedIssuePrice;

  @NonNull
  public final GoogleTextView tvListedLatestPrice;

  @NonNull
  public final GoogleTextView tvListedTotalMarketValue;

  @NonNull
  public final GoogleTextView tvListedTotalShareCapital;

  @NonNull
  public final GoogleTextView tvVarietyName;

  @NonNull
  public final GoogleTextView tvVarietySymbol;

  private MarketItemListedBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalScrollView hsvRoot, @NonNull LinearLayout llRow,
      @NonNull GoogleTextView tvListedAllRiseFall, @NonNull GoogleTextView tvListedDate,
      @NonNull GoogleTextView tvListedFirstRiseFall, @NonNull GoogleTextView tvListedIssuePrice,
      @NonNull GoogleTextView tvListedLatestPrice,
      @NonNull GoogleTextView tvListedTotalMarketValue,
      @NonNull GoogleTextView tvListedTotalShareCapital, @NonNull GoogleTextView tvVarietyName,
      @NonNull GoogleTextView tvVarietySymbol) {
    this.rootView = rootView;
    this.hsvRoot = hsvRoot;
    this.llRow = llRow;
    this.tvListedAllRiseFall = tvListedAllRiseFall;
    this.tvListedDate = tvListedDate;
    this.tvListedFirstRiseFall = tvListedFirstRiseFall;
    this.tvListedIssuePrice = tvListedIssuePrice;
    this.tvListedLatestPrice = tvListedLatestPrice;
    this.tvListedTotalMarketValue = tvListedTotalMarketValue;
    this.tvListedTotalShareCapital = tvListedTotalShareCapital;
    this.tvVarietyName = tvVarietyName;
    this.tvVarietySymbol = tvVarietySymbol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // getRoot narrows the return type to LinearLayout, so callers can use LinearLayout methods
    // without casting.
    return rootView;
  }

  @NonNull
  public static MarketItemListedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketItemListedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to give the inflated row suitable layout params. The row joins the
    // parent only through addView when attachToParent is true.
    View root = inflater.inflate(R.layout.market_item_listed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketItemListedBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the ID of the first missing one is reported.
    int id;
    missingId: {
      // Lookups run in a fixed order, from hsv_root to tv_variety_symbol. When several IDs are
      // missing, this order decides which one is reported.
      id = R.id.hsv_root;
      HorizontalScrollView hsvRoot = ViewBindings.findChildViewById(rootView, id);
      if (hsvRoot == null) {
        break missingId;
      }

      id = R.id.ll_row;
      LinearLayout llRow = ViewBindings.findChildViewById(rootView, id);
      if (llRow == null) {
        break missingId;
      }

      id = R.id.tv_listed_all_rise_fall;
      GoogleTextView tvListedAllRiseFall = ViewBindings.findChildViewById(rootView, id);
      if (tvListedAllRiseFall == null) {
        break missingId;
      }

      id = R.id.tv_listed_date;
      GoogleTextView tvListedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvListedDate == null) {
        break missingId;
      }

      id = R.id.tv_listed_first_rise_fall;
      GoogleTextView tvListedFirstRiseFall = ViewBindings.findChildViewById(rootView, id);
      if (tvListedFirstRiseFall == null) {
        break missingId;
      }

      id = R.id.tv_listed_issue_price;
      GoogleTextView tvListedIssuePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvListedIssuePrice == null) {
        break missingId;
      }

      id = R.id.tv_listed_latest_price;
      GoogleTextView tvListedLatestPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvListedLatestPrice == null) {
        break missingId;
      }

      id = R.id.tv_listed_total_market_value;
      GoogleTextView tvListedTotalMarketValue = ViewBindings.findChildViewById(rootView, id);
      if (tvListedTotalMarketValue == null) {
        break missingId;
      }

      id = R.id.tv_listed_total_share_capital;
      GoogleTextView tvListedTotalShareCapital = ViewBindings.findChildViewById(rootView, id);
      if (tvListedTotalShareCapital == null) {
        break missingId;
      }

      id = R.id.tv_variety_name;
      GoogleTextView tvVarietyName = ViewBindings.findChildViewById(rootView, id);
      if (tvVarietyName == null) {
        break missingId;
      }

      id = R.id.tv_variety_symbol;
      GoogleTextView tvVarietySymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvVarietySymbol == null) {
        break missingId;
      }

      // This line is reached only when all eleven lookups succeeded. The root cast to LinearLayout
      // comes last, so a root of another type throws ClassCastException only after every child has
      // been found.
      return new MarketItemListedBinding((LinearLayout) rootView, hsvRoot, llRow,
          tvListedAllRiseFall, tvListedDate, tvListedFirstRiseFall, tvListedIssuePrice,
          tvListedLatestPrice, tvListedTotalMarketValue, tvListedTotalShareCapital,
          tvVarietyName, tvVarietySymbol);
    }
    // If hsv_root, ll_row and tv_listed_all_rise_fall are found but tv_listed_date is missing, id
    // is R.id.tv_listed_date when the break fires. The seven lookups after it never run, and the
    // message names only tv_listed_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
