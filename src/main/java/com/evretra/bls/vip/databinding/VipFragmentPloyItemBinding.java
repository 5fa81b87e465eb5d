/*
 * Binds one row of the vip_fragment_ploy_item layout: twelve child views found by id plus the root
 * ConstraintLayout, which is also exposed as clRoot. inflate creates the row from the layout
 * resource and passes its root to bind. bind checks each child in declaration order and returns a
 * holder whose public fields are all non-null. The first id that cannot be found ends binding with
 * a NullPointerException naming it. Several children are typed as custom widgets, so a view with a
 * matching id but another class fails with ClassCastException instead.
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

/**
 * Fields are public and final: callers read and update the views directly, and no field changes
 * after construction.
 */
public final class VipFragmentPloyItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind reuses the cast root instead of searching for a child.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * findChildViewById returns a generic type, so the class check happens on assignment in bind; a
   * view with id iv_risk of another class throws ClassCastException there.
   */
  @NonNull
  public final VipRiskView ivRisk;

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
  public final GoogleTextView tvP;

  @NonNull
  public final GoogleTextView tvPloyType;

  @NonNull
  public final GoogleTextView tvRisk;

  /**
   * tvRiskGrade and tvRiskGradeEn share the VipRiskText type and are told apart only by their ids.
   */
  @NonNull
  public final VipRiskText tvRiskGrade;

  @NonNull
  public final VipRiskText tvRiskGradeEn;

  @NonNull
  public final GoogleTextView tvTitle;

  /**
   * Fourteen arguments in a fixed order; bind passes them positionally, so reordering parameters
   * here without changing that call swaps same-typed views silently.
   */
  private VipFragmentPloyItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull VipRiskView ivRisk,
      @NonNull VipPeriodView llPeriod, @NonNull GoogleTextView rateDrawDown,
      @NonNull GoogleTextView rateDrawDownDesc, @NonNull VipInComeRateTextView rateYield,
      @NonNull GoogleTextView rateYieldDesc, @NonNull GoogleTextView tvP,
      @NonNull GoogleTextView tvPloyType, @NonNull GoogleTextView tvRisk,
      @NonNull VipRiskText tvRiskGrade, @NonNull VipRiskText tvRiskGradeEn,
      @NonNull GoogleTextView tvTitle) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivRisk = ivRisk;
    this.llPeriod = llPeriod;
    this.rateDrawDown = rateDrawDown;
    this.rateDrawDownDesc = rateDrawDownDesc;
    this.rateYield = rateYield;
    this.rateYieldDesc = rateYieldDesc;
    this.tvP = tvP;
    this.tvPloyType = tvPloyType;
    this.tvRisk = tvRisk;
    this.tvRiskGrade = tvRiskGrade;
    this.tvRiskGradeEn = tvRiskGradeEn;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipFragmentPloyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes from the XML are not turned into layout params
    // by the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipFragmentPloyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the row root, not the parent; the parent, when given, only
    // provides layout params.
    View root = inflater.inflate(R.layout.vip_fragment_ploy_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipFragmentPloyItemBinding bind(@NonNull View rootView) {
    int id;
    // Twelve lookups run in sequence; each failure breaks out with id set to that lookup, so only
    // the first missing view is reported.
    missingId: {
      // Cast before any lookup, so a root of the wrong class throws ClassCastException ahead of
      // the missing-id checks.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.iv_risk;
      // Searches only below the root, so the root's own id cannot satisfy any of these lookups.
      VipRiskView ivRisk = ViewBindings.findChildViewById(rootView, id);
      if (ivRisk == null) {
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

      // tv_title is checked last: if both tv_risk and tv_title were absent, the message would name
      // tv_risk.
      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast again for the first argument; it is the same object already held in
      // clRoot.
      return new VipFragmentPloyItemBinding((ConstraintLayout) rootView, clRoot, ivRisk, llPeriod,
          rateDrawDown, rateDrawDownDesc, rateYield, rateYieldDesc, tvP, tvPloyType, tvRisk,
          tvRiskGrade, tvRiskGradeEn, tvTitle);
    }
    // getResourceName yields the package:type/entry form, e.g. one ending in id/rate_yield when
    // the first four lookups succeeded and the fifth did not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
