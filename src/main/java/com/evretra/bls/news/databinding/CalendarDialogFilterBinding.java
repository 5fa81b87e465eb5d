/*
 * Binds the calendar filter dialog layout and exposes its close icon, content container, filter
 * list, complete button and top divider as typed fields beside the root. bind looks up each child
 * by ID in a fixed order and stops at the first one that is absent, turning that ID into a
 * resource name for the exception message. Both inflate overloads pass through bind, so they run
 * the same checks.
 */
package com.evretra.bls.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.news.R;
import com.evretra.bls.uilib.widget.SuperTextView;

/**
 *CalendarDialogFilterBinding public class 
 */
public final class CalendarDialogFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCalendarFilterClose;

  @NonNull
  public final ConstraintLayout layoutContent;

  /**
   * The same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final RecyclerView rvFilter;

  @NonNull
  public final SuperTextView tvComplete;

  @NonNull
  public final View viewLineTop;

  private CalendarDialogFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCalendarFilterClose, @NonNull ConstraintLayout layoutContent,
      @NonNull ConstraintLayout layoutRoot, @NonNull RecyclerView rvFilter,
      @NonNull SuperTextView tvComplete, @NonNull View viewLineTop) {
    this.rootView = rootView;
    this.ivCalendarFilterClose = ivCalendarFilterClose;
    this.layoutContent = layoutContent;
    this.layoutRoot = layoutRoot;
    this.rvFilter = rvFilter;
    this.tvComplete = tvComplete;
    this.viewLineTop = viewLineTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarDialogFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root view is returned unattached, and the caller adds
    // it to the dialog.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarDialogFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so addView below is the only place the root joins
    // the parent, and it runs just once.
    View root = inflater.inflate(R.layout.calendar_dialog_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarDialogFilterBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_calendar_filter_close;
      // The typed local forces a checked cast, so a view with this ID but another class throws
      // ClassCastException rather than returning null.
      AppCompatImageView ivCalendarFilterClose = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendarFilterClose == null) {
        break missingId;
      }

      // Lookups run in this order, so the first absent ID is the one reported; with both
      // layoutContent and rv_filter absent, the message names layoutContent.
      id = R.id.layoutContent;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      // layoutRoot needs no lookup because it is the root view itself, so it can never be missing
      // and the binding holds that object twice.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = R.id.rv_filter;
      RecyclerView rvFilter = ViewBindings.findChildViewById(rootView, id);
      if (rvFilter == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      SuperTextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.view_line_top;
      View viewLineTop = ViewBindings.findChildViewById(rootView, id);
      if (viewLineTop == null) {
        break missingId;
      }

      return new CalendarDialogFilterBinding((ConstraintLayout) rootView, ivCalendarFilterClose,
          layoutContent, layoutRoot, rvFilter, tvComplete, viewLineTop);
    }
    // id still holds the ID of the failed lookup, because each step assigns it just before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
