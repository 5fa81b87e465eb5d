/*
 * Gives the exchange-rate screen typed handles to the views in its layout, so callers don't look
 * views up by id themselves. Callers use one of the inflate overloads, which build the view tree
 * from the market_activity_exchange_rate layout and hand its root to bind; bind can also be called
 * directly on a view tree that already exists. bind looks up each required child by id in a fixed
 * order and passes them all to the private constructor, which stores them in public final fields.
 * The first child it cannot find stops binding with an exception naming that id.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RFrameLayout;
import com.ruffian.library.widget.RLinearLayout;

/**
 * Holds one reference per required view of the layout; instances come only from bind because the
 * constructor is private, so every field holds a view found under rootView.
 */
public final class MarketActivityExchangeRateBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot to satisfy the ViewBinding contract; the other views
   * are public fields that callers read directly.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout actionBar;

  @NonNull
  public final RFrameLayout btnConvert;

  @NonNull
  public final AppCompatEditText editFrom;

  @NonNull
  public final AppCompatEditText editTo;

  @NonNull
  public final AppCompatImageView ivCr;

  @NonNull
  public final AppCompatImageView ivFrom;

  @NonNull
  public final AppCompatImageView ivFromFlag;

  @NonNull
  public final AppCompatImageView ivTo;

  @NonNull
  public final AppCompatImageView ivToFlag;

  @NonNull
  public final RLinearLayout llDate;

  @NonNull
  public final RConstraintLayout llFrom;

  @NonNull
  public final RConstraintLayout llTo;

  @NonNull
  public final ConstraintLayout top;

  @NonNull
  public final GoogleTextView tvDate;

  @NonNull
  public final GoogleTextView tvFromCurrency;

  @NonNull
  public final GoogleTextView tvRate;

  @NonNull
  public final GoogleTextView tvToCurrency;

  private MarketActivityExchangeRateBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout actionBar, @NonNull RFrameLayout btnConvert,
      @NonNull AppCompatEditText editFrom, @NonNull AppCompatEditText editTo,
      @NonNull AppCompatImageView ivCr, @NonNull AppCompatImageView ivFrom,
      @NonNull AppCompatImageView ivFromFlag, @NonNull AppCompatImageView ivTo,
      @NonNull AppCompatImageView ivToFlag, @NonNull RLinearLayout llDate,
      @NonNull RConstraintLayout llFrom, @NonNull RConstraintLayout llTo,
      @NonNull ConstraintLayout top, @NonNull GoogleTextView tvDate,
      @NonNull GoogleTextView tvFromCurrency, @NonNull GoogleTextView tvRate,
      @NonNull GoogleTextView tvToCurrency) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.btnConvert = btnConvert;
    this.editFrom = editFrom;
    this.editTo = editTo;
    this.ivCr = ivCr;
    this.ivFrom = ivFrom;
    this.ivFromFlag = ivFromFlag;
    this.ivTo = ivTo;
    this.ivToFlag = ivToFlag;
    this.llDate = llDate;
    this.llFrom = llFrom;
    this.llTo = llTo;
    this.top = top;
    this.tvDate = tvDate;
    this.tvFromCurrency = tvFromCurrency;
    this.tvRate = tvRate;
    this.tvToCurrency = tvToCurrency;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing no parent and false means the root is created detached with default layout params,
   * ready to be handed to something like setContentView through getRoot.
   */
  @NonNull
  public static MarketActivityExchangeRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketActivityExchangeRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here even when attachToParent is true, so the parent only supplies layout
    // params for the root; attaching happens separately with addView once inflation has finished.
    View root = inflater.inflate(R.layout.market_activity_exchange_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so a layout lacking any required id fails at inflation time
    // rather than later when a field is used.
    return bind(root);
  }

  /**
   * Searches the children of rootView for each id with ViewBindings.findChildViewById; rootView
   * itself must be a ConstraintLayout because of the cast before the constructor call.
   */
  @NonNull
  public static MarketActivityExchangeRateBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id left in "id" for the error message.
    int id;
    // The labelled block lets every failed lookup jump past the return to one shared error path
    // instead of throwing at each check.
    missingId: {
      // Each lookup first writes its id into id, so when a check breaks out, id still names the
      // view that was missing; for example, if edit_to is absent, actionBar, btn_convert and
      // edit_from are found, id is then set to edit_to, the lookup returns null, and the error
      // reports edit_to.
      id = R.id.actionBar;
      FrameLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.btn_convert;
      RFrameLayout btnConvert = ViewBindings.findChildViewById(rootView, id);
      if (btnConvert == null) {
        break missingId;
      }

      id = R.id.edit_from;
      AppCompatEditText editFrom = ViewBindings.findChildViewById(rootView, id);
      if (editFrom == null) {
        break missingId;
      }

      id = R.id.edit_to;
      AppCompatEditText editTo = ViewBindings.findChildViewById(rootView, id);
      if (editTo == null) {
        break missingId;
      }

      id = R.id.iv_cr;
      AppCompatImageView ivCr = ViewBindings.findChildViewById(rootView, id);
      if (ivCr == null) {
        break missingId;
      }

      id = R.id.iv_from;
      AppCompatImageView ivFrom = ViewBindings.findChildViewById(rootView, id);
      if (ivFrom == null) {
        break missingId;
      }

      id = R.id.iv_from_flag;
      AppCompatImageView ivFromFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFromFlag == null) {
        break missingId;
      }

      id = R.id.iv_to;
      AppCompatImageView ivTo = ViewBindings.findChildViewById(rootView, id);
      if (ivTo == null) {
        break missingId;
      }

      id = R.id.iv_to_flag;
      AppCompatImageView ivToFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivToFlag == null) {
        break missingId;
      }

      id = R.id.ll_date;
      RLinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.ll_from;
      RConstraintLayout llFrom = ViewBindings.findChildViewById(rootView, id);
      if (llFrom == null) {
        break missingId;
      }

      id = R.id.ll_to;
      RConstraintLayout llTo = ViewBindings.findChildViewById(rootView, id);
      if (llTo == null) {
        break missingId;
      }

      id = R.id.top;
      ConstraintLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_date;
      GoogleTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_from_currency;
      GoogleTextView tvFromCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvFromCurrency == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      GoogleTextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tv_to_currency;
      GoogleTextView tvToCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvToCurrency == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned a view; if rootView is not a
      // ConstraintLayout, the cast throws a ClassCastException here instead.
      return new MarketActivityExchangeRateBinding((ConstraintLayout) rootView, actionBar,
          btnConvert, editFrom, editTo, ivCr, ivFrom, ivFromFlag, ivTo, ivToFlag, llDate, llFrom,
          llTo, top, tvDate, tvFromCurrency, tvRate, tvToCurrency);
    }
    // getResourceName turns the numeric id into its full package:type/entry resource name, so the
    // message names the view rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
