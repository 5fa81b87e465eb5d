/*
 * Binds the calendar filter dialog layout, whose root is a LinearLayout, and both getRoot and the
 * cast in bind use that type. It exposes three RecyclerViews, a SlideButton, a SuperTextView,
 * three GoogleTextViews, a close icon and three plain views. The inflate overloads feed bind, and
 * bind resolves all twelve ids in order before constructing the instance. If an id is absent, bind
 * throws for the first one it cannot find.
 */
package com.evretra.bls.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.news.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.SlideButton;
import com.evretra.bls.uilib.widget.SuperTextView;

/**
 * Only bind can build an instance, so each public field is non-null for the life of the binding
 * and callers can use the fields without null checks.
 */
public final class NewsDialogCalendarFilterNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so any view class declared for bottom_v in the layout fits this field.
   */
  @NonNull
  public final View bottomV;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView ivCalendarFilterClose;

  /**
   * This class sets neither an adapter nor a layout manager on the three RecyclerView fields; the
   * code using the binding has to supply them.
   */
  @NonNull
  public final RecyclerView recycleCalendar;

  @NonNull
  public final RecyclerView recycleViewStatus;

  @NonNull
  public final RecyclerView recycleViewType;

  @NonNull
  public final SlideButton sbOnlyImportSelector;

  @NonNull
  public final SuperTextView tvComplete;

  @NonNull
  public final GoogleTextView tvOnlyImport;

  @NonNull
  public final GoogleTextView tvStatus;

  @NonNull
  public final GoogleTextView tvType;

  @NonNull
  public final View viewLineTop;

  private NewsDialogCalendarFilterNewBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomV, @NonNull View divider,
      @NonNull AppCompatImageView ivCalendarFilterClose, @NonNull RecyclerView recycleCalendar,
      @NonNull RecyclerView recycleViewStatus, @NonNull RecyclerView recycleViewType,
      @NonNull SlideButton sbOnlyImportSelector, @NonNull SuperTextView tvComplete,
      @NonNull GoogleTextView tvOnlyImport, @NonNull GoogleTextView tvStatus,
      @NonNull GoogleTextView tvType, @NonNull View viewLineTop) {
    this.rootView = rootView;
    this.bottomV = bottomV;
    this.divider = divider;
    this.ivCalendarFilterClose = ivCalendarFilterClose;
    this.recycleCalendar = recycleCalendar;
    this.recycleViewStatus = recycleViewStatus;
    this.recycleViewType = recycleViewType;
    this.sbOnlyImportSelector = sbOnlyImportSelector;
    this.tvComplete = tvComplete;
    this.tvOnlyImport = tvOnlyImport;
    this.tvStatus = tvStatus;
    this.tvType = tvType;
    this.viewLineTop = viewLineTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The return type is narrowed to LinearLayout, so callers get LinearLayout methods without
    // casting.
    return rootView;
  }

  @NonNull
  public static NewsDialogCalendarFilterNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the XML root's layout attributes are not applied until a container
    // adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsDialogCalendarFilterNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, even when attachToParent is true. The parent is used only to
    // build layout params for the root.
    View root = inflater.inflate(R.layout.news_dialog_calendar_filter_new, parent, false);
    if (attachToParent) {
      // Attaching is done manually after inflation. A null parent with attachToParent true throws
      // a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsDialogCalendarFilterNewBinding bind(@NonNull View rootView) {
    // The first missing child leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // bottom_v is tried first, and the ids follow this fixed order. A layout missing both
      // bottom_v and tv_type reports only bottom_v.
      id = R.id.bottom_v;
      View bottomV = ViewBindings.findChildViewById(rootView, id);
      if (bottomV == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_calendar_filter_close;
      AppCompatImageView ivCalendarFilterClose = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendarFilterClose == null) {
        break missingId;
      }

      id = R.id.recycle_calendar;
      RecyclerView recycleCalendar = ViewBindings.findChildViewById(rootView, id);
      if (recycleCalendar == null) {
        break missingId;
      }

      id = R.id.recycle_view_status;
      RecyclerView recycleViewStatus = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewStatus == null) {
        break missingId;
      }

      id = R.id.recycle_view_type;
      RecyclerView recycleViewType = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewType == null) {
        break missingId;
      }

      id = R.id.sb_only_import_selector;
      // The generic lookup returns the type of the variable it is assigned to. A view with this id
      // but another class fails with ClassCastException at this assignment, not at the null check.
      SlideButton sbOnlyImportSelector = ViewBindings.findChildViewById(rootView, id);
      if (sbOnlyImportSelector == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      SuperTextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_only_import;
      GoogleTextView tvOnlyImport = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlyImport == null) {
        break missingId;
      }

      id = R.id.tv_status;
      GoogleTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_type;
      GoogleTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.view_line_top;
      View viewLineTop = ViewBindings.findChildViewById(rootView, id);
      if (viewLineTop == null) {
        break missingId;
      }

      // Runs only once all twelve children were found. The cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new NewsDialogCalendarFilterNewBinding((LinearLayout) rootView, bottomV, divider,
          ivCalendarFilterClose, recycleCalendar, recycleViewStatus, recycleViewType,
          sbOnlyImportSelector, tvComplete, tvOnlyImport, tvStatus, tvType, viewLineTop);
    }
    // getResourceName gives the full package:id/name form, so the error points to the exact id in
    // the filter layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
