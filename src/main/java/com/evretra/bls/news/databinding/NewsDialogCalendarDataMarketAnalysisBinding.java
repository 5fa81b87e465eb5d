/*
 * Holds typed references to the children of the news_dialog_calendar_data_market_analysis layout.
 * These are two FrameLayout containers, a CalendarDataValueGroupView, text views for the title and
 * the history start and end times, a close icon and a top divider line. inflate builds the view
 * tree and passes it to bind. bind looks up ten required children by ID in a fixed order, then
 * either builds the binding or throws naming the first ID that is absent. The fields are final, so
 * each binding stays tied to the one tree it was bound from.
 */
package com.evretra.bls.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.news.R;
import com.evretra.bls.news.mergeCalendarList.dialog.widget.CalendarDataValueGroupView;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class NewsDialogCalendarDataMarketAnalysisBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout barChartFrame;

  @NonNull
  public final CalendarDataValueGroupView calendarValueGroup;

  @NonNull
  public final GoogleTextView historyDataTitle;

  @NonNull
  public final GoogleTextView historyEndTime;

  @NonNull
  public final GoogleTextView historyStartTime;

  @NonNull
  public final AppCompatImageView ivCalendarFilterClose;

  @NonNull
  public final FrameLayout marketChart;

  @NonNull
  public final GoogleTextView title;

  @NonNull
  public final GoogleTextView to;

  @NonNull
  public final View viewLineTop;

  private NewsDialogCalendarDataMarketAnalysisBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout barChartFrame,
      @NonNull CalendarDataValueGroupView calendarValueGroup,
      @NonNull GoogleTextView historyDataTitle, @NonNull GoogleTextView historyEndTime,
      @NonNull GoogleTextView historyStartTime,
      @NonNull AppCompatImageView ivCalendarFilterClose, @NonNull FrameLayout marketChart,
      @NonNull GoogleTextView title, @NonNull GoogleTextView to,
      @NonNull View viewLineTop) {
    this.rootView = rootView;
    this.barChartFrame = barChartFrame;
    this.calendarValueGroup = calendarValueGroup;
    this.historyDataTitle = historyDataTitle;
    this.historyEndTime = historyEndTime;
    this.historyStartTime = historyStartTime;
    this.ivCalendarFilterClose = ivCalendarFilterClose;
    this.marketChart = marketChart;
    this.title = title;
    this.to = to;
    this.viewLineTop = viewLineTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsDialogCalendarDataMarketAnalysisBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsDialogCalendarDataMarketAnalysisBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params. addView below does the actual attaching, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.news_dialog_calendar_data_market_analysis, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsDialogCalendarDataMarketAnalysisBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives every lookup a shared exit. Any null result breaks out with id
    // still set to that lookup's ID, and the code after the block turns it into an exception.
    missingId: {
      id = R.id.barChartFrame;
      // findChildViewById searches the root's descendants, not the root itself. Its generic result
      // is cast to the declared type on assignment, so a view of another class under this ID
      // throws ClassCastException rather than the missing-ID error.
      FrameLayout barChartFrame = ViewBindings.findChildViewById(rootView, id);
      if (barChartFrame == null) {
        break missingId;
      }

      id = R.id.calendarValueGroup;
      CalendarDataValueGroupView calendarValueGroup = ViewBindings.findChildViewById(rootView, id);
      if (calendarValueGroup == null) {
        break missingId;
      }

      id = R.id.historyDataTitle;
      GoogleTextView historyDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (historyDataTitle == null) {
        break missingId;
      }

      id = R.id.historyEndTime;
      GoogleTextView historyEndTime = ViewBindings.findChildViewById(rootView, id);
      if (historyEndTime == null) {
        break missingId;
      }

      id = R.id.historyStartTime;
      GoogleTextView historyStartTime = ViewBindings.findChildViewById(rootView, id);
      if (historyStartTime == null) {
        break missingId;
      }

      // The resource ID uses the snake_case name iv_calendar_filter_close while the field uses
      // camelCase. Renaming the ID in the layout changes the R.id constant this line reads.
      id = R.id.iv_calendar_filter_close;
      AppCompatImageView ivCalendarFilterClose = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendarFilterClose == null) {
        break missingId;
      }

      id = R.id.marketChart;
      FrameLayout marketChart = ViewBindings.findChildViewById(rootView, id);
      if (marketChart == null) {
        break missingId;
      }

      id = R.id.title;
      GoogleTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.to;
      GoogleTextView to = ViewBindings.findChildViewById(rootView, id);
      if (to == null) {
        break missingId;
      }

      id = R.id.view_line_top;
      View viewLineTop = ViewBindings.findChildViewById(rootView, id);
      if (viewLineTop == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view. The root is cast to ConstraintLayout, so a
      // layout with a different root type fails here with ClassCastException instead of the
      // NullPointerException below.
      return new NewsDialogCalendarDataMarketAnalysisBinding((ConstraintLayout) rootView,
          barChartFrame, calendarValueGroup, historyDataTitle, historyEndTime, historyStartTime,
          ivCalendarFilterClose, marketChart, title, to, viewLineTop);
    }
    // getResourceName returns the full package:type/entry form. A missing marketChart is therefore
    // reported by its package-qualified id/marketChart name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
