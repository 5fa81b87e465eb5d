/*
 * Binds the ten views of the market_view_market_overview layout, among them two custom chart views
 * and several GoogleTextViews, to typed final fields. inflate attaches the layout's children to
 * the given parent and runs bind on it, so the parent serves as the root that getRoot returns.
 * bind searches for each required ID in a fixed order and builds the binding only when every one
 * is present; otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.market.marketmain.stock.view.MarketOverviewHistogramChart;
import com.evretra.bls.market.marketmain.stock.view.MarketOverviewProgressChart;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MarketViewMarketOverviewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clContent;

  /**
   * clickV is typed only as View, so any kind of view under click_v satisfies the lookup and
   * callers get no narrower type.
   */
  @NonNull
  public final View clickV;

  @NonNull
  public final FrameLayout flExpColl;

  @NonNull
  public final MarketOverviewHistogramChart histogramChart;

  @NonNull
  public final AppCompatImageView ivExpColl;

  @NonNull
  public final MarketOverviewProgressChart progressChart;

  @NonNull
  public final GoogleTextView tvDownCount;

  @NonNull
  public final GoogleTextView tvTime;

  @NonNull
  public final GoogleTextView tvTitle;

  @NonNull
  public final GoogleTextView tvUpCount;

  private MarketViewMarketOverviewBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clContent, @NonNull View clickV, @NonNull FrameLayout flExpColl,
      @NonNull MarketOverviewHistogramChart histogramChart, @NonNull AppCompatImageView ivExpColl,
      @NonNull MarketOverviewProgressChart progressChart, @NonNull GoogleTextView tvDownCount,
      @NonNull GoogleTextView tvTime, @NonNull GoogleTextView tvTitle,
      @NonNull GoogleTextView tvUpCount) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.clickV = clickV;
    this.flExpColl = flExpColl;
    this.histogramChart = histogramChart;
    this.ivExpColl = ivExpColl;
    this.progressChart = progressChart;
    this.tvDownCount = tvDownCount;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvUpCount = tvUpCount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketViewMarketOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front with a NullPointerException whose message is "parent",
    // since both the inflation and the later bind depend on it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because parent is passed as the root, the inflater attaches the new children to it; its
    // return value is unused and bind is applied to parent.
    inflater.inflate(R.layout.market_view_market_overview, parent);
    return bind(parent);
  }

  @NonNull
  public static MarketViewMarketOverviewBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each of the ten lookups, cl_content first and tv_up_count last, so
    // on a break it names the first view that was not found and no later lookups run.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.click_v;
      View clickV = ViewBindings.findChildViewById(rootView, id);
      if (clickV == null) {
        break missingId;
      }

      id = R.id.fl_exp_coll;
      FrameLayout flExpColl = ViewBindings.findChildViewById(rootView, id);
      if (flExpColl == null) {
        break missingId;
      }

      id = R.id.histogram_chart;
      MarketOverviewHistogramChart histogramChart = ViewBindings.findChildViewById(rootView, id);
      if (histogramChart == null) {
        break missingId;
      }

      id = R.id.iv_exp_coll;
      AppCompatImageView ivExpColl = ViewBindings.findChildViewById(rootView, id);
      if (ivExpColl == null) {
        break missingId;
      }

      id = R.id.progress_chart;
      MarketOverviewProgressChart progressChart = ViewBindings.findChildViewById(rootView, id);
      if (progressChart == null) {
        break missingId;
      }

      id = R.id.tv_down_count;
      GoogleTextView tvDownCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDownCount == null) {
        break missingId;
      }

      id = R.id.tv_time;
      GoogleTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_up_count;
      GoogleTextView tvUpCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUpCount == null) {
        break missingId;
      }

      return new MarketViewMarketOverviewBinding(rootView, clContent, clickV, flExpColl,
          histogramChart, ivExpColl, progressChart, tvDownCount, tvTime, tvTitle, tvUpCount);
    }
    // getResourceName converts the missing numeric ID to its resource name, giving an error
    // message such as the prefix followed by the full name of tv_time when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
