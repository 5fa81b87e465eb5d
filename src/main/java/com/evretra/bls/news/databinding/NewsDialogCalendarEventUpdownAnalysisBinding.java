/*
 * Binds the up/down analysis calendar dialog layout: a ConstraintLayout root with a description, a
 * custom impact group view, a close icon, a title and a top line. inflate creates the tree and
 * passes it to bind. bind resolves the five children by id and either returns a binding whose
 * final fields reference them or throws naming the first missing id. Nothing is cached between
 * calls, so each bind does fresh lookups and returns a new instance.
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
import com.evretra.bls.news.mergeCalendarList.dialog.widget.EventImpactGroupView;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class NewsDialogCalendarEventUpdownAnalysisBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GoogleTextView description;

  @NonNull
  public final EventImpactGroupView eventImpactGroup;

  @NonNull
  public final AppCompatImageView ivCalendarFilterClose;

  @NonNull
  public final GoogleTextView title;

  @NonNull
  public final View viewLineTop;

  private NewsDialogCalendarEventUpdownAnalysisBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoogleTextView description, @NonNull EventImpactGroupView eventImpactGroup,
      @NonNull AppCompatImageView ivCalendarFilterClose, @NonNull GoogleTextView title,
      @NonNull View viewLineTop) {
    this.rootView = rootView;
    this.description = description;
    this.eventImpactGroup = eventImpactGroup;
    this.ivCalendarFilterClose = ivCalendarFilterClose;
    this.title = title;
    this.viewLineTop = viewLineTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsDialogCalendarEventUpdownAnalysisBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching, which leaves adding getRoot to a container
    // up to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsDialogCalendarEventUpdownAnalysisBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. The false flag keeps the inflater from
    // attaching, so the addView below is the single place that does it, and it needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.news_dialog_calendar_event_updown_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsDialogCalendarEventUpdownAnalysisBinding bind(@NonNull View rootView) {
    // The first missing child leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Ids are checked in the order description, eventImpactGroup, iv_calendar_filter_close,
      // title, view_line_top. For example, if both title and description are absent, the exception
      // names description.
      id = R.id.description;
      GoogleTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.eventImpactGroup;
      EventImpactGroupView eventImpactGroup = ViewBindings.findChildViewById(rootView, id);
      if (eventImpactGroup == null) {
        break missingId;
      }

      id = R.id.iv_calendar_filter_close;
      AppCompatImageView ivCalendarFilterClose = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendarFilterClose == null) {
        break missingId;
      }

      id = R.id.title;
      GoogleTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_line_top;
      View viewLineTop = ViewBindings.findChildViewById(rootView, id);
      if (viewLineTop == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root and throws ClassCastException for any other root
      // type.
      return new NewsDialogCalendarEventUpdownAnalysisBinding((ConstraintLayout) rootView,
          description, eventImpactGroup, ivCalendarFilterClose, title, viewLineTop);
    }
    // Converts the kept int id into its resource name so the thrown message identifies the missing
    // view in the layout XML.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
