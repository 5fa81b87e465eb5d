/*
 * Binds the market_fragment_chart layout, whose root is a SmartRefreshLayout, and exposes fourteen
 * fields for it, five of them ViewStubs for parts that can be inflated later. The two inflate
 * overloads feed into bind, which does thirteen id lookups under the root in a fixed order. One of
 * those lookups, chart_v, is then wrapped in its own MarketDetailChartStubBinding. The last field,
 * smartRefresh, is the root itself. The holder is built only when every lookup succeeds.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.market.detail.main.v2.view.MarketBaseInfoView;
import com.evretra.bls.market.detail.main.v2.view.QuotationDetailHeader;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class MarketFragmentChartBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  /**
   * This and the other four ViewStub fields keep pointing at the stub after it is inflated.
   * ViewStub.inflate swaps the stub out of its parent and works only once, so a caller needs its
   * own check before inflating again.
   */
  @NonNull
  public final ViewStub analystRatingStub;

  @NonNull
  public final MarketBaseInfoView baseInfoView;

  /**
   * Holds the binding of the layout under chart_v rather than the raw view, so that layout's inner
   * views are reached through it.
   */
  @NonNull
  public final MarketDetailChartStubBinding chartV;

  @NonNull
  public final ViewStub contractInfoStub;

  @NonNull
  public final QuotationDetailHeader detailHeader;

  @NonNull
  public final ViewStub f10NewsStub;

  @NonNull
  public final FrameLayout flVipTips;

  @NonNull
  public final ViewStub indicatorPatternStub;

  @NonNull
  public final ViewStub relatedNewsStub;

  @NonNull
  public final NestedScrollView scroll;

  /**
   * Same object as the root: bind assigns the cast rootView here, so getRoot and smartRefresh
   * always return one view.
   */
  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final GoogleTextView tvVipTips;

  @NonNull
  public final View vBand;

  @NonNull
  public final View vChartBand;

  private MarketFragmentChartBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull ViewStub analystRatingStub, @NonNull MarketBaseInfoView baseInfoView,
      @NonNull MarketDetailChartStubBinding chartV, @NonNull ViewStub contractInfoStub,
      @NonNull QuotationDetailHeader detailHeader, @NonNull ViewStub f10NewsStub,
      @NonNull FrameLayout flVipTips, @NonNull ViewStub indicatorPatternStub,
      @NonNull ViewStub relatedNewsStub, @NonNull NestedScrollView scroll,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull GoogleTextView tvVipTips,
      @NonNull View vBand, @NonNull View vChartBand) {
    this.rootView = rootView;
    this.analystRatingStub = analystRatingStub;
    this.baseInfoView = baseInfoView;
    this.chartV = chartV;
    this.contractInfoStub = contractInfoStub;
    this.detailHeader = detailHeader;
    this.f10NewsStub = f10NewsStub;
    this.flVipTips = flVipTips;
    this.indicatorPatternStub = indicatorPatternStub;
    this.relatedNewsStub = relatedNewsStub;
    this.scroll = scroll;
    this.smartRefresh = smartRefresh;
    this.tvVipTips = tvVipTips;
    this.vBand = vBand;
    this.vChartBand = vChartBand;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketFragmentChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketFragmentChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so parent only gives layout params. The manual addView means
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.market_fragment_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketFragmentChartBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.analyst_rating_stub;
      ViewStub analystRatingStub = ViewBindings.findChildViewById(rootView, id);
      if (analystRatingStub == null) {
        break missingId;
      }

      id = R.id.base_info_view;
      MarketBaseInfoView baseInfoView = ViewBindings.findChildViewById(rootView, id);
      if (baseInfoView == null) {
        break missingId;
      }

      id = R.id.chart_v;
      // Looked up as a plain View because only the nested binding uses it. The null check must
      // come before that bind, which needs a real view.
      View chartV = ViewBindings.findChildViewById(rootView, id);
      if (chartV == null) {
        break missingId;
      }
      // Any exception thrown while binding the included layout leaves this method directly and
      // skips the labeled break. Its message is therefore not built from id below.
      MarketDetailChartStubBinding binding_chartV = MarketDetailChartStubBinding.bind(chartV);

      id = R.id.contract_info_stub;
      ViewStub contractInfoStub = ViewBindings.findChildViewById(rootView, id);
      if (contractInfoStub == null) {
        break missingId;
      }

      id = R.id.detail_header;
      QuotationDetailHeader detailHeader = ViewBindings.findChildViewById(rootView, id);
      if (detailHeader == null) {
        break missingId;
      }

      id = R.id.f10_news_stub;
      ViewStub f10NewsStub = ViewBindings.findChildViewById(rootView, id);
      if (f10NewsStub == null) {
        break missingId;
      }

      id = R.id.fl_vip_tips;
      FrameLayout flVipTips = ViewBindings.findChildViewById(rootView, id);
      if (flVipTips == null) {
        break missingId;
      }

      id = R.id.indicator_pattern_stub;
      ViewStub indicatorPatternStub = ViewBindings.findChildViewById(rootView, id);
      if (indicatorPatternStub == null) {
        break missingId;
      }

      id = R.id.related_news_stub;
      ViewStub relatedNewsStub = ViewBindings.findChildViewById(rootView, id);
      if (relatedNewsStub == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      // No lookup or null check here, because the root itself fills this field. A root of another
      // type fails with ClassCastException, not with the missing-view message.
      SmartRefreshLayout smartRefresh = (SmartRefreshLayout) rootView;

      id = R.id.tv_vip_tips;
      GoogleTextView tvVipTips = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTips == null) {
        break missingId;
      }

      id = R.id.v_band;
      View vBand = ViewBindings.findChildViewById(rootView, id);
      if (vBand == null) {
        break missingId;
      }

      id = R.id.v_chart_band;
      View vChartBand = ViewBindings.findChildViewById(rootView, id);
      if (vChartBand == null) {
        break missingId;
      }

      return new MarketFragmentChartBinding((SmartRefreshLayout) rootView, analystRatingStub,
          baseInfoView, binding_chartV, contractInfoStub, detailHeader, f10NewsStub, flVipTips,
          indicatorPatternStub, relatedNewsStub, scroll, smartRefresh, tvVipTips, vBand,
          vChartBand);
    }
    // The order of lookups decides what is reported. If both tv_vip_tips and v_band are missing,
    // the break at tv_vip_tips fires first, so only that id's resource name appears in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
