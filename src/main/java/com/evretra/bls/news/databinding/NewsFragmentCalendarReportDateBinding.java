/*
 * Inflates or binds the report-date layout: a LinearLayout root with a RecyclerView, three
 * GoogleTextViews and a plain divider view, each kept as a public final field. The inflate
 * overloads always end in bind. bind checks the five ids in a fixed order and stops at the first
 * absent one, so the exception names exactly one id even if several are missing.
 */
package com.evretra.bls.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.news.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class NewsFragmentCalendarReportDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final GoogleTextView tvTableDate;

  @NonNull
  public final GoogleTextView tvTableForecast;

  @NonNull
  public final GoogleTextView tvTableNow;

  /**
   * Looked up as a plain View, so bind accepts a view of any type that carries the id view_line.
   */
  @NonNull
  public final View viewLine;

  private NewsFragmentCalendarReportDateBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvList, @NonNull GoogleTextView tvTableDate,
      @NonNull GoogleTextView tvTableForecast, @NonNull GoogleTextView tvTableNow,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.tvTableDate = tvTableDate;
    this.tvTableForecast = tvTableForecast;
    this.tvTableNow = tvTableNow;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsFragmentCalendarReportDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsFragmentCalendarReportDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that parent only supplies layout parameters. When attachToParent
    // is true the view is added just below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.news_fragment_calendar_report_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsFragmentCalendarReportDateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id is reassigned before each lookup so that after a break it still holds the id that failed.
    // Example: if rv_list is found but tv_table_date is not, the break leaves id equal to
    // R.id.tv_table_date, the message names that view, and the three later ids are never looked
    // up.
    missingId: {
      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_table_date;
      GoogleTextView tvTableDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTableDate == null) {
        break missingId;
      }

      id = R.id.tv_table_forecast;
      GoogleTextView tvTableForecast = ViewBindings.findChildViewById(rootView, id);
      if (tvTableForecast == null) {
        break missingId;
      }

      id = R.id.tv_table_now;
      GoogleTextView tvTableNow = ViewBindings.findChildViewById(rootView, id);
      if (tvTableNow == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // This point is reached only when all five lookups succeeded. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new NewsFragmentCalendarReportDateBinding((LinearLayout) rootView, rvList, tvTableDate,
          tvTableForecast, tvTableNow, viewLine);
    }
    // Converts the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
