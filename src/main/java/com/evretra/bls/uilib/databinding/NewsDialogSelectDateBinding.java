/*
 * Binds the news_dialog_select_date layout, whose ConstraintLayout root holds a DialogTitleBar and
 * a CalendarDateComponent. inflate creates the tree and hands the root to bind; bind checks the
 * calendar component first, then the title bar, and builds the holder only when both exist,
 * otherwise it throws naming the missing ID.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.widget.dialog.DialogTitleBar;
import com.evretra.bls.uilib.widget.dialog.calendarcomponent.CalendarDateComponent;

public final class NewsDialogSelectDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CalendarDateComponent calendarDateComponent;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final DialogTitleBar vTitlebar;

  private NewsDialogSelectDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull CalendarDateComponent calendarDateComponent, @NonNull ConstraintLayout clRoot,
      @NonNull DialogTitleBar vTitlebar) {
    this.rootView = rootView;
    this.calendarDateComponent = calendarDateComponent;
    this.clRoot = clRoot;
    this.vTitlebar = vTitlebar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsDialogSelectDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsDialogSelectDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the layout's own root; addView below attaches it
    // only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.news_dialog_select_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsDialogSelectDateBinding bind(@NonNull View rootView) {
    int id;
    // Because id is set before each lookup, a missing v_titlebar reports v_titlebar even though
    // calendar_date_component was found.
    missingId: {
      id = R.id.calendar_date_component;
      CalendarDateComponent calendarDateComponent = ViewBindings.findChildViewById(rootView, id);
      if (calendarDateComponent == null) {
        break missingId;
      }

      // clRoot is the root view cast, not a child lookup, so clRoot and getRoot() refer to one
      // object and id is left unchanged here.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.v_titlebar;
      DialogTitleBar vTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (vTitlebar == null) {
        break missingId;
      }

      return new NewsDialogSelectDateBinding((ConstraintLayout) rootView, calendarDateComponent,
          clRoot, vTitlebar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
