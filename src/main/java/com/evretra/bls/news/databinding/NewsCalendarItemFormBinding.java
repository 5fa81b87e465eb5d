/*
 * Wraps an inflated news_calendar_item_form view tree and holds typed references to its divider,
 * time and value children, so callers do not repeat findViewById calls. Both inflate overloads end
 * in bind. bind checks that each required child exists and throws, naming the missing ID, if one
 * is absent. itemRoot and getRoot return the same root ConstraintLayout.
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

public final class NewsCalendarItemFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout itemRoot;

  @NonNull
  public final GoogleTextView time;

  @NonNull
  public final GoogleTextView value;

  private NewsCalendarItemFormBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ConstraintLayout itemRoot, @NonNull GoogleTextView time,
      @NonNull GoogleTextView value) {
    this.rootView = rootView;
    this.divider = divider;
    this.itemRoot = itemRoot;
    this.time = time;
    this.value = value;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsCalendarItemFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsCalendarItemFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without
    // attaching the view. When asked, attachment happens just below, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.news_calendar_item_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsCalendarItemFormBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the first
    // child not found. For example, a layout without time exits with id equal to R.id.time, and
    // the message below names that entry.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // itemRoot is the root itself rather than a searched child, so it needs no null check. A
      // root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout itemRoot = (ConstraintLayout) rootView;

      id = R.id.time;
      GoogleTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.value;
      GoogleTextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      return new NewsCalendarItemFormBinding((ConstraintLayout) rootView, divider, itemRoot, time,
          value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
