/*
 * Binds a price-row layout whose root is a ConstraintLayout to its two text views, so callers
 * reach them through fields instead of repeated id lookups. Both inflate overloads end in bind,
 * and a view inflated elsewhere can go straight to bind. bind checks every required child before
 * it builds the object, so a returned binding never holds a null view.
 */
package com.evretra.bls.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.vip.R;

public final class VipItemMemberPriceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GoogleTextView tvPriceName;

  @NonNull
  public final GoogleTextView tvPriceNum;

  private VipItemMemberPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoogleTextView tvPriceName, @NonNull GoogleTextView tvPriceNum) {
    this.rootView = rootView;
    this.tvPriceName = tvPriceName;
    this.tvPriceNum = tvPriceNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipItemMemberPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipItemMemberPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so the inflater can take layout parameters from it without
    // attaching the view; attaching is done separately, and only when asked.
    View root = inflater.inflate(R.layout.vip_item_member_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipItemMemberPriceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.tv_price_name;
      GoogleTextView tvPriceName = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceName == null) {
        break missingId;
      }

      id = R.id.tv_price_num;
      GoogleTextView tvPriceNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceNum == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new VipItemMemberPriceBinding((ConstraintLayout) rootView, tvPriceName, tvPriceNum);
    }
    // The message names the first id found missing in lookup order: if both text views are absent,
    // only tv_price_name is reported, in the package:id/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
