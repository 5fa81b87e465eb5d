/*
 * Binds the four text views of the account follow-form item layout to typed fields, with a
 * LinearLayout as the root. Both inflate overloads end in bind, which looks up each view by id in
 * a fixed order and throws on the first one that is absent. Each field is final and set once in
 * the private constructor.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MarketItemAccountFollowFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GoogleTextView tvHandCount;

  @NonNull
  public final GoogleTextView tvProfit;

  @NonNull
  public final GoogleTextView tvSingleQuantity;

  @NonNull
  public final GoogleTextView tvTime;

  private MarketItemAccountFollowFormBinding(@NonNull LinearLayout rootView,
      @NonNull GoogleTextView tvHandCount, @NonNull GoogleTextView tvProfit,
      @NonNull GoogleTextView tvSingleQuantity, @NonNull GoogleTextView tvTime) {
    this.rootView = rootView;
    this.tvHandCount = tvHandCount;
    this.tvProfit = tvProfit;
    this.tvSingleQuantity = tvSingleQuantity;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketItemAccountFollowFormBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketItemAccountFollowFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. Attaching happens later through addView, so inflate returns the
    // item's own root rather than the parent.
    View root = inflater.inflate(R.layout.market_item_account_follow_form, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketItemAccountFollowFormBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_hand_count;
      GoogleTextView tvHandCount = ViewBindings.findChildViewById(rootView, id);
      if (tvHandCount == null) {
        break missingId;
      }

      id = R.id.tv_profit;
      GoogleTextView tvProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvProfit == null) {
        break missingId;
      }

      id = R.id.tv_single_quantity;
      GoogleTextView tvSingleQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvSingleQuantity == null) {
        break missingId;
      }

      id = R.id.tv_time;
      GoogleTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. Any other root type throws
      // ClassCastException.
      return new MarketItemAccountFollowFormBinding((LinearLayout) rootView, tvHandCount, tvProfit,
          tvSingleQuantity, tvTime);
    }
    // Turns the numeric id into its resource name for the message. For example, if tv_profit is
    // the first view that is absent, the message ends with tv_profit's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
