/*
 * Wraps the calendar-table row layout and holds typed references to its six required child views,
 * so callers do not repeat id lookups. Both inflate overloads end in bind, which finds every
 * child, casts the root to ConstraintLayout and builds the instance through the private
 * constructor. A binding therefore exists only when all six children were found.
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
import com.evretra.bls.uilib.widget.SuperTextView;

public final class NewsItemCalendarTableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SuperTextView tvPreviousTag;

  @NonNull
  public final AmountTextView tvTableBefore;

  @NonNull
  public final GoogleTextView tvTableDate;

  @NonNull
  public final AmountTextView tvTableForecast;

  @NonNull
  public final AmountTextView tvTableNow;

  @NonNull
  public final View viewLine;

  private NewsItemCalendarTableBinding(@NonNull ConstraintLayout rootView,
      @NonNull SuperTextView tvPreviousTag, @NonNull AmountTextView tvTableBefore,
      @NonNull GoogleTextView tvTableDate, @NonNull AmountTextView tvTableForecast,
      @NonNull AmountTextView tvTableNow, @NonNull View viewLine) {
    this.rootView = rootView;
    this.tvPreviousTag = tvPreviousTag;
    this.tvTableBefore = tvTableBefore;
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
  public static NewsItemCalendarTableBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemCalendarTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; a given parent only supplies layout params, and the explicit
    // addView below does any attaching.
    View root = inflater.inflate(R.layout.news_item_calendar_table, parent, false);
    // If attachToParent is true and parent is null, the addView call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemCalendarTableBinding bind(@NonNull View rootView) {
    // Looks up each required child; the id of the first missing one is reported.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view that was not
    // found. Lookups run in the listed order, so if both tv_previous_tag and view_line are absent,
    // only tv_previous_tag is reported.
    missingId: {
      id = R.id.tv_previous_tag;
      SuperTextView tvPreviousTag = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviousTag == null) {
        break missingId;
      }

      id = R.id.tv_table_before;
      AmountTextView tvTableBefore = ViewBindings.findChildViewById(rootView, id);
      if (tvTableBefore == null) {
        break missingId;
      }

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

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the given root is a ConstraintLayout, so bind
      // needs the layout's own root view.
      return new NewsItemCalendarTableBinding((ConstraintLayout) rootView, tvPreviousTag,
          tvTableBefore, tvTableDate, tvTableForecast, tvTableNow, viewLine);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
