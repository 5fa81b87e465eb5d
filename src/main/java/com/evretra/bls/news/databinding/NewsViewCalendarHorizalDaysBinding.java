/*
 * Binds a LinearLayout-rooted layout to its two required children, a GridView and a
 * HorizontalScrollView. inflate inflates the layout and hands the root to bind. bind checks
 * gv_days and then hsv_days, and either returns a binding holding both or throws naming the first
 * one absent.
 */
package com.evretra.bls.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.news.R;

public final class NewsViewCalendarHorizalDaysBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView gvDays;

  @NonNull
  public final HorizontalScrollView hsvDays;

  private NewsViewCalendarHorizalDaysBinding(@NonNull LinearLayout rootView,
      @NonNull GridView gvDays, @NonNull HorizontalScrollView hsvDays) {
    this.rootView = rootView;
    this.gvDays = gvDays;
    this.hsvDays = hsvDays;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsViewCalendarHorizalDaysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsViewCalendarHorizalDaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout params from it. The
    // attach happens below, and it needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.news_view_calendar_horizal_days, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsViewCalendarHorizalDaysBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.gv_days;
      GridView gvDays = ViewBindings.findChildViewById(rootView, id);
      if (gvDays == null) {
        break missingId;
      }

      // Only reached once gv_days was found, so when both are missing the message names gv_days.
      id = R.id.hsv_days;
      HorizontalScrollView hsvDays = ViewBindings.findChildViewById(rootView, id);
      if (hsvDays == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root is not a LinearLayout.
      return new NewsViewCalendarHorizalDaysBinding((LinearLayout) rootView, gvDays, hsvDays);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
