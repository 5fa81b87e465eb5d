/*
 * Gives typed access to the item_calendar_split layout: a ConstraintLayout root, five
 * GoogleTextView children and an included date head. inflate creates the tree and passes its root
 * to bind. bind resolves each child by id, wraps the head in its own binding and builds the
 * instance. All six children are required.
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

public final class ItemCalendarSplitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GoogleTextView tvDateTitle;

  @NonNull
  public final GoogleTextView tvDateValue;

  @NonNull
  public final GoogleTextView tvRateTitle;

  @NonNull
  public final GoogleTextView tvRatioValue;

  @NonNull
  public final GoogleTextView tvTitle;

  /**
   * Typed wrapper around the v_head view, built by ItemCalendarDateHeadBinding.bind.
   */
  @NonNull
  public final ItemCalendarDateHeadBinding vHead;

  /**
   * Reachable only from bind, so every field is non-null once an instance exists.
   */
  private ItemCalendarSplitBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoogleTextView tvDateTitle, @NonNull GoogleTextView tvDateValue,
      @NonNull GoogleTextView tvRateTitle, @NonNull GoogleTextView tvRatioValue,
      @NonNull GoogleTextView tvTitle, @NonNull ItemCalendarDateHeadBinding vHead) {
    this.rootView = rootView;
    this.tvDateTitle = tvDateTitle;
    this.tvDateValue = tvDateValue;
    this.tvRateTitle = tvRateTitle;
    this.tvRatioValue = tvRatioValue;
    this.tvTitle = tvTitle;
    this.vHead = vHead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalendarSplitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation does not attach, so the returned view is the layout root. Attaching is manual, and
   * it needs parent to be non-null whenever attachToParent is true.
   */
  @NonNull
  public static ItemCalendarSplitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_calendar_split, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarSplitBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception below.
    int id;
    // Children are checked in the order below. If tv_ratio_value were missing, the exception would
    // name it even though the three views before it were found.
    missingId: {
      id = R.id.tv_date_title;
      GoogleTextView tvDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTitle == null) {
        break missingId;
      }

      id = R.id.tv_date_value;
      GoogleTextView tvDateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDateValue == null) {
        break missingId;
      }

      id = R.id.tv_rate_title;
      GoogleTextView tvRateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRateTitle == null) {
        break missingId;
      }

      id = R.id.tv_ratio_value;
      GoogleTextView tvRatioValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRatioValue == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_head;
      View vHead = ViewBindings.findChildViewById(rootView, id);
      if (vHead == null) {
        break missingId;
      }
      ItemCalendarDateHeadBinding binding_vHead = ItemCalendarDateHeadBinding.bind(vHead);

      // Casts the root to ConstraintLayout; another root type raises ClassCastException here.
      return new ItemCalendarSplitBinding((ConstraintLayout) rootView, tvDateTitle, tvDateValue,
          tvRateTitle, tvRatioValue, tvTitle, binding_vHead);
    }
    // Entered only by a break; id names the first child that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
