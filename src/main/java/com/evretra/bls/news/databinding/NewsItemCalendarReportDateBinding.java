/*
 * Binds the news_item_calendar_report_date row: a ConstraintLayout root holding a date
 * GoogleTextView, two AmountTextViews and a line View. inflate creates the layout and forwards its
 * root to bind. bind looks up the four children by id in a fixed order and builds the binding only
 * when all are present, otherwise throwing NullPointerException with the missing id's resource
 * name.
 */
package com.evretra.bls.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.news.R;
import com.evretra.bls.uilib.widget.AmountTextView;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class NewsItemCalendarReportDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GoogleTextView tvTableDate;

  /**
   * The lookup's target type comes from this field's declared class, so a view with this id but of
   * another class fails with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final AmountTextView tvTableForecast;

  @NonNull
  public final AmountTextView tvTableNow;

  @NonNull
  public final View viewLine;

  private NewsItemCalendarReportDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoogleTextView tvTableDate, @NonNull AmountTextView tvTableForecast,
      @NonNull AmountTextView tvTableNow, @NonNull View viewLine) {
    this.rootView = rootView;
    this.tvTableDate = tvTableDate;
    this.tvTableForecast = tvTableForecast;
    this.tvTableNow = tvTableNow;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemCalendarReportDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemCalendarReportDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters during inflation; the view is added to parent below,
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.news_item_calendar_report_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemCalendarReportDateBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so a missing child is reported by its resource name.
    int id;
    // The lookups follow the order tv_table_date, tv_table_forecast, tv_table_now, view_line. For
    // example, if only view_line is absent, the first three succeed and the message names
    // view_line.
    missingId: {
      id = R.id.tv_table_date;
      GoogleTextView tvTableDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTableDate == null) {
        break missingId;
      }

      id = R.id.tv_table_forecast;
      AmountTextView tvTableForecast = ViewBindings.findChildViewById(rootView, id);
      if (tvTableForecast == null) {
        break missingId;
      }

      id = R.id.tv_table_now;
      AmountTextView tvTableNow = ViewBindings.findChildViewById(rootView, id);
      if (tvTableNow == null) {
        break missingId;
      }

      // A plain View, so any view class with this id is accepted.
      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all four children are found.
      return new NewsItemCalendarReportDateBinding((ConstraintLayout) rootView, tvTableDate,
          tvTableForecast, tvTableNow, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
