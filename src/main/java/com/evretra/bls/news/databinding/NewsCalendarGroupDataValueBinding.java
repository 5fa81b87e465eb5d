/*
 * Binds the news_calendar_group_data_value layout, an RConstraintLayout holding three title/value
 * pairs of text views, three LinearLayouts and a Flow helper. bind looks up the ten children in a
 * fixed order and returns only when all are present. The root is cast rather than searched for,
 * and is exposed both through getRoot and as valueGroup. The inflate overloads are thin wrappers
 * that inflate the layout and hand the result to bind.
 */
package com.evretra.bls.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.news.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.ruffian.library.widget.RConstraintLayout;

public final class NewsCalendarGroupDataValueBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final GoogleTextView actualTitle;

  @NonNull
  public final GoogleTextView actualValue;

  @NonNull
  public final GoogleTextView consensusTitle;

  @NonNull
  public final GoogleTextView consensusValue;

  @NonNull
  public final LinearLayout llLastWeek;

  @NonNull
  public final LinearLayout llTotal;

  @NonNull
  public final LinearLayout llYesterday;

  @NonNull
  public final GoogleTextView previousTitle;

  @NonNull
  public final GoogleTextView previousValue;

  /**
   * A ConstraintLayout Flow helper that positions the views it references, which the layout lists;
   * it is found by id like any other child.
   */
  @NonNull
  public final Flow tradeDirectionFlow;

  /**
   * Same reference as rootView, assigned in bind by casting the root.
   */
  @NonNull
  public final RConstraintLayout valueGroup;

  /**
   * Private, so bind is its only caller; it stores the root and the eleven views unchanged,
   * without checks.
   */
  private NewsCalendarGroupDataValueBinding(@NonNull RConstraintLayout rootView,
      @NonNull GoogleTextView actualTitle, @NonNull GoogleTextView actualValue,
      @NonNull GoogleTextView consensusTitle, @NonNull GoogleTextView consensusValue,
      @NonNull LinearLayout llLastWeek, @NonNull LinearLayout llTotal,
      @NonNull LinearLayout llYesterday, @NonNull GoogleTextView previousTitle,
      @NonNull GoogleTextView previousValue, @NonNull Flow tradeDirectionFlow,
      @NonNull RConstraintLayout valueGroup) {
    this.rootView = rootView;
    this.actualTitle = actualTitle;
    this.actualValue = actualValue;
    this.consensusTitle = consensusTitle;
    this.consensusValue = consensusValue;
    this.llLastWeek = llLastWeek;
    this.llTotal = llTotal;
    this.llYesterday = llYesterday;
    this.previousTitle = previousTitle;
    this.previousValue = previousValue;
    this.tradeDirectionFlow = tradeDirectionFlow;
    this.valueGroup = valueGroup;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsCalendarGroupDataValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsCalendarGroupDataValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params during inflation; it is attached only when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.news_calendar_group_data_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsCalendarGroupDataValueBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.actualTitle;
      // Lookups run in declaration order; if both consensusValue and llTotal are missing, id is
      // R.id.consensusValue when the break happens, so that name is the one reported.
      GoogleTextView actualTitle = ViewBindings.findChildViewById(rootView, id);
      if (actualTitle == null) {
        break missingId;
      }

      id = R.id.actualValue;
      GoogleTextView actualValue = ViewBindings.findChildViewById(rootView, id);
      if (actualValue == null) {
        break missingId;
      }

      id = R.id.consensusTitle;
      GoogleTextView consensusTitle = ViewBindings.findChildViewById(rootView, id);
      if (consensusTitle == null) {
        break missingId;
      }

      id = R.id.consensusValue;
      GoogleTextView consensusValue = ViewBindings.findChildViewById(rootView, id);
      if (consensusValue == null) {
        break missingId;
      }

      id = R.id.llLastWeek;
      LinearLayout llLastWeek = ViewBindings.findChildViewById(rootView, id);
      if (llLastWeek == null) {
        break missingId;
      }

      id = R.id.llTotal;
      LinearLayout llTotal = ViewBindings.findChildViewById(rootView, id);
      if (llTotal == null) {
        break missingId;
      }

      id = R.id.llYesterday;
      LinearLayout llYesterday = ViewBindings.findChildViewById(rootView, id);
      if (llYesterday == null) {
        break missingId;
      }

      id = R.id.previousTitle;
      GoogleTextView previousTitle = ViewBindings.findChildViewById(rootView, id);
      if (previousTitle == null) {
        break missingId;
      }

      id = R.id.previousValue;
      GoogleTextView previousValue = ViewBindings.findChildViewById(rootView, id);
      if (previousValue == null) {
        break missingId;
      }

      id = R.id.tradeDirectionFlow;
      Flow tradeDirectionFlow = ViewBindings.findChildViewById(rootView, id);
      if (tradeDirectionFlow == null) {
        break missingId;
      }

      // Done after the last lookup and without touching id; a wrong root type throws
      // ClassCastException here even though every child was found.
      RConstraintLayout valueGroup = (RConstraintLayout) rootView;

      return new NewsCalendarGroupDataValueBinding((RConstraintLayout) rootView, actualTitle,
          actualValue, consensusTitle, consensusValue, llLastWeek, llTotal, llYesterday,
          previousTitle, previousValue, tradeDirectionFlow, valueGroup);
    }
    // getResourceName maps the saved id back to its package:id/name form for the message; the
    // exception type is NullPointerException whichever view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
