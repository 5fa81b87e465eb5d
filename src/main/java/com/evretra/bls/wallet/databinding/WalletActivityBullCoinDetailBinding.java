/*
 * Binds the wallet_activity_bull_coin_detail layout, whose ConstraintLayout root holds a header
 * layout, a MagicIndicator, two image views and a ViewPager2. The inflate methods create the view
 * tree and pass it to bind, which finds the five children by ID and keeps them in final fields. If
 * any child is missing, bind throws an exception that names the first missing ID.
 */
package com.evretra.bls.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.evretra.bls.uilib.utils.MirrorImageView;
import com.evretra.bls.wallet.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class WalletActivityBullCoinDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHead;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final MirrorImageView ivBack;

  @NonNull
  public final AppCompatImageView ivTop;

  @NonNull
  public final ViewPager2 vpList;

  /**
   * The constructor is private, so instances come only from bind, after all five lookups have
   * succeeded.
   */
  private WalletActivityBullCoinDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHead, @NonNull MagicIndicator indicator,
      @NonNull MirrorImageView ivBack, @NonNull AppCompatImageView ivTop,
      @NonNull ViewPager2 vpList) {
    this.rootView = rootView;
    this.clHead = clHead;
    this.indicator = indicator;
    this.ivBack = ivBack;
    this.ivTop = ivTop;
    this.vpList = vpList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletActivityBullCoinDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletActivityBullCoinDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns this layout's root instead of the parent, while
    // still using the parent to build layout params.
    View root = inflater.inflate(R.layout.wallet_activity_bull_coin_detail, parent, false);
    // Attaching needs a non-null parent. The one-argument inflate passes false, so it never
    // reaches this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletActivityBullCoinDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so breaking out leaves id at the first view that was
    // not found.
    missingId: {
      id = R.id.cl_head;
      ConstraintLayout clHead = ViewBindings.findChildViewById(rootView, id);
      if (clHead == null) {
        break missingId;
      }

      id = R.id.indicator;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_back;
      MirrorImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_top;
      AppCompatImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.vp_list;
      ViewPager2 vpList = ViewBindings.findChildViewById(rootView, id);
      if (vpList == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById only searches below it.
      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new WalletActivityBullCoinDetailBinding((ConstraintLayout) rootView, clHead, indicator,
          ivBack, ivTop, vpList);
    }
    // For example, if cl_head is absent, no later ID is checked, and the message names only
    // cl_head.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
