/*
 * Binds an order-row layout: a ConstraintLayout root holding an explanation section, a click area,
 * two constraint Groups, a Guideline, a direction image, twenty text views and a divider. inflate
 * builds the view tree and passes its root to bind. bind resolves twenty-seven child ids in a
 * fixed order and only then calls the private constructor, so every public field of a returned
 * binding is set and final. The root is exposed twice, through getRoot and through the root field.
 * A missing id stops binding with an exception that names it.
 */
package com.evretra.bls.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.utils.MirrorImageView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.vip.R;

public final class VipRvItemTradeOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout found by id inside the row, distinct from the root held in rootView
   * and root.
   */
  @NonNull
  public final ConstraintLayout clExplain;

  /**
   * Typed as plain View, so only View methods such as setting a click listener are available
   * without a cast.
   */
  @NonNull
  public final View clickArea;

  /**
   * A ConstraintLayout Group sets the visibility of the views it references. Toggling it can
   * therefore override visibility set on those views one by one.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final Group group2Order;

  /**
   * A Guideline only serves as a constraint anchor for other views and draws nothing.
   */
  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final MirrorImageView ivDirection;

  /**
   * Same object as rootView. bind assigns it by casting the root rather than by an id lookup, so
   * it cannot be missing.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final GoogleTextView tvCloseTime;

  @NonNull
  public final GoogleTextView tvComment;

  @NonNull
  public final GoogleTextView tvId;

  @NonNull
  public final GoogleTextView tvIdTitle;

  @NonNull
  public final GoogleTextView tvMarketPrice;

  @NonNull
  public final GoogleTextView tvOpenPrice;

  @NonNull
  public final GoogleTextView tvPoundage;

  @NonNull
  public final GoogleTextView tvPoundageTitle;

  @NonNull
  public final GoogleTextView tvProfit;

  @NonNull
  public final GoogleTextView tvStopLoss;

  @NonNull
  public final GoogleTextView tvStopLossTitle;

  @NonNull
  public final GoogleTextView tvStopProfit;

  @NonNull
  public final GoogleTextView tvStopProfitTitle;

  @NonNull
  public final GoogleTextView tvStorageCharge;

  @NonNull
  public final GoogleTextView tvStorageChargeTitle;

  @NonNull
  public final GoogleTextView tvSymbol;

  @NonNull
  public final GoogleTextView tvTax;

  @NonNull
  public final GoogleTextView tvTaxTitle;

  @NonNull
  public final GoogleTextView tvTradeDirection;

  @NonNull
  public final GoogleTextView tvTradeHandNumber;

  /**
   * Typed as plain View; only View methods are reachable without a cast.
   */
  @NonNull
  public final View vDivider;

  /**
   * Parameter order must match the argument order in bind exactly. Many parameters share the
   * GoogleTextView type, so a swapped pair would still compile and quietly bind the wrong view to
   * a field.
   */
  private VipRvItemTradeOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clExplain, @NonNull View clickArea, @NonNull Group group,
      @NonNull Group group2Order, @NonNull Guideline guideLine,
      @NonNull MirrorImageView ivDirection, @NonNull ConstraintLayout root,
      @NonNull GoogleTextView tvCloseTime, @NonNull GoogleTextView tvComment,
      @NonNull GoogleTextView tvId, @NonNull GoogleTextView tvIdTitle,
      @NonNull GoogleTextView tvMarketPrice, @NonNull GoogleTextView tvOpenPrice,
      @NonNull GoogleTextView tvPoundage, @NonNull GoogleTextView tvPoundageTitle,
      @NonNull GoogleTextView tvProfit, @NonNull GoogleTextView tvStopLoss,
      @NonNull GoogleTextView tvStopLossTitle, @NonNull GoogleTextView tvStopProfit,
      @NonNull GoogleTextView tvStopProfitTitle, @NonNull GoogleTextView tvStorageCharge,
      @NonNull GoogleTextView tvStorageChargeTitle, @NonNull GoogleTextView tvSymbol,
      @NonNull GoogleTextView tvTax, @NonNull GoogleTextView tvTaxTitle,
      @NonNull GoogleTextView tvTradeDirection, @NonNull GoogleTextView tvTradeHandNumber,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.clExplain = clExplain;
    this.clickArea = clickArea;
    this.group = group;
    this.group2Order = group2Order;
    this.guideLine = guideLine;
    this.ivDirection = ivDirection;
    this.root = root;
    this.tvCloseTime = tvCloseTime;
    this.tvComment = tvComment;
    this.tvId = tvId;
    this.tvIdTitle = tvIdTitle;
    this.tvMarketPrice = tvMarketPrice;
    this.tvOpenPrice = tvOpenPrice;
    this.tvPoundage = tvPoundage;
    this.tvPoundageTitle = tvPoundageTitle;
    this.tvProfit = tvProfit;
    this.tvStopLoss = tvStopLoss;
    this.tvStopLossTitle = tvStopLossTitle;
    this.tvStopProfit = tvStopProfit;
    this.tvStopProfitTitle = tvStopProfitTitle;
    this.tvStorageCharge = tvStorageCharge;
    this.tvStorageChargeTitle = tvStorageChargeTitle;
    this.tvSymbol = tvSymbol;
    this.tvTax = tvTax;
    this.tvTaxTitle = tvTaxTitle;
    this.tvTradeDirection = tvTradeDirection;
    this.tvTradeHandNumber = tvTradeHandNumber;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object that the public root field holds.
    return rootView;
  }

  @NonNull
  public static VipRvItemTradeOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent; the root is neither attached nor given container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipRvItemTradeOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachToRoot is false so that the returned view
    // is the row root, which bind needs, and not the parent.
    View root = inflater.inflate(R.layout.vip_rv_item_trade_order, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipRvItemTradeOrderBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id that failed.
    int id;
    // Breaking out of this block skips the constructor and falls through to the throw below. The
    // first missing id in the fixed order is the only one reported.
    missingId: {
      id = R.id.cl_explain;
      // findChildViewById searches the root's descendants, not the root itself, so an id placed on
      // the root element would not satisfy any lookup here.
      ConstraintLayout clExplain = ViewBindings.findChildViewById(rootView, id);
      if (clExplain == null) {
        break missingId;
      }

      id = R.id.clickArea;
      View clickArea = ViewBindings.findChildViewById(rootView, id);
      if (clickArea == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.group2_order;
      Group group2Order = ViewBindings.findChildViewById(rootView, id);
      if (group2Order == null) {
        break missingId;
      }

      id = R.id.guideLine;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.iv_direction;
      MirrorImageView ivDirection = ViewBindings.findChildViewById(rootView, id);
      if (ivDirection == null) {
        break missingId;
      }

      // Taken by casting instead of by lookup, and before the remaining lookups. A root that is
      // not a ConstraintLayout therefore throws ClassCastException here, even if a later id is
      // also missing.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_closeTime;
      GoogleTextView tvCloseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseTime == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      GoogleTextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_id;
      GoogleTextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_id_title;
      GoogleTextView tvIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIdTitle == null) {
        break missingId;
      }

      id = R.id.tv_market_price;
      GoogleTextView tvMarketPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketPrice == null) {
        break missingId;
      }

      id = R.id.tv_open_price;
      GoogleTextView tvOpenPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenPrice == null) {
        break missingId;
      }

      id = R.id.tv_poundage;
      GoogleTextView tvPoundage = ViewBindings.findChildViewById(rootView, id);
      if (tvPoundage == null) {
        break missingId;
      }

      id = R.id.tv_poundage_title;
      GoogleTextView tvPoundageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPoundageTitle == null) {
        break missingId;
      }

      id = R.id.tv_profit;
      GoogleTextView tvProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvProfit == null) {
        break missingId;
      }

      id = R.id.tv_stop_loss;
      GoogleTextView tvStopLoss = ViewBindings.findChildViewById(rootView, id);
      if (tvStopLoss == null) {
        break missingId;
      }

      id = R.id.tv_stop_loss_title;
      GoogleTextView tvStopLossTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStopLossTitle == null) {
        break missingId;
      }

      id = R.id.tv_stop_profit;
      GoogleTextView tvStopProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvStopProfit == null) {
        break missingId;
      }

      id = R.id.tv_stop_profit_title;
      GoogleTextView tvStopProfitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStopProfitTitle == null) {
        break missingId;
      }

      id = R.id.tv_storage_charge;
      GoogleTextView tvStorageCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvStorageCharge == null) {
        break missingId;
      }

      id = R.id.tv_storage_charge_title;
      GoogleTextView tvStorageChargeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStorageChargeTitle == null) {
        break missingId;
      }

      id = R.id.tv_symbol;
      GoogleTextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      id = R.id.tv_tax;
      GoogleTextView tvTax = ViewBindings.findChildViewById(rootView, id);
      if (tvTax == null) {
        break missingId;
      }

      id = R.id.tv_tax_title;
      GoogleTextView tvTaxTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxTitle == null) {
        break missingId;
      }

      id = R.id.tv_trade_direction;
      GoogleTextView tvTradeDirection = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeDirection == null) {
        break missingId;
      }

      id = R.id.tv_trade_hand_number;
      GoogleTextView tvTradeHandNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeHandNumber == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // The first argument casts the same root again, so rootView and root refer to one object.
      return new VipRvItemTradeOrderBinding((ConstraintLayout) rootView, clExplain, clickArea,
          group, group2Order, guideLine, ivDirection, root, tvCloseTime, tvComment, tvId, tvIdTitle,
          tvMarketPrice, tvOpenPrice, tvPoundage, tvPoundageTitle, tvProfit, tvStopLoss,
          tvStopLossTitle, tvStopProfit, tvStopProfitTitle, tvStorageCharge, tvStorageChargeTitle,
          tvSymbol, tvTax, tvTaxTitle, tvTradeDirection, tvTradeHandNumber, vDivider);
    }
    // Builds the message from the resource name of whichever id broke the block, e.g. the name of
    // tv_tax if only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers are not forced to catch it and a bad layout
    // surfaces when the binding is created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
