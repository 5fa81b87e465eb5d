/*
 * Binds the news_item_calendar_holiday row: a ConstraintLayout root with a country image, two
 * GoogleTextViews, an included date head and a divider View. inflate creates the layout and
 * forwards its root to bind. bind finds each child by id in a fixed order and wraps the head in
 * its own ItemCalendarDateHeadBinding, throwing on the first id that has no matching view.
 */
package com.evretra.bls.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.news.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class NewsItemCalendarHolidayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCountry;

  @NonNull
  public final GoogleTextView tvHoliday;

  @NonNull
  public final GoogleTextView tvHolidayTag;

  /**
   * A nested binding, not a View; the included head's root is available through vHead.getRoot().
   */
  @NonNull
  public final ItemCalendarDateHeadBinding vHead;

  @NonNull
  public final View vLine;

  private NewsItemCalendarHolidayBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCountry, @NonNull GoogleTextView tvHoliday,
      @NonNull GoogleTextView tvHolidayTag, @NonNull ItemCalendarDateHeadBinding vHead,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.ivCountry = ivCountry;
    this.tvHoliday = tvHoliday;
    this.tvHolidayTag = tvHolidayTag;
    this.vHead = vHead;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemCalendarHolidayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemCalendarHolidayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout's own root as the result; attaching it to parent is a
    // separate step.
    View root = inflater.inflate(R.layout.news_item_calendar_holiday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemCalendarHolidayBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so a missing child is reported by its resource name.
    int id;
    // Five lookups run in declared order, and a null result breaks to the throw. If tv_holiday_tag
    // and v_line are both absent, tv_holiday_tag is reported.
    missingId: {
      id = R.id.iv_country;
      AppCompatImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.tv_holiday;
      GoogleTextView tvHoliday = ViewBindings.findChildViewById(rootView, id);
      if (tvHoliday == null) {
        break missingId;
      }

      id = R.id.tv_holiday_tag;
      GoogleTextView tvHolidayTag = ViewBindings.findChildViewById(rootView, id);
      if (tvHolidayTag == null) {
        break missingId;
      }

      id = R.id.v_head;
      View vHead = ViewBindings.findChildViewById(rootView, id);
      if (vHead == null) {
        break missingId;
      }
      // The head is wrapped before v_line is looked up, so a failure inside the nested bind
      // surfaces before v_line is checked.
      ItemCalendarDateHeadBinding binding_vHead = ItemCalendarDateHeadBinding.bind(vHead);

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The cast of the root comes after every lookup, so a root of the wrong type fails with
      // ClassCastException only once all children are present.
      return new NewsItemCalendarHolidayBinding((ConstraintLayout) rootView, ivCountry, tvHoliday,
          tvHolidayTag, binding_vHead, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
