/*
 * Gives typed access to the uilib_chart_view_mark_signal layout, which holds a LinearLayout, a
 * date GoogleTextView and before, forecast and publish name/value GoogleTextView pairs. The
 * inflate overloads build the tree and hand its root to bind. bind looks up the eight children in
 * a fixed order and returns a binding only when all are found, otherwise throwing with the first
 * missing id's name. Unlike the ConstraintLayout-rooted bindings, the root is held as a plain View
 * and never cast.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class UilibChartViewMarkSignalBinding implements ViewBinding {
  /**
   * Typed as View, so whatever root type the layout declares is accepted without a cast.
   */
  @NonNull
  private final View rootView;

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

  private UilibChartViewMarkSignalBinding(@NonNull View rootView, @NonNull LinearLayout llName,
      @NonNull GoogleTextView tvMarkViewBeforeName, @NonNull GoogleTextView tvMarkViewBeforeValue,
      @NonNull GoogleTextView tvMarkViewDate, @NonNull GoogleTextView tvMarkViewForecastName,
      @NonNull GoogleTextView tvMarkViewForecastValue, @NonNull GoogleTextView tvMarkViewPublishName,
      @NonNull GoogleTextView tvMarkViewPublishValue) {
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
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UilibChartViewMarkSignalBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UilibChartViewMarkSignalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root; the optional addView below
    // attaches it and throws if parent is null.
    View root = inflater.inflate(R.layout.uilib_chart_view_mark_signal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UilibChartViewMarkSignalBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // Every lookup that returns null breaks out with id holding its id, so the error names only
    // the first gap in this order; with llName present but tv_mark_view_before_value and
    // tv_mark_view_date missing, tv_mark_view_before_value is named.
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

      // rootView is passed through unchanged, so no ClassCastException can arise at this step.
      return new UilibChartViewMarkSignalBinding(rootView, llName, tvMarkViewBeforeName,
          tvMarkViewBeforeValue, tvMarkViewDate, tvMarkViewForecastName, tvMarkViewForecastValue,
          tvMarkViewPublishName, tvMarkViewPublishValue);
    }
    // The numeric id is turned into its package:type/entry name to make the error readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
