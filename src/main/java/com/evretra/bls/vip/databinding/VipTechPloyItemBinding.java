/*
 * Binds one item of the vip_tech_ploy_item layout and exposes its views as typed public fields: a
 * ConstraintLayout root plus risk, period, yield, drawdown and title views. inflate builds the
 * view tree and passes it to bind. bind fetches ten children by id in the order the fields are
 * declared and stops at the first one that is absent. The root doubles as clRoot, so a caller can
 * use either field for the outer container. If any child is missing, bind throws a
 * NullPointerException naming that child's resource name instead of returning a partial binding.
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

public final class VipTechPloyItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind sets it by casting the root rather than by looking up an id.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final VipRiskView ivRisk;

  @NonNull
  public final VipPeriodView llPeriod;

  @NonNull
  public final GoogleTextView rateDrawDown;

  @NonNull
  public final GoogleTextView rateDrawDownDesc;

  /**
   * The lookup result is cast to VipInComeRateTextView, so a rate_yield view of another type fails
   * with ClassCastException.
   */
  @NonNull
  public final VipInComeRateTextView rateYield;

  @NonNull
  public final GoogleTextView rateYieldDesc;

  @NonNull
  public final GoogleTextView tvP;

  @NonNull
  public final GoogleTextView tvRisk;

  /**
   * tvRiskGrade and tvRiskGradeEn share the VipRiskText type but come from separate ids,
   * tv_risk_grade and tv_risk_grade_en.
   */
  @NonNull
  public final VipRiskText tvRiskGrade;

  @NonNull
  public final VipRiskText tvRiskGradeEn;

  @NonNull
  public final GoogleTextView tvTitle;

  private VipTechPloyItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull VipRiskView ivRisk,
      @NonNull VipPeriodView llPeriod, @NonNull GoogleTextView rateDrawDown,
      @NonNull GoogleTextView rateDrawDownDesc, @NonNull VipInComeRateTextView rateYield,
      @NonNull GoogleTextView rateYieldDesc, @NonNull GoogleTextView tvP,
      @NonNull GoogleTextView tvRisk, @NonNull VipRiskText tvRiskGrade,
      @NonNull VipRiskText tvRiskGradeEn, @NonNull GoogleTextView tvTitle) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivRisk = ivRisk;
    this.llPeriod = llPeriod;
    this.rateDrawDown = rateDrawDown;
    this.rateDrawDownDesc = rateDrawDownDesc;
    this.rateYield = rateYield;
    this.rateYieldDesc = rateYieldDesc;
    this.tvP = tvP;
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
  public static VipTechPloyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipTechPloyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params for the root. Attaching happens only through
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.vip_tech_ploy_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipTechPloyItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      // The root is used as clRoot directly because findChildViewById looks only below the root,
      // so an id on the root itself would never be found.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;
      // Each step stores the id before the lookup, so a null result leaves id pointing at that
      // view. For example, with iv_risk present but ll_period absent, the exception names
      // ll_period and the eight later ids are never checked.
      id = R.id.iv_risk;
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

      return new VipTechPloyItemBinding((ConstraintLayout) rootView, clRoot, ivRisk, llPeriod,
          rateDrawDown, rateDrawDownDesc, rateYield, rateYieldDesc, tvP, tvRisk, tvRiskGrade,
          tvRiskGradeEn, tvTitle);
    }
    // Reached only through a break, so id here is always the first missing child's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
