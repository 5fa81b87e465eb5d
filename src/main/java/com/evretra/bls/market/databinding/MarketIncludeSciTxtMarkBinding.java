/*
 * Binds the market_include_sci_txt_mark layout, whose ConstraintLayout root holds the two required
 * children llSciTvList and tv. The inflate overloads produce the root view and pass it to bind,
 * which looks both children up by id and builds an immutable holder, or throws if either is
 * absent.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MarketIncludeSciTxtMarkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llSciTvList;

  @NonNull
  public final GoogleTextView tv;

  private MarketIncludeSciTxtMarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llSciTvList, @NonNull GoogleTextView tv) {
    this.rootView = rootView;
    this.llSciTvList = llSciTvList;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketIncludeSciTxtMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketIncludeSciTxtMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for its LayoutParams; attachment, if requested, is done by
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.market_include_sci_txt_mark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketIncludeSciTxtMarkBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported after the block.
    int id;
    missingId: {
      id = R.id.ll_sci_tv_list;
      LinearLayout llSciTvList = ViewBindings.findChildViewById(rootView, id);
      if (llSciTvList == null) {
        break missingId;
      }

      id = R.id.tv;
      GoogleTextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // The root is cast, not searched for, so a layout whose top view is not a ConstraintLayout
      // fails here with ClassCastException.
      return new MarketIncludeSciTxtMarkBinding((ConstraintLayout) rootView, llSciTvList, tv);
    }
    // id still holds the lookup that failed, so a missing ll_sci_tv_list is named even though tv
    // is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
