/*
 * Wraps layout macrodata_include_calendar, giving typed access to three image views and three
 * GoogleTextView fields inside a ConstraintLayout root. Both inflate overloads funnel into bind,
 * which resolves the six children one at a time in declaration order. It constructs the object
 * only after every lookup succeeds. Any absent child stops the search and raises
 * NullPointerException naming that child's id, so a caller never receives an instance with a null
 * field.
 */
package com.evretra.bls.macrodata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.macrodata.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MacrodataIncludeCalendarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBar;

  @NonNull
  public final ImageView ivCalendar;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final GoogleTextView tvDateEnd;

  @NonNull
  public final GoogleTextView tvDateStart;

  @NonNull
  public final GoogleTextView tvDateTo;

  /**
   * Private, so every instance passes through bind's checks before its arguments are stored.
   */
  private MacrodataIncludeCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBar, @NonNull ImageView ivCalendar, @NonNull ImageView ivLine,
      @NonNull GoogleTextView tvDateEnd, @NonNull GoogleTextView tvDateStart,
      @NonNull GoogleTextView tvDateTo) {
    this.rootView = rootView;
    this.ivBar = ivBar;
    this.ivCalendar = ivCalendar;
    this.ivLine = ivLine;
    this.tvDateEnd = tvDateEnd;
    this.tvDateStart = tvDateStart;
    this.tvDateTo = tvDateTo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MacrodataIncludeCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MacrodataIncludeCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent, the inflater uses it only for layout params; addView attaches the view when
    // asked, so bind works on the layout root instead of the parent. attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.macrodata_include_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MacrodataIncludeCalendarBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search so that, after a break, it names the failed lookup. If
    // tv_date_end is missing, the earlier image views were found and the message reports
    // tv_date_end.
    missingId: {
      id = R.id.iv_bar;
      ImageView ivBar = ViewBindings.findChildViewById(rootView, id);
      if (ivBar == null) {
        break missingId;
      }

      id = R.id.iv_calendar;
      ImageView ivCalendar = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendar == null) {
        break missingId;
      }

      id = R.id.iv_line;
      ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.tv_date_end;
      GoogleTextView tvDateEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvDateEnd == null) {
        break missingId;
      }

      id = R.id.tv_date_start;
      GoogleTextView tvDateStart = ViewBindings.findChildViewById(rootView, id);
      if (tvDateStart == null) {
        break missingId;
      }

      id = R.id.tv_date_to;
      GoogleTextView tvDateTo = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTo == null) {
        break missingId;
      }

      return new MacrodataIncludeCalendarBinding((ConstraintLayout) rootView, ivBar, ivCalendar,
          ivLine, tvDateEnd, tvDateStart, tvDateTo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
