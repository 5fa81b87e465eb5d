/*
 * Binds the vip_activity_yield_detail_title layout, a ConstraintLayout holding a horizontal scroll
 * view and seven text views. inflate builds the tree and passes its root to bind, which resolves
 * the ids in a fixed order and throws a NullPointerException naming the first one it cannot find.
 * VipActivityYieldDetailBinding.bind calls this same bind on the view included as
 * layout_table_title. A title layout missing any of these children therefore makes the whole
 * yield-detail screen fail to bind, with the error naming the title's missing id. When all are
 * present they are stored in final public fields.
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
import com.evretra.bls.vip.widget.VipHorizontalScrollView;

public final class VipActivityYieldDetailTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VipHorizontalScrollView svTitleH;

  @NonNull
  public final GoogleTextView tvTitleBuy;

  @NonNull
  public final GoogleTextView tvTitleBuyTime;

  @NonNull
  public final GoogleTextView tvTitleName;

  @NonNull
  public final GoogleTextView tvTitleSell;

  @NonNull
  public final GoogleTextView tvTitleSellTime;

  @NonNull
  public final GoogleTextView tvTitleYield;

  @NonNull
  public final GoogleTextView tvTradeDirection;

  private VipActivityYieldDetailTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull VipHorizontalScrollView svTitleH, @NonNull GoogleTextView tvTitleBuy,
      @NonNull GoogleTextView tvTitleBuyTime, @NonNull GoogleTextView tvTitleName,
      @NonNull GoogleTextView tvTitleSell, @NonNull GoogleTextView tvTitleSellTime,
      @NonNull GoogleTextView tvTitleYield, @NonNull GoogleTextView tvTradeDirection) {
    this.rootView = rootView;
    this.svTitleH = svTitleH;
    this.tvTitleBuy = tvTitleBuy;
    this.tvTitleBuyTime = tvTitleBuyTime;
    this.tvTitleName = tvTitleName;
    this.tvTitleSell = tvTitleSell;
    this.tvTitleSellTime = tvTitleSellTime;
    this.tvTitleYield = tvTitleYield;
    this.tvTradeDirection = tvTradeDirection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipActivityYieldDetailTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching, for callers that attach the root themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipActivityYieldDetailTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent shape layout params without adding the
    // view. bind then receives the layout root, whether or not the next step attaches it.
    View root = inflater.inflate(R.layout.vip_activity_yield_detail_title, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException here, so a parent is
      // required whenever attaching is requested.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipActivityYieldDetailTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      // The scroll view is looked up first, so if it and any text view are both missing,
      // sv_title_h is the id reported.
      id = R.id.sv_title_h;
      VipHorizontalScrollView svTitleH = ViewBindings.findChildViewById(rootView, id);
      if (svTitleH == null) {
        break missingId;
      }

      id = R.id.tv_title_buy;
      GoogleTextView tvTitleBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBuy == null) {
        break missingId;
      }

      id = R.id.tv_title_buy_time;
      GoogleTextView tvTitleBuyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBuyTime == null) {
        break missingId;
      }

      id = R.id.tv_title_name;
      GoogleTextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      id = R.id.tv_title_sell;
      GoogleTextView tvTitleSell = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSell == null) {
        break missingId;
      }

      id = R.id.tv_title_sell_time;
      GoogleTextView tvTitleSellTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSellTime == null) {
        break missingId;
      }

      id = R.id.tv_title_yield;
      GoogleTextView tvTitleYield = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleYield == null) {
        break missingId;
      }

      // Uses the camel-case id shared with the right-hand row binding. The lookup is limited to
      // this layout's root, so the matching view in another layout is never returned.
      id = R.id.tvTradeDirection;
      GoogleTextView tvTradeDirection = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeDirection == null) {
        break missingId;
      }

      // The cast requires the title layout root to be a ConstraintLayout. This also holds when it
      // is reached through the screen binding's include, where a wrong root type throws
      // ClassCastException from inside that outer bind.
      return new VipActivityYieldDetailTitleBinding((ConstraintLayout) rootView, svTitleH,
          tvTitleBuy, tvTitleBuyTime, tvTitleName, tvTitleSell, tvTitleSellTime, tvTitleYield,
          tvTradeDirection);
    }
    // id holds the value set just before the failing lookup. For example, if only tv_title_yield
    // is absent, the six earlier checks pass and tv_title_yield is the resource name in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
