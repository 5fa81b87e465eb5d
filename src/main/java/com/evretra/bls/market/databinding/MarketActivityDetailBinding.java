/*
 * Binds the market_activity_detail layout to typed fields: an app bar with float and scroll
 * sections, a coordinator and refresh layout, a tab indicator, several LinearLayout rows, an ad
 * view, a content ViewStub and an included top section. Both inflate overloads create the tree and
 * hand it to bind. bind looks up 23 children in declaration order and returns one instance built
 * by the private constructor. Two fields are not plain lookups: vRoot is the root itself, and vTop
 * holds a nested binding made from the included view. The first absent child stops binding with a
 * NullPointerException naming it.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.ad.widget.AdView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class MarketActivityDetailBinding implements ViewBinding {
  /**
   * Same object as vRoot; getRoot returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout appbarFloat;

  @NonNull
  public final LinearLayout appbarScroll;

  /**
   * A ConstraintLayout Group, so its visibility setting is applied to the views it references.
   */
  @NonNull
  public final Group chartGroup;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final FrameLayout flActionbar;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivAlarm;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout llAlarm;

  @NonNull
  public final LinearLayout llExpert;

  @NonNull
  public final LinearLayout llSelect;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final FrameLayout otherTabContainer;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final MagicIndicator tabIndicator;

  @NonNull
  public final GoogleTextView tvAlarm;

  @NonNull
  public final GoogleTextView tvSelect;

  @NonNull
  public final LinearLayout vBottom;

  /**
   * Not a separate child: bind fills it with the root view, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout vRoot;

  /**
   * Holds a binding object produced from the included v_top view, not the view itself.
   */
  @NonNull
  public final MarketIncludeDetailTopBinding vTop;

  @NonNull
  public final AdView viewAd;

  /**
   * Refers to the stub as found at bind time; once inflated, a ViewStub leaves the hierarchy, so
   * the content must be reached through the view its inflate call returns.
   */
  @NonNull
  public final ViewStub viewStubContent;

  /**
   * Private, so only bind creates instances, and every argument has been null-checked before it
   * arrives here.
   */
  private MarketActivityDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull LinearLayout appbarFloat,
      @NonNull LinearLayout appbarScroll, @NonNull Group chartGroup,
      @NonNull ConstraintLayout clBottom, @NonNull CoordinatorLayout coordinator,
      @NonNull FrameLayout flActionbar, @NonNull FrameLayout flContainer, @NonNull ImageView ivAlarm,
      @NonNull ImageView ivSelect, @NonNull LinearLayout llAlarm, @NonNull LinearLayout llExpert,
      @NonNull LinearLayout llSelect, @NonNull LinearLayout llShare,
      @NonNull FrameLayout otherTabContainer, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull MagicIndicator tabIndicator, @NonNull GoogleTextView tvAlarm,
      @NonNull GoogleTextView tvSelect, @NonNull LinearLayout vBottom,
      @NonNull ConstraintLayout vRoot, @NonNull MarketIncludeDetailTopBinding vTop,
      @NonNull AdView viewAd, @NonNull ViewStub viewStubContent) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.appbarFloat = appbarFloat;
    this.appbarScroll = appbarScroll;
    this.chartGroup = chartGroup;
    this.clBottom = clBottom;
    this.coordinator = coordinator;
    this.flActionbar = flActionbar;
    this.flContainer = flContainer;
    this.ivAlarm = ivAlarm;
    this.ivSelect = ivSelect;
    this.llAlarm = llAlarm;
    this.llExpert = llExpert;
    this.llSelect = llSelect;
    this.llShare = llShare;
    this.otherTabContainer = otherTabContainer;
    this.refreshLayout = refreshLayout;
    this.tabIndicator = tabIndicator;
    this.tvAlarm = tvAlarm;
    this.tvSelect = tvSelect;
    this.vBottom = vBottom;
    this.vRoot = vRoot;
    this.vTop = vTop;
    this.viewAd = viewAd;
    this.viewStubContent = viewStubContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without parent layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent only provides layout params; the
    // view is added below, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.market_activity_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketActivityDetailBinding bind(@NonNull View rootView) {
    // Any missing child leaves the block with its id set, for the error message below.
    int id;
    missingId: {
      // Lookups run in field order, so if several children are absent only the first in this order
      // appears in the exception.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.appbar_float;
      LinearLayout appbarFloat = ViewBindings.findChildViewById(rootView, id);
      if (appbarFloat == null) {
        break missingId;
      }

      id = R.id.appbar_scroll;
      LinearLayout appbarScroll = ViewBindings.findChildViewById(rootView, id);
      if (appbarScroll == null) {
        break missingId;
      }

      id = R.id.chartGroup;
      Group chartGroup = ViewBindings.findChildViewById(rootView, id);
      if (chartGroup == null) {
        break missingId;
      }

      id = R.id.cl_bottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.fl_actionbar;
      FrameLayout flActionbar = ViewBindings.findChildViewById(rootView, id);
      if (flActionbar == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.iv_alarm;
      ImageView ivAlarm = ViewBindings.findChildViewById(rootView, id);
      if (ivAlarm == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.ll_alarm;
      LinearLayout llAlarm = ViewBindings.findChildViewById(rootView, id);
      if (llAlarm == null) {
        break missingId;
      }

      id = R.id.ll_expert;
      LinearLayout llExpert = ViewBindings.findChildViewById(rootView, id);
      if (llExpert == null) {
        break missingId;
      }

      id = R.id.ll_select;
      LinearLayout llSelect = ViewBindings.findChildViewById(rootView, id);
      if (llSelect == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.otherTabContainer;
      FrameLayout otherTabContainer = ViewBindings.findChildViewById(rootView, id);
      if (otherTabContainer == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tabIndicator;
      MagicIndicator tabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.tv_alarm;
      GoogleTextView tvAlarm = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarm == null) {
        break missingId;
      }

      id = R.id.tv_select;
      GoogleTextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.v_bottom;
      LinearLayout vBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBottom == null) {
        break missingId;
      }

      // Taken straight from the root with no lookup or id, so this step cannot leave the block; a
      // root of another type throws ClassCastException here instead.
      ConstraintLayout vRoot = (ConstraintLayout) rootView;

      id = R.id.v_top;
      // Looked up as a plain View, because the included layout is typed by the nested binding, not
      // here.
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives a present v_top view.
      MarketIncludeDetailTopBinding binding_vTop = MarketIncludeDetailTopBinding.bind(vTop);

      id = R.id.view_ad;
      AdView viewAd = ViewBindings.findChildViewById(rootView, id);
      if (viewAd == null) {
        break missingId;
      }

      id = R.id.view_stub_content;
      // Fails if the stub was already inflated, since an inflated ViewStub is removed from its
      // parent; bind must run on the tree before that.
      ViewStub viewStubContent = ViewBindings.findChildViewById(rootView, id);
      if (viewStubContent == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as vRoot, since both come from the same view.
      return new MarketActivityDetailBinding((ConstraintLayout) rootView, appbar, appbarFloat,
          appbarScroll, chartGroup, clBottom, coordinator, flActionbar, flContainer, ivAlarm,
          ivSelect, llAlarm, llExpert, llSelect, llShare, otherTabContainer, refreshLayout,
          tabIndicator, tvAlarm, tvSelect, vBottom, vRoot, binding_vTop, viewAd, viewStubContent);
    }
    // The resource name has the package:type/entry form, so a missing view_stub_content gives a
    // message ending in ":id/view_stub_content".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
