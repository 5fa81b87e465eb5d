/*
 * Wraps the market_item_heatmap layout, whose root must be a HeatmapItemView, and holds its two
 * text children as final fields. Both inflate overloads build the view tree and pass it to bind.
 * bind looks up tv_title and then tv_value under the root, and throws if either one is absent.
 * bind can also be called directly on a view that was inflated elsewhere.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.market.stocksector.heatmap.view.HeatmapItemView;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MarketItemHeatmapBinding implements ViewBinding {
  @NonNull
  private final HeatmapItemView rootView;

  @NonNull
  public final GoogleTextView tvTitle;

  @NonNull
  public final GoogleTextView tvValue;

  private MarketItemHeatmapBinding(@NonNull HeatmapItemView rootView,
      @NonNull GoogleTextView tvTitle, @NonNull GoogleTextView tvValue) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public HeatmapItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketItemHeatmapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketItemHeatmapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params, and attaching is
    // done by hand below. So attachToParent true needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.market_item_heatmap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketItemHeatmapBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that a break leaves it naming the view not found. For
    // example, if tv_title exists but tv_value does not, the exception message names tv_value.
    missingId: {
      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_value;
      GoogleTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      return new MarketItemHeatmapBinding((HeatmapItemView) rootView, tvTitle, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
