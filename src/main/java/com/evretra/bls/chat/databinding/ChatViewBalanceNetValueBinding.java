/*
 * Holds typed references to the chart, three image views, state layout and two text views of the
 * balance net value layout, whose root must be a LinearLayout. inflate creates the layout, uses
 * the parent only for layout parameters and attaches the view when asked. It then passes the new
 * root to bind, which looks up each child and builds the binding only when all seven are present.
 */
package com.evretra.bls.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.chat.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.statelayout.BLStateLayout;
import com.github.mikephil.charting.charts.CombinedChart;

/**
 * Each instance wraps one inflated copy of the layout, and getRoot returns its LinearLayout root.
 */
public final class ChatViewBalanceNetValueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CombinedChart chart;

  @NonNull
  public final AppCompatImageView ivDeposit;

  @NonNull
  public final AppCompatImageView ivMenu;

  @NonNull
  public final AppCompatImageView ivWithdrawal;

  @NonNull
  public final BLStateLayout stateLayout;

  @NonNull
  public final GoogleTextView tvMenu;

  @NonNull
  public final GoogleTextView tvTitle;

  private ChatViewBalanceNetValueBinding(@NonNull LinearLayout rootView,
      @NonNull CombinedChart chart, @NonNull AppCompatImageView ivDeposit,
      @NonNull AppCompatImageView ivMenu, @NonNull AppCompatImageView ivWithdrawal,
      @NonNull BLStateLayout stateLayout, @NonNull GoogleTextView tvMenu,
      @NonNull GoogleTextView tvTitle) {
    this.rootView = rootView;
    this.chart = chart;
    this.ivDeposit = ivDeposit;
    this.ivMenu = ivMenu;
    this.ivWithdrawal = ivWithdrawal;
    this.stateLayout = stateLayout;
    this.tvMenu = tvMenu;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatViewBalanceNetValueBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes are not resolved against any container, and
    // the view stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatViewBalanceNetValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so parent only supplies layout parameters; adding the view to
    // parent happens separately below.
    View root = inflater.inflate(R.layout.chat_view_balance_net_value, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatViewBalanceNetValueBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and its id is reported below.
    int id;
    missingId: {
      id = R.id.chart;
      CombinedChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.iv_deposit;
      AppCompatImageView ivDeposit = ViewBindings.findChildViewById(rootView, id);
      if (ivDeposit == null) {
        break missingId;
      }

      id = R.id.iv_menu;
      AppCompatImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.iv_withdrawal;
      AppCompatImageView ivWithdrawal = ViewBindings.findChildViewById(rootView, id);
      if (ivWithdrawal == null) {
        break missingId;
      }

      id = R.id.state_layout;
      BLStateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.tv_menu;
      GoogleTextView tvMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvMenu == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires rootView to be the layout's LinearLayout root. Any other view type
      // throws ClassCastException here, even after all seven lookups have succeeded.
      return new ChatViewBalanceNetValueBinding((LinearLayout) rootView, chart, ivDeposit, ivMenu,
          ivWithdrawal, stateLayout, tvMenu, tvTitle);
    }
    // The failing id is turned into its resource name for the message. For example, when the first
    // lookup fails, the message names the chart id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
