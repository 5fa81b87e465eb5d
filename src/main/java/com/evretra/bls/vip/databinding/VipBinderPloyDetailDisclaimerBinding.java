/*
 * Gives typed access to a disclaimer block made of two dash-line text views and a disclaimer text
 * view inside a ConstraintLayout root. The root is also exposed as disclaimerGroup, so getRoot and
 * disclaimerGroup return the same object. bind checks the children in order and throws with the
 * first missing ID, and inflate always ends in bind.
 */
package com.evretra.bls.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.vip.R;

public final class VipBinderPloyDetailDisclaimerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView dashline1;

  @NonNull
  public final AppCompatTextView dashline2;

  /**
   * Refers to the same ConstraintLayout as rootView; see bind.
   */
  @NonNull
  public final ConstraintLayout disclaimerGroup;

  @NonNull
  public final AppCompatTextView tvDisclaimer;

  private VipBinderPloyDetailDisclaimerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView dashline1, @NonNull AppCompatTextView dashline2,
      @NonNull ConstraintLayout disclaimerGroup, @NonNull AppCompatTextView tvDisclaimer) {
    this.rootView = rootView;
    this.dashline1 = dashline1;
    this.dashline2 = dashline2;
    this.disclaimerGroup = disclaimerGroup;
    this.tvDisclaimer = tvDisclaimer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipBinderPloyDetailDisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipBinderPloyDetailDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false; if attachToParent is true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.vip_binder_ploy_detail_disclaimer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipBinderPloyDetailDisclaimerBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.dashline1;
      AppCompatTextView dashline1 = ViewBindings.findChildViewById(rootView, id);
      if (dashline1 == null) {
        break missingId;
      }

      id = R.id.dashline2;
      AppCompatTextView dashline2 = ViewBindings.findChildViewById(rootView, id);
      if (dashline2 == null) {
        break missingId;
      }

      // Not looked up: the group is the root view itself, so bind takes it from rootView by a cast
      // and has no ID check for it. A root that is not a ConstraintLayout throws
      // ClassCastException here, before tvDisclaimer is searched.
      ConstraintLayout disclaimerGroup = (ConstraintLayout) rootView;

      id = R.id.tvDisclaimer;
      AppCompatTextView tvDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (tvDisclaimer == null) {
        break missingId;
      }

      return new VipBinderPloyDetailDisclaimerBinding((ConstraintLayout) rootView, dashline1,
          dashline2, disclaimerGroup, tvDisclaimer);
    }
    // If tvDisclaimer is the only missing view, id still holds R.id.tvDisclaimer from its lookup,
    // so the message names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
