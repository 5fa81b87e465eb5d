/*
 * Binds market_detail_chart_stub, a ConstraintLayout holding the chart surface, a top menu and a
 * horizontally scrolling target selector split into main and other target rows. The inflate
 * methods end in bind, which looks up the nine children in a fixed order and builds the binding
 * only if every one is found. The root appears twice, as rootView and chartV, both taken from the
 * same object. Any missing child ends binding with a NullPointerException carrying that child's
 * resource name.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.market.detail.main.v2.view.ChartTopMenu;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.sci.MySciChartSurface;

public final class MarketDetailChartStubBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MySciChartSurface chart;

  @NonNull
  public final LinearLayout chartLayout;

  @NonNull
  public final ChartTopMenu chartTopMenu;

  /**
   * Not a child: bind sets this to the root itself.
   */
  @NonNull
  public final ConstraintLayout chartV;

  @NonNull
  public final LinearLayout llMainTarget;

  @NonNull
  public final LinearLayout llOtherTarget;

  @NonNull
  public final LinearLayout targetSelectLayout;

  /**
   * Kept as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View targetSelectLine;

  @NonNull
  public final HorizontalScrollView targetSelectMain;

  @NonNull
  public final GoogleTextView tvReversion;

  private MarketDetailChartStubBinding(@NonNull ConstraintLayout rootView,
      @NonNull MySciChartSurface chart, @NonNull LinearLayout chartLayout,
      @NonNull ChartTopMenu chartTopMenu, @NonNull ConstraintLayout chartV,
      @NonNull LinearLayout llMainTarget, @NonNull LinearLayout llOtherTarget,
      @NonNull LinearLayout targetSelectLayout, @NonNull View targetSelectLine,
      @NonNull HorizontalScrollView targetSelectMain, @NonNull GoogleTextView tvReversion) {
    this.rootView = rootView;
    this.chart = chart;
    this.chartLayout = chartLayout;
    this.chartTopMenu = chartTopMenu;
    this.chartV = chartV;
    this.llMainTarget = llMainTarget;
    this.llOtherTarget = llOtherTarget;
    this.targetSelectLayout = targetSelectLayout;
    this.targetSelectLine = targetSelectLine;
    this.targetSelectMain = targetSelectMain;
    this.tvReversion = tvReversion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketDetailChartStubBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketDetailChartStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so root is the new ConstraintLayout; the attach below is done by
    // hand.
    View root = inflater.inflate(R.layout.market_detail_chart_stub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child is reported with the view already in parent.
    return bind(root);
  }

  @NonNull
  public static MarketDetailChartStubBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Failures are reported in lookup order. For example, if both ll_main_target and tv_reversion
    // are missing, only ll_main_target is reported, because the block breaks at the first null.
    missingId: {
      id = R.id.chart;
      MySciChartSurface chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.chart_layout;
      LinearLayout chartLayout = ViewBindings.findChildViewById(rootView, id);
      if (chartLayout == null) {
        break missingId;
      }

      id = R.id.chart_top_menu;
      ChartTopMenu chartTopMenu = ViewBindings.findChildViewById(rootView, id);
      if (chartTopMenu == null) {
        break missingId;
      }

      // This line needs no lookup because it is a cast of the root. It throws ClassCastException
      // if the root is not a ConstraintLayout, and it does so before the later children are
      // checked.
      ConstraintLayout chartV = (ConstraintLayout) rootView;

      id = R.id.ll_main_target;
      LinearLayout llMainTarget = ViewBindings.findChildViewById(rootView, id);
      if (llMainTarget == null) {
        break missingId;
      }

      id = R.id.ll_other_target;
      LinearLayout llOtherTarget = ViewBindings.findChildViewById(rootView, id);
      if (llOtherTarget == null) {
        break missingId;
      }

      id = R.id.target_select_layout;
      LinearLayout targetSelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (targetSelectLayout == null) {
        break missingId;
      }

      id = R.id.target_select_line;
      // The target type is View itself, so this lookup accepts a view of any type that has this
      // ID.
      View targetSelectLine = ViewBindings.findChildViewById(rootView, id);
      if (targetSelectLine == null) {
        break missingId;
      }

      id = R.id.target_select_main;
      HorizontalScrollView targetSelectMain = ViewBindings.findChildViewById(rootView, id);
      if (targetSelectMain == null) {
        break missingId;
      }

      id = R.id.tv_reversion;
      GoogleTextView tvReversion = ViewBindings.findChildViewById(rootView, id);
      if (tvReversion == null) {
        break missingId;
      }

      // The root is cast again here and is the same object as chartV.
      return new MarketDetailChartStubBinding((ConstraintLayout) rootView, chart, chartLayout,
          chartTopMenu, chartV, llMainTarget, llOtherTarget, targetSelectLayout, targetSelectLine,
          targetSelectMain, tvReversion);
    }
    // Reached only through a break; id still holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
