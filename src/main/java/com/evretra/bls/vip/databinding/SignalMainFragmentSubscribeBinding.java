/*
 * Turns the view tree of the signal_main_fragment_subscribe layout into one object with typed
 * references to its views; the tree's root is a SmartRefreshLayout. The inflate methods build the
 * tree with a LayoutInflater and pass it to bind, and bind can also be called on a tree inflated
 * elsewhere. bind looks up each view by resource id and hands the results to the private
 * constructor. Nothing is looked up again after construction, so every public field stays fixed
 * for the life of the binding and points into that one tree.
 */
package com.evretra.bls.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.utils.MirrorImageView;
import com.evretra.bls.uilib.widget.BlsDataListView;
import com.evretra.bls.uilib.widget.FontTextView;
import com.evretra.bls.uilib.widget.SuperTextView;
import com.evretra.bls.vip.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class SignalMainFragmentSubscribeBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot. It is the same object as the public root field,
   * because bind passes rootView for both.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout headerConstraint;

  @NonNull
  public final MirrorImageView ivArrow;

  @NonNull
  public final SuperTextView loginBtn;

  @NonNull
  public final Group loginMsgGroup;

  @NonNull
  public final AppCompatTextView loginTip;

  @NonNull
  public final Group lookMoreGroup;

  @NonNull
  public final BlsDataListView recycler;

  /**
   * Same instance as rootView. bind takes it by cast rather than by lookup, because
   * findChildViewById searches only the children of the given view and never returns that view
   * itself.
   */
  @NonNull
  public final SmartRefreshLayout root;

  @NonNull
  public final SuperTextView stvSubscribe;

  @NonNull
  public final AppCompatTextView totalYieldPercent;

  @NonNull
  public final AppCompatTextView totalYieldPercentRtl;

  @NonNull
  public final AppCompatTextView tvLookMore;

  @NonNull
  public final AppCompatTextView tvSignalRecommend;

  @NonNull
  public final FontTextView tvSignalTime;

  @NonNull
  public final AppCompatTextView tvSignalTimeTitle;

  @NonNull
  public final AppCompatTextView tvSubscribeTip;

  @NonNull
  public final FontTextView tvTotalYield;

  @NonNull
  public final AppCompatTextView tvTotalYieldTitle;

  @NonNull
  public final Group unLoginMsgGroup;

  @NonNull
  public final Group unsubscibeGroup;

  @NonNull
  public final LinearLayoutCompat yieldGroup;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument is null here.
   */
  private SignalMainFragmentSubscribeBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull View divider, @NonNull ConstraintLayout headerConstraint,
      @NonNull MirrorImageView ivArrow, @NonNull SuperTextView loginBtn,
      @NonNull Group loginMsgGroup, @NonNull AppCompatTextView loginTip, @NonNull Group lookMoreGroup,
      @NonNull BlsDataListView recycler, @NonNull SmartRefreshLayout root,
      @NonNull SuperTextView stvSubscribe, @NonNull AppCompatTextView totalYieldPercent,
      @NonNull AppCompatTextView totalYieldPercentRtl, @NonNull AppCompatTextView tvLookMore,
      @NonNull AppCompatTextView tvSignalRecommend, @NonNull FontTextView tvSignalTime,
      @NonNull AppCompatTextView tvSignalTimeTitle, @NonNull AppCompatTextView tvSubscribeTip,
      @NonNull FontTextView tvTotalYield, @NonNull AppCompatTextView tvTotalYieldTitle,
      @NonNull Group unLoginMsgGroup, @NonNull Group unsubscibeGroup,
      @NonNull LinearLayoutCompat yieldGroup) {
    this.rootView = rootView;
    this.divider = divider;
    this.headerConstraint = headerConstraint;
    this.ivArrow = ivArrow;
    this.loginBtn = loginBtn;
    this.loginMsgGroup = loginMsgGroup;
    this.loginTip = loginTip;
    this.lookMoreGroup = lookMoreGroup;
    this.recycler = recycler;
    this.root = root;
    this.stvSubscribe = stvSubscribe;
    this.totalYieldPercent = totalYieldPercent;
    this.totalYieldPercentRtl = totalYieldPercentRtl;
    this.tvLookMore = tvLookMore;
    this.tvSignalRecommend = tvSignalRecommend;
    this.tvSignalTime = tvSignalTime;
    this.tvSignalTimeTitle = tvSignalTimeTitle;
    this.tvSubscribeTip = tvSubscribeTip;
    this.tvTotalYield = tvTotalYield;
    this.tvTotalYieldTitle = tvTotalYieldTitle;
    this.unLoginMsgGroup = unLoginMsgGroup;
    this.unsubscibeGroup = unsubscibeGroup;
    this.yieldGroup = yieldGroup;
  }

  /**
   * Returns the same SmartRefreshLayout that the root field holds.
   */
  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere; the caller must add it to a hierarchy.
   */
  @NonNull
  public static SignalMainFragmentSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignalMainFragmentSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot still lets the inflater use parent to build the root's layout
    // params, and the inflater returns the layout root rather than parent. Attaching is then done
    // by hand. If attachToParent is true, parent must be non-null, or addView fails.
    View root = inflater.inflate(R.layout.signal_main_fragment_subscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignalMainFragmentSubscribeBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so a break out of this block leaves id naming the
    // view that was not found. The lookups run in a fixed order, so when several views are absent
    // only the first one is reported.
    missingId: {
      id = R.id.divider;
      // findChildViewById returns null when no child subtree holds the id, and also when rootView
      // is not a ViewGroup. So a root of the wrong kind shows up here as a missing divider.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.headerConstraint;
      ConstraintLayout headerConstraint = ViewBindings.findChildViewById(rootView, id);
      if (headerConstraint == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      MirrorImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.loginBtn;
      SuperTextView loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.loginMsgGroup;
      Group loginMsgGroup = ViewBindings.findChildViewById(rootView, id);
      if (loginMsgGroup == null) {
        break missingId;
      }

      id = R.id.loginTip;
      AppCompatTextView loginTip = ViewBindings.findChildViewById(rootView, id);
      if (loginTip == null) {
        break missingId;
      }

      id = R.id.lookMoreGroup;
      Group lookMoreGroup = ViewBindings.findChildViewById(rootView, id);
      if (lookMoreGroup == null) {
        break missingId;
      }

      id = R.id.recycler;
      BlsDataListView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // This cast runs only after eight lookups have passed. A ViewGroup root that is not a
      // SmartRefreshLayout throws ClassCastException here instead of a missing-id error.
      SmartRefreshLayout root = (SmartRefreshLayout) rootView;

      id = R.id.stv_subscribe;
      SuperTextView stvSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (stvSubscribe == null) {
        break missingId;
      }

      id = R.id.totalYieldPercent;
      AppCompatTextView totalYieldPercent = ViewBindings.findChildViewById(rootView, id);
      if (totalYieldPercent == null) {
        break missingId;
      }

      id = R.id.totalYieldPercent_rtl;
      AppCompatTextView totalYieldPercentRtl = ViewBindings.findChildViewById(rootView, id);
      if (totalYieldPercentRtl == null) {
        break missingId;
      }

      id = R.id.tvLookMore;
      AppCompatTextView tvLookMore = ViewBindings.findChildViewById(rootView, id);
      if (tvLookMore == null) {
        break missingId;
      }

      id = R.id.tvSignalRecommend;
      AppCompatTextView tvSignalRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvSignalRecommend == null) {
        break missingId;
      }

      id = R.id.tvSignalTime;
      FontTextView tvSignalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSignalTime == null) {
        break missingId;
      }

      id = R.id.tvSignalTimeTitle;
      AppCompatTextView tvSignalTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSignalTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_subscribe_tip;
      AppCompatTextView tvSubscribeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribeTip == null) {
        break missingId;
      }

      id = R.id.tvTotalYield;
      FontTextView tvTotalYield = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalYield == null) {
        break missingId;
      }

      id = R.id.tvTotalYieldTitle;
      AppCompatTextView tvTotalYieldTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalYieldTitle == null) {
        break missingId;
      }

      id = R.id.unLoginMsgGroup;
      Group unLoginMsgGroup = ViewBindings.findChildViewById(rootView, id);
      if (unLoginMsgGroup == null) {
        break missingId;
      }

      id = R.id.unsubscibe_group;
      Group unsubscibeGroup = ViewBindings.findChildViewById(rootView, id);
      if (unsubscibeGroup == null) {
        break missingId;
      }

      id = R.id.yieldGroup;
      LinearLayoutCompat yieldGroup = ViewBindings.findChildViewById(rootView, id);
      if (yieldGroup == null) {
        break missingId;
      }

      // rootView is cast again for the private field, so rootView and root hold one object.
      return new SignalMainFragmentSubscribeBinding((SmartRefreshLayout) rootView, divider,
          headerConstraint, ivArrow, loginBtn, loginMsgGroup, loginTip, lookMoreGroup, recycler,
          root, stvSubscribe, totalYieldPercent, totalYieldPercentRtl, tvLookMore,
          tvSignalRecommend, tvSignalTime, tvSignalTimeTitle, tvSubscribeTip, tvTotalYield,
          tvTotalYieldTitle, unLoginMsgGroup, unsubscibeGroup, yieldGroup);
    }
    // getResourceName returns the full name in package:type/entry form. For example, if
    // tvSignalTime is absent, id still holds R.id.tvSignalTime and the message ends in
    // id/tvSignalTime after the package name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a partly filled binding: either every non-null
    // field is set, or no binding exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
