/*
 * Binds market_item_short_interest, a LinearLayout row of four GoogleTextView cells. inflate
 * creates the row and bind fills the holder, checking the four ids in a fixed order; a missing one
 * ends the search and raises a NullPointerException naming it. Callers set text on the public
 * fields and place getRoot in a parent.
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
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MarketItemShortInterestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GoogleTextView tvDate;

  @NonNull
  public final GoogleTextView tvDayNum;

  @NonNull
  public final GoogleTextView tvHoldNum;

  @NonNull
  public final GoogleTextView tvSellNum;

  private MarketItemShortInterestBinding(@NonNull LinearLayout rootView,
      @NonNull GoogleTextView tvDate, @NonNull GoogleTextView tvDayNum,
      @NonNull GoogleTextView tvHoldNum, @NonNull GoogleTextView tvSellNum) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvDayNum = tvDayNum;
    this.tvHoldNum = tvHoldNum;
    this.tvSellNum = tvSellNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketItemShortInterestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketItemShortInterestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater apply the parent's layout params while
    // leaving attachment to the check below.
    View root = inflater.inflate(R.layout.market_item_short_interest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketItemShortInterestBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order, tv_date first and tv_sell_num last; if tv_hold_num is missing,
    // tv_sell_num is never searched and the error names tv_hold_num.
    missingId: {
      id = R.id.tv_date;
      GoogleTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_day_num;
      GoogleTextView tvDayNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDayNum == null) {
        break missingId;
      }

      id = R.id.tv_hold_num;
      GoogleTextView tvHoldNum = ViewBindings.findChildViewById(rootView, id);
      if (tvHoldNum == null) {
        break missingId;
      }

      id = R.id.tv_sell_num;
      GoogleTextView tvSellNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSellNum == null) {
        break missingId;
      }

      // The LinearLayout cast is deferred until all four cells are found, so missing children are
      // reported first.
      return new MarketItemShortInterestBinding((LinearLayout) rootView, tvDate, tvDayNum,
          tvHoldNum, tvSellNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
