/*
 * Gives typed access to the seventeen child views of the vip_signal_item_history_past layout.
 * inflate creates the tree and delegates to bind. bind looks up each id, stops at the first absent
 * one and throws NullPointerException naming it. Otherwise it builds the binding through the
 * private constructor, with the root cast to ConstraintLayout. Fields are final and set once, so a
 * binding stays tied to the tree it was made from, and binding the same view again yields a new
 * instance.
 */
package com.evretra.bls.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.utils.MirrorImageView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.SuperTextView;
import com.evretra.bls.vip.R;

public final class VipSignalItemHistoryPastBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View axis;

  @NonNull
  public final SuperTextView bg;

  /**
   * A ConstraintLayout Group: its visibility is applied to every member view the layout lists for
   * it, so several fields here can change together through this one reference.
   */
  @NonNull
  public final Group endGroup;

  @NonNull
  public final GoogleTextView endPrice;

  @NonNull
  public final GoogleTextView entryPrice;

  /**
   * A MirrorImageView from the ui library, bound from the snake_case id iv_direction; bind expects
   * that exact class under that id.
   */
  @NonNull
  public final MirrorImageView ivDirection;

  @NonNull
  public final SuperTextView node;

  @NonNull
  public final GoogleTextView publishTime;

  @NonNull
  public final GoogleTextView returnMsg;

  @NonNull
  public final GoogleTextView returnRate;

  /**
   * status and tradeStatus are separate SuperTextView children with their own ids, and both must
   * exist for bind to succeed.
   */
  @NonNull
  public final SuperTextView status;

  @NonNull
  public final GoogleTextView stockName;

  @NonNull
  public final GoogleTextView stopLoss;

  @NonNull
  public final GoogleTextView takeProfit;

  @NonNull
  public final GoogleTextView tradeDirection;

  @NonNull
  public final SuperTextView tradeStatus;

  @NonNull
  public final View vLineHorizal;

  /**
   * Reached only from bind once all lookups pass; the parameter order must line up with the
   * argument list bind builds.
   */
  private VipSignalItemHistoryPastBinding(@NonNull ConstraintLayout rootView, @NonNull View axis,
      @NonNull SuperTextView bg, @NonNull Group endGroup, @NonNull GoogleTextView endPrice,
      @NonNull GoogleTextView entryPrice, @NonNull MirrorImageView ivDirection,
      @NonNull SuperTextView node, @NonNull GoogleTextView publishTime,
      @NonNull GoogleTextView returnMsg, @NonNull GoogleTextView returnRate,
      @NonNull SuperTextView status, @NonNull GoogleTextView stockName,
      @NonNull GoogleTextView stopLoss, @NonNull GoogleTextView takeProfit,
      @NonNull GoogleTextView tradeDirection, @NonNull SuperTextView tradeStatus,
      @NonNull View vLineHorizal) {
    this.rootView = rootView;
    this.axis = axis;
    this.bg = bg;
    this.endGroup = endGroup;
    this.endPrice = endPrice;
    this.entryPrice = entryPrice;
    this.ivDirection = ivDirection;
    this.node = node;
    this.publishTime = publishTime;
    this.returnMsg = returnMsg;
    this.returnRate = returnRate;
    this.status = status;
    this.stockName = stockName;
    this.stopLoss = stopLoss;
    this.takeProfit = takeProfit;
    this.tradeDirection = tradeDirection;
    this.tradeStatus = tradeStatus;
    this.vLineHorizal = vLineHorizal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipSignalItemHistoryPastBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching; the root then carries no
    // LayoutParams until it is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipSignalItemHistoryPastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only to derive LayoutParams. Attaching is decided by the
    // flag below, and a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.vip_signal_item_history_past, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a bind failure leaves the inflated root already inside the
    // parent.
    return bind(root);
  }

  /**
   * Lookups follow the field order, and the first missing id ends the search, so if several ids
   * are gone only the earliest is named in the exception.
   */
  @NonNull
  public static VipSignalItemHistoryPastBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.axis;
      View axis = ViewBindings.findChildViewById(rootView, id);
      if (axis == null) {
        break missingId;
      }

      id = R.id.bg;
      SuperTextView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.endGroup;
      Group endGroup = ViewBindings.findChildViewById(rootView, id);
      if (endGroup == null) {
        break missingId;
      }

      id = R.id.endPrice;
      GoogleTextView endPrice = ViewBindings.findChildViewById(rootView, id);
      if (endPrice == null) {
        break missingId;
      }

      id = R.id.entryPrice;
      GoogleTextView entryPrice = ViewBindings.findChildViewById(rootView, id);
      if (entryPrice == null) {
        break missingId;
      }

      id = R.id.iv_direction;
      // The generic lookup is cast at this assignment, so a view under iv_direction that is not a
      // MirrorImageView throws ClassCastException here instead of reaching the missing-id path.
      MirrorImageView ivDirection = ViewBindings.findChildViewById(rootView, id);
      if (ivDirection == null) {
        break missingId;
      }

      id = R.id.node;
      SuperTextView node = ViewBindings.findChildViewById(rootView, id);
      if (node == null) {
        break missingId;
      }

      id = R.id.publishTime;
      GoogleTextView publishTime = ViewBindings.findChildViewById(rootView, id);
      if (publishTime == null) {
        break missingId;
      }

      id = R.id.returnMsg;
      GoogleTextView returnMsg = ViewBindings.findChildViewById(rootView, id);
      if (returnMsg == null) {
        break missingId;
      }

      id = R.id.returnRate;
      GoogleTextView returnRate = ViewBindings.findChildViewById(rootView, id);
      if (returnRate == null) {
        break missingId;
      }

      id = R.id.status;
      SuperTextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.stockName;
      GoogleTextView stockName = ViewBindings.findChildViewById(rootView, id);
      if (stockName == null) {
        break missingId;
      }

      id = R.id.stopLoss;
      GoogleTextView stopLoss = ViewBindings.findChildViewById(rootView, id);
      if (stopLoss == null) {
        break missingId;
      }

      id = R.id.takeProfit;
      GoogleTextView takeProfit = ViewBindings.findChildViewById(rootView, id);
      if (takeProfit == null) {
        break missingId;
      }

      id = R.id.tradeDirection;
      GoogleTextView tradeDirection = ViewBindings.findChildViewById(rootView, id);
      if (tradeDirection == null) {
        break missingId;
      }

      id = R.id.tradeStatus;
      SuperTextView tradeStatus = ViewBindings.findChildViewById(rootView, id);
      if (tradeStatus == null) {
        break missingId;
      }

      id = R.id.v_line_horizal;
      View vLineHorizal = ViewBindings.findChildViewById(rootView, id);
      if (vLineHorizal == null) {
        break missingId;
      }

      // Runs only when all seventeen views were found; the root must also be a ConstraintLayout or
      // this cast throws.
      return new VipSignalItemHistoryPastBinding((ConstraintLayout) rootView, axis, bg, endGroup,
          endPrice, entryPrice, ivDirection, node, publishTime, returnMsg, returnRate, status,
          stockName, stopLoss, takeProfit, tradeDirection, tradeStatus, vLineHorizal);
    }
    // Converts the numeric id of the first failed lookup into its package:id/entry name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
