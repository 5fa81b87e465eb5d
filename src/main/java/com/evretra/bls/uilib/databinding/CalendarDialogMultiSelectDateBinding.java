/*
 * Binds the calendar_dialog_multi_select_date layout to typed view fields. inflate loads the
 * layout, adds it to a parent if asked, and passes the root to bind. bind looks up each required
 * child by id and builds the holder, or throws naming the first id it could not find. The root is
 * a ConstraintLayout and is also exposed as clRoot. The other fields hold the close icon, the tab
 * strip, the finish and go-back-today text views and the calendar ViewPager2.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.widget.GoogleRTextView;
import com.evretra.bls.uilib.widget.SuperTextView;
import com.google.android.material.tabs.TabLayout;

public final class CalendarDialogMultiSelectDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind casts the root once and passes it for both constructor
   * arguments.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TabLayout tlSelectCalendar;

  @NonNull
  public final SuperTextView tvFinish;

  @NonNull
  public final GoogleRTextView tvGoBackToday;

  @NonNull
  public final ViewPager2 vpCalendar;

  private CalendarDialogMultiSelectDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView ivClose,
      @NonNull TabLayout tlSelectCalendar, @NonNull SuperTextView tvFinish,
      @NonNull GoogleRTextView tvGoBackToday, @NonNull ViewPager2 vpCalendar) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivClose = ivClose;
    this.tlSelectCalendar = tlSelectCalendar;
    this.tvFinish = tvFinish;
    this.tvGoBackToday = tvGoBackToday;
    this.vpCalendar = vpCalendar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no parent layout params and the
   * view stays detached.
   */
  @NonNull
  public static CalendarDialogMultiSelectDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarDialogMultiSelectDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params; attaching happens
    // through addView on the next step, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.calendar_dialog_multi_select_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarDialogMultiSelectDateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // Lookups run in a fixed order and only the first absent id is reported. For example, if
      // iv_close exists but tl_select_calendar does not, id holds R.id.tl_select_calendar when the
      // block is left.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tl_select_calendar;
      TabLayout tlSelectCalendar = ViewBindings.findChildViewById(rootView, id);
      if (tlSelectCalendar == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      SuperTextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_go_back_today;
      GoogleRTextView tvGoBackToday = ViewBindings.findChildViewById(rootView, id);
      if (tvGoBackToday == null) {
        break missingId;
      }

      id = R.id.vp_calendar;
      ViewPager2 vpCalendar = ViewBindings.findChildViewById(rootView, id);
      if (vpCalendar == null) {
        break missingId;
      }

      return new CalendarDialogMultiSelectDateBinding((ConstraintLayout) rootView, clRoot, ivClose,
          tlSelectCalendar, tvFinish, tvGoBackToday, vpCalendar);
    }
    // getResourceName turns the int id into text of the form package:id/entry, so the exception
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
