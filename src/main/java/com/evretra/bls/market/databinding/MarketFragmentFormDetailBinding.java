/*
 * Wraps the views of the market_fragment_form_detail layout in one object, so callers reach them
 * as typed fields instead of repeated id lookups. Either inflate overload builds the view tree and
 * hands its root to bind. bind looks up each required child by id, casts the root to LinearLayout
 * and passes everything to the private constructor. bind can also be called directly on a tree
 * inflated elsewhere. Construction either fills every field or throws, so a returned binding never
 * holds null.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.databinding.UilibViewFilterBinding;
import com.evretra.bls.uilib.widget.BlsDataListView;
import com.evretra.bls.uilib.widget.FilterArrowView;

public final class MarketFragmentFormDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BlsDataListView blsList;

  @NonNull
  public final LinearLayout clContain;

  @NonNull
  public final FrameLayout flType;

  /**
   * Holds the binding object for the nested filter view rather than the view itself; that view's
   * children are reached through this binding.
   */
  @NonNull
  public final UilibViewFilterBinding formFilter;

  @NonNull
  public final FilterArrowView periodFilter;

  @NonNull
  public final FilterArrowView upDownFilter;

  /**
   * Only bind calls this, and it has already rejected any missing view, so the references are
   * stored without further checks.
   */
  private MarketFragmentFormDetailBinding(@NonNull LinearLayout rootView,
      @NonNull BlsDataListView blsList, @NonNull LinearLayout clContain,
      @NonNull FrameLayout flType, @NonNull UilibViewFilterBinding formFilter,
      @NonNull FilterArrowView periodFilter, @NonNull FilterArrowView upDownFilter) {
    this.rootView = rootView;
    this.blsList = blsList;
    this.clContain = clContain;
    this.flType = flType;
    this.formFilter = formFilter;
    this.periodFilter = periodFilter;
    this.upDownFilter = upDownFilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketFragmentFormDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to inflate only to supply layout parameters, with attaching forced off;
   * addView then attaches by hand. A true attachToParent with a null parent therefore fails at
   * addView.
   */
  @NonNull
  public static MarketFragmentFormDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.market_fragment_form_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketFragmentFormDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.bls_list;
      BlsDataListView blsList = ViewBindings.findChildViewById(rootView, id);
      if (blsList == null) {
        break missingId;
      }

      id = R.id.cl_contain;
      LinearLayout clContain = ViewBindings.findChildViewById(rootView, id);
      if (clContain == null) {
        break missingId;
      }

      id = R.id.fl_type;
      FrameLayout flType = ViewBindings.findChildViewById(rootView, id);
      if (flType == null) {
        break missingId;
      }

      // Fetched as a plain View and only then wrapped by UilibViewFilterBinding.bind, so a missing
      // formFilter id is reported here before the nested binding is tried.
      id = R.id.formFilter;
      View formFilter = ViewBindings.findChildViewById(rootView, id);
      if (formFilter == null) {
        break missingId;
      }
      UilibViewFilterBinding binding_formFilter = UilibViewFilterBinding.bind(formFilter);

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

      return new MarketFragmentFormDetailBinding((LinearLayout) rootView, blsList, clContain,
          flType, binding_formFilter, periodFilter, upDownFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
