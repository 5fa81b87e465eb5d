/*
 * Binds the news_item_calendar_event row: a ConstraintLayout root holding two image views, a
 * rating bar, two GoogleTextViews, a divider View and an included date head. inflate creates the
 * layout and passes its root to bind. bind finds each child by id in a fixed order and wraps the
 * head view in its own ItemCalendarDateHeadBinding. It either returns a binding with every field
 * set or throws, naming the first missing id.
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
import com.evretra.bls.uilib.widget.MyRatingBar;

public final class NewsItemCalendarEventBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView; bind assigns the cast root to this field without any lookup.
   */
  @NonNull
  public final ConstraintLayout itemRoot;

  @NonNull
  public final AppCompatImageView ivCountry;

  @NonNull
  public final AppCompatImageView ivRemind;

  @NonNull
  public final MyRatingBar rbImportant;

  @NonNull
  public final GoogleTextView tvContent;

  @NonNull
  public final GoogleTextView tvTime;

  /**
   * Holds a nested binding, not a View; reach the head's root through vHead.getRoot() and its
   * children through vHead's own fields.
   */
  @NonNull
  public final ItemCalendarDateHeadBinding vHead;

  @NonNull
  public final View vLine;

  private NewsItemCalendarEventBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemRoot, @NonNull AppCompatImageView ivCountry,
      @NonNull AppCompatImageView ivRemind, @NonNull MyRatingBar rbImportant,
      @NonNull GoogleTextView tvContent, @NonNull GoogleTextView tvTime,
      @NonNull ItemCalendarDateHeadBinding vHead, @NonNull View vLine) {
    this.rootView = rootView;
    this.itemRoot = itemRoot;
    this.ivCountry = ivCountry;
    this.ivRemind = ivRemind;
    this.rbImportant = rbImportant;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.vHead = vHead;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemCalendarEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemCalendarEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the layout's root as the value handed to bind; attaching
    // happens afterwards, and only when attachToParent is true, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.news_item_calendar_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemCalendarEventBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so a missing child is reported by its resource name.
    int id;
    // Seven lookups run in declared order, and the first null one breaks out. For example, if both
    // iv_remind and tv_time are absent, the error names iv_remind because it is checked earlier.
    missingId: {
      // A root that is not a ConstraintLayout fails here with ClassCastException before any
      // lookup.
      ConstraintLayout itemRoot = (ConstraintLayout) rootView;

      id = R.id.iv_country;
      AppCompatImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.iv_remind;
      AppCompatImageView ivRemind = ViewBindings.findChildViewById(rootView, id);
      if (ivRemind == null) {
        break missingId;
      }

      id = R.id.rb_important;
      MyRatingBar rbImportant = ViewBindings.findChildViewById(rootView, id);
      if (rbImportant == null) {
        break missingId;
      }

      id = R.id.tv_content;
      GoogleTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      GoogleTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.v_head;
      View vHead = ViewBindings.findChildViewById(rootView, id);
      if (vHead == null) {
        break missingId;
      }
      // The nested bind runs only after the head view is found and before v_line is looked up, so
      // anything it throws surfaces before v_line is checked.
      ItemCalendarDateHeadBinding binding_vHead = ItemCalendarDateHeadBinding.bind(vHead);

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new NewsItemCalendarEventBinding((ConstraintLayout) rootView, itemRoot, ivCountry,
          ivRemind, rbImportant, tvContent, tvTime, binding_vHead, vLine);
    }
    // id still holds the lookup that failed, so the message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
