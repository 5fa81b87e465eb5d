/*
 * Binds a layout rooted in a LinearLayoutCompat to nine required children: one LinearLayout, seven
 * GoogleTextViews and one SuperTextView. The two inflate overloads inflate the layout, optionally
 * attach it, and pass the root to bind, which is also the entry point for a view inflated
 * elsewhere. bind looks the children up in a fixed order, stops at the first one that is absent
 * and throws with its resource name, so no public field of a constructed binding is ever null.
 */
package com.evretra.bls.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.news.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.SuperTextView;

public final class NewsViewMarkCalendarDetailChartBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind stores the same object it was given, cast to LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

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

  @NonNull
  public final SuperTextView tvPreviousTag;

  /**
   * Private and reached only from bind after all nine lookups succeeded, so none of these
   * arguments is null.
   */
  private NewsViewMarkCalendarDetailChartBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayout llName, @NonNull GoogleTextView tvMarkViewBeforeName,
      @NonNull GoogleTextView tvMarkViewBeforeValue, @NonNull GoogleTextView tvMarkViewDate,
      @NonNull GoogleTextView tvMarkViewForecastName,
      @NonNull GoogleTextView tvMarkViewForecastValue,
      @NonNull GoogleTextView tvMarkViewPublishName,
      @NonNull GoogleTextView tvMarkViewPublishValue, @NonNull SuperTextView tvPreviousTag) {
    this.rootView = rootView;
    this.llName = llName;
    this.tvMarkViewBeforeName = tvMarkViewBeforeName;
    this.tvMarkViewBeforeValue = tvMarkViewBeforeValue;
    this.tvMarkViewDate = tvMarkViewDate;
    this.tvMarkViewForecastName = tvMarkViewForecastName;
    this.tvMarkViewForecastValue = tvMarkViewForecastValue;
    this.tvMarkViewPublishName = tvMarkViewPublishName;
    this.tvMarkViewPublishValue = tvMarkViewPublishValue;
    this.tvPreviousTag = tvPreviousTag;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsViewMarkCalendarDetailChartBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsViewMarkCalendarDetailChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater attaches nothing here; parent serves only for layout params, and the explicit
    // addView below requires it to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.news_view_mark_calendar_detail_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The attach happens before bind, so if a child is missing the root is already in parent when
    // the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static NewsViewMarkCalendarDetailChartBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookup order decides which ID is reported. If both ll_name and tv_previous_tag were
      // absent, the block breaks here with id still holding R.id.ll_name, and tv_previous_tag is
      // never searched.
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

      id = R.id.tv_previous_tag;
      SuperTextView tvPreviousTag = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviousTag == null) {
        break missingId;
      }

      // The root cast happens only after all lookups, so a root that is not a LinearLayoutCompat
      // fails here with ClassCastException rather than with the missing-view message.
      return new NewsViewMarkCalendarDetailChartBinding((LinearLayoutCompat) rootView, llName,
          tvMarkViewBeforeName, tvMarkViewBeforeValue, tvMarkViewDate, tvMarkViewForecastName,
          tvMarkViewForecastValue, tvMarkViewPublishName, tvMarkViewPublishValue, tvPreviousTag);
    }
    // id holds the ID of the lookup that returned null; getResourceName turns it into a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
