/*
 * Binds the chart-marker row layout, a linear layout with a title and a value text view, to typed
 * fields. Callers either inflate it, optionally attaching it to a parent, or bind a view that is
 * already inflated. Both paths end in bind, which throws at once if either text view is absent.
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

public final class MarketViewF10ChartMarkerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GoogleTextView tvItemTitle;

  @NonNull
  public final GoogleTextView tvItemValue;

  private MarketViewF10ChartMarkerItemBinding(@NonNull LinearLayout rootView,
      @NonNull GoogleTextView tvItemTitle, @NonNull GoogleTextView tvItemValue) {
    this.rootView = rootView;
    this.tvItemTitle = tvItemTitle;
    this.tvItemValue = tvItemValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketViewF10ChartMarkerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketViewF10ChartMarkerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root the parent's layout params; the explicit
    // addView attaches only when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.market_view_f10_chart_marker_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketViewF10ChartMarkerItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so the error can name the missing one.
    int id;
    // A failed lookup breaks out here and falls through to the throw with id naming that view;
    // tv_item_title is checked first, so it is reported when both are gone.
    missingId: {
      id = R.id.tv_item_title;
      GoogleTextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      id = R.id.tv_item_value;
      GoogleTextView tvItemValue = ViewBindings.findChildViewById(rootView, id);
      if (tvItemValue == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root type throws
      // ClassCastException instead of the missing-view error.
      return new MarketViewF10ChartMarkerItemBinding((LinearLayout) rootView, tvItemTitle,
          tvItemValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
