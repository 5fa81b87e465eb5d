/*
 * Binds the market_item_account_order layout to thirty-six typed child-view fields under a
 * ConstraintLayout root. These are five ConstraintLayout containers, one MirrorImageView, four
 * SuperTextViews and twenty-six GoogleTextViews. inflate builds the view tree and passes its root
 * to bind, or bind can be called on a tree that already exists. bind resolves each child by id in
 * field order and returns a binding only when all thirty-six are present. Otherwise it throws,
 * naming the first missing id. The fields are final, so a binding always refers to the tree it was
 * built from.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.utils.MirrorImageView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.SuperTextView;

/**
 * Holds references only: it sets no text, listener or visibility on any of these views.
 */
public final class MarketItemAccountOrderBinding implements ViewBinding {
  /**
   * The layout root, kept private and reached through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The five ConstraintLayout fields are children found by id. Each is distinct from rootView even
   * though they share its type.
   */
  @NonNull
  public final ConstraintLayout clExpand;

  @NonNull
  public final ConstraintLayout clLeft;

  @NonNull
  public final ConstraintLayout clPrices;

  @NonNull
  public final ConstraintLayout clRight;

  @NonNull
  public final ConstraintLayout clRightPending;

  /**
   * Typed as MirrorImageView, so a view with id iv_price_arrow of another class makes bind fail
   * with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final MirrorImageView ivPriceArrow;

  @NonNull
  public final GoogleTextView tvAtOpenPrice;

  /**
   * Nothing here pairs a Key field with its Value field; each is looked up and stored on its own.
   */
  @NonNull
  public final GoogleTextView tvChargeKey;

  @NonNull
  public final GoogleTextView tvChargeValue;

  /**
   * One of four SuperTextView fields, with tvFollowTag, tvModify and tvOrderType. Each of these
   * declared types must match the class used in the layout for bind to succeed.
   */
  @NonNull
  public final SuperTextView tvClose;

  @NonNull
  public final GoogleTextView tvClosePrice;

  @NonNull
  public final GoogleTextView tvDataKey;

  @NonNull
  public final GoogleTextView tvDataValue;

  @NonNull
  public final GoogleTextView tvFollowInfoKey;

  @NonNull
  public final GoogleTextView tvFollowInfoValue;

  @NonNull
  public final SuperTextView tvFollowTag;

  @NonNull
  public final SuperTextView tvModify;

  @NonNull
  public final GoogleTextView tvOpenPrice;

  @NonNull
  public final GoogleTextView tvOpenTimeKey;

  @NonNull
  public final GoogleTextView tvOrderLots;

  @NonNull
  public final GoogleTextView tvOrderProfit;

  @NonNull
  public final GoogleTextView tvOrderSymbol;

  @NonNull
  public final SuperTextView tvOrderType;

  @NonNull
  public final GoogleTextView tvPriceKey;

  @NonNull
  public final GoogleTextView tvPriceValue;

  @NonNull
  public final GoogleTextView tvStopLossKey;

  @NonNull
  public final GoogleTextView tvStopLossValue;

  @NonNull
  public final GoogleTextView tvSwapKey;

  @NonNull
  public final GoogleTextView tvSwapValue;

  @NonNull
  public final GoogleTextView tvTakeProfitKey;

  @NonNull
  public final GoogleTextView tvTakeProfitValue;

  @NonNull
  public final GoogleTextView tvTicketIdKey;

  @NonNull
  public final GoogleTextView tvTicketIdValue;

  @NonNull
  public final GoogleTextView tvTime;

  @NonNull
  public final GoogleTextView tvTimeKey;

  @NonNull
  public final GoogleTextView tvTimeValue;

