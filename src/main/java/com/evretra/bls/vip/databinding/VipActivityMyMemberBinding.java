/*
 * Holds typed references to the views of the vip_activity_my_member layout. Both inflate overloads
 * build the tree detached and pass its root to bind. bind resolves seventeen children by id in a
 * fixed order and then calls the private constructor; the first absent id aborts with a
 * NullPointerException that names it. Once built, the fields never change, so the object stays
 * tied to the one view tree it was bound from.
 */
package com.evretra.bls.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.SuperTextView;
import com.evretra.bls.vip.R;
import com.evretra.bls.vip.view.AvatarView;

public final class VipActivityMyMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flActionbar;

  /**
   * AvatarView and SuperTextView children must be of those classes or a subclass; if the layout
   * uses another class for the id, bind fails with ClassCastException at the assignment, not with
   * the missing-id message.
   */
  @NonNull
  public final AvatarView igVipPersonalHead;

  @NonNull
  public final AppCompatImageView ivAbnormal;

  /**
   * Declared as plain View, so any view class carrying this id satisfies the lookup; the layout
   * element can change type here without touching this file, unlike the typed fields.
   */
  @NonNull
  public final View ivBgCard;

  @NonNull
  public final AppCompatImageView ivLogoBig;

  @NonNull
  public final LinearLayout llVipNoData;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final RecyclerView rvMember;

  @NonNull
  public final GoogleTextView tvAbnormal;

  @NonNull
  public final GoogleTextView tvChooseDate;

  @NonNull
  public final GoogleTextView tvMyMemberRecord;

  @NonNull
  public final GoogleTextView tvPeriodDate;

  @NonNull
  public final GoogleTextView tvPersonalName;

  @NonNull
  public final GoogleTextView tvRenewalBottom;

  @NonNull
  public final SuperTextView tvRenewalCard;

  @NonNull
  public final GoogleTextView tvRenewalTop;

  /**
   * Also a plain View, so only the presence of the id is checked, not the view's class.
   */
  @NonNull
  public final View vLine;

  /**
   * Only assignments; bind has already ensured none is null. Several parameters share
   * GoogleTextView, so a reordered argument list at the call in bind would compile yet bind views
   * to the wrong fields.
   */
  private VipActivityMyMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flActionbar, @NonNull AvatarView igVipPersonalHead,
      @NonNull AppCompatImageView ivAbnormal, @NonNull View ivBgCard,
      @NonNull AppCompatImageView ivLogoBig, @NonNull LinearLayout llVipNoData,
      @NonNull NestedScrollView nsvContent, @NonNull RecyclerView rvMember,
      @NonNull GoogleTextView tvAbnormal, @NonNull GoogleTextView tvChooseDate,
      @NonNull GoogleTextView tvMyMemberRecord, @NonNull GoogleTextView tvPeriodDate,
      @NonNull GoogleTextView tvPersonalName, @NonNull GoogleTextView tvRenewalBottom,
      @NonNull SuperTextView tvRenewalCard, @NonNull GoogleTextView tvRenewalTop,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.flActionbar = flActionbar;
    this.igVipPersonalHead = igVipPersonalHead;
    this.ivAbnormal = ivAbnormal;
    this.ivBgCard = ivBgCard;
    this.ivLogoBig = ivLogoBig;
    this.llVipNoData = llVipNoData;
    this.nsvContent = nsvContent;
    this.rvMember = rvMember;
    this.tvAbnormal = tvAbnormal;
    this.tvChooseDate = tvChooseDate;
    this.tvMyMemberRecord = tvMyMemberRecord;
    this.tvPeriodDate = tvPeriodDate;
    this.tvPersonalName = tvPersonalName;
    this.tvRenewalBottom = tvRenewalBottom;
    this.tvRenewalCard = tvRenewalCard;
    this.tvRenewalTop = tvRenewalTop;
    this.vLine = vLine;
  }

  /**
   * Returns the exact view passed to bind, cast once there, so repeated calls yield the same
   * instance.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipActivityMyMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent or addView throws; a given parent still supplies
   * layout params for the root during inflation.
   */
  @NonNull
  public static VipActivityMyMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root, which is the view bind expects to
    // search.
    View root = inflater.inflate(R.layout.vip_activity_my_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only descendants of rootView are searched, so the ids must sit below the view passed in; the
   * root itself is never matched.
   */
  @NonNull
  public static VipActivityMyMemberBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the block
    // and its id is reported in the exception below.
    int id;
    // id always holds the current lookup, so after a break it names the failed view. If
    // iv_abnormal and v_line are both missing, only iv_abnormal is reported, because the checks
    // run in this order and stop at the first gap.
    missingId: {
      id = R.id.fl_actionbar;
      FrameLayout flActionbar = ViewBindings.findChildViewById(rootView, id);
      if (flActionbar == null) {
        break missingId;
      }

      id = R.id.ig_vip_personal_head;
      AvatarView igVipPersonalHead = ViewBindings.findChildViewById(rootView, id);
      if (igVipPersonalHead == null) {
        break missingId;
      }

      id = R.id.iv_abnormal;
      AppCompatImageView ivAbnormal = ViewBindings.findChildViewById(rootView, id);
      if (ivAbnormal == null) {
        break missingId;
      }

      id = R.id.iv_bg_card;
      View ivBgCard = ViewBindings.findChildViewById(rootView, id);
      if (ivBgCard == null) {
        break missingId;
      }

      id = R.id.iv_logo_big;
      AppCompatImageView ivLogoBig = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoBig == null) {
        break missingId;
      }

      id = R.id.ll_vip_no_data;
      LinearLayout llVipNoData = ViewBindings.findChildViewById(rootView, id);
      if (llVipNoData == null) {
        break missingId;
      }

      id = R.id.nsv_content;
      NestedScrollView nsvContent = ViewBindings.findChildViewById(rootView, id);
      if (nsvContent == null) {
        break missingId;
      }

      id = R.id.rv_member;
      RecyclerView rvMember = ViewBindings.findChildViewById(rootView, id);
      if (rvMember == null) {
        break missingId;
      }

      id = R.id.tv_abnormal;
      GoogleTextView tvAbnormal = ViewBindings.findChildViewById(rootView, id);
      if (tvAbnormal == null) {
        break missingId;
      }

      id = R.id.tv_choose_date;
      GoogleTextView tvChooseDate = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseDate == null) {
        break missingId;
      }

      id = R.id.tv_my_member_record;
      GoogleTextView tvMyMemberRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvMyMemberRecord == null) {
        break missingId;
      }

      id = R.id.tv_period_date;
      GoogleTextView tvPeriodDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodDate == null) {
        break missingId;
      }

      id = R.id.tv_personal_name;
      GoogleTextView tvPersonalName = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalName == null) {
        break missingId;
      }

      id = R.id.tv_renewal_bottom;
      GoogleTextView tvRenewalBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvRenewalBottom == null) {
        break missingId;
      }

      id = R.id.tv_renewal_card;
      SuperTextView tvRenewalCard = ViewBindings.findChildViewById(rootView, id);
      if (tvRenewalCard == null) {
        break missingId;
      }

      id = R.id.tv_renewal_top;
      GoogleTextView tvRenewalTop = ViewBindings.findChildViewById(rootView, id);
      if (tvRenewalTop == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The ConstraintLayout cast is checked only after all seventeen lookups pass, so a wrong
      // root type shows up as ClassCastException, not as a missing-id message.
      return new VipActivityMyMemberBinding((ConstraintLayout) rootView, flActionbar,
          igVipPersonalHead, ivAbnormal, ivBgCard, ivLogoBig, llVipNoData, nsvContent, rvMember,
          tvAbnormal, tvChooseDate, tvMyMemberRecord, tvPeriodDate, tvPersonalName, tvRenewalBottom,
          tvRenewalCard, tvRenewalTop, vLine);
    }
    // Reached only by a break; the resource name gives the message a readable package:type/entry
    // form instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
