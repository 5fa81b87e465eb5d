/*
 * Binds the eight child views of the market_activity_short_interest layout, whose root is a
 * LinearLayout. bind looks each one up in turn and builds the binding only when all are present.
 * The first missing ID aborts with a NullPointerException naming that resource.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 卖空数据
 */
public final class MarketActivityShortInterestBinding implements ViewBinding {
  /**
   * The root is read through getRoot. The public child fields are final and set once by the
   * private constructor.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout actionBar;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final GoogleTextView tvDate;

  @NonNull
  public final GoogleTextView tvDayNum;

  @NonNull
  public final GoogleTextView tvHoldNum;

  @NonNull
  public final GoogleTextView tvSellNum;

  /**
   * The constructor is private, so instances come only from bind after every view was found.
   */
  private MarketActivityShortInterestBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout actionBar, @NonNull LinearLayout llContent,
      @NonNull RecyclerView recycleView, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull GoogleTextView tvDate, @NonNull GoogleTextView tvDayNum,
      @NonNull GoogleTextView tvHoldNum, @NonNull GoogleTextView tvSellNum) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.llContent = llContent;
    this.recycleView = recycleView;
    this.smartRefresh = smartRefresh;
    this.tvDate = tvDate;
    this.tvDayNum = tvDayNum;
    this.tvHoldNum = tvHoldNum;
    this.tvSellNum = tvSellNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketActivityShortInterestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is always inflated without attaching, so the layout root, not parent, reaches bind;
   * when attachToParent is true, parent must be non-null for the addView call.
   */
  @NonNull
  public static MarketActivityShortInterestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.market_activity_short_interest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Performs the same checked lookups as the other bindings. For example, if only tv_sell_num is
   * absent, the first seven lookups succeed, id is left as R.id.tv_sell_num, and the message names
   * it.
   */
  @NonNull
  public static MarketActivityShortInterestBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup so that, after a break, it identifies the view that was
    // not found.
    int id;
    missingId: {
      id = R.id.action_bar;
      FrameLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.tv_date;
      GoogleTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_day_num;
      GoogleTextView tvDayNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDayNum == null) {
        break missingId;
      }

      id = R.id.tv_hold_num;
      GoogleTextView tvHoldNum = ViewBindings.findChildViewById(rootView, id);
      if (tvHoldNum == null) {
        break missingId;
      }

      id = R.id.tv_sell_num;
      GoogleTextView tvSellNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSellNum == null) {
        break missingId;
      }

      // Reached only when all eight views were found; the cast requires a LinearLayout root.
      return new MarketActivityShortInterestBinding((LinearLayout) rootView, actionBar, llContent,
          recycleView, smartRefresh, tvDate, tvDayNum, tvHoldNum, tvSellNum);
    }
    // The resource name makes the message readable. No binding is created on this path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
