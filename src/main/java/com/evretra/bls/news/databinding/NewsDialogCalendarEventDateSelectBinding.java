/*
 * Holds typed references to the views of the date-select calendar dialog layout: a
 * ConstraintLayout root with a close icon, a RecyclerView, a title and a top line. Both inflate
 * overloads build the view tree and end in bind, and bind can also wrap a root inflated elsewhere.
 * bind resolves each child by id once, so later code reads the public final fields instead of
 * repeating lookups. If any id cannot be found, bind fails at once with a NullPointerException
 * naming it.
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
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class NewsDialogCalendarEventDateSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCalendarFilterClose;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final GoogleTextView title;

  @NonNull
  public final View viewLineTop;

  private NewsDialogCalendarEventDateSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCalendarFilterClose, @NonNull RecyclerView recycler,
      @NonNull GoogleTextView title, @NonNull View viewLineTop) {
    this.rootView = rootView;
    this.ivCalendarFilterClose = ivCalendarFilterClose;
    this.recycler = recycler;
    this.title = title;
    this.viewLineTop = viewLineTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsDialogCalendarEventDateSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the XML root are not turned into layout
    // params, so a container that adds this root later gives it its own default params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsDialogCalendarEventDateSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. The parent only
    // supplies layout params, and the addView below does the attaching, so a null parent with
    // attachToParent true throws a NullPointerException there.
    View root = inflater.inflate(R.layout.news_dialog_calendar_event_date_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsDialogCalendarEventDateSelectBinding bind(@NonNull View rootView) {
    // The first missing child leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_calendar_filter_close;
      AppCompatImageView ivCalendarFilterClose = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendarFilterClose == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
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

      // The cast assumes the layout root is a ConstraintLayout. Any other root type throws
      // ClassCastException here, after all four children were found.
      return new NewsDialogCalendarEventDateSelectBinding((ConstraintLayout) rootView,
          ivCalendarFilterClose, recycler, title, viewLineTop);
    }
    // getResourceName turns the int id into its full name, of the form package:id/recycler, so the
    // message can be matched against the layout XML.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
