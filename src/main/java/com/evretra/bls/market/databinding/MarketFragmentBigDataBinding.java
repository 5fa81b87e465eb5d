/*
 * Holds typed references to the views of the market_fragment_big_data layout: a BLStateLayout
 * root, a MagicIndicator and a ViewPager2. Callers either inflate the layout through inflate,
 * which hands the new root to bind, or call bind on a root they already have. bind looks up each
 * child by id and fails at once if one is absent. The stateLayout field is the root itself, so
 * getRoot and stateLayout return the same object.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.statelayout.BLStateLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class MarketFragmentBigDataBinding implements ViewBinding {
  @NonNull
  private final BLStateLayout rootView;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final BLStateLayout stateLayout;

  @NonNull
  public final ViewPager2 viewpager2;

  private MarketFragmentBigDataBinding(@NonNull BLStateLayout rootView,
      @NonNull MagicIndicator indicator, @NonNull BLStateLayout stateLayout,
      @NonNull ViewPager2 viewpager2) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.stateLayout = stateLayout;
    this.viewpager2 = viewpager2;
  }

  @Override
  @NonNull
  public BLStateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketFragmentBigDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketFragmentBigDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the inflater build layout params from parent
    // without adding the view. Attaching is done just below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.market_fragment_big_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketFragmentBigDataBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.indicator;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // The state layout is the root view itself, not a child looked up by id, so a root of
      // another type fails here with a ClassCastException.
      BLStateLayout stateLayout = (BLStateLayout) rootView;

      id = R.id.viewpager2;
      ViewPager2 viewpager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewpager2 == null) {
        break missingId;
      }

      return new MarketFragmentBigDataBinding((BLStateLayout) rootView, indicator, stateLayout,
          viewpager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
