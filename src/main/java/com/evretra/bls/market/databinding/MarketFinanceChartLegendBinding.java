/*
 * Binds a legend layout, a LinearLayout root with two text views and a plain View, into typed
 * fields. Both inflate overloads load market_finance_chart_legend and pass the new root to bind.
 * bind checks tv_bar, tv_line and v_line_color in that order and builds the binding only when all
 * three exist. Otherwise it throws a NullPointerException that names the first missing ID.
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

@SuppressWarnings("ALL")
public final class MarketFinanceChartLegendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GoogleTextView tvBar;

  @NonNull
  public final GoogleTextView tvLine;

  @NonNull
  public final View vLineColor;

  private MarketFinanceChartLegendBinding(@NonNull LinearLayout rootView,
      @NonNull GoogleTextView tvBar, @NonNull GoogleTextView tvLine, @NonNull View vLineColor) {
    this.rootView = rootView;
    this.tvBar = tvBar;
    this.tvLine = tvLine;
    this.vLineColor = vLineColor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketFinanceChartLegendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketFinanceChartLegendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment is left to the addView call below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.market_finance_chart_legend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketFinanceChartLegendBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of the labelled block with id still set to the missing ID,
    // skipping the constructor and falling through to the error code.
    missingId: {
      id = R.id.tv_bar;
      GoogleTextView tvBar = ViewBindings.findChildViewById(rootView, id);
      if (tvBar == null) {
        break missingId;
      }

      id = R.id.tv_line;
      GoogleTextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.v_line_color;
      // vLineColor is typed as a plain View, so a view of any class with this ID satisfies the
      // lookup.
      View vLineColor = ViewBindings.findChildViewById(rootView, id);
      if (vLineColor == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another root type throws ClassCastException instead of
      // the missing-ID error.
      return new MarketFinanceChartLegendBinding((LinearLayout) rootView, tvBar, tvLine,
          vLineColor);
    }
    // Reached only through a break, so id is always the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
