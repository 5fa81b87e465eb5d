/*
 * Binds the views of the market_view_price_rediction layout, among them a LineChart, a
 * ConstraintLayout and five GoogleTextView labels, to typed final fields. inflate attaches the
 * layout's views to a parent the caller supplies and then hands that parent to bind, so the parent
 * becomes the root. bind finds each child by ID in a fixed order. It either builds the holder from
 * all nine views or throws, naming the first ID it could not find.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.github.mikephil.charting.charts.LineChart;

public final class MarketViewPriceRedictionBinding implements ViewBinding {
  /**
   * This is the view the lookups searched. After inflate it is the parent that was passed in, not
   * a view created here.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LineChart chart;

  @NonNull
  public final ConstraintLayout clChart;

  @NonNull
  public final GoogleTextView last12;

  @NonNull
  public final GoogleTextView next12;

  @NonNull
  public final GoogleTextView title;

  @NonNull
  public final GoogleTextView tvTime;

  @NonNull
  public final GoogleTextView tvUpdateTime;

  @NonNull
  public final View vHigh;

  @NonNull
  public final View vLow;

  private MarketViewPriceRedictionBinding(@NonNull View rootView, @NonNull LineChart chart,
      @NonNull ConstraintLayout clChart, @NonNull GoogleTextView last12,
      @NonNull GoogleTextView next12, @NonNull GoogleTextView title, @NonNull GoogleTextView tvTime,
      @NonNull GoogleTextView tvUpdateTime, @NonNull View vHigh, @NonNull View vLow) {
    this.rootView = rootView;
    this.chart = chart;
    this.clChart = clChart;
    this.last12 = last12;
    this.next12 = next12;
    this.title = title;
    this.tvTime = tvTime;
    this.tvUpdateTime = tvUpdateTime;
    this.vHigh = vHigh;
    this.vLow = vLow;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketViewPriceRedictionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so a null parent is refused here before
    // the inflater sees it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.market_view_price_rediction, parent);
    // Binding against the parent works because the previous call added the inflated views to it as
    // descendants.
    return bind(parent);
  }

  @NonNull
  public static MarketViewPriceRedictionBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the ID that failed. For example,
    // if cl_chart is absent, chart is found, id becomes R.id.cl_chart and the break fires. The
    // remaining seven lookups never run.
    missingId: {
      id = R.id.chart;
      LineChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.cl_chart;
      ConstraintLayout clChart = ViewBindings.findChildViewById(rootView, id);
      if (clChart == null) {
        break missingId;
      }

      id = R.id.last_12;
      GoogleTextView last12 = ViewBindings.findChildViewById(rootView, id);
      if (last12 == null) {
        break missingId;
      }

      id = R.id.next_12;
      GoogleTextView next12 = ViewBindings.findChildViewById(rootView, id);
      if (next12 == null) {
        break missingId;
      }

      id = R.id.title;
      GoogleTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_time;
      GoogleTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_update_time;
      GoogleTextView tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      id = R.id.v_high;
      View vHigh = ViewBindings.findChildViewById(rootView, id);
      if (vHigh == null) {
        break missingId;
      }

      id = R.id.v_low;
      View vLow = ViewBindings.findChildViewById(rootView, id);
      if (vLow == null) {
        break missingId;
      }

      return new MarketViewPriceRedictionBinding(rootView, chart, clChart, last12, next12, title,
          tvTime, tvUpdateTime, vHigh, vLow);
    }
    // This is reached only through a break. getResourceName turns the numeric ID into its resource
    // name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
