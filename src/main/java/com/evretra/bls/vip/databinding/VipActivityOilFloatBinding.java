/*
 * Gives typed, final access to the views of one layout, so callers need no id lookups of their
 * own. The inflate methods build the view tree from the layout resource and pass its root to bind.
 * bind looks up each required child by id in a fixed order and throws at the first one it cannot
 * find; otherwise it hands every view to the private constructor. An instance only holds these
 * references, and getRoot returns the same view that bind received.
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

import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.SlideTableView;
import com.evretra.bls.vip.R;
import com.github.mikephil.charting.charts.LineChart;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class VipActivityOilFloatBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind casts the given view to ConstraintLayout, so
   * a root of any other type ends in ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * No id lookup fills this field: bind passes the root view itself, so clLoading and getRoot
   * always refer to the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout clLoading;

  @NonNull
  public final FrameLayout flActionbar;

  @NonNull
  public final ImageView ivEnlargeChart;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final LineChart multiLineChartView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final SlideTableView slideTableTitleView;

  @NonNull
  public final SlideTableView slideTableView;

  @NonNull
  public final SmartRefreshLayout srlContain;

  @NonNull
  public final GoogleTextView tvOilFloatStorage;

  @NonNull
  public final LinearLayout vContent;

  @NonNull
  public final View vTopBand;

  /**
   * Private, so instances come only from bind, which has already rejected any missing view; the
   * constructor itself does no checks.
   */
  private VipActivityOilFloatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLoading, @NonNull FrameLayout flActionbar,
      @NonNull ImageView ivEnlargeChart, @NonNull LinearLayout llTitle,
      @NonNull LineChart multiLineChartView, @NonNull NestedScrollView nestedScrollView,
      @NonNull SlideTableView slideTableTitleView, @NonNull SlideTableView slideTableView,
      @NonNull SmartRefreshLayout srlContain, @NonNull GoogleTextView tvOilFloatStorage,
      @NonNull LinearLayout vContent, @NonNull View vTopBand) {
    this.rootView = rootView;
    this.clLoading = clLoading;
    this.flActionbar = flActionbar;
    this.ivEnlargeChart = ivEnlargeChart;
    this.llTitle = llTitle;
    this.multiLineChartView = multiLineChartView;
    this.nestedScrollView = nestedScrollView;
    this.slideTableTitleView = slideTableTitleView;
    this.slideTableView = slideTableView;
    this.srlContain = srlContain;
    this.tvOilFloatStorage = tvOilFloatStorage;
    this.vContent = vContent;
    this.vTopBand = vTopBand;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipActivityOilFloatBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root comes back detached and the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipActivityOilFloatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachment is wanted. The inflater then returns
    // the layout root that bind needs rather than the parent, and the parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.vip_activity_oil_float, parent, false);
    if (attachToParent) {
      // Attachment is done by hand after inflation; attachToParent true with a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipActivityOilFloatBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout fails here
      // rather than with the missing-view error.
      ConstraintLayout clLoading = (ConstraintLayout) rootView;

      // id is assigned before each lookup, so after a break it still holds the id that was not
      // found. Checks run in this order: if both fl_actionbar and v_top_band are absent, only
      // fl_actionbar is reported.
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

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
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

      id = R.id.slide_table_title_view;
      SlideTableView slideTableTitleView = ViewBindings.findChildViewById(rootView, id);
      if (slideTableTitleView == null) {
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

      id = R.id.tv_oil_float_storage;
      GoogleTextView tvOilFloatStorage = ViewBindings.findChildViewById(rootView, id);
      if (tvOilFloatStorage == null) {
        break missingId;
      }

      id = R.id.v_content;
      LinearLayout vContent = ViewBindings.findChildViewById(rootView, id);
      if (vContent == null) {
        break missingId;
      }

      id = R.id.v_top_band;
      View vTopBand = ViewBindings.findChildViewById(rootView, id);
      if (vTopBand == null) {
        break missingId;
      }

      return new VipActivityOilFloatBinding((ConstraintLayout) rootView, clLoading, flActionbar,
          ivEnlargeChart, llTitle, multiLineChartView, nestedScrollView, slideTableTitleView,
          slideTableView, srlContain, tvOilFloatStorage, vContent, vTopBand);
    }
    // Turns the numeric id into its package:type/entry resource name, so a missing action bar
    // gives a message ending in id/fl_actionbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
