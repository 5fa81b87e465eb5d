/*
 * Gives typed access to six GoogleTextViews that market_chart_short_sell_marker adds straight into
 * a parent the caller supplies. inflate adds the layout's contents to parent and then binds
 * against parent, which becomes the root. bind can also be called on any view that already
 * contains all six ids. Lookups run in a fixed order, and only the first missing id is reported.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MarketChartShortSellMarkerBinding implements ViewBinding {
  /**
   * This holds whatever view bind was given, with no cast. After inflate it is the parent that was
   * passed in.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final GoogleTextView tvClosePrice;

  @NonNull
  public final GoogleTextView tvDate;

  @NonNull
  public final GoogleTextView tvDay;

  @NonNull
  public final GoogleTextView tvHoldNum;

  @NonNull
  public final GoogleTextView tvHoldRatio;

  @NonNull
  public final GoogleTextView tvSellNum;

  private MarketChartShortSellMarkerBinding(@NonNull View rootView,
      @NonNull GoogleTextView tvClosePrice, @NonNull GoogleTextView tvDate,
      @NonNull GoogleTextView tvDay, @NonNull GoogleTextView tvHoldNum,
      @NonNull GoogleTextView tvHoldRatio, @NonNull GoogleTextView tvSellNum) {
    this.rootView = rootView;
    this.tvClosePrice = tvClosePrice;
    this.tvDate = tvDate;
    this.tvDay = tvDay;
    this.tvHoldNum = tvHoldNum;
    this.tvHoldRatio = tvHoldRatio;
    this.tvSellNum = tvSellNum;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketChartShortSellMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is mandatory because the layout is added to it, and it then serves as the root for
    // bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The return value is not needed, because the contents now sit under parent and bind searches
    // parent directly.
    inflater.inflate(R.layout.market_chart_short_sell_marker, parent);
    return bind(parent);
  }

  @NonNull
  public static MarketChartShortSellMarkerBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.tv_close_price;
      GoogleTextView tvClosePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvClosePrice == null) {
        break missingId;
      }

      id = R.id.tv_date;
      GoogleTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_day;
      GoogleTextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_hold_num;
      GoogleTextView tvHoldNum = ViewBindings.findChildViewById(rootView, id);
      if (tvHoldNum == null) {
        break missingId;
      }

      id = R.id.tv_hold_ratio;
      GoogleTextView tvHoldRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvHoldRatio == null) {
        break missingId;
      }

      id = R.id.tv_sell_num;
      GoogleTextView tvSellNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSellNum == null) {
        break missingId;
      }

      // Every argument is non-null at this point, because each lookup above leaves the block when
      // it gets null.
      return new MarketChartShortSellMarkerBinding(rootView, tvClosePrice, tvDate, tvDay, tvHoldNum,
          tvHoldRatio, tvSellNum);
    }
    // Example: if tv_day and tv_sell_num are both missing, the third lookup breaks first, so the
    // message names only tv_day. tv_sell_num is reported only once tv_day is present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
