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
import com.evretra.bls.uilib.widget.GoogleEditText;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.SuperTextView;

/**
 * Typed handles to the views of market_activity_trade_account_create, one field for each view id
 * the binding requires. Instances come only from bind, so every field is non-null and points into
 * the root it was bound from.
 */
public final class MarketActivityTradeAccountCreateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout actionBar;

  @NonNull
  public final GoogleTextView amountText;

  @NonNull
  public final LinearLayout amountView;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final GoogleTextView countryCodeText;

  @NonNull
  public final LinearLayout countryCodeView;

  @NonNull
  public final SuperTextView createButton;

  @NonNull
  public final GoogleTextView currencyText;

  @NonNull
  public final LinearLayout currencyView;

  @NonNull
  public final GoogleEditText emailEdit;

  @NonNull
  public final GoogleTextView leverageText;

  @NonNull
  public final LinearLayout leverageView;

  @NonNull
  public final GoogleEditText nickNameEdit;

  @NonNull
  public final GoogleEditText phoneEdit;

  @NonNull
  public final GoogleTextView tipText;

  private MarketActivityTradeAccountCreateBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout actionBar, @NonNull GoogleTextView amountText,
      @NonNull LinearLayout amountView, @NonNull LinearLayout contentView,
      @NonNull GoogleTextView countryCodeText, @NonNull LinearLayout countryCodeView,
      @NonNull SuperTextView createButton, @NonNull GoogleTextView currencyText,
      @NonNull LinearLayout currencyView, @NonNull GoogleEditText emailEdit,
      @NonNull GoogleTextView leverageText, @NonNull LinearLayout leverageView,
      @NonNull GoogleEditText nickNameEdit, @NonNull GoogleEditText phoneEdit,
      @NonNull GoogleTextView tipText) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.amountText = amountText;
    this.amountView = amountView;
    this.contentView = contentView;
    this.countryCodeText = countryCodeText;
    this.countryCodeView = countryCodeView;
    this.createButton = createButton;
    this.currencyText = currencyText;
    this.currencyView = currencyView;
    this.emailEdit = emailEdit;
    this.leverageText = leverageText;
    this.leverageView = leverageView;
    this.nickNameEdit = nickNameEdit;
    this.phoneEdit = phoneEdit;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketActivityTradeAccountCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there is nothing to build layout params for the root, so the root's XML
    // layout attributes are dropped. The container that later adds the root supplies its own
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketActivityTradeAccountCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when attaching, so the view handed to bind is the layout root and
    // not parent; parent still supplies layout params. attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.market_activity_trade_account_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketActivityTradeAccountCreateBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.action_bar;
      // The lookup is cast to the declared type. A view with this id but of another class ends in
      // ClassCastException here, not in the missing-view error below.
      FrameLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.amount_text;
      GoogleTextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.amount_view;
      LinearLayout amountView = ViewBindings.findChildViewById(rootView, id);
      if (amountView == null) {
        break missingId;
      }

      id = R.id.content_view;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.country_code_text;
      GoogleTextView countryCodeText = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeText == null) {
        break missingId;
      }

      id = R.id.country_code_view;
      LinearLayout countryCodeView = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeView == null) {
        break missingId;
      }

      id = R.id.create_button;
      SuperTextView createButton = ViewBindings.findChildViewById(rootView, id);
      if (createButton == null) {
        break missingId;
      }

      id = R.id.currency_text;
      GoogleTextView currencyText = ViewBindings.findChildViewById(rootView, id);
      if (currencyText == null) {
        break missingId;
      }

      id = R.id.currency_view;
      LinearLayout currencyView = ViewBindings.findChildViewById(rootView, id);
      if (currencyView == null) {
        break missingId;
      }

      id = R.id.email_edit;
      GoogleEditText emailEdit = ViewBindings.findChildViewById(rootView, id);
      if (emailEdit == null) {
        break missingId;
      }

      id = R.id.leverage_text;
      GoogleTextView leverageText = ViewBindings.findChildViewById(rootView, id);
      if (leverageText == null) {
        break missingId;
      }

      id = R.id.leverage_view;
      LinearLayout leverageView = ViewBindings.findChildViewById(rootView, id);
      if (leverageView == null) {
        break missingId;
      }

      id = R.id.nick_name_edit;
      GoogleEditText nickNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (nickNameEdit == null) {
        break missingId;
      }

      id = R.id.phone_edit;
      GoogleEditText phoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (phoneEdit == null) {
        break missingId;
      }

      id = R.id.tip_text;
      GoogleTextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      // The cast requires rootView to be this layout's root, a LinearLayout. Any other view type
      // throws ClassCastException even when all fifteen ids resolve.
      return new MarketActivityTradeAccountCreateBinding((LinearLayout) rootView, actionBar,
          amountText, amountView, contentView, countryCodeText, countryCodeView, createButton,
          currencyText, currencyView, emailEdit, leverageText, leverageView, nickNameEdit, phoneEdit,
          tipText);
    }
    // getResourceName gives the package:type/entry form, such as "<package>:id/tip_text". When
    // several ids are absent, the message names the first in the order above, so action_bar is
    // reported before tip_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
