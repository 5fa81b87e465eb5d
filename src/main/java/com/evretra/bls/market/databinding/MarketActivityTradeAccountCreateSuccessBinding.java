package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.SuperTextView;

/**
 * Typed handles to the views of market_activity_trade_account_create_success. Instances are built
 * only by bind, so all eleven view fields are non-null once an instance exists.
 */
public final class MarketActivityTradeAccountCreateSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GoogleTextView accountText;

  @NonNull
  public final GoogleTextView accountTitleText;

  @NonNull
  public final FrameLayout actionBar;

  @NonNull
  public final GoogleTextView amountText;

  @NonNull
  public final GoogleTextView copyButton;

  @NonNull
  public final SuperTextView finishButton;

  @NonNull
  public final GoogleTextView leverageText;

  @NonNull
  public final GoogleTextView readPasswordText;

  @NonNull
  public final GoogleTextView serverText;

  /**
   * Declared as plain View, so any view class under title_view satisfies the binding.
   */
  @NonNull
  public final View titleView;

  @NonNull
  public final GoogleTextView tradePasswordText;

  private MarketActivityTradeAccountCreateSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull GoogleTextView accountText, @NonNull GoogleTextView accountTitleText,
      @NonNull FrameLayout actionBar, @NonNull GoogleTextView amountText,
      @NonNull GoogleTextView copyButton, @NonNull SuperTextView finishButton,
      @NonNull GoogleTextView leverageText, @NonNull GoogleTextView readPasswordText,
      @NonNull GoogleTextView serverText, @NonNull View titleView,
      @NonNull GoogleTextView tradePasswordText) {
    this.rootView = rootView;
    this.accountText = accountText;
    this.accountTitleText = accountTitleText;
    this.actionBar = actionBar;
    this.amountText = amountText;
    this.copyButton = copyButton;
    this.finishButton = finishButton;
    this.leverageText = leverageText;
    this.readPasswordText = readPasswordText;
    this.serverText = serverText;
    this.titleView = titleView;
    this.tradePasswordText = tradePasswordText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketActivityTradeAccountCreateSuccessBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Null parent: the root is inflated without parent layout params, and its XML layout
    // attributes stay unused until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketActivityTradeAccountCreateSuccessBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when attaching, so bind receives the layout root and not parent. A
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.market_activity_trade_account_create_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketActivityTradeAccountCreateSuccessBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.account_text;
      // A view found under this id but of another class causes ClassCastException here, not the
      // missing-view error below.
      GoogleTextView accountText = ViewBindings.findChildViewById(rootView, id);
      if (accountText == null) {
        break missingId;
      }

      id = R.id.account_title_text;
      GoogleTextView accountTitleText = ViewBindings.findChildViewById(rootView, id);
      if (accountTitleText == null) {
        break missingId;
      }

      id = R.id.action_bar;
      FrameLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.amount_text;
      GoogleTextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.copy_button;
      GoogleTextView copyButton = ViewBindings.findChildViewById(rootView, id);
      if (copyButton == null) {
        break missingId;
      }

      id = R.id.finish_button;
      SuperTextView finishButton = ViewBindings.findChildViewById(rootView, id);
      if (finishButton == null) {
        break missingId;
      }

      id = R.id.leverage_text;
      GoogleTextView leverageText = ViewBindings.findChildViewById(rootView, id);
      if (leverageText == null) {
        break missingId;
      }

      id = R.id.read_password_text;
      GoogleTextView readPasswordText = ViewBindings.findChildViewById(rootView, id);
      if (readPasswordText == null) {
        break missingId;
      }

      id = R.id.server_text;
      GoogleTextView serverText = ViewBindings.findChildViewById(rootView, id);
      if (serverText == null) {
        break missingId;
      }

      id = R.id.title_view;
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.trade_password_text;
      GoogleTextView tradePasswordText = ViewBindings.findChildViewById(rootView, id);
      if (tradePasswordText == null) {
        break missingId;
      }

      // bind accepts only the layout root. It must be a LinearLayout, or this cast throws even
      // when all eleven ids resolve.
      return new MarketActivityTradeAccountCreateSuccessBinding((LinearLayout) rootView, accountText,
          accountTitleText, actionBar, amountText, copyButton, finishButton, leverageText,
          readPasswordText, serverText, titleView, tradePasswordText);
    }
    // The message carries the full resource name of the first absent id in lookup order, for
    // example "<package>:id/copy_button".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
