/*
 * Holds typed references to the 32 views that bind requires from the vip_ai_signal_main_last_item
 * layout, whose root is an RConstraintLayout. The inflate methods turn the layout resource into a
 * view tree and pass its root to bind. bind looks up each child view by ID and hands them, with
 * the root, to the private constructor. Callers then read the public final fields instead of
 * searching the tree, and none of the fields changes after construction. A missing ID stops
 * construction with a NullPointerException that names that ID.
 */
package com.evretra.bls.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.utils.MirrorImageView;
import com.evretra.bls.uilib.widget.BrokerIconView;
import com.evretra.bls.uilib.widget.GoogleRTextView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.SuperTextView;
import com.evretra.bls.vip.R;
import com.ruffian.library.widget.RConstraintLayout;
import com.galvenia.common.ui.STLRoundImageView;

/**
 * The constructor is private, so instances come only from bind, either directly or through one of
 * the inflate overloads.
 */
public final class VipAiSignalMainLastItemBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot; bind casts the view it
   * is given to this type.
   */
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView accountType;

  /**
   * A ConstraintLayout Group draws nothing itself; setting its visibility applies that visibility
   * to every view it references.
   */
  @NonNull
  public final Group analystGroup;

  @NonNull
  public final STLRoundImageView avatar;

  @NonNull
  public final View axis;

  @NonNull
  public final View axisExpand;

  @NonNull
  public final SuperTextView axisPot;

  @NonNull
  public final BrokerIconView brokerIcon;

  @NonNull
  public final RConstraintLayout contentGroup;

  @NonNull
  public final GoogleTextView curPrice;

  @NonNull
  public final MirrorImageView directionIcon;

  @NonNull
  public final View divider;

  @NonNull
  public final View dividerTransparent;

  @NonNull
  public final GoogleTextView followBtn;

  @NonNull
  public final AppCompatImageView ivFlag;

  @NonNull
  public final LinearLayout llNiu;

  @NonNull
  public final GoogleTextView openPrice;

  @NonNull
  public final GoogleTextView point;

  @NonNull
  public final RConstraintLayout pointLinear;

  @NonNull
  public final GoogleTextView profitStatus;

  @NonNull
  public final GoogleTextView serialNumber;

  @NonNull
  public final GoogleTextView signalCode;

  @NonNull
  public final GoogleTextView stockName;

  @NonNull
  public final GoogleTextView strategyName;

  @NonNull
  public final SuperTextView subscribe;

  @NonNull
  public final GoogleTextView targetPrice;

  @NonNull
  public final GoogleTextView targetPriceVertical;

  @NonNull
  public final GoogleTextView time;

  @NonNull
  public final GoogleTextView tradeDirection;

  /**
   * A ConstraintLayout Flow helper positions the views it references as a chain or as wrapped
   * rows, so those views get their placement from it.
   */
  @NonNull
  public final Flow tradeDirectionFlow;

  @NonNull
  public final GoogleRTextView tvVipTag;

  @NonNull
  public final RConstraintLayout userLinear;

  @NonNull
  public final View v;

  private VipAiSignalMainLastItemBinding(@NonNull RConstraintLayout rootView,
      @NonNull AppCompatImageView accountType, @NonNull Group analystGroup,
      @NonNull STLRoundImageView avatar, @NonNull View axis, @NonNull View axisExpand,
      @NonNull SuperTextView axisPot, @NonNull BrokerIconView brokerIcon,
      @NonNull RConstraintLayout contentGroup, @NonNull GoogleTextView curPrice,
      @NonNull MirrorImageView directionIcon, @NonNull View divider,
      @NonNull View dividerTransparent, @NonNull GoogleTextView followBtn,
      @NonNull AppCompatImageView ivFlag, @NonNull LinearLayout llNiu,
      @NonNull GoogleTextView openPrice, @NonNull GoogleTextView point,
      @NonNull RConstraintLayout pointLinear, @NonNull GoogleTextView profitStatus,
      @NonNull GoogleTextView serialNumber, @NonNull GoogleTextView signalCode,
      @NonNull GoogleTextView stockName, @NonNull GoogleTextView strategyName,
      @NonNull SuperTextView subscribe, @NonNull GoogleTextView targetPrice,
      @NonNull GoogleTextView targetPriceVertical, @NonNull GoogleTextView time,
      @NonNull GoogleTextView tradeDirection, @NonNull Flow tradeDirectionFlow,
      @NonNull GoogleRTextView tvVipTag, @NonNull RConstraintLayout userLinear, @NonNull View v) {
    this.rootView = rootView;
    this.accountType = accountType;
    this.analystGroup = analystGroup;
    this.avatar = avatar;
    this.axis = axis;
    this.axisExpand = axisExpand;
    this.axisPot = axisPot;
    this.brokerIcon = brokerIcon;
    this.contentGroup = contentGroup;
    this.curPrice = curPrice;
    this.directionIcon = directionIcon;
    this.divider = divider;
    this.dividerTransparent = dividerTransparent;
    this.followBtn = followBtn;
    this.ivFlag = ivFlag;
    this.llNiu = llNiu;
    this.openPrice = openPrice;
    this.point = point;
    this.pointLinear = pointLinear;
    this.profitStatus = profitStatus;
    this.serialNumber = serialNumber;
    this.signalCode = signalCode;
    this.stockName = stockName;
    this.strategyName = strategyName;
    this.subscribe = subscribe;
    this.targetPrice = targetPrice;
    this.targetPriceVertical = targetPriceVertical;
    this.time = time;
    this.tradeDirection = tradeDirection;
    this.tradeDirectionFlow = tradeDirectionFlow;
    this.tvVipTag = tvVipTag;
    this.userLinear = userLinear;
    this.v = v;
  }

  /**
   * Returns the same RConstraintLayout that was passed to bind, already narrowed from View so
   * callers need no cast.
   */
  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipAiSignalMainLastItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container until
    // something adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipAiSignalMainLastItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still lets the inflater build layout params that suit
    // parent, and it makes inflate return the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.vip_ai_signal_main_last_item, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it here.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so the returned binding refers to the same views that now sit
    // in parent.
    return bind(root);
  }

  @NonNull
  public static VipAiSignalMainLastItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump past the return to the throw below. id is set
    // before each lookup, so after a break it still holds the ID that was not found.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so when several IDs are absent
      // only the first one in this order is reported.
      id = R.id.accountType;
      AppCompatImageView accountType = ViewBindings.findChildViewById(rootView, id);
      if (accountType == null) {
        break missingId;
      }

      id = R.id.analystGroup;
      Group analystGroup = ViewBindings.findChildViewById(rootView, id);
      if (analystGroup == null) {
        break missingId;
      }

      id = R.id.avatar;
      STLRoundImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.axis;
      View axis = ViewBindings.findChildViewById(rootView, id);
      if (axis == null) {
        break missingId;
      }

      id = R.id.axisExpand;
      View axisExpand = ViewBindings.findChildViewById(rootView, id);
      if (axisExpand == null) {
        break missingId;
      }

      id = R.id.axisPot;
      SuperTextView axisPot = ViewBindings.findChildViewById(rootView, id);
      if (axisPot == null) {
        break missingId;
      }

      id = R.id.brokerIcon;
      BrokerIconView brokerIcon = ViewBindings.findChildViewById(rootView, id);
      if (brokerIcon == null) {
        break missingId;
      }

      id = R.id.contentGroup;
      RConstraintLayout contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.curPrice;
      GoogleTextView curPrice = ViewBindings.findChildViewById(rootView, id);
      if (curPrice == null) {
        break missingId;
      }

      id = R.id.directionIcon;
      MirrorImageView directionIcon = ViewBindings.findChildViewById(rootView, id);
      if (directionIcon == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.dividerTransparent;
      View dividerTransparent = ViewBindings.findChildViewById(rootView, id);
      if (dividerTransparent == null) {
        break missingId;
      }

      id = R.id.followBtn;
      GoogleTextView followBtn = ViewBindings.findChildViewById(rootView, id);
      if (followBtn == null) {
        break missingId;
      }

      // The lookup uses the resource name iv_flag, while the field carries the camel-case form
      // ivFlag; the same mapping applies to ll_niu and tv_vip_tag below.
      id = R.id.iv_flag;
      AppCompatImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.ll_niu;
      LinearLayout llNiu = ViewBindings.findChildViewById(rootView, id);
      if (llNiu == null) {
        break missingId;
      }

      id = R.id.openPrice;
      GoogleTextView openPrice = ViewBindings.findChildViewById(rootView, id);
      if (openPrice == null) {
        break missingId;
      }

      id = R.id.point;
      GoogleTextView point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      id = R.id.pointLinear;
      RConstraintLayout pointLinear = ViewBindings.findChildViewById(rootView, id);
      if (pointLinear == null) {
        break missingId;
      }

      id = R.id.profitStatus;
      GoogleTextView profitStatus = ViewBindings.findChildViewById(rootView, id);
      if (profitStatus == null) {
        break missingId;
      }

      id = R.id.serialNumber;
      GoogleTextView serialNumber = ViewBindings.findChildViewById(rootView, id);
      if (serialNumber == null) {
        break missingId;
      }

      id = R.id.signalCode;
      GoogleTextView signalCode = ViewBindings.findChildViewById(rootView, id);
      if (signalCode == null) {
        break missingId;
      }

      id = R.id.stockName;
      GoogleTextView stockName = ViewBindings.findChildViewById(rootView, id);
      if (stockName == null) {
        break missingId;
      }

      id = R.id.strategyName;
      GoogleTextView strategyName = ViewBindings.findChildViewById(rootView, id);
      if (strategyName == null) {
        break missingId;
      }

      id = R.id.subscribe;
      SuperTextView subscribe = ViewBindings.findChildViewById(rootView, id);
      if (subscribe == null) {
        break missingId;
      }

      id = R.id.targetPrice;
      GoogleTextView targetPrice = ViewBindings.findChildViewById(rootView, id);
      if (targetPrice == null) {
        break missingId;
      }

      id = R.id.targetPriceVertical;
      GoogleTextView targetPriceVertical = ViewBindings.findChildViewById(rootView, id);
      if (targetPriceVertical == null) {
        break missingId;
      }

      id = R.id.time;
      GoogleTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tradeDirection;
      GoogleTextView tradeDirection = ViewBindings.findChildViewById(rootView, id);
      if (tradeDirection == null) {
        break missingId;
      }

      id = R.id.tradeDirectionFlow;
      Flow tradeDirectionFlow = ViewBindings.findChildViewById(rootView, id);
      if (tradeDirectionFlow == null) {
        break missingId;
      }

      id = R.id.tv_vip_tag;
      GoogleRTextView tvVipTag = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTag == null) {
        break missingId;
      }

      id = R.id.userLinear;
      RConstraintLayout userLinear = ViewBindings.findChildViewById(rootView, id);
      if (userLinear == null) {
        break missingId;
      }

      id = R.id.v;
      View v = ViewBindings.findChildViewById(rootView, id);
      if (v == null) {
        break missingId;
      }

      // This is reached only when all 32 lookups succeeded. The cast throws ClassCastException if
      // the root view is not an RConstraintLayout.
      return new VipAiSignalMainLastItemBinding((RConstraintLayout) rootView, accountType,
          analystGroup, avatar, axis, axisExpand, axisPot, brokerIcon, contentGroup, curPrice,
          directionIcon, divider, dividerTransparent, followBtn, ivFlag, llNiu, openPrice, point,
          pointLinear, profitStatus, serialNumber, signalCode, stockName, strategyName, subscribe,
          targetPrice, targetPriceVertical, time, tradeDirection, tradeDirectionFlow, tvVipTag,
          userLinear, v);
    }
    // getResourceName turns the integer in id into its readable resource name for the message. For
    // example, a missing ll_niu is reported by that name rather than by its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
