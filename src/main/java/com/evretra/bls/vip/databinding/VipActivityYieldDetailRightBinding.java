/*
 * Binds the vip_activity_yield_detail_right layout, a ConstraintLayout holding six text views for
 * buy, buy time, sell, sell time, trade direction and yield. inflate builds the tree and passes
 * its root to bind. bind resolves the ids in a fixed order and stops at the first absent one,
 * throwing a NullPointerException with that id's resource name. When all six are found they are
 * kept, with the cast root, in final public fields.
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

public final class VipActivityYieldDetailRightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GoogleTextView tvBuy;

  @NonNull
  public final GoogleTextView tvBuyTime;

  @NonNull
  public final GoogleTextView tvSell;

  @NonNull
  public final GoogleTextView tvSellTime;

  @NonNull
  public final GoogleTextView tvTradeDirection;

  @NonNull
  public final GoogleTextView tvYield;

  private VipActivityYieldDetailRightBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoogleTextView tvBuy, @NonNull GoogleTextView tvBuyTime,
      @NonNull GoogleTextView tvSell, @NonNull GoogleTextView tvSellTime,
      @NonNull GoogleTextView tvTradeDirection, @NonNull GoogleTextView tvYield) {
    this.rootView = rootView;
    this.tvBuy = tvBuy;
    this.tvBuyTime = tvBuyTime;
    this.tvSell = tvSell;
    this.tvSellTime = tvSellTime;
    this.tvTradeDirection = tvTradeDirection;
    this.tvYield = tvYield;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipActivityYieldDetailRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching, so the caller gets a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipActivityYieldDetailRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only supplies layout params. Adding to the parent is
    // a separate step, and it requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.vip_activity_yield_detail_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipActivityYieldDetailRightBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.tv_buy;
      GoogleTextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_buy_time;
      GoogleTextView tvBuyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyTime == null) {
        break missingId;
      }

      id = R.id.tv_sell;
      GoogleTextView tvSell = ViewBindings.findChildViewById(rootView, id);
      if (tvSell == null) {
        break missingId;
      }

      id = R.id.tv_sell_time;
      GoogleTextView tvSellTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSellTime == null) {
        break missingId;
      }

      // This camel-case id is the same R.id constant the title binding uses for its
      // trade-direction view. Each bind searches only beneath its own root, so the shared id does
      // not mix the two layouts.
      id = R.id.tvTradeDirection;
      GoogleTextView tvTradeDirection = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeDirection == null) {
        break missingId;
      }

      id = R.id.tv_yield;
      GoogleTextView tvYield = ViewBindings.findChildViewById(rootView, id);
      if (tvYield == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, otherwise ClassCastException
      // is thrown even though every child lookup succeeded.
      return new VipActivityYieldDetailRightBinding((ConstraintLayout) rootView, tvBuy, tvBuyTime,
          tvSell, tvSellTime, tvTradeDirection, tvYield);
    }
    // id holds the value assigned just before the failed check. For example, if tv_sell_time and
    // tv_yield are both missing, tv_sell_time comes first and is the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
