/*
 * Binds a LinearLayoutCompat-rooted layout to six looked-up children plus llRoot, which is the
 * root view itself rather than a child. inflate inflates the layout, optionally attaches it, and
 * delegates to bind. bind checks ll_name and then the five text views in order, and throws on the
 * first absent one. Because llRoot and the private root are the same object, getRoot() and llRoot
 * refer to one view.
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

public final class NewsViewMarkCalendarReportChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayout llName;

  /**
   * Same instance as rootView, because bind passes the root in both positions; it is never a
   * separate child view.
   */
  @NonNull
  public final LinearLayoutCompat llRoot;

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

  private NewsViewMarkCalendarReportChartBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayout llName, @NonNull LinearLayoutCompat llRoot,
      @NonNull GoogleTextView tvMarkViewDate, @NonNull GoogleTextView tvMarkViewForecastName,
      @NonNull GoogleTextView tvMarkViewForecastValue,
      @NonNull GoogleTextView tvMarkViewPublishName,
      @NonNull GoogleTextView tvMarkViewPublishValue) {
    this.rootView = rootView;
    this.llName = llName;
    this.llRoot = llRoot;
    this.tvMarkViewDate = tvMarkViewDate;
    this.tvMarkViewForecastName = tvMarkViewForecastName;
    this.tvMarkViewForecastValue = tvMarkViewForecastValue;
    this.tvMarkViewPublishName = tvMarkViewPublishName;
    this.tvMarkViewPublishValue = tvMarkViewPublishValue;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsViewMarkCalendarReportChartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsViewMarkCalendarReportChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params. The addView below runs only when
    // attachToParent is true, and then it needs parent to be non-null.
    View root = inflater.inflate(R.layout.news_view_mark_calendar_report_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsViewMarkCalendarReportChartBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      // ll_name is checked before the llRoot cast that follows it. A wrong root type therefore
      // surfaces as a ClassCastException only once ll_name has been found, ahead of the remaining
      // five lookups.
      id = R.id.ll_name;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      // The root view itself carries the ll_root ID.
      LinearLayoutCompat llRoot = (LinearLayoutCompat) rootView;

      // No lookup sets id for llRoot, so id moves straight from R.id.ll_name to
      // R.id.tv_mark_view_date. The root itself is never null here, so llRoot has no break to
      // report.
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

      // The root is cast again for the rootView argument; both casts target the same object, so
      // rootView and llRoot end up identical.
      return new NewsViewMarkCalendarReportChartBinding((LinearLayoutCompat) rootView, llName,
          llRoot, tvMarkViewDate, tvMarkViewForecastName, tvMarkViewForecastValue,
          tvMarkViewPublishName, tvMarkViewPublishValue);
    }
    // Reached only by a break, with id naming the failed lookup, e.g.
    // R.id.tv_mark_view_publish_value when that is the first absent view. getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
