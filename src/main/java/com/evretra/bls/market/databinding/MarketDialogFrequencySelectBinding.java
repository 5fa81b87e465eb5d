/*
 * Binds the market_dialog_frequency_select layout: inflate creates the view tree, bind looks up
 * nine required children by ID, and the private constructor stores them with the root. The lookup
 * stops at the first child not found and throws a NullPointerException naming that child's
 * resource, so a returned binding never holds a null field. The root view must be a
 * ConstraintLayout, since bind casts it to that type when building the result.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.SuperTextView;

public final class MarketDialogFrequencySelectBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMarketContainEveryday;

  @NonNull
  public final ConstraintLayout clMarketContainOnce;

  @NonNull
  public final ImageView ivCheckMan;

  @NonNull
  public final ImageView ivCheckWoman;

  @NonNull
  public final ImageView ivMineDialogClose;

  @NonNull
  public final GoogleTextView tvCheckEveryDay;

  @NonNull
  public final GoogleTextView tvCheckOnce;

  @NonNull
  public final SuperTextView tvMineDialogComplete;

  @NonNull
  public final GoogleTextView tvTitle;

  private MarketDialogFrequencySelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMarketContainEveryday,
      @NonNull ConstraintLayout clMarketContainOnce, @NonNull ImageView ivCheckMan,
      @NonNull ImageView ivCheckWoman, @NonNull ImageView ivMineDialogClose,
      @NonNull GoogleTextView tvCheckEveryDay, @NonNull GoogleTextView tvCheckOnce,
      @NonNull SuperTextView tvMineDialogComplete, @NonNull GoogleTextView tvTitle) {
    this.rootView = rootView;
    this.clMarketContainEveryday = clMarketContainEveryday;
    this.clMarketContainOnce = clMarketContainOnce;
    this.ivCheckMan = ivCheckMan;
    this.ivCheckWoman = ivCheckWoman;
    this.ivMineDialogClose = ivMineDialogClose;
    this.tvCheckEveryDay = tvCheckEveryDay;
    this.tvCheckOnce = tvCheckOnce;
    this.tvMineDialogComplete = tvMineDialogComplete;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketDialogFrequencySelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attach, so the caller must add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketDialogFrequencySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take layout params from that
    // parent; attaching is done separately below, which needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.market_dialog_frequency_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child throws even though the root may already sit
    // in parent.
    return bind(root);
  }

  @NonNull
  public static MarketDialogFrequencySelectBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path below, with id
    // holding the ID just tried; a full pass returns from inside the block and never reaches the
    // throw.
    missingId: {
      // findChildViewById searches the root's child views for this ID and returns null when none
      // matches, which is the only case that breaks out.
      id = R.id.cl_market_contain_everyday;
      ConstraintLayout clMarketContainEveryday = ViewBindings.findChildViewById(rootView, id);
      if (clMarketContainEveryday == null) {
        break missingId;
      }

      id = R.id.cl_market_contain_once;
      ConstraintLayout clMarketContainOnce = ViewBindings.findChildViewById(rootView, id);
      if (clMarketContainOnce == null) {
        break missingId;
      }

      id = R.id.iv_check_man;
      ImageView ivCheckMan = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckMan == null) {
        break missingId;
      }

      id = R.id.iv_check_woman;
      ImageView ivCheckWoman = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckWoman == null) {
        break missingId;
      }

      id = R.id.iv_mine_dialog_close;
      ImageView ivMineDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (ivMineDialogClose == null) {
        break missingId;
      }

      id = R.id.tv_check_every_day;
      GoogleTextView tvCheckEveryDay = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckEveryDay == null) {
        break missingId;
      }

      id = R.id.tv_check_once;
      GoogleTextView tvCheckOnce = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckOnce == null) {
        break missingId;
      }

      id = R.id.tv_mine_dialog_complete;
      SuperTextView tvMineDialogComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvMineDialogComplete == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast of rootView fails with ClassCastException if the inflated root is not a
      // ConstraintLayout, even after all nine lookups have succeeded.
      return new MarketDialogFrequencySelectBinding((ConstraintLayout) rootView,
          clMarketContainEveryday, clMarketContainOnce, ivCheckMan, ivCheckWoman,
          ivMineDialogClose, tvCheckEveryDay, tvCheckOnce, tvMineDialogComplete, tvTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry name; for example, a
    // missing tv_check_once yields a name ending in id/tv_check_once.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
