/*
 * Binds the views of the vip_activity_buy_gold_detail layout to final fields: a line chart, a
 * slide table, a refresh container, and their scroll and content holders. inflate loads the layout
 * and passes the root to bind. bind looks up the eight children by id in a fixed order and builds
 * the binding only if all of them exist. A missing id ends bind with a NullPointerException naming
 * that id, and a root that is not a ConstraintLayout fails at the cast.
 */
package com.evretra.bls.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.widget.SlideTableView;
import com.evretra.bls.vip.R;
import com.github.mikephil.charting.charts.LineChart;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class VipActivityBuyGoldDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flActionbar;

  @NonNull
  public final ImageView ivEnlargeChart;

  @NonNull
  public final LineChart multiLineChartView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final SlideTableView slideTableView;

  @NonNull
  public final SmartRefreshLayout srlContain;

  @NonNull
  public final LinearLayout vContent;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vTopBand;

  private VipActivityBuyGoldDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flActionbar, @NonNull ImageView ivEnlargeChart,
      @NonNull LineChart multiLineChartView, @NonNull NestedScrollView nestedScrollView,
      @NonNull SlideTableView slideTableView, @NonNull SmartRefreshLayout srlContain,
      @NonNull LinearLayout vContent, @NonNull View vTopBand) {
    this.rootView = rootView;
    this.flActionbar = flActionbar;
    this.ivEnlargeChart = ivEnlargeChart;
    this.multiLineChartView = multiLineChartView;
    this.nestedScrollView = nestedScrollView;
    this.slideTableView = slideTableView;
    this.srlContain = srlContain;
    this.vContent = vContent;
    this.vTopBand = vTopBand;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipActivityBuyGoldDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params and is left unattached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipActivityBuyGoldDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params; attaching is done below
    // by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.vip_activity_buy_gold_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipActivityBuyGoldDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    // Each null lookup breaks out of this block with id still set to the failing lookup, which
    // skips every later check.
    missingId: {
      id = R.id.fl_actionbar;
      FrameLayout flActionbar = ViewBindings.findChildViewById(rootView, id);
      if (flActionbar == null) {
        break missingId;
      }

      id = R.id.iv_enlarge_chart;
      ImageView ivEnlargeChart = ViewBindings.findChildViewById(rootView, id);
      if (ivEnlargeChart == null) {
        break missingId;
      }

      id = R.id.multi_line_chart_view;
      LineChart multiLineChartView = ViewBindings.findChildViewById(rootView, id);
      if (multiLineChartView == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.slide_table_view;
      SlideTableView slideTableView = ViewBindings.findChildViewById(rootView, id);
      if (slideTableView == null) {
        break missingId;
      }

      id = R.id.srl_contain;
      SmartRefreshLayout srlContain = ViewBindings.findChildViewById(rootView, id);
      if (srlContain == null) {
        break missingId;
      }

      id = R.id.v_content;
      LinearLayout vContent = ViewBindings.findChildViewById(rootView, id);
      if (vContent == null) {
        break missingId;
      }

      id = R.id.v_top_band;
      // Looked up as a plain View, so any view type carrying this id passes the check.
      View vTopBand = ViewBindings.findChildViewById(rootView, id);
      if (vTopBand == null) {
        break missingId;
      }

      // All eight children were found; the cast assumes the layout root is a ConstraintLayout and
      // throws ClassCastException otherwise.
      return new VipActivityBuyGoldDetailBinding((ConstraintLayout) rootView, flActionbar,
          ivEnlargeChart, multiLineChartView, nestedScrollView, slideTableView, srlContain,
          vContent, vTopBand);
    }
    // Converts the numeric id of the first missing view into its resource name for the message;
    // for example, a missing srl_contain gives a name ending in "id/srl_contain".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