  /**
   * Takes the root plus all thirty-six children in field order. Being private, it is reached only
   * from bind, which passes views it has already checked for null.
   */
  private MarketItemAccountOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clExpand, @NonNull ConstraintLayout clLeft,
      @NonNull ConstraintLayout clPrices, @NonNull ConstraintLayout clRight,
      @NonNull ConstraintLayout clRightPending, @NonNull MirrorImageView ivPriceArrow,
      @NonNull GoogleTextView tvAtOpenPrice, @NonNull GoogleTextView tvChargeKey,
      @NonNull GoogleTextView tvChargeValue, @NonNull SuperTextView tvClose,
      @NonNull GoogleTextView tvClosePrice, @NonNull GoogleTextView tvDataKey,
      @NonNull GoogleTextView tvDataValue, @NonNull GoogleTextView tvFollowInfoKey,
      @NonNull GoogleTextView tvFollowInfoValue, @NonNull SuperTextView tvFollowTag,
      @NonNull SuperTextView tvModify, @NonNull GoogleTextView tvOpenPrice,
      @NonNull GoogleTextView tvOpenTimeKey, @NonNull GoogleTextView tvOrderLots,
      @NonNull GoogleTextView tvOrderProfit, @NonNull GoogleTextView tvOrderSymbol,
      @NonNull SuperTextView tvOrderType, @NonNull GoogleTextView tvPriceKey,
      @NonNull GoogleTextView tvPriceValue, @NonNull GoogleTextView tvStopLossKey,
      @NonNull GoogleTextView tvStopLossValue, @NonNull GoogleTextView tvSwapKey,
      @NonNull GoogleTextView tvSwapValue, @NonNull GoogleTextView tvTakeProfitKey,
      @NonNull GoogleTextView tvTakeProfitValue, @NonNull GoogleTextView tvTicketIdKey,
      @NonNull GoogleTextView tvTicketIdValue, @NonNull GoogleTextView tvTime,
      @NonNull GoogleTextView tvTimeKey, @NonNull GoogleTextView tvTimeValue) {
    this.rootView = rootView;
    this.clExpand = clExpand;
    this.clLeft = clLeft;
    this.clPrices = clPrices;
    this.clRight = clRight;
    this.clRightPending = clRightPending;
    this.ivPriceArrow = ivPriceArrow;
    this.tvAtOpenPrice = tvAtOpenPrice;
    this.tvChargeKey = tvChargeKey;
    this.tvChargeValue = tvChargeValue;
    this.tvClose = tvClose;
    this.tvClosePrice = tvClosePrice;
    this.tvDataKey = tvDataKey;
    this.tvDataValue = tvDataValue;
    this.tvFollowInfoKey = tvFollowInfoKey;
    this.tvFollowInfoValue = tvFollowInfoValue;
    this.tvFollowTag = tvFollowTag;
    this.tvModify = tvModify;
    this.tvOpenPrice = tvOpenPrice;
    this.tvOpenTimeKey = tvOpenTimeKey;
    this.tvOrderLots = tvOrderLots;
    this.tvOrderProfit = tvOrderProfit;
    this.tvOrderSymbol = tvOrderSymbol;
    this.tvOrderType = tvOrderType;
    this.tvPriceKey = tvPriceKey;
    this.tvPriceValue = tvPriceValue;
    this.tvStopLossKey = tvStopLossKey;
    this.tvStopLossValue = tvStopLossValue;
    this.tvSwapKey = tvSwapKey;
    this.tvSwapValue = tvSwapValue;
    this.tvTakeProfitKey = tvTakeProfitKey;
    this.tvTakeProfitValue = tvTakeProfitValue;
    this.tvTicketIdKey = tvTicketIdKey;
    this.tvTicketIdValue = tvTicketIdValue;
    this.tvTime = tvTime;
    this.tvTimeKey = tvTimeKey;
    this.tvTimeValue = tvTimeValue;
  }

  /**
   * Returns the same ConstraintLayout given to the constructor on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, no LayoutParams are built from the XML root's layout_* attributes until the
   * view is added somewhere.
   */
  @NonNull
  public static MarketItemAccountOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketItemAccountOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root itself, which is the
    // view bind expects.
    View root = inflater.inflate(R.layout.market_item_account_order, parent, false);
    // A null parent with attachToParent true fails at addView, so callers that attach must supply
    // the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so in the attached case the returned binding's root is
    // already a child of parent.
    return bind(root);
  }

  @NonNull
  public static MarketItemAccountOrderBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its id below.
    int id;
    // id is declared outside this block so its last assigned value survives the break and
    // identifies the failing lookup.
    missingId: {
      id = R.id.cl_expand;
      // findChildViewById is generic, so the declared variable type sets the expected class. A
      // found view of another class throws ClassCastException at this assignment instead of
      // reaching the null check.
      ConstraintLayout clExpand = ViewBindings.findChildViewById(rootView, id);
      if (clExpand == null) {
        break missingId;
      }

      id = R.id.cl_left;
      ConstraintLayout clLeft = ViewBindings.findChildViewById(rootView, id);
      if (clLeft == null) {
        break missingId;
      }

      id = R.id.cl_prices;
      ConstraintLayout clPrices = ViewBindings.findChildViewById(rootView, id);
      if (clPrices == null) {
        break missingId;
      }

      id = R.id.cl_right;
      ConstraintLayout clRight = ViewBindings.findChildViewById(rootView, id);
      if (clRight == null) {
        break missingId;
      }

      id = R.id.cl_right_pending;
      ConstraintLayout clRightPending = ViewBindings.findChildViewById(rootView, id);
      if (clRightPending == null) {
        break missingId;
      }

      id = R.id.iv_price_arrow;
      MirrorImageView ivPriceArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivPriceArrow == null) {
        break missingId;
      }

      id = R.id.tv_at_open_price;
      GoogleTextView tvAtOpenPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAtOpenPrice == null) {
        break missingId;
      }

      id = R.id.tv_charge_key;
      GoogleTextView tvChargeKey = ViewBindings.findChildViewById(rootView, id);
      if (tvChargeKey == null) {
        break missingId;
      }

      id = R.id.tv_charge_value;
      GoogleTextView tvChargeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvChargeValue == null) {
        break missingId;
      }

      id = R.id.tv_close;
      SuperTextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_close_price;
      GoogleTextView tvClosePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvClosePrice == null) {
        break missingId;
      }

      id = R.id.tv_data_key;
      GoogleTextView tvDataKey = ViewBindings.findChildViewById(rootView, id);
      if (tvDataKey == null) {
        break missingId;
      }

      id = R.id.tv_data_value;
      GoogleTextView tvDataValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDataValue == null) {
        break missingId;
      }

      id = R.id.tv_follow_info_key;
      GoogleTextView tvFollowInfoKey = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowInfoKey == null) {
        break missingId;
      }

      id = R.id.tv_follow_info_value;
      GoogleTextView tvFollowInfoValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowInfoValue == null) {
        break missingId;
      }

      // The SuperTextView lookups follow the same null check as the GoogleTextView ones; only the
      // class they are cast to differs.
      id = R.id.tv_follow_tag;
      SuperTextView tvFollowTag = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowTag == null) {
        break missingId;
      }

      id = R.id.tv_modify;
      SuperTextView tvModify = ViewBindings.findChildViewById(rootView, id);
      if (tvModify == null) {
        break missingId;
      }

      id = R.id.tv_open_price;
      GoogleTextView tvOpenPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenPrice == null) {
        break missingId;
      }

      id = R.id.tv_open_time_key;
      GoogleTextView tvOpenTimeKey = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenTimeKey == null) {
        break missingId;
      }

      id = R.id.tv_order_lots;
      GoogleTextView tvOrderLots = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderLots == null) {
        break missingId;
      }

      id = R.id.tv_order_profit;
      GoogleTextView tvOrderProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderProfit == null) {
        break missingId;
      }

      // Example: if tv_order_symbol is absent, the twenty-one lookups before it succeed and id is
      // set to R.id.tv_order_symbol. The break then skips the remaining fourteen, so the exception
      // names only this id even if later views are also missing.
      id = R.id.tv_order_symbol;
      GoogleTextView tvOrderSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderSymbol == null) {
        break missingId;
      }

      id = R.id.tv_order_type;
      SuperTextView tvOrderType = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderType == null) {
        break missingId;
      }

      id = R.id.tv_price_key;
      GoogleTextView tvPriceKey = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceKey == null) {
        break missingId;
      }

      id = R.id.tv_price_value;
      GoogleTextView tvPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceValue == null) {
        break missingId;
      }

      id = R.id.tv_stop_loss_key;
      GoogleTextView tvStopLossKey = ViewBindings.findChildViewById(rootView, id);
      if (tvStopLossKey == null) {
        break missingId;
      }

      id = R.id.tv_stop_loss_value;
      GoogleTextView tvStopLossValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStopLossValue == null) {
        break missingId;
      }

      id = R.id.tv_swap_key;
      GoogleTextView tvSwapKey = ViewBindings.findChildViewById(rootView, id);
      if (tvSwapKey == null) {
        break missingId;
      }

      id = R.id.tv_swap_value;
      GoogleTextView tvSwapValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSwapValue == null) {
        break missingId;
      }

      id = R.id.tv_take_profit_key;
      GoogleTextView tvTakeProfitKey = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeProfitKey == null) {
        break missingId;
      }

      id = R.id.tv_take_profit_value;
      GoogleTextView tvTakeProfitValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeProfitValue == null) {
        break missingId;
      }

      id = R.id.tv_ticket_id_key;
      GoogleTextView tvTicketIdKey = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketIdKey == null) {
        break missingId;
      }

      id = R.id.tv_ticket_id_value;
      GoogleTextView tvTicketIdValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketIdValue == null) {
        break missingId;
      }

      // tv_time, tv_time_key and tv_time_value are three separate ids, each looked up and
      // null-checked independently.
      id = R.id.tv_time;
      GoogleTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_key;
      GoogleTextView tvTimeKey = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeKey == null) {
        break missingId;
      }

      // Last of the thirty-six lookups; reaching the return below means every field's view was
      // found.
      id = R.id.tv_time_value;
      GoogleTextView tvTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeValue == null) {
        break missingId;
      }

      // Arguments must stay in the constructor's parameter order. Many share the GoogleTextView
      // type, so swapping two would still compile but store views in the wrong fields.
      return new MarketItemAccountOrderBinding((ConstraintLayout) rootView, clExpand, clLeft,
          clPrices, clRight, clRightPending, ivPriceArrow, tvAtOpenPrice, tvChargeKey,
          tvChargeValue, tvClose, tvClosePrice, tvDataKey, tvDataValue, tvFollowInfoKey,
          tvFollowInfoValue, tvFollowTag, tvModify, tvOpenPrice, tvOpenTimeKey, tvOrderLots,
          tvOrderProfit, tvOrderSymbol, tvOrderType, tvPriceKey, tvPriceValue, tvStopLossKey,
          tvStopLossValue, tvSwapKey, tvSwapValue, tvTakeProfitKey, tvTakeProfitValue,
          tvTicketIdKey, tvTicketIdValue, tvTime, tvTimeKey, tvTimeValue);
    }
    // getResourceName yields the full name in the form package:id/entry, so the message names the
    // layout id rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as NullPointerException, and no binding is returned on this path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
