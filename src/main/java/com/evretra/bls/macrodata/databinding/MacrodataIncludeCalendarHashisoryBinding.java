/*
 * Wraps layout macrodata_include_calendar_hashisory, which carries the same views as the calendar
 * include plus an image view with id iv_history. Both inflate overloads lead to bind, which
 * resolves the seven children in a fixed order. It constructs the object only when all of them are
 * found. A missing child ends the search and throws NullPointerException naming its resource id,
 * so fields of a returned instance are never null. The root must be a ConstraintLayout, or the
 * cast at construction throws ClassCastException.
 */
package com.evretra.bls.macrodata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.macrodata.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MacrodataIncludeCalendarHashisoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBar;

  @NonNull
  public final ImageView ivCalendar;

  /**
   * The lookup order places iv_history third, so if it and any later view are absent, iv_history
   * is the one reported.
   */
  @NonNull
  public final ImageView ivHistory;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final GoogleTextView tvDateEnd;

  @NonNull
  public final GoogleTextView tvDateStart;

  @NonNull
  public final GoogleTextView tvDateTo;

  private MacrodataIncludeCalendarHashisoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBar, @NonNull ImageView ivCalendar, @NonNull ImageView ivHistory,
      @NonNull ImageView ivLine, @NonNull GoogleTextView tvDateEnd,
      @NonNull GoogleTextView tvDateStart, @NonNull GoogleTextView tvDateTo) {
    this.rootView = rootView;
    this.ivBar = ivBar;
    this.ivCalendar = ivCalendar;
    this.ivHistory = ivHistory;
    this.ivLine = ivLine;
    this.tvDateEnd = tvDateEnd;
    this.tvDateStart = tvDateStart;
    this.tvDateTo = tvDateTo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MacrodataIncludeCalendarHashisoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MacrodataIncludeCalendarHashisoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; addView does it afterwards when requested, so bind always gets the
    // layout root rather than the parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.macrodata_include_calendar_hashisory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MacrodataIncludeCalendarHashisoryBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes id first, leaving it equal to the failing id when a break exits this
    // block. The code after the block runs only on that path, because success returns from inside
    // it.
    missingId: {
      id = R.id.iv_bar;
      ImageView ivBar = ViewBindings.findChildViewById(rootView, id);
      if (ivBar == null) {
        break missingId;
      }

      id = R.id.iv_calendar;
      ImageView ivCalendar = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendar == null) {
        break missingId;
      }

      id = R.id.iv_history;
      ImageView ivHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivHistory == null) {
        break missingId;
      }

      id = R.id.iv_line;
      ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.tv_date_end;
      GoogleTextView tvDateEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvDateEnd == null) {
        break missingId;
      }

      id = R.id.tv_date_start;
      GoogleTextView tvDateStart = ViewBindings.findChildViewById(rootView, id);
      if (tvDateStart == null) {
        break missingId;
      }

      id = R.id.tv_date_to;
      GoogleTextView tvDateTo = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTo == null) {
        break missingId;
      }

      return new MacrodataIncludeCalendarHashisoryBinding((ConstraintLayout) rootView, ivBar,
          ivCalendar, ivHistory, ivLine, tvDateEnd, tvDateStart, tvDateTo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
