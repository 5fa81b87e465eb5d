/*
 * Holds typed references to the news_item_news_search_list_calendar layout, with a
 * ConstraintLayout root. bind finds the share button, time text and divider by id. For v_calendar
 * it builds a NewsItemCalendarDataListBinding from the uilib module, so that row's own views are
 * reached through the nested binding. inflate inflates the layout and passes the result to bind,
 * and the first missing id ends the lookups with a NullPointerException.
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
import com.evretra.bls.uilib.databinding.NewsItemCalendarDataListBinding;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class NewsItemNewsSearchListCalendarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GoogleTextView btShare;

  @NonNull
  public final GoogleTextView tvTime;

  @NonNull
  public final NewsItemCalendarDataListBinding vCalendar;

  @NonNull
  public final View vLine;

  /**
   * Private, so only bind creates instances.
   */
  private NewsItemNewsSearchListCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoogleTextView btShare, @NonNull GoogleTextView tvTime,
      @NonNull NewsItemCalendarDataListBinding vCalendar, @NonNull View vLine) {
    this.rootView = rootView;
    this.btShare = btShare;
    this.tvTime = tvTime;
    this.vCalendar = vCalendar;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemNewsSearchListCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemNewsSearchListCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater; the parent, if any, only provides LayoutParams, and addView
    // below attaches it when asked, needing a non-null parent then.
    View root = inflater.inflate(R.layout.news_item_news_search_list_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemNewsSearchListCalendarBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block; its id is then reported.
    int id;
    // Lookups run in order and each stores its id first, so a break leaves id pointing at the
    // first child that was not found.
    missingId: {
      id = R.id.bt_share;
      GoogleTextView btShare = ViewBindings.findChildViewById(rootView, id);
      if (btShare == null) {
        break missingId;
      }

      id = R.id.tv_time;
      GoogleTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.v_calendar;
      View vCalendar = ViewBindings.findChildViewById(rootView, id);
      if (vCalendar == null) {
        break missingId;
      }
      // Runs only after v_calendar was found; any check on the calendar row's own children belongs
      // to that binding's bind.
      NewsItemCalendarDataListBinding binding_vCalendar = NewsItemCalendarDataListBinding.bind(vCalendar);

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException otherwise.
      return new NewsItemNewsSearchListCalendarBinding((ConstraintLayout) rootView, btShare, tvTime,
          binding_vCalendar, vLine);
    }
    // Turns the recorded id into its resource name, for example package:id/v_line, so the
    // exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
