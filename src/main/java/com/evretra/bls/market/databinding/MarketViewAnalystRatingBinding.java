/*
 * Binds the six views of the market_view_analyst_rating layout: a state layout, a title, two value
 * texts, a next-arrow image and an AnalystRatingInnerView. inflate places the layout's views into
 * a given parent and then binds that parent, so the parent is the root returned by getRoot. bind
 * looks up each view by id and throws when any is absent, so a returned binding always has all six
 * fields set.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.market.widget.AnalystRatingInnerView;
import com.evretra.bls.uilib.utils.MirrorImageView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.statelayout.BLStateLayout;

/**
 * CHECKSTYLE:OFF
 */
public final class MarketViewAnalystRatingBinding implements ViewBinding {
  /**
   * The view bind searched under; for inflate it is the caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final MirrorImageView ivNext;

  @NonNull
  public final BLStateLayout stateLayout;

  @NonNull
  public final GoogleTextView title;

  @NonNull
  public final GoogleTextView tvPercent;

  @NonNull
  public final GoogleTextView tvVuale;

  @NonNull
  public final AnalystRatingInnerView vInner;

  /**
   * Only bind calls this, once all six views have been found.
   */
  private MarketViewAnalystRatingBinding(@NonNull View rootView, @NonNull MirrorImageView ivNext,
      @NonNull BLStateLayout stateLayout, @NonNull GoogleTextView title,
      @NonNull GoogleTextView tvPercent, @NonNull GoogleTextView tvVuale,
      @NonNull AnalystRatingInnerView vInner) {
    this.rootView = rootView;
    this.ivNext = ivNext;
    this.stateLayout = stateLayout;
    this.title = title;
    this.tvPercent = tvPercent;
    this.tvVuale = tvVuale;
    this.vInner = vInner;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketViewAnalystRatingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check because @NonNull is only a hint; a null parent fails here with the parameter
    // named.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent, so binding parent finds them as its descendants.
    inflater.inflate(R.layout.market_view_analyst_rating, parent);
    return bind(parent);
  }

  @NonNull
  public static MarketViewAnalystRatingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups go in this order. For example, if iv_next is found but stateLayout is not, id is
      // left at R.id.stateLayout, the break skips the other four lookups, and the message names
      // stateLayout.
      id = R.id.iv_next;
      MirrorImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      BLStateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.title;
      GoogleTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_percent;
      GoogleTextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tv_vuale;
      GoogleTextView tvVuale = ViewBindings.findChildViewById(rootView, id);
      if (tvVuale == null) {
        break missingId;
      }

      id = R.id.v_inner;
      AnalystRatingInnerView vInner = ViewBindings.findChildViewById(rootView, id);
      if (vInner == null) {
        break missingId;
      }

      return new MarketViewAnalystRatingBinding(rootView, ivNext, stateLayout, title, tvPercent,
          tvVuale, vInner);
    }
    // The resource name replaces the bare integer id so the failure says which layout id went
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
