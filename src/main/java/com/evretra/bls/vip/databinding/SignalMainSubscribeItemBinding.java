/*
 * Binds the signal_main_subscribe_item layout, rooted in a ConstraintLayout, to typed fields. One
 * field is a nested binding for a subtree rather than a plain view. inflate creates the tree and
 * delegates to bind. bind casts the root, looks up each child by id in turn and passes the results
 * to the private constructor. A missing view stops bind with a NullPointerException that names
 * that view's resource, so a returned binding has every field set.
 */
package com.evretra.bls.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.SuperTextView;
import com.evretra.bls.vip.R;
import com.evretra.bls.vip.widget.VipInComeRateTextView;
import com.evretra.bls.vip.widget.VipRiskText;

public final class SignalMainSubscribeItemBinding implements ViewBinding {
  /**
   * Held for getRoot. clRoot refers to the same ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final SuperTextView groupBg;

  @NonNull
  public final TextView latestSignal;

  @NonNull
  public final GoogleTextView rateDrawDown;

  @NonNull
  public final GoogleTextView rateDrawDownDesc;

  @NonNull
  public final VipInComeRateTextView rateYield;

  @NonNull
  public final GoogleTextView rateYieldDesc;

  @NonNull
  public final Group signalElementGroup;

  /**
   * Holds a LayoutSignalMarketMsgBinding built over the view with id signalGroup. The views in
   * that subtree are reached through this object, not as fields of this class.
   */
  @NonNull
  public final LayoutSignalMarketMsgBinding signalGroup;

  @NonNull
  public final GoogleTextView tvPloyType;

  @NonNull
  public final GoogleTextView tvRisk;

  @NonNull
  public final VipRiskText tvRiskGrade;

  @NonNull
  public final TextView tvSubscribeStatus;

  @NonNull
  public final GoogleTextView tvTitle;

  /**
   * Reached only from bind, once every lookup and the nested binding have succeeded.
   */
  private SignalMainSubscribeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull SuperTextView groupBg,
      @NonNull TextView latestSignal, @NonNull GoogleTextView rateDrawDown,
      @NonNull GoogleTextView rateDrawDownDesc, @NonNull VipInComeRateTextView rateYield,
      @NonNull GoogleTextView rateYieldDesc, @NonNull Group signalElementGroup,
      @NonNull LayoutSignalMarketMsgBinding signalGroup, @NonNull GoogleTextView tvPloyType,
      @NonNull GoogleTextView tvRisk, @NonNull VipRiskText tvRiskGrade,
      @NonNull TextView tvSubscribeStatus, @NonNull GoogleTextView tvTitle) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.groupBg = groupBg;
    this.latestSignal = latestSignal;
    this.rateDrawDown = rateDrawDown;
    this.rateDrawDownDesc = rateDrawDownDesc;
    this.rateYield = rateYield;
    this.rateYieldDesc = rateYieldDesc;
    this.signalElementGroup = signalElementGroup;
    this.signalGroup = signalGroup;
    this.tvPloyType = tvPloyType;
    this.tvRisk = tvRisk;
    this.tvRiskGrade = tvRiskGrade;
    this.tvSubscribeStatus = tvSubscribeStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attachment.
   */
  @NonNull
  public static SignalMainSubscribeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignalMainSubscribeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. The view is added by hand, so bind receives
    // the item root and not parent.
    View root = inflater.inflate(R.layout.signal_main_subscribe_item, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignalMainSubscribeItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it naming the first view that could not
    // be found.
    missingId: {
      // Casting first means a root of another type fails with ClassCastException before any
      // lookup. The cast result also serves as clRoot.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.groupBg;
      SuperTextView groupBg = ViewBindings.findChildViewById(rootView, id);
      if (groupBg == null) {
        break missingId;
      }

      id = R.id.latestSignal;
      TextView latestSignal = ViewBindings.findChildViewById(rootView, id);
      if (latestSignal == null) {
        break missingId;
      }

      id = R.id.rate_draw_down;
      GoogleTextView rateDrawDown = ViewBindings.findChildViewById(rootView, id);
      if (rateDrawDown == null) {
        break missingId;
      }

      id = R.id.rate_draw_down_desc;
      GoogleTextView rateDrawDownDesc = ViewBindings.findChildViewById(rootView, id);
      if (rateDrawDownDesc == null) {
        break missingId;
      }

      id = R.id.rate_yield;
      VipInComeRateTextView rateYield = ViewBindings.findChildViewById(rootView, id);
      if (rateYield == null) {
        break missingId;
      }

      id = R.id.rate_yield_desc;
      GoogleTextView rateYieldDesc = ViewBindings.findChildViewById(rootView, id);
      if (rateYieldDesc == null) {
        break missingId;
      }

      id = R.id.signalElementGroup;
      Group signalElementGroup = ViewBindings.findChildViewById(rootView, id);
      if (signalElementGroup == null) {
        break missingId;
      }

      id = R.id.signalGroup;
      // Found as a plain View. The nested binding is then built from it, and anything that nested
      // bind throws passes straight out of this method, since nothing here catches it.
      View signalGroup = ViewBindings.findChildViewById(rootView, id);
      if (signalGroup == null) {
        break missingId;
      }
      LayoutSignalMarketMsgBinding binding_signalGroup = LayoutSignalMarketMsgBinding.bind(signalGroup);

      id = R.id.tv_ploy_type;
      GoogleTextView tvPloyType = ViewBindings.findChildViewById(rootView, id);
      if (tvPloyType == null) {
        break missingId;
      }

      id = R.id.tv_risk;
      GoogleTextView tvRisk = ViewBindings.findChildViewById(rootView, id);
      if (tvRisk == null) {
        break missingId;
      }

      id = R.id.tv_risk_grade;
      VipRiskText tvRiskGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvRiskGrade == null) {
        break missingId;
      }

      id = R.id.tv_subscribe_status;
      TextView tvSubscribeStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribeStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast again for the private field, so rootView and clRoot are one object.
      return new SignalMainSubscribeItemBinding((ConstraintLayout) rootView, clRoot, groupBg,
          latestSignal, rateDrawDown, rateDrawDownDesc, rateYield, rateYieldDesc,
          signalElementGroup, binding_signalGroup, tvPloyType, tvRisk, tvRiskGrade,
          tvSubscribeStatus, tvTitle);
    }
    // For example, if tv_risk_grade is absent, id still holds R.id.tv_risk_grade and the message
    // ends in id/tv_risk_grade.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
