/*
 * Binds a listing row made of a horizontal scroller and five text views. inflate loads the layout
 * and passes its root to bind. bind resolves the six children by ID in order and returns a holder
 * only if each one is found; otherwise it throws, naming the first missing ID. The LinearLayout
 * root is reachable only through getRoot.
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

public final class MarketItemPengdingListingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up as a child in the same way as the text views; it is not the root.
   */
  @NonNull
  public final HorizontalScrollView hsvRoot;

  @NonNull
  public final GoogleTextView tvListingDate;

  @NonNull
  public final GoogleTextView tvListingIssuePrice;

  @NonNull
  public final GoogleTextView tvListingMarketValue;

  @NonNull
  public final GoogleTextView tvVarietyName;

  @NonNull
  public final GoogleTextView tvVarietySymbol;

  /**
   * Called only from bind after every lookup has succeeded, so no field is null.
   */
  private MarketItemPengdingListingBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalScrollView hsvRoot, @NonNull GoogleTextView tvListingDate,
      @NonNull GoogleTextView tvListingIssuePrice, @NonNull GoogleTextView tvListingMarketValue,
      @NonNull GoogleTextView tvVarietyName, @NonNull GoogleTextView tvVarietySymbol) {
    this.rootView = rootView;
    this.hsvRoot = hsvRoot;
    this.tvListingDate = tvListingDate;
    this.tvListingIssuePrice = tvListingIssuePrice;
    this.tvListingMarketValue = tvListingMarketValue;
    this.tvVarietyName = tvVarietyName;
    this.tvVarietySymbol = tvVarietySymbol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketItemPengdingListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketItemPengdingListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build matching layout params. Attaching is left to addView,
    // so bind sees the row's root and not the parent.
    View root = inflater.inflate(R.layout.market_item_pengding_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketItemPengdingListingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The scroller is resolved first, so a layout without it is reported as hsv_root even when
      // text views are missing too.
      id = R.id.hsv_root;
      HorizontalScrollView hsvRoot = ViewBindings.findChildViewById(rootView, id);
      if (hsvRoot == null) {
        break missingId;
      }

      id = R.id.tv_listing_date;
      GoogleTextView tvListingDate = ViewBindings.findChildViewById(rootView, id);
      if (tvListingDate == null) {
        break missingId;
      }

      id = R.id.tv_listing_issue_price;
      GoogleTextView tvListingIssuePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvListingIssuePrice == null) {
        break missingId;
      }

      id = R.id.tv_listing_market_value;
      GoogleTextView tvListingMarketValue = ViewBindings.findChildViewById(rootView, id);
      if (tvListingMarketValue == null) {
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

      // The cast requires the layout root to be a LinearLayout.
      return new MarketItemPengdingListingBinding((LinearLayout) rootView, hsvRoot, tvListingDate,
          tvListingIssuePrice, tvListingMarketValue, tvVarietyName, tvVarietySymbol);
    }
    // If tv_listing_issue_price is absent, the first two lookups pass, id stays at
    // R.id.tv_listing_issue_price, and that resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
