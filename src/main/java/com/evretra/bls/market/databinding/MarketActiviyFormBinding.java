/*
 * Gives typed access to the seven child views of the market_activiy_form layout: a
 * BlsDataListView, three FilterArrowView controls, two FrameLayouts and a nested ConstraintLayout.
 * The inflate methods build the layout and pass its root to bind. bind finds each view by id in a
 * fixed order and builds the object only if all are present, otherwise it throws a
 * NullPointerException naming the first missing id.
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
import com.evretra.bls.uilib.widget.BlsDataListView;
import com.evretra.bls.uilib.widget.FilterArrowView;

public final class MarketActiviyFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BlsDataListView blsList;

  /**
   * A separate child found by R.id.cl_contain; it has the same type as the root, but getRoot never
   * returns it.
   */
  @NonNull
  public final ConstraintLayout clContain;

  @NonNull
  public final FrameLayout flActionbar;

  @NonNull
  public final FrameLayout flType;

  @NonNull
  public final FilterArrowView formFilter;

  @NonNull
  public final FilterArrowView periodFilter;

  @NonNull
  public final FilterArrowView upDownFilter;

  /**
   * Private, so every instance comes from bind with all seven views already found.
   */
  private MarketActiviyFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull BlsDataListView blsList, @NonNull ConstraintLayout clContain,
      @NonNull FrameLayout flActionbar, @NonNull FrameLayout flType,
      @NonNull FilterArrowView formFilter, @NonNull FilterArrowView periodFilter,
      @NonNull FilterArrowView upDownFilter) {
    this.rootView = rootView;
    this.blsList = blsList;
    this.clContain = clContain;
    this.flActionbar = flActionbar;
    this.flType = flType;
    this.formFilter = formFilter;
    this.periodFilter = periodFilter;
    this.upDownFilter = upDownFilter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketActiviyFormBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketActiviyFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is spelled market_activiy_form, matching the class name; the parent only
    // supplies layout params, and attaching happens below so bind gets the layout root.
    View root = inflater.inflate(R.layout.market_activiy_form, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketActiviyFormBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still held in "id".
    int id;
    // Example: if periodFilter is absent, the block exits with id equal to R.id.periodFilter, and
    // upDownFilter is never looked up.
    missingId: {
      id = R.id.bls_list;
      BlsDataListView blsList = ViewBindings.findChildViewById(rootView, id);
      if (blsList == null) {
        break missingId;
      }

      id = R.id.cl_contain;
      ConstraintLayout clContain = ViewBindings.findChildViewById(rootView, id);
      if (clContain == null) {
        break missingId;
      }

      id = R.id.fl_actionbar;
      FrameLayout flActionbar = ViewBindings.findChildViewById(rootView, id);
      if (flActionbar == null) {
        break missingId;
      }

      id = R.id.fl_type;
      FrameLayout flType = ViewBindings.findChildViewById(rootView, id);
      if (flType == null) {
        break missingId;
      }

      // These three filter ids are camelCase, unlike the underscore ids above, and the layout must
      // match them exactly.
      id = R.id.formFilter;
      FilterArrowView formFilter = ViewBindings.findChildViewById(rootView, id);
      if (formFilter == null) {
        break missingId;
      }

      id = R.id.periodFilter;
      FilterArrowView periodFilter = ViewBindings.findChildViewById(rootView, id);
      if (periodFilter == null) {
        break missingId;
      }

      id = R.id.upDownFilter;
      FilterArrowView upDownFilter = ViewBindings.findChildViewById(rootView, id);
      if (upDownFilter == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new MarketActiviyFormBinding((ConstraintLayout) rootView, blsList, clContain,
          flActionbar, flType, formFilter, periodFilter, upDownFilter);
    }
    // getResourceName gives the id in package:type/entry form, and throws
    // Resources.NotFoundException if these resources do not know it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
