/*
 * Binds the vip_activity_subscription_item layout, exposing sixteen public view fields, one of
 * which is the root itself. Inflate builds the tree and hands it to bind. Bind casts the root,
 * then looks up fifteen children one after another. Construction happens only after every lookup
 * succeeds. Otherwise bind throws, naming the first missing id, so a caller never receives a
 * partly filled binding.
 */
package com.evretra.bls.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.vip.R;
import com.evretra.bls.vip.widget.VipInComeRateTextView;
import com.evretra.bls.vip.widget.VipPeriodView;
import com.evretra.bls.vip.widget.VipRiskText;
import com.evretra.bls.vip.widget.VipRiskView;

public final class VipActivitySubscriptionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final VipRiskView ivRisk;

  @NonNull
  public final GoogleTextView ivUpdate;

  @NonNull
  public final VipPeriodView llPeriod;

  @NonNull
  public final GoogleTextView rateDrawDown;

  @NonNull
  public final GoogleTextView rateDrawDownDesc;

  @NonNull
  public final VipInComeRateTextView rateYield;

  @NonNull
  public final GoogleTextView rateYieldDesc;

  @NonNull
  public final GoogleTextView tvAction;

  @NonNull
  public final GoogleTextView tvP;

  @NonNull
  public final GoogleTextView tvPloyType;

  @NonNull
  public final GoogleTextView tvRisk;

  @NonNull
  public final VipRiskText tvRiskGrade;

  @NonNull
  public final VipRiskText tvRiskGradeEn;

  @NonNull
  public final GoogleTextView tvTitle;

  @NonNull
  public final GoogleTextView tvUpdateTime;

  private VipActivitySubscriptionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull VipRiskView ivRisk,
      @NonNull GoogleTextView ivUpdate, @NonNull VipPeriodView llPeriod,
      @NonNull GoogleTextView rateDrawDown, @NonNull GoogleTextView rateDrawDownDesc,
      @NonNull VipInComeRateTextView rateYield, @NonNull GoogleTextView rateYieldDesc,
      @NonNull GoogleTextView tvAction, @NonNull GoogleTextView tvP,
      @NonNull GoogleTextView tvPloyType, @NonNull GoogleTextView tvRisk,
      @NonNull VipRiskText tvRiskGrade, @NonNull VipRiskText tvRiskGradeEn,
      @NonNull GoogleTextView tvTitle, @NonNull GoogleTextView tvUpdateTime) {
    // Only stores references; every non-null check has already happened in bind before this runs.
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivRisk = ivRisk;
    this.ivUpdate = ivUpdate;
    this.llPeriod = llPeriod;
    this.rateDrawDown = rateDrawDown;
    this.rateDrawDownDesc = rateDrawDownDesc;
    this.rateYield = rateYield;
    this.rateYieldDesc = rateYieldDesc;
    this.tvAction = tvAction;
    this.tvP = tvP;
    this.tvPloyType = tvPloyType;
    this.tvRisk = tvRisk;
    this.tvRiskGrade = tvRiskGrade;
    this.tvRiskGradeEn = tvRiskGradeEn;
    this.tvTitle = tvTitle;
    this.tvUpdateTime = tvUpdateTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipActivitySubscriptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives no layout params, so the item root's layout_ attributes are not applied
    // when inflating this way.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipActivitySubscriptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater. The parent only supplies layout params, and addView
    // below does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.vip_activity_subscription_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipActivitySubscriptionItemBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the first view that could not be found.
    int id;
    missingId: {
      // The root is taken directly rather than looked up, because findChildViewById searches only
      // below rootView. If the layout root is not a ConstraintLayout, this cast throws
      // ClassCastException before any child is checked.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // The lookups run in this fixed order, so when several views are missing, the earliest one
      // in the sequence is reported.
      id = R.id.iv_risk;
      // findChildViewById is generic, so its result is cast on assignment. A view of another type
      // under this id throws ClassCastException instead of the missing-view error.
      VipRiskView ivRisk = ViewBindings.findChildViewById(rootView, id);
      if (ivRisk == null) {
        break missingId;
      }

      id = R.id.iv_update;
      GoogleTextView ivUpdate = ViewBindings.findChildViewById(rootView, id);
      if (ivUpdate == null) {
        break missingId;
      }

      id = R.id.ll_period;
      VipPeriodView llPeriod = ViewBindings.findChildViewById(rootView, id);
      if (llPeriod == null) {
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

      id = R.id.tv_action;
      GoogleTextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_p;
      GoogleTextView tvP = ViewBindings.findChildViewById(rootView, id);
      if (tvP == null) {
        break missingId;
      }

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

      id = R.id.tv_risk_grade_en;
      VipRiskText tvRiskGradeEn = ViewBindings.findChildViewById(rootView, id);
      if (tvRiskGradeEn == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This is the last check; control reaches the constructor only when all fifteen lookups have
      // found a view.
      id = R.id.tv_update_time;
      GoogleTextView tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      // rootView is cast again although clRoot already holds it, so the first two constructor
      // arguments are the same object.
      return new VipActivitySubscriptionItemBinding((ConstraintLayout) rootView, clRoot, ivRisk,
          ivUpdate, llPeriod, rateDrawDown, rateDrawDownDesc, rateYield, rateYieldDesc, tvAction,
          tvP, tvPloyType, tvRisk, tvRiskGrade, tvRiskGradeEn, tvTitle, tvUpdateTime);
    }
    // Example: a layout lacking rate_yield gets here after the five earlier lookups succeed. At
    // that point id still holds R.id.rate_yield, whose name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
