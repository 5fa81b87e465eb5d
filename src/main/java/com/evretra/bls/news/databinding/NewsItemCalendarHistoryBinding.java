/*
 * Binds the news_item_calendar_history layout: a LinearLayout root holding two GoogleTextViews,
 * tv_date and tv_name. inflate creates the layout and forwards its root to bind. bind looks up
 * both children and returns the binding, or throws NullPointerException naming the first one it
 * could not find.
 */
package com.evretra.bls.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.news.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class NewsItemCalendarHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GoogleTextView tvDate;

  @NonNull
  public final GoogleTextView tvName;

  private NewsItemCalendarHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull GoogleTextView tvDate, @NonNull GoogleTextView tvName) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemCalendarHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemCalendarHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout parameters here; the view is added to parent in the next step,
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.news_item_calendar_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemCalendarHistoryBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so a missing child is reported by its resource name.
    int id;
    // tv_date is checked before tv_name; if both are absent, the message names tv_date.
    missingId: {
      id = R.id.tv_date;
      GoogleTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      GoogleTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after both lookups succeed, so a root of the wrong type
      // fails with ClassCastException, not a missing-view message.
      return new NewsItemCalendarHistoryBinding((LinearLayout) rootView, tvDate, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
