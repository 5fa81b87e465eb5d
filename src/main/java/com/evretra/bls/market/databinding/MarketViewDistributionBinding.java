/*
 * Holds the views of the market_view_distribution layout, whose root must be a LinearLayout, with
 * one public final field per required child. Both inflate overloads create the layout without
 * attaching it and pass the new root to bind. bind looks up six children by ID, then either
 * returns a complete binding or throws on the first one missing.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.statelayout.BLStateLayout;

public final class MarketViewDistributionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDetail;

  @NonNull
  public final AppCompatImageView ivRealMore;

  @NonNull
  public final LinearLayout llContain;

  @NonNull
  public final LinearLayout llRealMore;

  @NonNull
  public final BLStateLayout stateLayout;

  @NonNull
  public final GoogleTextView tvTitle;

  private MarketViewDistributionBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDetail,
      @NonNull AppCompatImageView ivRealMore, @NonNull LinearLayout llContain,
      @NonNull LinearLayout llRealMore, @NonNull BLStateLayout stateLayout,
      @NonNull GoogleTextView tvTitle) {
    this.rootView = rootView;
    this.ivDetail = ivDetail;
    this.ivRealMore = ivRealMore;
    this.llContain = llContain;
    this.llRealMore = llRealMore;
    this.stateLayout = stateLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketViewDistributionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root gets no layout parameters from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketViewDistributionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot set to false lets the inflater build the root's layout
    // parameters from parent, while the attach step is left to the check below.
    View root = inflater.inflate(R.layout.market_view_distribution, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws NullPointerException; when
      // attachToParent is false, parent may be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketViewDistributionBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_detail;
      ImageView ivDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivDetail == null) {
        break missingId;
      }

      id = R.id.iv_real_more;
      AppCompatImageView ivRealMore = ViewBindings.findChildViewById(rootView, id);
      if (ivRealMore == null) {
        break missingId;
      }

      id = R.id.ll_contain;
      LinearLayout llContain = ViewBindings.findChildViewById(rootView, id);
      if (llContain == null) {
        break missingId;
      }

      id = R.id.ll_real_more;
      LinearLayout llRealMore = ViewBindings.findChildViewById(rootView, id);
      if (llRealMore == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      BLStateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all six lookups succeed. A root of another
      // type therefore fails with ClassCastException rather than the missing-view message.
      return new MarketViewDistributionBinding((LinearLayout) rootView, ivDetail, ivRealMore,
          llContain, llRealMore, stateLayout, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resource name from getResourceName, for example the full name of
    // tv_title when that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
