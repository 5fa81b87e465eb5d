package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.utils.MirrorImageView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.SuperTextView;

/**
 * Binds item_account_order, whose root must be a ConstraintLayout.
 */
public final class ItemAccountOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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

  @NonNull
  public final MirrorImageView ivPriceArrow;

  @NonNull
  public final GoogleTextView tvAtOpenPrice;

  @NonNull
  public final GoogleTextView tvChargeKey;

  @NonNull
  public final GoogleTextView tvChargeValue;

  @NonNull
  public final SuperTextView tvClose;

  @NonNull
  public final GoogleTextView tvClosePrice;

  @NonNull
  public final GoogleTextView tvDataKey;

  @NonNull
  public final GoogleTextView tvDataValue;

  @NonNull
  public final GoogleTextView tvDirectionTag;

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

  private ItemAccountOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clExpand, @NonNull ConstraintLayout clLeft,
      @NonNull ConstraintLayout clPrices, @NonNull ConstraintLayout clRight,
      @NonNull ConstraintLayout clRightPending, @NonNull MirrorImageView ivPriceArrow,
      @NonNull GoogleTextView tvAtOpenPrice, @NonNull GoogleTextView tvChargeKey,
      @NonNull GoogleTextView tvChargeValue, @NonNull SuperTextView tvClose,
      @NonNull GoogleTextView tvClosePrice, @NonNull GoogleTextView tvDataKey,
      @NonNull GoogleTextView tvDataValue, @NonNull GoogleTextView tvDirectionTag,
      @NonNull GoogleTextView tvFollowInfoKey, @NonNull GoogleTextView tvFollowInfoValue,
      @NonNull SuperTextView tvFollowTag, @NonNull SuperTextView tvModify,
      @NonNull GoogleTextView tvOpenPrice, @NonNull GoogleTextView tvOpenTimeKey,
      @NonNull GoogleTextView tvOrderLots, @NonNull GoogleTextView tvOrderProfit,
      @NonNull GoogleTextView tvOrderSymbol, @NonNull SuperTextView tvOrderType,
      @NonNull GoogleTextView tvPriceKey, @NonNull GoogleTextView tvPriceValue,
      @NonNull GoogleTextView tvStopLossKey, @NonNull GoogleTextView tvStopLossValue,
      @NonNull GoogleTextView tvSwapKey, @NonNull GoogleTextView tvSwapValue,
      @NonNull GoogleTextView tvTakeProfitKey, @NonNull GoogleTextView tvTakeProfitValue,
      @NonNull GoogleTextView tvTicketIdKey, @NonNull GoogleTextView tvTicketIdValue,
      @NonNull GoogleTextView tvTime, @NonNull GoogleTextView tvTimeKey,
      @NonNull GoogleTextView tvTimeValue) {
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
    this.tvDirectionTag = tvDirectionTag;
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_account_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountOrderBinding bind(@NonNull View rootView) {
    // On the first missing child the labelled block is left early; id then holds that child's id.
    int id;
    missingId: {
      id = R.id.cl_expand;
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

      id = R.id.tv_direction_tag;
      GoogleTextView tvDirectionTag = ViewBindings.findChildViewById(rootView, id);
      if (tvDirectionTag == null) {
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

      id = R.id.tv_time_value;
      GoogleTextView tvTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeValue == null) {
        break missingId;
      }

      return new ItemAccountOrderBinding((ConstraintLayout) rootView, clExpand, clLeft, clPrices,
          clRight, clRightPending, ivPriceArrow, tvAtOpenPrice, tvChargeKey, tvChargeValue, tvClose,
          tvClosePrice, tvDataKey, tvDataValue, tvDirectionTag, tvFollowInfoKey, tvFollowInfoValue,
          tvFollowTag, tvModify, tvOpenPrice, tvOpenTimeKey, tvOrderLots, tvOrderProfit,
          tvOrderSymbol, tvOrderType, tvPriceKey, tvPriceValue, tvStopLossKey, tvStopLossValue,
          tvSwapKey, tvSwapValue, tvTakeProfitKey, tvTakeProfitValue, tvTicketIdKey,
          tvTicketIdValue, tvTime, tvTimeKey, tvTimeValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
