/*
 * Binds the market_item_grid layout: a ConstraintLayout root containing a LinearLayout, text views
 * under tv_cn, tv_en and tv_suspension, and three AmountTextView fields for value, off and off
 * percent. Callers either inflate the layout or bind a ready root. bind checks the seven children
 * in a fixed order and throws naming the first one missing. Otherwise it returns a binding whose
 * fields are all non-null.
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
import com.evretra.bls.uilib.widget.AmountTextView;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MarketItemGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final GoogleTextView tvCn;

  @NonNull
  public final GoogleTextView tvEn;

  /**
   * tvOff, tvOffPercent and tvValue are typed AmountTextView, while the other text fields are not.
   */
  @NonNull
  public final AmountTextView tvOff;

  @NonNull
  public final AmountTextView tvOffPercent;

  @NonNull
  public final GoogleTextView tvSuspension;

  @NonNull
  public final AmountTextView tvValue;

  private MarketItemGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull GoogleTextView tvCn, @NonNull GoogleTextView tvEn,
      @NonNull AmountTextView tvOff, @NonNull AmountTextView tvOffPercent,
      @NonNull GoogleTextView tvSuspension, @NonNull AmountTextView tvValue) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.tvCn = tvCn;
    this.tvEn = tvEn;
    this.tvOff = tvOff;
    this.tvOffPercent = tvOffPercent;
    this.tvSuspension = tvSuspension;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is created without parent layout parameters and
   * stays detached.
   */
  @NonNull
  public static MarketItemGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketItemGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only shapes layout parameters; if attachToParent is
    // true, addView is called on parent, which must then be non-null.
    View root = inflater.inflate(R.layout.market_item_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketItemGridBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported after the block.
    int id;
    // The block exits either by returning the binding or by a break at the first null lookup, with
    // id holding the failed id; for example, if tv_off and tv_value are both absent, the break
    // comes at tv_off and tv_value is never looked up.
    missingId: {
      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.tv_cn;
      GoogleTextView tvCn = ViewBindings.findChildViewById(rootView, id);
      if (tvCn == null) {
        break missingId;
      }

      id = R.id.tv_en;
      GoogleTextView tvEn = ViewBindings.findChildViewById(rootView, id);
      if (tvEn == null) {
        break missingId;
      }

      id = R.id.tv_off;
      AmountTextView tvOff = ViewBindings.findChildViewById(rootView, id);
      if (tvOff == null) {
        break missingId;
      }

      id = R.id.tv_off_percent;
      AmountTextView tvOffPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvOffPercent == null) {
        break missingId;
      }

      id = R.id.tv_suspension;
      GoogleTextView tvSuspension = ViewBindings.findChildViewById(rootView, id);
      if (tvSuspension == null) {
        break missingId;
      }

      id = R.id.tv_value;
      AmountTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new MarketItemGridBinding((ConstraintLayout) rootView, linearLayout, tvCn, tvEn,
          tvOff, tvOffPercent, tvSuspension, tvValue);
    }
    // getResourceName turns the failed id into its resource name for the message, so a caller sees
    // which layout view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
