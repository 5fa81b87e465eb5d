/*
 * Binds the macrodata_item_calendar layout, a ConstraintLayout root, to a GoogleTextView and a
 * plain View child. The inflate overloads feed the inflated tree to bind. bind looks up the two
 * children in order and throws naming the first one absent.
 */
package com.evretra.bls.macrodata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.macrodata.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MacrodataItemCalendarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GoogleTextView dayTv;

  @NonNull
  public final View vPoint;

  private MacrodataItemCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoogleTextView dayTv, @NonNull View vPoint) {
    this.rootView = rootView;
    this.dayTv = dayTv;
    this.vPoint = vPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MacrodataItemCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MacrodataItemCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. Attaching happens below and requires a non-null parent
    // when attachToParent is true, otherwise addView throws NullPointerException.
    View root = inflater.inflate(R.layout.macrodata_item_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MacrodataItemCalendarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // dayTv is checked first. If both children are absent, only dayTv is reported.
    missingId: {
      id = R.id.dayTv;
      // A view found under this id that is not a GoogleTextView throws ClassCastException on
      // assignment instead of taking the missing-view path.
      GoogleTextView dayTv = ViewBindings.findChildViewById(rootView, id);
      if (dayTv == null) {
        break missingId;
      }

      id = R.id.v_point;
      View vPoint = ViewBindings.findChildViewById(rootView, id);
      if (vPoint == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new MacrodataItemCalendarBinding((ConstraintLayout) rootView, dayTv, vPoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
