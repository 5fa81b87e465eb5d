/*
 * Binds the vip_item_forex_basics_hold layout, a LinearLayout holding a CombinedChart, two header
 * views, an ItemTopView and a line view. Both inflate overloads inflate the layout detached,
 * attach it to a parent only when asked, and then call bind. bind resolves the five children in a
 * fixed order and throws a NullPointerException naming the first id it cannot find, so a finished
 * binding has every field non-null.
 */
package com.evretra.bls.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.widget.TableChartTitleView;
import com.evretra.bls.vip.R;
import com.evretra.bls.vip.view.ItemTopView;
import com.evretra.bls.vip.view.SecondItemTopView;
import com.github.mikephil.charting.charts.CombinedChart;

public final class VipItemForexBasicsHoldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a chart from the MPAndroidChart library, and it is bound like any other child. Its
   * data and styling are left entirely to the caller.
   */
  @NonNull
  public final CombinedChart combineChart;

  @NonNull
  public final SecondItemTopView secTopViewCash;

  /**
   * This field shares the sec_top_view prefix with secTopViewCash but is a TableChartTitleView,
   * not a SecondItemTopView. Code that handles the two headers must allow for the different types.
   */
  @NonNull
  public final TableChartTitleView secTopViewPosition;

  @NonNull
  public final ItemTopView topView;

  @NonNull
  public final View viewLine;

  private VipItemForexBasicsHoldBinding(@NonNull LinearLayout rootView,
      @NonNull CombinedChart combineChart, @NonNull SecondItemTopView secTopViewCash,
      @NonNull TableChartTitleView secTopViewPosition, @NonNull ItemTopView topView,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.combineChart = combineChart;
    this.secTopViewCash = secTopViewCash;
    this.secTopViewPosition = secTopViewPosition;
    this.topView = topView;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipItemForexBasicsHoldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipItemForexBasicsHoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's LinearLayout. A parent, if
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.vip_item_forex_basics_hold, parent, false);
    // The layout is attached to the parent by hand, and only on request. That requires a non-null
    // parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipItemForexBasicsHoldBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups stop at the first miss. For example, if only view_line is missing, the first four
      // lookups succeed and the exception names view_line.
      id = R.id.combine_chart;
      CombinedChart combineChart = ViewBindings.findChildViewById(rootView, id);
      if (combineChart == null) {
        break missingId;
      }

      id = R.id.sec_top_view_cash;
      SecondItemTopView secTopViewCash = ViewBindings.findChildViewById(rootView, id);
      if (secTopViewCash == null) {
        break missingId;
      }

      id = R.id.sec_top_view_position;
      TableChartTitleView secTopViewPosition = ViewBindings.findChildViewById(rootView, id);
      if (secTopViewPosition == null) {
        break missingId;
      }

      id = R.id.top_view;
      ItemTopView topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast assumes rootView is the layout's LinearLayout root. Passing any other view type
      // to bind throws a ClassCastException here.
      return new VipItemForexBasicsHoldBinding((LinearLayout) rootView, combineChart,
          secTopViewCash, secTopViewPosition, topView, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
