/*
 * Binds the calendar_fragment_select_date layout, whose root view is itself a
 * CalendarDateComponent, so bind does no child lookups. inflate loads the layout, adds it to a
 * parent if asked, and bind wraps the root.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.widget.dialog.calendarcomponent.CalendarDateComponent;

public final class CalendarFragmentSelectDateBinding implements ViewBinding {
  @NonNull
  private final CalendarDateComponent rootView;

  /**
   * Same object as rootView, exposed under the component's name.
   */
  @NonNull
  public final CalendarDateComponent calendarDateComponent;

  private CalendarFragmentSelectDateBinding(@NonNull CalendarDateComponent rootView,
      @NonNull CalendarDateComponent calendarDateComponent) {
    this.rootView = rootView;
    this.calendarDateComponent = calendarDateComponent;
  }

  @Override
  @NonNull
  public CalendarDateComponent getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarFragmentSelectDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarFragmentSelectDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params; when attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.calendar_fragment_select_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarFragmentSelectDateBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so without this check a null root would be stored in both fields
    // instead of failing here with a message naming the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a CalendarDateComponent.
    CalendarDateComponent calendarDateComponent = (CalendarDateComponent) rootView;

    return new CalendarFragmentSelectDateBinding((CalendarDateComponent) rootView,
        calendarDateComponent);
  }
}
