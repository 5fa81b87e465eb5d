/*
 * Binds the market_activity_executive_detail layout, whose ConstraintLayout root holds an action
 * bar container and a CompanyExecutiveView. inflate builds the tree and hands it to bind. bind
 * looks up actionBar and then executive_view, and either builds the binding or throws naming the
 * first id that is absent.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.market.detail.main.v2.view.company.CompanyExecutiveView;

public final class MarketActivityExecutiveDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout actionBar;

  @NonNull
  public final CompanyExecutiveView executiveView;

  private MarketActivityExecutiveDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout actionBar, @NonNull CompanyExecutiveView executiveView) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.executiveView = executiveView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketActivityExecutiveDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketActivityExecutiveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the inflater returns the layout root itself, which
    // bind needs; the root is then added to the parent by hand. That requires a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.market_activity_executive_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketActivityExecutiveDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it holding the failing id. If both views are
    // missing, actionBar is the one reported because it is checked first.
    missingId: {
      id = R.id.actionBar;
      FrameLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.executive_view;
      CompanyExecutiveView executiveView = ViewBindings.findChildViewById(rootView, id);
      if (executiveView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after both children are found; a different root
      // class throws ClassCastException here.
      return new MarketActivityExecutiveDetailBinding((ConstraintLayout) rootView, actionBar,
          executiveView);
    }
    // The message ends with the resource name in package:type/entry form, such as one ending in
    // :id/executive_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
