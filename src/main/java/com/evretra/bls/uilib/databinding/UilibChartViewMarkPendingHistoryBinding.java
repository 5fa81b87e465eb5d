/*
 * Gives typed access to the uilib_chart_view_mark_pending_history layout: a LinearLayout, a date
 * GoogleTextView and three name/value GoogleTextView pairs (before, forecast and publish) under a
 * ConstraintLayout root. The inflate overloads build the tree and hand its root to bind. bind
 * looks up the eight children in a fixed order and returns a binding holding them all, or throws a
 * NullPointerException naming the first id it failed to find.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class UilibChartViewMarkPendingHistoryBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot; the cast in bind fixes its type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final GoogleTextView tvMarkViewBeforeName;

  @NonNull
  public final GoogleTextView tvMarkViewBeforeValue;

  @NonNull
  public final GoogleTextView tvMarkViewDate;

  @NonNull
  public final GoogleTextView tvMarkViewForecastName;

  @NonNull
  public final GoogleTextView tvMarkViewForecastValue;

  @NonNull
  public final GoogleTextView tvMarkViewPublishName;

  @NonNull
  public final GoogleTextView tvMarkViewPublishValue;

  /**
   * Private, so instances come only from inflate or bind, which check every view first.
   */
  private UilibChartViewMarkPendingHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llName, @NonNull GoogleTextView tvMarkViewBeforeName,
      @NonNull GoogleTextView tvMarkViewBeforeValue, @NonNull GoogleTextView tvMarkViewDate,
      @NonNull GoogleTextView tvMarkViewForecastName, @NonNull GoogleTextView tvMarkViewForecastValue,
      @NonNull GoogleTextView tvMarkViewPublishName, @NonNull GoogleTextView tvMarkViewPublishValue) {
    this.rootView = rootView;
    this.llName = llName;
    this.tvMarkViewBeforeName = tvMarkViewBeforeName;
    this.tvMarkViewBeforeValue = tvMarkViewBeforeValue;
    this.tvMarkViewDate = tvMarkViewDate;
    this.tvMarkViewForecastName = tvMarkViewForecastName;
    this.tvMarkViewForecastValue = tvMarkViewForecastValue;
    this.tvMarkViewPublishName = tvMarkViewPublishName;
    this.tvMarkViewPublishValue = tvMarkViewPublishValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UilibChartViewMarkPendingHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root: no parent, so no parent layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UilibChartViewMarkPendingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself instead of the parent;
    // attaching is then done explicitly, which needs a non-null parent.
    View root = inflater.inflate(R.layout.uilib_chart_view_mark_pending_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UilibChartViewMarkPendingHistoryBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // Lookups run in the order below and stop at the first null, leaving id on the missing view; a
    // layout missing tv_mark_view_date and tv_mark_view_publish_value reports only
    // tv_mark_view_date, so fixing one gap can surface the next.
    missingId: {
      id = R.id.ll_name;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.tv_mark_view_before_name;
      GoogleTextView tvMarkViewBeforeName = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkViewBeforeName == null) {
        break missingId;
      }

      id = R.id.tv_mark_view_before_value;
      GoogleTextView tvMarkViewBeforeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkViewBeforeValue == null) {
        break missingId;
      }

      id = R.id.tv_mark_view_date;
      GoogleTextView tvMarkViewDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkViewDate == null) {
        break missingId;
      }

      id = R.id.tv_mark_view_forecast_name;
      GoogleTextView tvMarkViewForecastName = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkViewForecastName == null) {
        break missingId;
      }

      id = R.id.tv_mark_view_forecast_value;
      GoogleTextView tvMarkViewForecastValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkViewForecastValue == null) {
        break missingId;
      }

      id = R.id.tv_mark_view_publish_name;
      GoogleTextView tvMarkViewPublishName = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkViewPublishName == null) {
        break missingId;
      }

      id = R.id.tv_mark_view_publish_value;
      GoogleTextView tvMarkViewPublishValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkViewPublishValue == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; a root that is not a ConstraintLayout throws
      // a ClassCastException here.
      return new UilibChartViewMarkPendingHistoryBinding((ConstraintLayout) rootView, llName,
          tvMarkViewBeforeName, tvMarkViewBeforeValue, tvMarkViewDate, tvMarkViewForecastName,
          tvMarkViewForecastValue, tvMarkViewPublishName, tvMarkViewPublishValue);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
