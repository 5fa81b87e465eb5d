/*
 * Holds direct references to the views of the trade_close_position_dialog layout: a lot entry
 * field with add and subtract images, lot and tip text, four position text views, a close text
 * view and two dividers. Two included layouts are kept as their own bindings instead of as views.
 * The inflate methods create the tree and hand its root to bind, and bind also accepts a root
 * inflated elsewhere. bind resolves children in field order and binds each include as soon as it
 * is found, so anything thrown by ItemAccountOrderBinding.bind or DialogTradeHeaderBinding.bind
 * leaves this method before any later child is checked.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.widget.GoogleEditText;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.SuperTextView;

/**
 * Binds trade_close_position_dialog, whose root must be a ConstraintLayout.
 */
public final class TradeClosePositionDialogBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding over the subtree found under cl_order_item, rather than that view itself.
   */
  @NonNull
  public final ItemAccountOrderBinding clOrderItem;

  @NonNull
  public final GoogleEditText etLot;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivSubtract;

  /**
   * Binding over the subtree found under toolbar, built by DialogTradeHeaderBinding.bind.
   */
  @NonNull
  public final DialogTradeHeaderBinding toolbar;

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

  private TradeClosePositionDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemAccountOrderBinding clOrderItem, @NonNull GoogleEditText etLot,
      @NonNull ImageView ivAdd, @NonNull ImageView ivSubtract,
      @NonNull DialogTradeHeaderBinding toolbar, @NonNull SuperTextView tv12Position,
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
  public static TradeClosePositionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root without layout params from a container and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeClosePositionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the layout root and not the parent comes back for bind;
    // attachToParent true therefore needs a non-null parent, which receives the root after
    // inflation.
    View root = inflater.inflate(R.layout.trade_close_position_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeClosePositionDialogBinding bind(@NonNull View rootView) {
    // On the first missing child the labelled block is left early; id then holds that child's id.
    int id;
    missingId: {
      id = R.id.cl_order_item;
      // Kept as a plain View because only its binding is stored in the field.
      View clOrderItem = ViewBindings.findChildViewById(rootView, id);
      if (clOrderItem == null) {
        break missingId;
      }
      // Runs before et_lot is looked up, and nothing here catches what it throws, so a failure
      // inside the include wins over a missing child further down.
      ItemAccountOrderBinding binding_clOrderItem = ItemAccountOrderBinding.bind(clOrderItem);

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
      // Same order rule as the order item: the header include is bound before the position text
      // views are checked.
      DialogTradeHeaderBinding binding_toolbar = DialogTradeHeaderBinding.bind(toolbar);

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

      id = R.id.v_lot_divider;
      View vLotDivider = ViewBindings.findChildViewById(rootView, id);
      if (vLotDivider == null) {
        break missingId;
      }

      // The last lookup; reaching the constructor call means all fourteen ids resolved.
      id = R.id.v_order_divider;
      View vOrderDivider = ViewBindings.findChildViewById(rootView, id);
      if (vOrderDivider == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even after all lookups
      // and both nested binds have succeeded.
      return new TradeClosePositionDialogBinding((ConstraintLayout) rootView, binding_clOrderItem,
          etLot, ivAdd, ivSubtract, binding_toolbar, tv12Position, tv13Position, tv14Position,
          tvAllPosition, tvClosePosition, tvLot, tvLotTip, vLotDivider, vOrderDivider);
    }
    // id still holds the first missing child's id, and its full resource name makes the message
    // point at that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
