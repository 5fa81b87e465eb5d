/*
 * Binds the signal market message layout, giving typed access to twelve views: ten
 * GoogleTextViews, a MirrorImageView and a ConstraintLayout Group. inflate builds the layout and
 * passes its root to bind. bind looks up every view under that root in declaration order and
 * throws at the first one that is missing, naming its resource. Only after all twelve lookups
 * succeed is the root cast to ConstraintLayout and the binding built.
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
import com.evretra.bls.vip.R;

public final class LayoutSignalMarketMsgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GoogleTextView endPrice;

  @NonNull
  public final GoogleTextView entryTime;

  @NonNull
  public final GoogleTextView entryTimeTitle;

  @NonNull
  public final MirrorImageView ivDirection;

  @NonNull
  public final GoogleTextView returnMsg;

  @NonNull
  public final GoogleTextView returnRate;

  @NonNull
  public final GoogleTextView stockName;

  @NonNull
  public final GoogleTextView stopLoss;

  @NonNull
  public final GoogleTextView takeProfit;

  @NonNull
  public final GoogleTextView tradeDirection;

  /**
   * A ConstraintLayout Group is a helper view that refers to other views by ID; it is found by the
   * same child lookup as the visible views.
   */
  @NonNull
  public final Group tradeEndGroup;

  @NonNull
  public final GoogleTextView tvEntryPrice;

  /**
   * Private so that instances come only from bind, after every view has been checked to be
   * non-null.
   */
  private LayoutSignalMarketMsgBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoogleTextView endPrice, @NonNull GoogleTextView entryTime,
      @NonNull GoogleTextView entryTimeTitle, @NonNull MirrorImageView ivDirection,
      @NonNull GoogleTextView returnMsg, @NonNull GoogleTextView returnRate,
      @NonNull GoogleTextView stockName, @NonNull GoogleTextView stopLoss,
      @NonNull GoogleTextView takeProfit, @NonNull GoogleTextView tradeDirection,
      @NonNull Group tradeEndGroup, @NonNull GoogleTextView tvEntryPrice) {
    this.rootView = rootView;
    this.endPrice = endPrice;
    this.entryTime = entryTime;
    this.entryTimeTitle = entryTimeTitle;
    this.ivDirection = ivDirection;
    this.returnMsg = returnMsg;
    this.returnRate = returnRate;
    this.stockName = stockName;
    this.stopLoss = stopLoss;
    this.takeProfit = takeProfit;
    this.tradeDirection = tradeDirection;
    this.tradeEndGroup = tradeEndGroup;
    this.tvEntryPrice = tvEntryPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSignalMarketMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSignalMarketMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps attachment under this method's control;
    // parent still supplies layout params when it is non-null.
    View root = inflater.inflate(R.layout.layout_signal_market_msg, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSignalMarketMsgBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error code below with id still
    // set; on success the method returns from inside the block.
    missingId: {
      id = R.id.endPrice;
      GoogleTextView endPrice = ViewBindings.findChildViewById(rootView, id);
      if (endPrice == null) {
        break missingId;
      }

      id = R.id.entryTime;
      GoogleTextView entryTime = ViewBindings.findChildViewById(rootView, id);
      if (entryTime == null) {
        break missingId;
      }

      id = R.id.entryTimeTitle;
      GoogleTextView entryTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (entryTimeTitle == null) {
        break missingId;
      }

      // This ID and tv_entry_price are snake case while the other IDs match their field names, so
      // renaming them in the layout means changing these constants too.
      id = R.id.iv_direction;
      MirrorImageView ivDirection = ViewBindings.findChildViewById(rootView, id);
      if (ivDirection == null) {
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

      id = R.id.tradeEndGroup;
      // The Group lookup fails like any other if the layout lacks this ID.
      Group tradeEndGroup = ViewBindings.findChildViewById(rootView, id);
      if (tradeEndGroup == null) {
        break missingId;
      }

      id = R.id.tv_entry_price;
      GoogleTextView tvEntryPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvEntryPrice == null) {
        break missingId;
      }

      // The cast waits until all lookups pass, so a missing view is reported before a wrong root
      // type; a root that is not a ConstraintLayout throws ClassCastException here.
      return new LayoutSignalMarketMsgBinding((ConstraintLayout) rootView, endPrice, entryTime,
          entryTimeTitle, ivDirection, returnMsg, returnRate, stockName, stopLoss, takeProfit,
          tradeDirection, tradeEndGroup, tvEntryPrice);
    }
    // Example: if takeProfit is missing, the eight earlier lookups succeed, id holds
    // R.id.takeProfit, and the message ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
