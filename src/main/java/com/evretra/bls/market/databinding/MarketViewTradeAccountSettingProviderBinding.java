/*
 * Gives typed, final references to the views of one inflated settings layout, so callers don't
 * have to look each view up again. The inflate methods build the view tree from the layout
 * resource, attach it to a parent if asked, and hand the root to bind. bind finds all eighteen
 * required children by id and throws if any is missing. The private constructor only stores what
 * bind found, so each binding stays tied to the one tree it was built from.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.utils.MirrorImageView;
import com.evretra.bls.uilib.widget.GoogleRTextView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.SlideSettingView;
import com.ruffian.library.widget.RConstraintLayout;

/**
 * Implementing ViewBinding lets generic code reach the top view of any binding through getRoot
 * without knowing this layout's children.
 */
public final class MarketViewTradeAccountSettingProviderBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the exact view passed to bind, cast to
   * ConstraintLayout there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RConstraintLayout clExpireTip;

  @NonNull
  public final ConstraintLayout clPrice;

  @NonNull
  public final ConstraintLayout clPush;

  @NonNull
  public final AppCompatImageView ivCoin;

  @NonNull
  public final MirrorImageView ivPriceArrow;

  @NonNull
  public final GoogleRTextView rtvPushTime10;

  @NonNull
  public final GoogleRTextView rtvPushTime20;

  @NonNull
  public final GoogleRTextView rtvPushTime30;

  @NonNull
  public final SlideSettingView ssvPush;

  @NonNull
  public final SlideSettingView ssvSubscribe;

  @NonNull
  public final GoogleTextView tvExpireTip;

  @NonNull
  public final GoogleTextView tvPriceAgreement;

  @NonNull
  public final GoogleTextView tvPriceNum;

  @NonNull
  public final GoogleTextView tvPriceTitle;

  @NonNull
  public final GoogleTextView tvPriceUnit;

  @NonNull
  public final GoogleTextView tvPushTime;

  /**
   * Declared as plain View, so any view class carrying this id satisfies the lookup in bind.
   */
  @NonNull
  public final View vClickPush;

  @NonNull
  public final View vClickSubscribe;

  /**
   * Private, so instances come only from bind. That guarantees every argument is non-null and was
   * found under the same root.
   */
  private MarketViewTradeAccountSettingProviderBinding(@NonNull ConstraintLayout rootView,
      @NonNull RConstraintLayout clExpireTip, @NonNull ConstraintLayout clPrice,
      @NonNull ConstraintLayout clPush, @NonNull AppCompatImageView ivCoin,
      @NonNull MirrorImageView ivPriceArrow, @NonNull GoogleRTextView rtvPushTime10,
      @NonNull GoogleRTextView rtvPushTime20, @NonNull GoogleRTextView rtvPushTime30,
      @NonNull SlideSettingView ssvPush, @NonNull SlideSettingView ssvSubscribe,
      @NonNull GoogleTextView tvExpireTip, @NonNull GoogleTextView tvPriceAgreement,
      @NonNull GoogleTextView tvPriceNum, @NonNull GoogleTextView tvPriceTitle,
      @NonNull GoogleTextView tvPriceUnit, @NonNull GoogleTextView tvPushTime,
      @NonNull View vClickPush, @NonNull View vClickSubscribe) {
    this.rootView = rootView;
    this.clExpireTip = clExpireTip;
    this.clPrice = clPrice;
    this.clPush = clPush;
    this.ivCoin = ivCoin;
    this.ivPriceArrow = ivPriceArrow;
    this.rtvPushTime10 = rtvPushTime10;
    this.rtvPushTime20 = rtvPushTime20;
    this.rtvPushTime30 = rtvPushTime30;
    this.ssvPush = ssvPush;
    this.ssvSubscribe = ssvSubscribe;
    this.tvExpireTip = tvExpireTip;
    this.tvPriceAgreement = tvPriceAgreement;
    this.tvPriceNum = tvPriceNum;
    this.tvPriceTitle = tvPriceTitle;
    this.tvPriceUnit = tvPriceUnit;
    this.tvPushTime = tvPushTime;
    this.vClickPush = vClickPush;
    this.vClickSubscribe = vClickSubscribe;
  }

  /**
   * Returns the view given to bind, whether it came from inflate or was supplied directly by the
   * caller.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketViewTradeAccountSettingProviderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's
    // layout attributes from the layout file are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketViewTradeAccountSettingProviderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the inflater returns the layout's own root rather
    // than the parent. The non-null parent is still used to generate layout params.
    View root = inflater.inflate(R.layout.market_view_trade_account_setting_provider, parent, false);
    // attachToParent set to true with a null parent makes addView throw NullPointerException, so
    // callers must pair true with a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketViewTradeAccountSettingProviderBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // Lookups run in field order, and the first child not found ends the block. If several
    // children are missing, only the earliest one in this order is reported.
    missingId: {
      id = R.id.clExpireTip;
      // findChildViewById searches the views beneath rootView. The result is assigned through an
      // inferred generic type, so a view with this id but an incompatible class fails with
      // ClassCastException at this line instead of breaking out.
      RConstraintLayout clExpireTip = ViewBindings.findChildViewById(rootView, id);
      if (clExpireTip == null) {
        break missingId;
      }

      id = R.id.clPrice;
      ConstraintLayout clPrice = ViewBindings.findChildViewById(rootView, id);
      if (clPrice == null) {
        break missingId;
      }

      id = R.id.clPush;
      ConstraintLayout clPush = ViewBindings.findChildViewById(rootView, id);
      if (clPush == null) {
        break missingId;
      }

      id = R.id.ivCoin;
      AppCompatImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.ivPriceArrow;
      MirrorImageView ivPriceArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivPriceArrow == null) {
        break missingId;
      }

      id = R.id.rtvPushTime10;
      GoogleRTextView rtvPushTime10 = ViewBindings.findChildViewById(rootView, id);
      if (rtvPushTime10 == null) {
        break missingId;
      }

      id = R.id.rtvPushTime20;
      GoogleRTextView rtvPushTime20 = ViewBindings.findChildViewById(rootView, id);
      if (rtvPushTime20 == null) {
        break missingId;
      }

      id = R.id.rtvPushTime30;
      GoogleRTextView rtvPushTime30 = ViewBindings.findChildViewById(rootView, id);
      if (rtvPushTime30 == null) {
        break missingId;
      }

      id = R.id.ssvPush;
      SlideSettingView ssvPush = ViewBindings.findChildViewById(rootView, id);
      if (ssvPush == null) {
        break missingId;
      }

      id = R.id.ssvSubscribe;
      SlideSettingView ssvSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (ssvSubscribe == null) {
        break missingId;
      }

      id = R.id.tvExpireTip;
      GoogleTextView tvExpireTip = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireTip == null) {
        break missingId;
      }

      id = R.id.tvPriceAgreement;
      GoogleTextView tvPriceAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceAgreement == null) {
        break missingId;
      }

      id = R.id.tvPriceNum;
      GoogleTextView tvPriceNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceNum == null) {
        break missingId;
      }

      id = R.id.tvPriceTitle;
      GoogleTextView tvPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTitle == null) {
        break missingId;
      }

      id = R.id.tvPriceUnit;
      GoogleTextView tvPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceUnit == null) {
        break missingId;
      }

      id = R.id.tvPushTime;
      GoogleTextView tvPushTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPushTime == null) {
        break missingId;
      }

      id = R.id.vClickPush;
      View vClickPush = ViewBindings.findChildViewById(rootView, id);
      if (vClickPush == null) {
        break missingId;
      }

      id = R.id.vClickSubscribe;
      View vClickSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (vClickSubscribe == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeed. If the layout's top element is not a
      // ConstraintLayout, this cast throws ClassCastException.
      return new MarketViewTradeAccountSettingProviderBinding((ConstraintLayout) rootView,
          clExpireTip, clPrice, clPush, ivCoin, ivPriceArrow, rtvPushTime10, rtvPushTime20,
          rtvPushTime30, ssvPush, ssvSubscribe, tvExpireTip, tvPriceAgreement, tvPriceNum,
          tvPriceTitle, tvPriceUnit, tvPushTime, vClickPush, vClickSubscribe);
    }
    // Reached only through a break, with id still holding the id that was not found.
    // getResourceName gives the package:type/entry form, so a missing tvPriceNum yields a name
    // ending in id/tvPriceNum.
    String missingId = rootView.getResources().getResourceName(id);
    // The layout and this class disagree at this point, so the failure is raised at bind time and
    // names the view, rather than surfacing later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
