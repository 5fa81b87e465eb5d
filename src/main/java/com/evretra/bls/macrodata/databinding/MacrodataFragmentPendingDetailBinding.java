/*
 * Collects the views of the macrodata_fragment_pending_detail layout into one object: an inner
 * ConstraintLayout, a FilterArrowView, a HorizontalBarChart, a NestedScrollView, two
 * GoogleTextViews and a FrameLayout, all under a ConstraintLayout root. Both inflate overloads
 * build the tree and pass it to bind. bind looks up the seven children by id in a fixed order and
 * constructs the binding only when every one is present, so each public field stays non-null. If
 * any is absent, it throws a NullPointerException naming that id.
 */
package com.evretra.bls.macrodata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.macrodata.R;
import com.evretra.bls.uilib.widget.FilterArrowView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.github.mikephil.charting.charts.HorizontalBarChart;

public final class MacrodataFragmentPendingDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found below the root, so it is a separate ConstraintLayout from the one getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clContains;

  @NonNull
  public final FilterArrowView filterView;

  /**
   * The chart widget from the com.github.mikephil charting library; the lookup result is assigned
   * directly to this type, so the layout must declare this id with a matching view class.
   */
  @NonNull
  public final HorizontalBarChart hBarChart;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final GoogleTextView tvTitleLeft;

  @NonNull
  public final GoogleTextView tvTitleRight;

  @NonNull
  public final FrameLayout vMarketChart;

  private MacrodataFragmentPendingDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContains, @NonNull FilterArrowView filterView,
      @NonNull HorizontalBarChart hBarChart, @NonNull NestedScrollView nestedScrollView,
      @NonNull GoogleTextView tvTitleLeft, @NonNull GoogleTextView tvTitleRight,
      @NonNull FrameLayout vMarketChart) {
    this.rootView = rootView;
    this.clContains = clContains;
    this.filterView = filterView;
    this.hBarChart = hBarChart;
    this.nestedScrollView = nestedScrollView;
    this.tvTitleLeft = tvTitleLeft;
    this.tvTitleRight = tvTitleRight;
    this.vMarketChart = vMarketChart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching; the caller adds the root wherever it belongs.
   */
  @NonNull
  public static MacrodataFragmentPendingDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false for attaching, so parent only supplies layout parameters, and
   * addView runs only when requested; a null parent with attachToParent true fails there.
   */
  @NonNull
  public static MacrodataFragmentPendingDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.macrodata_fragment_pending_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MacrodataFragmentPendingDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break carries the failing one to the error path. With
    // seven lookups, a missing tv_title_left is the fifth; tv_title_right and v_market_chart are
    // then skipped and the message names tv_title_left.
    missingId: {
      id = R.id.cl_contains;
      ConstraintLayout clContains = ViewBindings.findChildViewById(rootView, id);
      if (clContains == null) {
        break missingId;
      }

      id = R.id.filter_view;
      FilterArrowView filterView = ViewBindings.findChildViewById(rootView, id);
      if (filterView == null) {
        break missingId;
      }

      id = R.id.h_bar_chart;
      HorizontalBarChart hBarChart = ViewBindings.findChildViewById(rootView, id);
      if (hBarChart == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.tv_title_left;
      GoogleTextView tvTitleLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLeft == null) {
        break missingId;
      }

      id = R.id.tv_title_right;
      GoogleTextView tvTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRight == null) {
        break missingId;
      }

      id = R.id.v_market_chart;
      FrameLayout vMarketChart = ViewBindings.findChildViewById(rootView, id);
      if (vMarketChart == null) {
        break missingId;
      }

      // The root is cast after all lookups pass; a root of another type throws ClassCastException
      // rather than the missing-view error.
      return new MacrodataFragmentPendingDetailBinding((ConstraintLayout) rootView, clContains,
          filterView, hBarChart, nestedScrollView, tvTitleLeft, tvTitleRight, vMarketChart);
    }
    // getResourceName renders the id as package:type/name, so the message names the view instead
    // of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
