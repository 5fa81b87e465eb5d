/*
 * Binds the views of the market_activity_batch_edit_watch layout to typed fields so callers avoid
 * repeated findViewById calls. Both inflate overloads end in the three-argument one, which
 * inflates the layout and hands the new tree to bind. bind looks up ten required child views by id
 * in a fixed order, and only after all are found does it build an instance through the private
 * constructor. A missing view stops construction with a NullPointerException naming that view, so
 * any instance that exists holds all ten views.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.statelayout.BLStateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class MarketActivityBatchEditWatchBinding implements ViewBinding {
  /**
   * Top of the inflated tree, exposed only through getRoot; bind casts the given root to
   * LinearLayout before storing it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flActionbar;

  @NonNull
  public final ImageView ivChoice;

  @NonNull
  public final RecyclerView rvWatch;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final BLStateLayout stateLayout;

  @NonNull
  public final GoogleTextView tvRemoveWacth;

  @NonNull
  public final GoogleTextView tvTitleMoveFirst;

  @NonNull
  public final GoogleTextView tvTitleMoveLast;

  @NonNull
  public final GoogleTextView tvTitleName;

  @NonNull
  public final GoogleTextView tvTitleSort;

  private MarketActivityBatchEditWatchBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flActionbar, @NonNull ImageView ivChoice, @NonNull RecyclerView rvWatch,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull BLStateLayout stateLayout,
      @NonNull GoogleTextView tvRemoveWacth, @NonNull GoogleTextView tvTitleMoveFirst,
      @NonNull GoogleTextView tvTitleMoveLast, @NonNull GoogleTextView tvTitleName,
      @NonNull GoogleTextView tvTitleSort) {
    this.rootView = rootView;
    this.flActionbar = flActionbar;
    this.ivChoice = ivChoice;
    this.rvWatch = rvWatch;
    this.smartRefresh = smartRefresh;
    this.stateLayout = stateLayout;
    this.tvRemoveWacth = tvRemoveWacth;
    this.tvTitleMoveFirst = tvTitleMoveFirst;
    this.tvTitleMoveLast = tvTitleMoveLast;
    this.tvTitleName = tvTitleName;
    this.tvTitleSort = tvTitleSort;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketActivityBatchEditWatchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to resolve the root's layout_ attributes against
    // and attaches nothing, so the caller places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketActivityBatchEditWatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching by hand keeps the inflated root as the returned view,
    // while passing parent still lets the inflater build layout params that suit it.
    View root = inflater.inflate(R.layout.market_activity_batch_edit_watch, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketActivityBatchEditWatchBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The last step inside this block returns, so control reaches the code after it only through a
    // break, with id still set to the lookup that failed; for example, if iv_choice is absent, id
    // stays R.id.iv_choice and the eight later lookups are skipped.
    missingId: {
      id = R.id.fl_actionbar;
      FrameLayout flActionbar = ViewBindings.findChildViewById(rootView, id);
      if (flActionbar == null) {
        break missingId;
      }

      id = R.id.iv_choice;
      ImageView ivChoice = ViewBindings.findChildViewById(rootView, id);
      if (ivChoice == null) {
        break missingId;
      }

      id = R.id.rv_watch;
      RecyclerView rvWatch = ViewBindings.findChildViewById(rootView, id);
      if (rvWatch == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      BLStateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.tv_remove_wacth;
      GoogleTextView tvRemoveWacth = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoveWacth == null) {
        break missingId;
      }

      id = R.id.tv_title_move_first;
      GoogleTextView tvTitleMoveFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMoveFirst == null) {
        break missingId;
      }

      id = R.id.tv_title_move_last;
      GoogleTextView tvTitleMoveLast = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMoveLast == null) {
        break missingId;
      }

      id = R.id.tv_title_name;
      GoogleTextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      id = R.id.tv_title_sort;
      GoogleTextView tvTitleSort = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSort == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root class throws
      // ClassCastException here instead of the missing-view exception.
      return new MarketActivityBatchEditWatchBinding((LinearLayout) rootView, flActionbar, ivChoice,
          rvWatch, smartRefresh, stateLayout, tvRemoveWacth, tvTitleMoveFirst, tvTitleMoveLast,
          tvTitleName, tvTitleSort);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
