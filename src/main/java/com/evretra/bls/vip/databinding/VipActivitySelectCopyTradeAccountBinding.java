/*
 * Wraps the views of the vip_activity_select_copy_trade_account layout in one object, with a
 * typed, non-null field for each of its sixteen required children. inflate builds the view tree
 * from the layout and hands its root to bind. bind looks up every child by id in a fixed order. It
 * then either passes them all to the private constructor or throws, naming the first child it
 * could not find. Callers read the public fields and use getRoot() as the view to show; no lookup
 * happens again after bind returns.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.niu.view.NiuAccountTagsView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.SuperTextView;
import com.evretra.bls.vip.R;
import com.galvenia.common.ui.STLRoundImageView;

/**
 * Binds vip_activity_select_copy_trade_account, whose root must be a ConstraintLayout.
 */
public final class VipActivitySelectCopyTradeAccountBinding implements ViewBinding {
  /**
   * The same object bind received, cast to ConstraintLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout actionBar;

  @NonNull
  public final SuperTextView btnBindAccount;

  @NonNull
  public final STLRoundImageView ivCoin;

  @NonNull
  public final AppCompatImageView ivFoldStatus;

  @NonNull
  public final STLRoundImageView ivHead;

  @NonNull
  public final AppCompatImageView ivNoBindAccount;

  @NonNull
  public final LinearLayout llFoldStatus;

  @NonNull
  public final RecyclerView rvNotSubscribe;

  @NonNull
  public final RecyclerView rvSubscribed;

  @NonNull
  public final NiuAccountTagsView tagsView;

  @NonNull
  public final GoogleTextView tvFoldStatus;

  @NonNull
  public final GoogleTextView tvName;

  @NonNull
  public final GoogleTextView tvNoBindAccount;

  @NonNull
  public final GoogleTextView tvNotSubscribe;

  @NonNull
  public final GoogleTextView tvPrice;

  @NonNull
  public final GoogleTextView tvSubscribed;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor only stores them.
   */
  private VipActivitySelectCopyTradeAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout actionBar, @NonNull SuperTextView btnBindAccount,
      @NonNull STLRoundImageView ivCoin, @NonNull AppCompatImageView ivFoldStatus,
      @NonNull STLRoundImageView ivHead, @NonNull AppCompatImageView ivNoBindAccount,
      @NonNull LinearLayout llFoldStatus, @NonNull RecyclerView rvNotSubscribe,
      @NonNull RecyclerView rvSubscribed, @NonNull NiuAccountTagsView tagsView,
      @NonNull GoogleTextView tvFoldStatus, @NonNull GoogleTextView tvName,
      @NonNull GoogleTextView tvNoBindAccount, @NonNull GoogleTextView tvNotSubscribe,
      @NonNull GoogleTextView tvPrice, @NonNull GoogleTextView tvSubscribed) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.btnBindAccount = btnBindAccount;
    this.ivCoin = ivCoin;
    this.ivFoldStatus = ivFoldStatus;
    this.ivHead = ivHead;
    this.ivNoBindAccount = ivNoBindAccount;
    this.llFoldStatus = llFoldStatus;
    this.rvNotSubscribe = rvNotSubscribe;
    this.rvSubscribed = rvSubscribed;
    this.tagsView = tagsView;
    this.tvFoldStatus = tvFoldStatus;
    this.tvName = tvName;
    this.tvNoBindAccount = tvNoBindAccount;
    this.tvNotSubscribe = tvNotSubscribe;
    this.tvPrice = tvPrice;
    this.tvSubscribed = tvSubscribed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipActivitySelectCopyTradeAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere; the caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipActivitySelectCopyTradeAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root from the
    // layout's own attributes. attachToRoot is false, so the returned view is always the layout's
    // root and never the parent. Attaching, when asked, is done by the addView below.
    View root = inflater.inflate(R.layout.vip_activity_select_copy_trade_account, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a child is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static VipActivitySelectCopyTradeAccountBinding bind(@NonNull View rootView) {
    // On the first missing child the labelled block is left early; id then holds that child's id.
    int id;
    missingId: {
      // Lookups run in this order, so when several children are missing the error names the
      // earliest in this list. For example, if action_bar and btn_bind_account are found but
      // iv_coin is absent, the block is left with id equal to R.id.iv_coin and the later children
      // are never searched.
      id = R.id.action_bar;
      // findChildViewById searches the views under rootView for the id and returns null when none
      // matches; that null is the only failure checked here. A match of the wrong class fails at
      // this assignment with ClassCastException instead.
      FrameLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.btn_bind_account;
      SuperTextView btnBindAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnBindAccount == null) {
        break missingId;
      }

      id = R.id.iv_coin;
      STLRoundImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.iv_fold_status;
      AppCompatImageView ivFoldStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivFoldStatus == null) {
        break missingId;
      }

      id = R.id.iv_head;
      STLRoundImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_no_bind_account;
      AppCompatImageView ivNoBindAccount = ViewBindings.findChildViewById(rootView, id);
      if (ivNoBindAccount == null) {
        break missingId;
      }

      id = R.id.ll_fold_status;
      LinearLayout llFoldStatus = ViewBindings.findChildViewById(rootView, id);
      if (llFoldStatus == null) {
        break missingId;
      }

      id = R.id.rv_not_subscribe;
      RecyclerView rvNotSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (rvNotSubscribe == null) {
        break missingId;
      }

      id = R.id.rv_subscribed;
      RecyclerView rvSubscribed = ViewBindings.findChildViewById(rootView, id);
      if (rvSubscribed == null) {
        break missingId;
      }

      id = R.id.tags_view;
      NiuAccountTagsView tagsView = ViewBindings.findChildViewById(rootView, id);
      if (tagsView == null) {
        break missingId;
      }

      id = R.id.tv_fold_status;
      GoogleTextView tvFoldStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvFoldStatus == null) {
        break missingId;
      }

      id = R.id.tv_name;
      GoogleTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_no_bind_account;
      GoogleTextView tvNoBindAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvNoBindAccount == null) {
        break missingId;
      }

      id = R.id.tv_not_subscribe;
      GoogleTextView tvNotSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvNotSubscribe == null) {
        break missingId;
      }

      id = R.id.tv_price;
      GoogleTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_subscribed;
      GoogleTextView tvSubscribed = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribed == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The cast throws ClassCastException if the
      // root is not a ConstraintLayout, even though every child was found.
      return new VipActivitySelectCopyTradeAccountBinding((ConstraintLayout) rootView, actionBar,
          btnBindAccount, ivCoin, ivFoldStatus, ivHead, ivNoBindAccount, llFoldStatus,
          rvNotSubscribe, rvSubscribed, tagsView, tvFoldStatus, tvName, tvNoBindAccount,
          tvNotSubscribe, tvPrice, tvSubscribed);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so in the
    // example above the message ends in id/iv_coin instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so a layout that lacks a required child fails here at bind time, not
    // later when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
