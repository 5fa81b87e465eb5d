/*
 * Gives typed access to the views of the vip_signal_item_history layout. inflate builds the tree
 * from that layout and hands its root to bind. bind looks up eighteen child views by id and passes
 * them, with the root, to the private constructor, so every public field is set once and is never
 * null. bind can also wrap a tree that was inflated elsewhere. If any listed id is absent, bind
 * throws NullPointerException naming the first absent one, so the layout must keep every id that
 * bind looks up.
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

import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.SuperTextView;
import com.evretra.bls.vip.R;
import com.evretra.bls.vip.signal.history.view.SignalStockAnalystBarView;

public final class VipSignalItemHistoryBinding implements ViewBinding {
  /**
   * Held privately and handed out by getRoot; it is typed as ConstraintLayout because bind casts
   * the root it is given to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View axis;

  @NonNull
  public final SuperTextView bg;

  /**
   * A ConstraintLayout Group: a visibility set on it applies to every view the layout lists as its
   * member, so one call can show or hide several of the fields here at once.
   */
  @NonNull
  public final Group closeGroup;

  @NonNull
  public final GoogleTextView endPrice;

  @NonNull
  public final GoogleTextView endPriceText;

  @NonNull
  public final GoogleTextView entryPrice;

  @NonNull
  public final SuperTextView node;

  @NonNull
  public final GoogleTextView publishTime;

  @NonNull
  public final GoogleTextView returnRate;

  @NonNull
  public final GoogleTextView returnValue;

  @NonNull
  public final SignalStockAnalystBarView stockAnalystBarView;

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
  public final Group tradingGroup;

  /**
   * Bound from the id v_line_horizal; like the other fields, its name is the id turned into camel
   * case.
   */
  @NonNull
  public final View vLineHorizal;

  /**
   * Called only from bind, after every lookup has succeeded. The arguments are positional, so
   * their order must match the order bind passes them in.
   */
  private VipSignalItemHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull View axis,
      @NonNull SuperTextView bg, @NonNull Group closeGroup, @NonNull GoogleTextView endPrice,
      @NonNull GoogleTextView endPriceText, @NonNull GoogleTextView entryPrice,
      @NonNull SuperTextView node, @NonNull GoogleTextView publishTime,
      @NonNull GoogleTextView returnRate, @NonNull GoogleTextView returnValue,
      @NonNull SignalStockAnalystBarView stockAnalystBarView, @NonNull GoogleTextView stockName,
      @NonNull GoogleTextView stopLoss, @NonNull GoogleTextView takeProfit,
      @NonNull GoogleTextView tradeDirection, @NonNull SuperTextView tradeStatus,
      @NonNull Group tradingGroup, @NonNull View vLineHorizal) {
    this.rootView = rootView;
    this.axis = axis;
    this.bg = bg;
    this.closeGroup = closeGroup;
    this.endPrice = endPrice;
    this.endPriceText = endPriceText;
    this.entryPrice = entryPrice;
    this.node = node;
    this.publishTime = publishTime;
    this.returnRate = returnRate;
    this.returnValue = returnValue;
    this.stockAnalystBarView = stockAnalystBarView;
    this.stockName = stockName;
    this.stopLoss = stopLoss;
    this.takeProfit = takeProfit;
    this.tradeDirection = tradeDirection;
    this.tradeStatus = tradeStatus;
    this.tradingGroup = tradingGroup;
    this.vLineHorizal = vLineHorizal;
  }

  /**
   * Returns the same root that was bound, so a caller that attaches it to a parent works on the
   * live tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_ attributes on the root element produce no
   * LayoutParams; whoever later adds the root to a container decides them.
   */
  @NonNull
  public static VipSignalItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipSignalItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams of the parent's type from
    // the root's layout_ attributes; attaching is kept false here and done separately below.
    View root = inflater.inflate(R.layout.vip_signal_item_history, parent, false);
    // A true flag with a null parent throws NullPointerException at addView. The view is added
    // before bind runs, so if bind then throws, the root stays attached to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are checked in a fixed order and the search stops at the first missing one, so when
   * several are absent only the earliest appears in the error.
   */
  @NonNull
  public static VipSignalItemHistoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.axis;
      View axis = ViewBindings.findChildViewById(rootView, id);
      if (axis == null) {
        break missingId;
      }

      id = R.id.bg;
      // The result type is inferred from this variable, so a view under this id that is not a
      // SuperTextView fails here with ClassCastException, not with the missing-view error.
      SuperTextView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.closeGroup;
      Group closeGroup = ViewBindings.findChildViewById(rootView, id);
      if (closeGroup == null) {
        break missingId;
      }

      id = R.id.endPrice;
      GoogleTextView endPrice = ViewBindings.findChildViewById(rootView, id);
      if (endPrice == null) {
        break missingId;
      }

      id = R.id.endPriceText;
      GoogleTextView endPriceText = ViewBindings.findChildViewById(rootView, id);
      if (endPriceText == null) {
        break missingId;
      }

      id = R.id.entryPrice;
      GoogleTextView entryPrice = ViewBindings.findChildViewById(rootView, id);
      if (entryPrice == null) {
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

      id = R.id.returnRate;
      GoogleTextView returnRate = ViewBindings.findChildViewById(rootView, id);
      if (returnRate == null) {
        break missingId;
      }

      id = R.id.returnValue;
      GoogleTextView returnValue = ViewBindings.findChildViewById(rootView, id);
      if (returnValue == null) {
        break missingId;
      }

      id = R.id.stockAnalystBarView;
      SignalStockAnalystBarView stockAnalystBarView = ViewBindings.findChildViewById(rootView, id);
      if (stockAnalystBarView == null) {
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

      id = R.id.tradingGroup;
      Group tradingGroup = ViewBindings.findChildViewById(rootView, id);
      if (tradingGroup == null) {
        break missingId;
      }

      id = R.id.v_line_horizal;
      View vLineHorizal = ViewBindings.findChildViewById(rootView, id);
      if (vLineHorizal == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed; the cast still throws ClassCastException
      // if the bound root is not a ConstraintLayout.
      return new VipSignalItemHistoryBinding((ConstraintLayout) rootView, axis, bg, closeGroup,
          endPrice, endPriceText, entryPrice, node, publishTime, returnRate, returnValue,
          stockAnalystBarView, stockName, stopLoss, takeProfit, tradeDirection, tradeStatus,
          tradingGroup, vLineHorizal);
    }
    // Turns the int id into its resource name in the form package:id/entry; for example, it ends
    // in id/endPrice when endPrice was the first lookup to fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
