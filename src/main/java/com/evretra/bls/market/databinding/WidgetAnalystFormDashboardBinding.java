/*
 * Holds typed references to the seven views of the widget_analyst_form_dashboard layout, under a
 * ConstraintLayout root. They are five text views named buy, buyStrong, neutral, sell and
 * sellStrong, an image view and a SuperTextView. inflate builds the tree and hands it to bind,
 * which finds each child by id in a fixed order. The instance is built only when all seven exist;
 * otherwise bind throws a NullPointerException that names the first missing id.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.SuperTextView;

public final class WidgetAnalystFormDashboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GoogleTextView buy;

  @NonNull
  public final GoogleTextView buyStrong;

  @NonNull
  public final AppCompatImageView dashboardStatus;

  @NonNull
  public final GoogleTextView neutral;

  @NonNull
  public final GoogleTextView sell;

  @NonNull
  public final GoogleTextView sellStrong;

  @NonNull
  public final SuperTextView status;

  /**
   * Private so every instance passes through bind's checks; the arguments arrive in the same order
   * as the lookups.
   */
  private WidgetAnalystFormDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoogleTextView buy, @NonNull GoogleTextView buyStrong,
      @NonNull AppCompatImageView dashboardStatus, @NonNull GoogleTextView neutral,
      @NonNull GoogleTextView sell, @NonNull GoogleTextView sellStrong,
      @NonNull SuperTextView status) {
    this.rootView = rootView;
    this.buy = buy;
    this.buyStrong = buyStrong;
    this.dashboardStatus = dashboardStatus;
    this.neutral = neutral;
    this.sell = sell;
    this.sellStrong = sellStrong;
    this.status = status;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetAnalystFormDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetAnalystFormDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is this layout's ConstraintLayout. If
    // attachToParent is set, the root is added to parent afterwards, before the children are
    // bound.
    View root = inflater.inflate(R.layout.widget_analyst_form_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetAnalystFormDashboardBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id still set.
    int id;
    // Lookups go buy, buyStrong, dashboardStatus, neutral, sell, sellStrong, status. For a layout
    // missing sell and status, id ends at R.id.sell and status is never searched.
    missingId: {
      id = R.id.buy;
      GoogleTextView buy = ViewBindings.findChildViewById(rootView, id);
      if (buy == null) {
        break missingId;
      }

      id = R.id.buyStrong;
      GoogleTextView buyStrong = ViewBindings.findChildViewById(rootView, id);
      if (buyStrong == null) {
        break missingId;
      }

      id = R.id.dashboardStatus;
      // The target type comes from this declaration, so a dashboardStatus view of another class
      // fails with ClassCastException here, not with the missing-view message.
      AppCompatImageView dashboardStatus = ViewBindings.findChildViewById(rootView, id);
      if (dashboardStatus == null) {
        break missingId;
      }

      id = R.id.neutral;
      GoogleTextView neutral = ViewBindings.findChildViewById(rootView, id);
      if (neutral == null) {
        break missingId;
      }

      id = R.id.sell;
      GoogleTextView sell = ViewBindings.findChildViewById(rootView, id);
      if (sell == null) {
        break missingId;
      }

      id = R.id.sellStrong;
      GoogleTextView sellStrong = ViewBindings.findChildViewById(rootView, id);
      if (sellStrong == null) {
        break missingId;
      }

      id = R.id.status;
      SuperTextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // The cast needs rootView itself to be a ConstraintLayout, even though every child was
      // already found.
      return new WidgetAnalystFormDashboardBinding((ConstraintLayout) rootView, buy, buyStrong,
          dashboardStatus, neutral, sell, sellStrong, status);
    }
    // Maps the numeric id that stopped the search to its package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
