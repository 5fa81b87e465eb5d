/*
 * Wraps the chat_item_trade_order_header layout in an object that holds typed, non-null references
 * to nineteen of its child views plus the root ConstraintLayout. Callers either create the view
 * through one of the inflate overloads or hand an already inflated view to bind. Both paths end in
 * bind, which looks up every child by id and passes them all to the private constructor. Every
 * field is final, so a binding keeps pointing at the same views for its whole life.
 */
package com.evretra.bls.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.chat.R;
import com.evretra.bls.uilib.widget.GoogleRTextView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.ruffian.library.widget.RLinearLayout;

public final class ChatItemTradeOrderHeaderBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the passed view to ConstraintLayout, so a layout with
   * a different root type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is set once by the constructor from a lookup in bind that has already
   * rejected null, so callers can use it without a null check.
   */
  @NonNull
  public final AppCompatImageView ivOrderCustom;

  @NonNull
  public final AppCompatImageView ivPopType;

  @NonNull
  public final RLinearLayout layoutLot;

  @NonNull
  public final LinearLayout layoutNoData;

  @NonNull
  public final RLinearLayout layoutProfitLoss;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final GoogleTextView tvAbnormal;

  @NonNull
  public final GoogleTextView tvLot;

  @NonNull
  public final GoogleTextView tvLotNum;

  @NonNull
  public final GoogleTextView tvPopType;

  @NonNull
  public final GoogleTextView tvProfitLoss;

  @NonNull
  public final GoogleRTextView tvProfitLossNum;

  @NonNull
  public final GoogleRTextView tvTabGold;

  @NonNull
  public final GoogleRTextView tvTabHistory;

  @NonNull
  public final GoogleRTextView tvTabPosition;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewDividerHorizontal;

  /**
   * A ConstraintLayout nested inside the root and found by its own id, so it is a different view
   * from rootView.
   */
  @NonNull
  public final ConstraintLayout viewHeadData;

  @NonNull
  public final View viewLine;

  /**
   * Private so that instances come only from bind, which has already confirmed that every argument
   * was found; it only stores each reference in the field of the same name.
   */
  private ChatItemTradeOrderHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivOrderCustom, @NonNull AppCompatImageView ivPopType,
      @NonNull RLinearLayout layoutLot, @NonNull LinearLayout layoutNoData,
      @NonNull RLinearLayout layoutProfitLoss, @NonNull LinearLayout llTab,
      @NonNull GoogleTextView tvAbnormal, @NonNull GoogleTextView tvLot,
      @NonNull GoogleTextView tvLotNum, @NonNull GoogleTextView tvPopType,
      @NonNull GoogleTextView tvProfitLoss, @NonNull GoogleRTextView tvProfitLossNum,
      @NonNull GoogleRTextView tvTabGold, @NonNull GoogleRTextView tvTabHistory,
      @NonNull GoogleRTextView tvTabPosition, @NonNull View viewDivider,
      @NonNull View viewDividerHorizontal, @NonNull ConstraintLayout viewHeadData,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivOrderCustom = ivOrderCustom;
    this.ivPopType = ivPopType;
    this.layoutLot = layoutLot;
    this.layoutNoData = layoutNoData;
    this.layoutProfitLoss = layoutProfitLoss;
    this.llTab = llTab;
    this.tvAbnormal = tvAbnormal;
    this.tvLot = tvLot;
    this.tvLotNum = tvLotNum;
    this.tvPopType = tvPopType;
    this.tvProfitLoss = tvProfitLoss;
    this.tvProfitLossNum = tvProfitLossNum;
    this.tvTabGold = tvTabGold;
    this.tvTabHistory = tvTabHistory;
    this.tvTabPosition = tvTabPosition;
    this.viewDivider = viewDivider;
    this.viewDividerHorizontal = viewDividerHorizontal;
    this.viewHeadData = viewHeadData;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind or produced by inflate, already typed as
    // ConstraintLayout so callers need no cast.
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a parent
   * and the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static ChatItemTradeOrderHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemTradeOrderHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while leaving attachment to the explicit addView below; the returned view is therefore
    // always the layout's own root, which bind expects.
    View root = inflater.inflate(R.layout.chat_item_trade_order_header, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the children in a fixed order and stops at the first absent one, so the error names
   * only that view even if several are missing.
   */
  @NonNull
  public static ChatItemTradeOrderHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is assigned before each lookup so that, after a break, it still holds the id whose
      // lookup failed.
      id = R.id.ivOrderCustom;
      AppCompatImageView ivOrderCustom = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderCustom == null) {
        break missingId;
      }

      id = R.id.ivPopType;
      AppCompatImageView ivPopType = ViewBindings.findChildViewById(rootView, id);
      if (ivPopType == null) {
        break missingId;
      }

      id = R.id.layoutLot;
      RLinearLayout layoutLot = ViewBindings.findChildViewById(rootView, id);
      if (layoutLot == null) {
        break missingId;
      }

      id = R.id.layoutNoData;
      LinearLayout layoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoData == null) {
        break missingId;
      }

      id = R.id.layoutProfitLoss;
      RLinearLayout layoutProfitLoss = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfitLoss == null) {
        break missingId;
      }

      id = R.id.llTab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      // The resource id is tv_abnormal in snake_case while the field is tvAbnormal; ids and field
      // names here do not have to match, so a rename must change the id reference, not just the
      // field.
      id = R.id.tv_abnormal;
      GoogleTextView tvAbnormal = ViewBindings.findChildViewById(rootView, id);
      if (tvAbnormal == null) {
        break missingId;
      }

      id = R.id.tvLot;
      GoogleTextView tvLot = ViewBindings.findChildViewById(rootView, id);
      if (tvLot == null) {
        break missingId;
      }

      id = R.id.tvLotNum;
      GoogleTextView tvLotNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLotNum == null) {
        break missingId;
      }

      id = R.id.tvPopType;
      GoogleTextView tvPopType = ViewBindings.findChildViewById(rootView, id);
      if (tvPopType == null) {
        break missingId;
      }

      id = R.id.tvProfitLoss;
      GoogleTextView tvProfitLoss = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitLoss == null) {
        break missingId;
      }

      id = R.id.tvProfitLossNum;
      GoogleRTextView tvProfitLossNum = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitLossNum == null) {
        break missingId;
      }

      id = R.id.tvTabGold;
      GoogleRTextView tvTabGold = ViewBindings.findChildViewById(rootView, id);
      if (tvTabGold == null) {
        break missingId;
      }

      id = R.id.tvTabHistory;
      GoogleRTextView tvTabHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvTabHistory == null) {
        break missingId;
      }

      id = R.id.tvTabPosition;
      GoogleRTextView tvTabPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvTabPosition == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.viewDividerHorizontal;
      View viewDividerHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerHorizontal == null) {
        break missingId;
      }

      id = R.id.viewHeadData;
      ConstraintLayout viewHeadData = ViewBindings.findChildViewById(rootView, id);
      if (viewHeadData == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded.
      return new ChatItemTradeOrderHeaderBinding((ConstraintLayout) rootView, ivOrderCustom,
          ivPopType, layoutLot, layoutNoData, layoutProfitLoss, llTab, tvAbnormal, tvLot, tvLotNum,
          tvPopType, tvProfitLoss, tvProfitLossNum, tvTabGold, tvTabHistory, tvTabPosition,
          viewDivider, viewDividerHorizontal, viewHeadData, viewLine);
    }
    // getResourceName turns the numeric id into its full resource name so the message is readable;
    // this runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means bind either returns a complete binding or none at
    // all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
