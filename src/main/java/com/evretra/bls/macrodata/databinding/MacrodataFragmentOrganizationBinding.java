/*
 * Binds the macrodata_fragment_organization layout, exposing fourteen child views of a
 * ConstraintLayout root as public final fields. Both inflate overloads end in bind, which looks up
 * the children one by one in a fixed order. It stops at the first absent id and turns it into a
 * NullPointerException carrying that id's resource name. Only when all fourteen are found does it
 * call the private constructor, so each field of a returned holder is non-null and stays set for
 * its lifetime.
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

public final class MacrodataFragmentOrganizationBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot.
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
  public final ImageView ivType;

  @NonNull
  public final GoogleTextView tvCalendar;

  @NonNull
  public final GoogleTextView tvCalendar2;

  @NonNull
  public final GoogleTextView tvCalendarTo;

  @NonNull
  public final GoogleTextView tvType;

  @NonNull
  public final LinearLayout vCalendar;

  @NonNull
  public final FrameLayout vContent;

  @NonNull
  public final ConstraintLayout vRoot;

  @NonNull
  public final LinearLayout vType;

  @NonNull
  public final FrameLayout vTypeContent;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewLineTop;

  /**
   * Private; bind passes each argument only after its null check, in the same order as the fields.
   */
  private MacrodataFragmentOrganizationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCalendar, @NonNull ImageView ivLine, @NonNull ImageView ivList,
      @NonNull ImageView ivType, @NonNull GoogleTextView tvCalendar,
      @NonNull GoogleTextView tvCalendar2, @NonNull GoogleTextView tvCalendarTo,
      @NonNull GoogleTextView tvType, @NonNull LinearLayout vCalendar,
      @NonNull FrameLayout vContent, @NonNull ConstraintLayout vRoot, @NonNull LinearLayout vType,
      @NonNull FrameLayout vTypeContent, @NonNull View viewLineTop) {
    this.rootView = rootView;
    this.ivCalendar = ivCalendar;
    this.ivLine = ivLine;
    this.ivList = ivList;
    this.ivType = ivType;
    this.tvCalendar = tvCalendar;
    this.tvCalendar2 = tvCalendar2;
    this.tvCalendarTo = tvCalendarTo;
    this.tvType = tvType;
    this.vCalendar = vCalendar;
    this.vContent = vContent;
    this.vRoot = vRoot;
    this.vType = vType;
    this.vTypeContent = vTypeContent;
    this.viewLineTop = viewLineTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root instance that bind received, not the vRoot child.
    return rootView;
  }

  @NonNull
  public static MacrodataFragmentOrganizationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no parent-derived LayoutParams and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MacrodataFragmentOrganizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root that bind casts. Attaching with
    // inflate's own flag would return the parent instead.
    View root = inflater.inflate(R.layout.macrodata_fragment_organization, parent, false);
    // When attachToParent is true, parent must be non-null, else addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MacrodataFragmentOrganizationBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in `id` for the error message.
    int id;
    missingId: {
      // Lookups run in field order; with several views missing, only the earliest in this sequence
      // is reported.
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

      id = R.id.iv_type;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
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

      id = R.id.tv_type;
      GoogleTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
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
      // findChildViewById searches only the root's children, so a match here must be a nested
      // ConstraintLayout distinct from the root.
      ConstraintLayout vRoot = ViewBindings.findChildViewById(rootView, id);
      if (vRoot == null) {
        break missingId;
      }

      id = R.id.v_type;
      LinearLayout vType = ViewBindings.findChildViewById(rootView, id);
      if (vType == null) {
        break missingId;
      }

      id = R.id.v_type_content;
      FrameLayout vTypeContent = ViewBindings.findChildViewById(rootView, id);
      if (vTypeContent == null) {
        break missingId;
      }

      id = R.id.view_line_top;
      View viewLineTop = ViewBindings.findChildViewById(rootView, id);
      if (viewLineTop == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's root is a ConstraintLayout.
      return new MacrodataFragmentOrganizationBinding((ConstraintLayout) rootView, ivCalendar, ivLine,
          ivList, ivType, tvCalendar, tvCalendar2, tvCalendarTo, tvType, vCalendar, vContent, vRoot,
          vType, vTypeContent, viewLineTop);
    }
    // Example: if iv_line is the first missing view, id still holds R.id.iv_line and the message
    // ends with its package:id/iv_line name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so callers never receive a partly bound holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
