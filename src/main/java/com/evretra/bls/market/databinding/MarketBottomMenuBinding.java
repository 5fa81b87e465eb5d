/*
 * Wraps a bottom menu layout that is inflated straight into a caller-supplied parent, so the
 * parent itself becomes the binding's root. inflate adds the layout's views to that parent and
 * then hands the parent to bind. bind looks up the alarm, expert and mock trading views by ID in
 * that order and fails on the first one that is missing.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MarketBottomMenuBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ivAlarm;

  @NonNull
  public final AppCompatImageView ivExpert;

  @NonNull
  public final GoogleTextView ivMockTrading;

  private MarketBottomMenuBinding(@NonNull View rootView, @NonNull AppCompatImageView ivAlarm,
      @NonNull AppCompatImageView ivExpert, @NonNull GoogleTextView ivMockTrading) {
    this.rootView = rootView;
    this.ivAlarm = ivAlarm;
    this.ivExpert = ivExpert;
    this.ivMockTrading = ivMockTrading;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketBottomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the inflated views are added to it and it becomes the binding's
    // root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this two-argument inflate attaches the views to it, so the returned
    // view is ignored and bind searches the parent's descendants.
    inflater.inflate(R.layout.market_bottom_menu, parent);
    return bind(parent);
  }

  @NonNull
  public static MarketBottomMenuBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before its lookup, so a break leaves id holding the first missing
    // view's ID for the error below.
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
      GoogleTextView ivMockTrading = ViewBindings.findChildViewById(rootView, id);
      if (ivMockTrading == null) {
        break missingId;
      }

      return new MarketBottomMenuBinding(rootView, ivAlarm, ivExpert, ivMockTrading);
    }
    // getResourceName turns the numeric ID into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
