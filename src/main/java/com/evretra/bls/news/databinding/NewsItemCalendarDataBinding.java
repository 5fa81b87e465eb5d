/*
 * Binds the news_item_calendar_data layout, which nests two included layouts alongside two plain
 * views. For each include, bind finds the include's root by id and hands it to that layout's own
 * binding, so vCalendar and vHead expose child bindings rather than View objects. The outer holder
 * is built only after both nested bindings and both plain lookups succeed.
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

public final class NewsItemCalendarDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The type comes from the com.evretra.bls.uilib.databinding package rather than this one; its
   * fields belong to the included list layout.
   */
  @NonNull
  public final NewsItemCalendarDataListBinding vCalendar;

  @NonNull
  public final ItemCalendarDateHeadBinding vHead;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vSpace;

  private NewsItemCalendarDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull NewsItemCalendarDataListBinding vCalendar, @NonNull ItemCalendarDateHeadBinding vHead,
      @NonNull View vLine, @NonNull View vSpace) {
    this.rootView = rootView;
    this.vCalendar = vCalendar;
    this.vHead = vHead;
    this.vLine = vLine;
    this.vSpace = vSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemCalendarDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemCalendarDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_item_calendar_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemCalendarDataBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one jumps to the error below.
    int id;
    missingId: {
      id = R.id.v_calendar;
      View vCalendar = ViewBindings.findChildViewById(rootView, id);
      if (vCalendar == null) {
        break missingId;
      }
      // The nested bind runs before v_head is looked up, so anything that bind throws surfaces
      // ahead of the checks on the later ids.
      NewsItemCalendarDataListBinding binding__vCalendar = NewsItemCalendarDataListBinding.bind(vCalendar);

      id = R.id.v_head;
      View vHead = ViewBindings.findChildViewById(rootView, id);
      if (vHead == null) {
        break missingId;
      }
      // The nested binding wraps the include's root view; vHead's children are reached through
      // this binding's fields.
      ItemCalendarDateHeadBinding binding__vHead = ItemCalendarDateHeadBinding.bind(vHead);

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.v_space;
      View vSpace = ViewBindings.findChildViewById(rootView, id);
      if (vSpace == null) {
        break missingId;
      }

      // Only the nested bindings are stored, not the View objects found for v_calendar and v_head;
      // those roots stay reachable through each binding's getRoot.
      return new NewsItemCalendarDataBinding((ConstraintLayout) rootView, binding__vCalendar,
          binding__vHead, vLine, vSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
