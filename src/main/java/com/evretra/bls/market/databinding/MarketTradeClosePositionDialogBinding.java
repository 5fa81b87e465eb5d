/*
 * Binds the market_trade_close_position_dialog layout under a ConstraintLayout root. Two children,
 * cl_order_item and toolbar, are included layouts exposed as their own binding objects; the rest
 * are a lot editor with two icons, five SuperTextViews, two lot labels and two dividers. inflate
 * builds the tree and bind resolves each piece by id in field order, throwing on the first absent
 * one. For each included layout, bind finds its container view and immediately builds the nested
 * binding from it before going on to the next id.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleEditText;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.SuperTextView;

public final class MarketTradeClosePositionDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding built from the view with id cl_order_item, not that view itself.
   */
  @NonNull
  public final MarketItemAccountOrderBinding clOrderItem;

  @NonNull
  public final GoogleEditText etLot;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivSubtract;

  /**
   * Also a nested binding, built from the view with id toolbar.
   */
  @NonNull
  public final MarketDialogTradeHeaderBinding toolbar;

  @NonNull
  public final SuperTextView tv12Position;

  @NonNull
  public final SuperTextView tv13Position;

  @NonNull
  public final SuperTextView tv14Position;

  @NonNull
  public final SuperTextView tvAllPosition;

  @NonNull
  public final SuperTextView tvClosePosition;

  @NonNull
  public final GoogleTextView tvLot;

  @NonNull
  public final GoogleTextView tvLotTip;

  @NonNull
  public final View vLotDivider;

  @NonNull
  public final View vOrderDivider;

  private MarketTradeClosePositionDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MarketItemAccountOrderBinding clOrderItem, @NonNull GoogleEditText etLot,
      @NonNull ImageView ivAdd, @NonNull ImageView ivSubtract,
      @NonNull MarketDialogTradeHeaderBinding toolbar, @NonNull SuperTextView tv12Position,
      @NonNull SuperTextView tv13Position, @NonNull SuperTextView tv14Position,
      @NonNull SuperTextView tvAllPosition, @NonNull SuperTextView tvClosePosition,
      @NonNull GoogleTextView tvLot, @NonNull GoogleTextView tvLotTip, @NonNull View vLotDivider,
      @NonNull View vOrderDivider) {
    this.rootView = rootView;
    this.clOrderItem = clOrderItem;
    this.etLot = etLot;
    this.ivAdd = ivAdd;
    this.ivSubtract = ivSubtract;
    this.toolbar = toolbar;
    this.tv12Position = tv12Position;
    this.tv13Position = tv13Position;
    this.tv14Position = tv14Position;
    this.tvAllPosition = tvAllPosition;
    this.tvClosePosition = tvClosePosition;
    this.tvLot = tvLot;
    this.tvLotTip = tvLotTip;
    this.vLotDivider = vLotDivider;
    this.vOrderDivider = vOrderDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketTradeClosePositionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketTradeClosePositionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToParent true requires a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.market_trade_close_position_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketTradeClosePositionDialogBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.cl_order_item;
      // Held as a plain View because it is only the container handed to the nested bind below.
      View clOrderItem = ViewBindings.findChildViewById(rootView, id);
      if (clOrderItem == null) {
        break missingId;
      }
      // The nested bind runs right away, before et_lot is looked up, so anything it raises
      // surfaces ahead of this method's later checks.
      MarketItemAccountOrderBinding binding_clOrderItem = MarketItemAccountOrderBinding.bind(clOrderItem);

      id = R.id.et_lot;
      GoogleEditText etLot = ViewBindings.findChildViewById(rootView, id);
      if (etLot == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_subtract;
      ImageView ivSubtract = ViewBindings.findChildViewById(rootView, id);
      if (ivSubtract == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Same pattern for the header: found as a plain View, then wrapped by
      // MarketDialogTradeHeaderBinding.bind before the next lookup.
      MarketDialogTradeHeaderBinding binding_toolbar = MarketDialogTradeHeaderBinding.bind(toolbar);

      // The four SuperTextViews are checked in the order 1_2, 1_3, 1_4, all; the first absent one
      // is the id reported.
      id = R.id.tv_1_2_position;
      SuperTextView tv12Position = ViewBindings.findChildViewById(rootView, id);
      if (tv12Position == null) {
        break missingId;
      }

      id = R.id.tv_1_3_position;
      SuperTextView tv13Position = ViewBindings.findChildViewById(rootView, id);
      if (tv13Position == null) {
        break missingId;
      }

      id = R.id.tv_1_4_position;
      SuperTextView tv14Position = ViewBindings.findChildViewById(rootView, id);
      if (tv14Position == null) {
        break missingId;
      }

      id = R.id.tv_all_position;
      SuperTextView tvAllPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvAllPosition == null) {
        break missingId;
      }

      id = R.id.tv_close_position;
      SuperTextView tvClosePosition = ViewBindings.findChildViewById(rootView, id);
      if (tvClosePosition == null) {
        break missingId;
      }

      id = R.id.tv_lot;
      GoogleTextView tvLot = ViewBindings.findChildViewById(rootView, id);
      if (tvLot == null) {
        break missingId;
      }

      id = R.id.tv_lot_tip;
      GoogleTextView tvLotTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLotTip == null) {
        break missingId;
      }

      // The dividers are kept as plain View, so no subtype is required of them in the layout.
      id = R.id.v_lot_divider;
      View vLotDivider = ViewBindings.findChildViewById(rootView, id);
      if (vLotDivider == null) {
        break missingId;
      }

      id = R.id.v_order_divider;
      View vOrderDivider = ViewBindings.findChildViewById(rootView, id);
      if (vOrderDivider == null) {
        break missingId;
      }

      // Passes the nested bindings, not the raw container views, so clOrderItem and toolbar hold
      // binding objects.
      return new MarketTradeClosePositionDialogBinding((ConstraintLayout) rootView,
          binding_clOrderItem, etLot, ivAdd, ivSubtract, binding_toolbar, tv12Position, tv13Position,
          tv14Position, tvAllPosition, tvClosePosition, tvLot, tvLotTip, vLotDivider, vOrderDivider);
    }
    // For example, if every view up to tv_lot exists but tv_lot_tip is missing, id equals
    // R.id.tv_lot_tip and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
