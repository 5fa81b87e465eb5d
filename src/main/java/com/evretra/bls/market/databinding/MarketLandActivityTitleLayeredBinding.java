/*
 * Wraps the landscape market title layout and gives typed access to its ConstraintLayout root,
 * barriers, groups, spacer and many GoogleTextView labels. Callers get an instance from either
 * inflate overload, which inflates the layout and passes its root to bind, or call bind directly
 * on a view tree they already have. bind looks up every child by id and then calls the private
 * constructor, so a finished binding holds a reference for every view. If any id is absent from
 * the tree, bind throws before creating an instance and names the first missing id.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MarketLandActivityTitleLayeredBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; every public field below is a descendant that
   * bind found under it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier fields hold the layout's ConstraintLayout barriers; a barrier sits at the outermost
   * edge of the views it references, so changing those views' text or visibility moves anything
   * constrained to it.
   */
  @NonNull
  public final Barrier barrierBuySellEnd;

  @NonNull
  public final Barrier barrierHighLowEnd;

  @NonNull
  public final Barrier barrierOpenCloseEnd;

  @NonNull
  public final Barrier barrierTitleBottom;

  @NonNull
  public final Barrier barrierTitleEnd;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so hiding the
   * group hides those views together.
   */
  @NonNull
  public final Group consGroup;

  /**
   * Blank spacer view from androidx.legacy; it reserves room in the layout and draws nothing.
   */
  @NonNull
  public final Space space;

  /**
   * The text fields are GoogleTextView instances from the shared widget library; the binding only
   * holds the references and never sets their text.
   */
  @NonNull
  public final GoogleTextView tvBuy;

  @NonNull
  public final GoogleTextView tvBuyTitle;

  @NonNull
  public final GoogleTextView tvClose;

  @NonNull
  public final GoogleTextView tvCloseTitle;

  @NonNull
  public final GoogleTextView tvHigh;

  @NonNull
  public final GoogleTextView tvHighTitle;

  @NonNull
  public final GoogleTextView tvLow;

  @NonNull
  public final GoogleTextView tvLowTitle;

  @NonNull
  public final GoogleTextView tvOff;

  @NonNull
  public final GoogleTextView tvOffPercent;

  @NonNull
  public final GoogleTextView tvOpen;

  @NonNull
  public final GoogleTextView tvOpenTitle;

  @NonNull
  public final GoogleTextView tvSame;

  @NonNull
  public final GoogleTextView tvSell;

  @NonNull
  public final GoogleTextView tvSellTitle;

  @NonNull
  public final GoogleTextView tvSuspension;

  @NonNull
  public final GoogleTextView tvTime;

  @NonNull
  public final GoogleTextView tvTitle;

  @NonNull
  public final GoogleTextView tvTurnover;

  @NonNull
  public final GoogleTextView tvTurnoverTitle;

  @NonNull
  public final GoogleTextView tvTurnoverUnit;

  @NonNull
  public final GoogleTextView tvVol;

  @NonNull
  public final GoogleTextView tvVolUnit;

  @NonNull
  public final GoogleTextView tvVolumeTitle;

  /**
   * Visibility groups like consGroup; toggling one changes all of its referenced views at once
   * rather than each text view separately.
   */
  @NonNull
  public final Group vGroupBuySell;

  @NonNull
  public final Group vGroupVol;

  /**
   * Private so that only bind can build an instance, and bind calls it only after every lookup
   * succeeded, so no field of a constructed binding is null.
   */
  private MarketLandActivityTitleLayeredBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierBuySellEnd, @NonNull Barrier barrierHighLowEnd,
      @NonNull Barrier barrierOpenCloseEnd, @NonNull Barrier barrierTitleBottom,
      @NonNull Barrier barrierTitleEnd, @NonNull Group consGroup, @NonNull Space space,
      @NonNull GoogleTextView tvBuy, @NonNull GoogleTextView tvBuyTitle,
      @NonNull GoogleTextView tvClose, @NonNull GoogleTextView tvCloseTitle,
      @NonNull GoogleTextView tvHigh, @NonNull GoogleTextView tvHighTitle,
      @NonNull GoogleTextView tvLow, @NonNull GoogleTextView tvLowTitle,
      @NonNull GoogleTextView tvOff, @NonNull GoogleTextView tvOffPercent,
      @NonNull GoogleTextView tvOpen, @NonNull GoogleTextView tvOpenTitle,
      @NonNull GoogleTextView tvSame, @NonNull GoogleTextView tvSell,
      @NonNull GoogleTextView tvSellTitle, @NonNull GoogleTextView tvSuspension,
      @NonNull GoogleTextView tvTime, @NonNull GoogleTextView tvTitle,
      @NonNull GoogleTextView tvTurnover, @NonNull GoogleTextView tvTurnoverTitle,
      @NonNull GoogleTextView tvTurnoverUnit, @NonNull GoogleTextView tvVol,
      @NonNull GoogleTextView tvVolUnit, @NonNull GoogleTextView tvVolumeTitle,
      @NonNull Group vGroupBuySell, @NonNull Group vGroupVol) {
    // Each parameter is stored unchanged; adding a view to the layout means adding a field, a
    // parameter, an assignment here and a lookup in bind, kept in the same order.
    this.rootView = rootView;
    this.barrierBuySellEnd = barrierBuySellEnd;
    this.barrierHighLowEnd = barrierHighLowEnd;
    this.barrierOpenCloseEnd = barrierOpenCloseEnd;
    this.barrierTitleBottom = barrierTitleBottom;
    this.barrierTitleEnd = barrierTitleEnd;
    this.consGroup = consGroup;
    this.space = space;
    this.tvBuy = tvBuy;
    this.tvBuyTitle = tvBuyTitle;
    this.tvClose = tvClose;
    this.tvCloseTitle = tvCloseTitle;
    this.tvHigh = tvHigh;
    this.tvHighTitle = tvHighTitle;
    this.tvLow = tvLow;
    this.tvLowTitle = tvLowTitle;
    this.tvOff = tvOff;
    this.tvOffPercent = tvOffPercent;
    this.tvOpen = tvOpen;
    this.tvOpenTitle = tvOpenTitle;
    this.tvSame = tvSame;
    this.tvSell = tvSell;
    this.tvSellTitle = tvSellTitle;
    this.tvSuspension = tvSuspension;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvTurnover = tvTurnover;
    this.tvTurnoverTitle = tvTurnoverTitle;
    this.tvTurnoverUnit = tvTurnoverUnit;
    this.tvVol = tvVol;
    this.tvVolUnit = tvVolUnit;
    this.tvVolumeTitle = tvVolumeTitle;
    this.vGroupBuySell = vGroupBuySell;
    this.vGroupVol = vGroupVol;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketLandActivityTitleLayeredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketLandActivityTitleLayeredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build LayoutParams suited to parent
    // without adding the view yet; the add happens below only when asked.
    View root = inflater.inflate(R.layout.market_land_activity_title_layered, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the fresh root, so an incomplete layout file fails here with the missing id.
    return bind(root);
  }

  @NonNull
  public static MarketLandActivityTitleLayeredBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // A break out of this labeled block skips the return and falls through to the error path with
    // id still set to the view that was not found.
    missingId: {
      // Lookup order decides which id is reported; if tv_buy and tv_sell are both absent, the
      // break at tv_buy happens first and only tv_buy is named.
      id = R.id.barrier_buy_sell_end;
      Barrier barrierBuySellEnd = ViewBindings.findChildViewById(rootView, id);
      if (barrierBuySellEnd == null) {
        break missingId;
      }

      id = R.id.barrier_high_low_end;
      Barrier barrierHighLowEnd = ViewBindings.findChildViewById(rootView, id);
      if (barrierHighLowEnd == null) {
        break missingId;
      }

      id = R.id.barrier_open_close_end;
      Barrier barrierOpenCloseEnd = ViewBindings.findChildViewById(rootView, id);
      if (barrierOpenCloseEnd == null) {
        break missingId;
      }

      id = R.id.barrier_title_bottom;
      Barrier barrierTitleBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierTitleBottom == null) {
        break missingId;
      }

      id = R.id.barrier_title_end;
      Barrier barrierTitleEnd = ViewBindings.findChildViewById(rootView, id);
      if (barrierTitleEnd == null) {
        break missingId;
      }

      id = R.id.consGroup;
      Group consGroup = ViewBindings.findChildViewById(rootView, id);
      if (consGroup == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      GoogleTextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_buy_title;
      GoogleTextView tvBuyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyTitle == null) {
        break missingId;
      }

      id = R.id.tv_close;
      GoogleTextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_close_title;
      GoogleTextView tvCloseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseTitle == null) {
        break missingId;
      }

      id = R.id.tv_high;
      GoogleTextView tvHigh = ViewBindings.findChildViewById(rootView, id);
      if (tvHigh == null) {
        break missingId;
      }

      id = R.id.tv_high_title;
      GoogleTextView tvHighTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHighTitle == null) {
        break missingId;
      }

      id = R.id.tv_low;
      GoogleTextView tvLow = ViewBindings.findChildViewById(rootView, id);
      if (tvLow == null) {
        break missingId;
      }

      id = R.id.tv_low_title;
      GoogleTextView tvLowTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLowTitle == null) {
        break missingId;
      }

      id = R.id.tv_off;
      GoogleTextView tvOff = ViewBindings.findChildViewById(rootView, id);
      if (tvOff == null) {
        break missingId;
      }

      id = R.id.tv_off_percent;
      GoogleTextView tvOffPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvOffPercent == null) {
        break missingId;
      }

      id = R.id.tv_open;
      GoogleTextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tv_open_title;
      GoogleTextView tvOpenTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenTitle == null) {
        break missingId;
      }

      id = R.id.tv_same;
      GoogleTextView tvSame = ViewBindings.findChildViewById(rootView, id);
      if (tvSame == null) {
        break missingId;
      }

      id = R.id.tv_sell;
      GoogleTextView tvSell = ViewBindings.findChildViewById(rootView, id);
      if (tvSell == null) {
        break missingId;
      }

      id = R.id.tv_sell_title;
      GoogleTextView tvSellTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSellTitle == null) {
        break missingId;
      }

      id = R.id.tv_suspension;
      GoogleTextView tvSuspension = ViewBindings.findChildViewById(rootView, id);
      if (tvSuspension == null) {
        break missingId;
      }

      id = R.id.tv_time;
      GoogleTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_turnover;
      GoogleTextView tvTurnover = ViewBindings.findChildViewById(rootView, id);
      if (tvTurnover == null) {
        break missingId;
      }

      id = R.id.tv_turnover_title;
      GoogleTextView tvTurnoverTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTurnoverTitle == null) {
        break missingId;
      }

      id = R.id.tv_turnover_unit;
      GoogleTextView tvTurnoverUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTurnoverUnit == null) {
        break missingId;
      }

      id = R.id.tv_vol;
      GoogleTextView tvVol = ViewBindings.findChildViewById(rootView, id);
      if (tvVol == null) {
        break missingId;
      }

      id = R.id.tv_vol_unit;
      GoogleTextView tvVolUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvVolUnit == null) {
        break missingId;
      }

      id = R.id.tv_volume_title;
      GoogleTextView tvVolumeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVolumeTitle == null) {
        break missingId;
      }

      id = R.id.v_group_buy_sell;
      Group vGroupBuySell = ViewBindings.findChildViewById(rootView, id);
      if (vGroupBuySell == null) {
        break missingId;
      }

      id = R.id.v_group_vol;
      Group vGroupVol = ViewBindings.findChildViewById(rootView, id);
      if (vGroupVol == null) {
        break missingId;
      }

      // The root cast happens only after every lookup passed, so a root of another type with all
      // ids present throws ClassCastException here rather than the missing-view error.
      return new MarketLandActivityTitleLayeredBinding((ConstraintLayout) rootView,
          barrierBuySellEnd, barrierHighLowEnd, barrierOpenCloseEnd, barrierTitleBottom,
          barrierTitleEnd, consGroup, space, tvBuy, tvBuyTitle, tvClose, tvCloseTitle, tvHigh,
          tvHighTitle, tvLow, tvLowTitle, tvOff, tvOffPercent, tvOpen, tvOpenTitle, tvSame, tvSell,
          tvSellTitle, tvSuspension, tvTime, tvTitle, tvTurnover, tvTurnoverTitle, tvTurnoverUnit,
          tvVol, tvVolUnit, tvVolumeTitle, vGroupBuySell, vGroupVol);
    }
    // getResourceName turns the numeric id into its package:type/name form, giving a readable
    // message instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers of inflate and bind need no throws
    // clause but will crash if the layout and binding drift apart.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
