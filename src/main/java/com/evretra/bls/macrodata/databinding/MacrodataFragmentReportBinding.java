/*
 * Binds the macrodata_fragment_report layout, exposing three ImageViews, three GoogleTextViews, a
 * LinearLayout, a FrameLayout and an inner ConstraintLayout under a ConstraintLayout root. inflate
 * creates the tree and passes it to bind. bind looks up the nine children by id, one after
 * another, and the private constructor is reached only when all nine exist. The result is an
 * object whose public fields can be used without null checks. A missing child instead raises a
 * NullPointerException carrying the resource name of the first view not found.
 */
package com.evretra.bls.macrodata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.macrodata.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MacrodataFragmentReportBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; the other fields all lie beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCalendar;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final ImageView ivList;

  @NonNull
  public final GoogleTextView tvCalendar;

  @NonNull
  public final GoogleTextView tvCalendar2;

  @NonNull
  public final GoogleTextView tvCalendarTo;

  @NonNull
  public final LinearLayout vCalendar;

  @NonNull
  public final FrameLayout vContent;

  /**
   * Looked up as a descendant by id, so it is a different ConstraintLayout from rootView even
   * though both share the type.
   */
  @NonNull
  public final ConstraintLayout vRoot;

  private MacrodataFragmentReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCalendar, @NonNull ImageView ivLine, @NonNull ImageView ivList,
      @NonNull GoogleTextView tvCalendar, @NonNull GoogleTextView tvCalendar2,
      @NonNull GoogleTextView tvCalendarTo, @NonNull LinearLayout vCalendar,
      @NonNull FrameLayout vContent, @NonNull ConstraintLayout vRoot) {
    this.rootView = rootView;
    this.ivCalendar = ivCalendar;
    this.ivLine = ivLine;
    this.ivList = ivList;
    this.tvCalendar = tvCalendar;
    this.tvCalendar2 = tvCalendar2;
    this.tvCalendarTo = tvCalendarTo;
    this.vCalendar = vCalendar;
    this.vContent = vContent;
    this.vRoot = vRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MacrodataFragmentReportBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the returned tree carries no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the tree; addView does so only when attachToParent is true, which
   * then requires a non-null parent.
   */
  @NonNull
  public static MacrodataFragmentReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.macrodata_fragment_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MacrodataFragmentReportBinding bind(@NonNull View rootView) {
    int id;
    // id is written before every lookup so the error path can report whichever failed first. The
    // lookups run in field order; if tv_calendar2, the fifth of nine, is missing, tv_calendar_to
    // through v_root are skipped and the message names tv_calendar2.
    missingId: {
      id = R.id.iv_calendar;
      ImageView ivCalendar = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendar == null) {
        break missingId;
      }

      id = R.id.iv_line;
      ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.iv_list;
      ImageView ivList = ViewBindings.findChildViewById(rootView, id);
      if (ivList == null) {
        break missingId;
      }

      id = R.id.tv_calendar;
      GoogleTextView tvCalendar = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendar == null) {
        break missingId;
      }

      id = R.id.tv_calendar2;
      GoogleTextView tvCalendar2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendar2 == null) {
        break missingId;
      }

      id = R.id.tv_calendar_to;
      GoogleTextView tvCalendarTo = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendarTo == null) {
        break missingId;
      }

      id = R.id.v_calendar;
      LinearLayout vCalendar = ViewBindings.findChildViewById(rootView, id);
      if (vCalendar == null) {
        break missingId;
      }

      id = R.id.v_content;
      FrameLayout vContent = ViewBindings.findChildViewById(rootView, id);
      if (vContent == null) {
        break missingId;
      }

      id = R.id.v_root;
      ConstraintLayout vRoot = ViewBindings.findChildViewById(rootView, id);
      if (vRoot == null) {
        break missingId;
      }

      // Unchecked cast of the root; a layout rooted in anything other than a ConstraintLayout
      // throws ClassCastException here once all nine lookups have passed.
      return new MacrodataFragmentReportBinding((ConstraintLayout) rootView, ivCalendar, ivLine,
          ivList, tvCalendar, tvCalendar2, tvCalendarTo, vCalendar, vContent, vRoot);
    }
    // Maps the failing id back to its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
