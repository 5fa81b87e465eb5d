/*
 * Binds market_detail_bottom_menu, a LinearLayout bar with two image views and a SuperTextView.
 * Callers can inflate it, optionally attaching it to a parent, or pass an existing root to bind.
 * bind resolves the three children in order and casts the root only after that, so a missing child
 * is reported before the root type is checked.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.SuperTextView;

public final class MarketDetailBottomMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivAlarm;

  @NonNull
  public final AppCompatImageView ivExpert;

  /**
   * Typed as SuperTextView, not an image view; the lookup result is cast to this type.
   */
  @NonNull
  public final SuperTextView ivMockTrading;

  private MarketDetailBottomMenuBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivAlarm, @NonNull AppCompatImageView ivExpert,
      @NonNull SuperTextView ivMockTrading) {
    this.rootView = rootView;
    this.ivAlarm = ivAlarm;
    this.ivExpert = ivExpert;
    this.ivMockTrading = ivMockTrading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketDetailBottomMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's own layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketDetailBottomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens by hand below, so root is always the inflated LinearLayout.
    View root = inflater.inflate(R.layout.market_detail_bottom_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketDetailBottomMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so a break leaves it naming the view that was not found.
    // For example, if iv_alarm is present and iv_expert is absent, the message names iv_expert and
    // ivMockTrading is never searched.
    missingId: {
      id = R.id.iv_alarm;
      AppCompatImageView ivAlarm = ViewBindings.findChildViewById(rootView, id);
      if (ivAlarm == null) {
        break missingId;
      }

      id = R.id.iv_expert;
      AppCompatImageView ivExpert = ViewBindings.findChildViewById(rootView, id);
      if (ivExpert == null) {
        break missingId;
      }

      id = R.id.ivMockTrading;
      SuperTextView ivMockTrading = ViewBindings.findChildViewById(rootView, id);
      if (ivMockTrading == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens only once all three children are found, and it
      // throws ClassCastException for another root type.
      return new MarketDetailBottomMenuBinding((LinearLayout) rootView, ivAlarm, ivExpert,
          ivMockTrading);
    }
    // Turns the missing numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
