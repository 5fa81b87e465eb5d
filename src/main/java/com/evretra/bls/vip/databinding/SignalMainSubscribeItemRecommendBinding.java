/*
 * Binds the signal_main_subscribe_item_recommend layout, rooted in a ConstraintLayout, to typed
 * fields. The fields cover two guidelines, text views, risk widgets, a LinearLayout and a
 * SuperTextView. Callers either inflate the layout, which builds the tree and then calls bind, or
 * call bind on a tree they already have. bind casts the root, fetches each child by id in a fixed
 * order, and constructs the binding only once all of them are found. So every field is non-null
 * and refers into the same tree for the binding's lifetime.
 */
package com.evretra.bls.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.widget.FontTextView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.SuperTextView;
import com.evretra.bls.vip.R;
import com.evretra.bls.vip.widget.VipInComeRateTextView;
import com.evretra.bls.vip.widget.VipRiskText;
import com.evretra.bls.vip.widget.VipRiskView;

public final class SignalMainSubscribeItemRecommendBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as clRoot, because bind passes the root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Taken by casting the root rather than by lookup, because findChildViewById never returns the
   * view it searches from.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * A Guideline is a ConstraintLayout helper with no drawn content. bind still requires it to
   * exist, and its absence fails the whole binding.
   */
  @NonNull
  public final Guideline gl2;

  @NonNull
  public final Guideline glFirst;

  @NonNull
  public final VipRiskView ivRisk;

  @NonNull
  public final LinearLayout llRateDrawDown;

  @NonNull
  public final FontTextView rateDrawDown;

  @NonNull
  public final GoogleTextView rateDrawDownDesc;

  @NonNull
  public final VipInComeRateTextView rateYield;

  @NonNull
  public final GoogleTextView rateYieldDesc;

  @NonNull
  public final SuperTextView subscribe;

  @NonNull
  public final GoogleTextView subscribeCount;

  @NonNull
  public final GoogleTextView tvP;

  @NonNull
  public final GoogleTextView tvPloyType;

  @NonNull
  public final FontTextView tvPrice;

  @NonNull
  public final GoogleTextView tvRisk;

  @NonNull
  public final VipRiskText tvRiskGrade;

  /**
   * A second VipRiskText, separate from tvRiskGrade. Both must be present for bind to succeed.
   */
  @NonNull
  public final VipRiskText tvRiskGradeEn;

  @NonNull
  public final TextView tvSubscribeStatus;

  @NonNull
  public final GoogleTextView tvTitle;

  /**
   * Called only from bind, after all nineteen child lookups have succeeded, so every argument is
   * non-null.
   */
  private SignalMainSubscribeItemRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull Guideline gl2, @NonNull Guideline glFirst,
      @NonNull VipRiskView ivRisk, @NonNull LinearLayout llRateDrawDown,
      @NonNull FontTextView rateDrawDown, @NonNull GoogleTextView rateDrawDownDesc,
      @NonNull VipInComeRateTextView rateYield, @NonNull GoogleTextView rateYieldDesc,
      @NonNull SuperTextView subscribe, @NonNull GoogleTextView subscribeCount,
      @NonNull GoogleTextView tvP, @NonNull GoogleTextView tvPloyType,
      @NonNull FontTextView tvPrice, @NonNull GoogleTextView tvRisk,
      @NonNull VipRiskText tvRiskGrade, @NonNull VipRiskText tvRiskGradeEn,
      @NonNull TextView tvSubscribeStatus, @NonNull GoogleTextView tvTitle) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.gl2 = gl2;
    this.glFirst = glFirst;
    this.ivRisk = ivRisk;
    this.llRateDrawDown = llRateDrawDown;
    this.rateDrawDown = rateDrawDown;
    this.rateDrawDownDesc = rateDrawDownDesc;
    this.rateYield = rateYield;
    this.rateYieldDesc = rateYieldDesc;
    this.subscribe = subscribe;
    this.subscribeCount = subscribeCount;
    this.tvP = tvP;
    this.tvPloyType = tvPloyType;
    this.tvPrice = tvPrice;
    this.tvRisk = tvRisk;
    this.tvRiskGrade = tvRiskGrade;
    this.tvRiskGradeEn = tvRiskGradeEn;
    this.tvSubscribeStatus = tvSubscribeStatus;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same ConstraintLayout held in clRoot.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the returned root has no container layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static SignalMainSubscribeItemRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignalMainSubscribeItemRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the inflater returns the layout root rather than
    // parent, while parent still supplies layout params when given.
    View root = inflater.inflate(R.layout.signal_main_subscribe_item_recommend, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or this call fails before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignalMainSubscribeItemRecommendBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id first. On any break, id names the first missing view in the order
    // written, even if later views are missing too.
    missingId: {
      // A root that is not a ConstraintLayout throws ClassCastException here, before any lookup,
      // instead of the missing-id error below.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.gl_2;
      // findChildViewById searches the child subtrees of rootView and yields null when none holds
      // the id.
      Guideline gl2 = ViewBindings.findChildViewById(rootView, id);
      if (gl2 == null) {
        break missingId;
      }

      id = R.id.gl_first;
      Guideline glFirst = ViewBindings.findChildViewById(rootView, id);
      if (glFirst == null) {
        break missingId;
      }

      id = R.id.iv_risk;
      VipRiskView ivRisk = ViewBindings.findChildViewById(rootView, id);
      if (ivRisk == null) {
        break missingId;
      }

      id = R.id.ll_rate_draw_down;
      LinearLayout llRateDrawDown = ViewBindings.findChildViewById(rootView, id);
      if (llRateDrawDown == null) {
        break missingId;
      }

      id = R.id.rate_draw_down;
      FontTextView rateDrawDown = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.subscribe;
      SuperTextView subscribe = ViewBindings.findChildViewById(rootView, id);
      if (subscribe == null) {
        break missingId;
      }

      id = R.id.subscribeCount;
      GoogleTextView subscribeCount = ViewBindings.findChildViewById(rootView, id);
      if (subscribeCount == null) {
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

      id = R.id.tvPrice;
      FontTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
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

      // rootView is cast a second time for the private field, so rootView and clRoot end up as the
      // same object.
      return new SignalMainSubscribeItemRecommendBinding((ConstraintLayout) rootView, clRoot, gl2,
          glFirst, ivRisk, llRateDrawDown, rateDrawDown, rateDrawDownDesc, rateYield, rateYieldDesc,
          subscribe, subscribeCount, tvP, tvPloyType, tvPrice, tvRisk, tvRiskGrade, tvRiskGradeEn,
          tvSubscribeStatus, tvTitle);
    }
    // getResourceName turns the stored id into package:type/entry text. For example, if
    // subscribeCount is absent, the message ends in id/subscribeCount.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a failed bind leaves the caller with no binding rather
    // than one with empty fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
