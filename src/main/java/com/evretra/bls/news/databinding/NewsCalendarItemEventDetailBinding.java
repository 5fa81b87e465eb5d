/*
 * Binds the news_calendar_item_event_detail layout, a ConstraintLayout root with two plain views
 * named axis and axisExpand, a SuperTextView axisPot, and the content and time text views. bind
 * resolves all five children or throws an error naming the first missing id; inflate creates the
 * view and forwards it to bind.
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
import com.evretra.bls.uilib.widget.SuperTextView;

public final class NewsCalendarItemEventDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so bind accepts a view of any class carrying this id.
   */
  @NonNull
  public final View axis;

  @NonNull
  public final View axisExpand;

  @NonNull
  public final SuperTextView axisPot;

  @NonNull
  public final GoogleTextView content;

  @NonNull
  public final GoogleTextView time;

  /**
   * Private; only bind calls it, after confirming that all five children exist.
   */
  private NewsCalendarItemEventDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull View axis, @NonNull View axisExpand, @NonNull SuperTextView axisPot,
      @NonNull GoogleTextView content, @NonNull GoogleTextView time) {
    this.rootView = rootView;
    this.axis = axis;
    this.axisExpand = axisExpand;
    this.axisPot = axisPot;
    this.content = content;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsCalendarItemEventDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsCalendarItemEventDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given; attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.news_calendar_item_event_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsCalendarItemEventDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.axis;
      // Checked first; axis, axisExpand, axisPot, content and time are searched in that order, and
      // only among rootView's descendants.
      View axis = ViewBindings.findChildViewById(rootView, id);
      if (axis == null) {
        break missingId;
      }

      id = R.id.axisExpand;
      View axisExpand = ViewBindings.findChildViewById(rootView, id);
      if (axisExpand == null) {
        break missingId;
      }

      id = R.id.axisPot;
      SuperTextView axisPot = ViewBindings.findChildViewById(rootView, id);
      if (axisPot == null) {
        break missingId;
      }

      id = R.id.content;
      GoogleTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.time;
      GoogleTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a root of another class throws
      // ClassCastException even when every child was found.
      return new NewsCalendarItemEventDetailBinding((ConstraintLayout) rootView, axis, axisExpand,
          axisPot, content, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a layout without the time view passes the first four lookups, and the message ends
    // in ":id/time".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
