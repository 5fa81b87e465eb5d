/*
 * Binds the news_item_calendar_days layout: a ConstraintLayout root with two GoogleTextViews and a
 * background View, all looked up by id in bind. inflate creates the layout and forwards its root
 * to bind. bind either returns a binding with every field set or throws NullPointerException,
 * naming the first id that had no matching view.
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
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class NewsItemCalendarDaysBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GoogleTextView tvDay;

  @NonNull
  public final GoogleTextView tvWeek;

  /**
   * Declared as a plain View, so a view of any class with the v_bg id satisfies the lookup.
   */
  @NonNull
  public final View vBg;

  private NewsItemCalendarDaysBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoogleTextView tvDay, @NonNull GoogleTextView tvWeek, @NonNull View vBg) {
    this.rootView = rootView;
    this.tvDay = tvDay;
    this.tvWeek = tvWeek;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemCalendarDaysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemCalendarDaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout parameters here; the view is added to parent
    // afterwards, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.news_item_calendar_days, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemCalendarDaysBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so a missing child is reported by its resource name.
    int id;
    // The lookups run in the order tv_day, tv_week, v_bg, and the first null result ends the
    // block. If both tv_week and v_bg are absent, only tv_week is reported.
    missingId: {
      id = R.id.tv_day;
      GoogleTextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_week;
      GoogleTextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      // The root is cast only after all three children are found, so a root of the wrong type
      // fails with ClassCastException rather than a missing-view message.
      return new NewsItemCalendarDaysBinding((ConstraintLayout) rootView, tvDay, tvWeek, vBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
