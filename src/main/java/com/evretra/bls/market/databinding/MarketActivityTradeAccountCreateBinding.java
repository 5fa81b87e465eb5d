/*
 * Gives typed access to the views of the market_activity_trade_account_create layout, whose root
 * is a LinearLayout holding text widgets, edit fields and RecyclerView lists. Callers get an
 * instance from an inflate overload, which inflates the layout and hands its root to bind, or they
 * call bind directly on a root inflated by other means. bind looks up every required id in a fixed
 * order. It either passes all the found views to the private constructor or throws at the first id
 * it cannot find. Every field is final, so an instance keeps pointing at the same view objects for
 * its whole life.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleEditText;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.SuperTextView;
import com.ruffian.library.widget.RView;

/**
 * getRoot is narrowed from the View of the ViewBinding contract to LinearLayout, the same type
 * bind casts its argument to.
 */
public final class MarketActivityTradeAccountCreateBinding implements ViewBinding {
  /**
   * The view bind received, after the LinearLayout cast; being private, it is reachable only
   * through getRoot. Every public field below is a descendant of it, since bind found each one by
   * searching under this root.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from id action_bar; the layout must use a FrameLayout (or a subclass) for that id, or
   * bind fails with ClassCastException.
   */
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

  /**
   * Bound from id create_button and typed as the uilib SuperTextView, so putting a different
   * widget class under that id breaks bind with ClassCastException.
   */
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

  @NonNull
  public final GoogleTextView tvAmountTitle;

  @NonNull
  public final GoogleTextView tvAmount;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final GoogleTextView tvNameWarn;

  @NonNull
  public final GoogleEditText edPwd;

  /**
   * Declared as plain View, so any widget class under id v_empty is accepted; bind checks only
   * that it exists.
   */
  @NonNull
  public final View vEmpty;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final GoogleTextView tvCurrency;

  @NonNull
  public final LinearLayout llEmailTip;

  @NonNull
  public final LinearLayout llShariah;

  @NonNull
  public final GoogleTextView tvRule1;

  @NonNull
  public final GoogleTextView tvRule2;

  @NonNull
  public final GoogleTextView tvRule3;

  @NonNull
  public final GoogleTextView tvRule4;

  /**
   * vRule1 to vRule4 are RView widgets from the com.ruffian library; bind looks them up right
   * after tvRule1 to tvRule4.
   */
  @NonNull
  public final RView vRule1;

  @NonNull
  public final RView vRule2;

  @NonNull
  public final RView vRule3;

  @NonNull
  public final RView vRule4;

  @NonNull
  public final AppCompatImageView ivShariah;

  @NonNull
  public final LinearLayout llRegulatory;

  /**
   * This class only stores the RecyclerView references for rv_regulatory, rv_trading_platform and
   * rv_account_type; adapters and layout managers have to be set by whoever holds the binding.
   */
  @NonNull
  public final RecyclerView rvRegulatory;

  @NonNull
  public final LinearLayout llTradingPlatform;

  @NonNull
  public final RecyclerView rvTradingPlatform;

  @NonNull
  public final LinearLayout llAccountType;

  @NonNull
  public final RecyclerView rvAccountType;

  @NonNull
  public final LinearLayout llTradePwd;

  @NonNull
  public final AppCompatImageView ivEmail;

  /**
   * Private, so bind is the only way to build an instance; it copies each argument into the field
   * of the same name with no checks, relying on the null tests in bind. Many parameters share a
   * type, so the argument order in bind must match this list exactly, or views land in the wrong
   * fields without any compile error.
   */
  private MarketActivityTradeAccountCreateBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout actionBar, @NonNull GoogleTextView amountText,
      @NonNull LinearLayout amountView, @NonNull LinearLayout contentView,
      @NonNull GoogleTextView countryCodeText, @NonNull LinearLayout countryCodeView,
      @NonNull SuperTextView createButton, @NonNull GoogleTextView currencyText,
      @NonNull LinearLayout currencyView, @NonNull GoogleEditText emailEdit,
      @NonNull GoogleTextView leverageText, @NonNull LinearLayout leverageView,
      @NonNull GoogleEditText nickNameEdit, @NonNull GoogleEditText phoneEdit,
      @NonNull GoogleTextView tipText,
      @NonNull GoogleTextView tvAmountTitle,
      @NonNull GoogleTextView tvAmount,
      @NonNull LinearLayout llContainer,
      @NonNull GoogleTextView tvNameWarn,
      @NonNull GoogleEditText edPwd,
      @NonNull View vEmpty,
      @NonNull NestedScrollView nestedScrollView,
      @NonNull GoogleTextView tvCurrency,
      @NonNull LinearLayout llEmailTip,
      @NonNull LinearLayout llShariah,
      @NonNull GoogleTextView tvRule1,
      @NonNull GoogleTextView tvRule2,
      @NonNull GoogleTextView tvRule3,
      @NonNull GoogleTextView tvRule4,
      @NonNull RView vRule1,
      @NonNull RView vRule2,
      @NonNull RView vRule3,
      @NonNull RView vRule4,
      @NonNull AppCompatImageView ivShariah,
      @NonNull LinearLayout llRegulatory,
      @NonNull RecyclerView rvRegulatory,
      @NonNull LinearLayout llTradingPlatform,
      @NonNull RecyclerView rvTradingPlatform,
      @NonNull LinearLayout llAccountType,
      @NonNull RecyclerView rvAccountType,
      @NonNull LinearLayout llTradePwd,
      @NonNull AppCompatImageView ivEmail) {
    // Each field keeps the exact reference passed in, so two bindings made from the same root
    // refer to the same view objects and see each other's changes.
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
    this.tvAmountTitle = tvAmountTitle;
    this.tvAmount = tvAmount;
    this.llContainer = llContainer;
    this.tvNameWarn = tvNameWarn;
    this.edPwd = edPwd;
    this.vEmpty = vEmpty;
    this.nestedScrollView = nestedScrollView;
    this.tvCurrency = tvCurrency;
    this.llEmailTip = llEmailTip;
    this.llShariah = llShariah;
    this.tvRule1 = tvRule1;
    this.tvRule2 = tvRule2;
    this.tvRule3 = tvRule3;
    this.tvRule4 = tvRule4;
    this.vRule1 = vRule1;
    this.vRule2 = vRule2;
    this.vRule3 = vRule3;
    this.vRule4 = vRule4;
    this.ivShariah = ivShariah;
    this.llRegulatory = llRegulatory;
    this.rvRegulatory = rvRegulatory;
    this.llTradingPlatform = llTradingPlatform;
    this.rvTradingPlatform = rvTradingPlatform;
    this.llAccountType = llAccountType;
    this.rvAccountType = rvAccountType;
    this.llTradePwd = llTradePwd;
    this.ivEmail = ivEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout on every call; this outermost view is what a caller attaches
    // to a window or a parent.
    return rootView;
  }

  @NonNull
  public static MarketActivityTradeAccountCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout parameters from a container and
    // stays detached; the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketActivityTradeAccountCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so LayoutInflater can create layout parameters for the root, but
    // attachToRoot is false so the returned view is the layout's own root. With true, inflate
    // would return parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.market_activity_trade_account_create, parent, false);
    // attachToParent true needs a non-null parent, otherwise addView throws NullPointerException.
    // The root is added before bind runs, so a layout missing an id still ends up inside parent
    // when bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the fresh root, so any id absent from the layout makes this overload throw the
    // same exception bind throws.
    return bind(root);
  }

  /**
   * Works on any view whose descendants carry all the ids below, including a root inflated by
   * other means. Each lookup walks the tree, so call it once per root and keep the result.
   */
  @NonNull
  public static MarketActivityTradeAccountCreateBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    // id is set before each lookup, so after a break it holds the exact id that failed. Lookups
    // run from action_bar to iv_email; for example, if both email_edit and phone_edit are missing,
    // email_edit is reported because it is checked earlier.
    missingId: {
      id = R.id.action_bar;
      // findChildViewById returns null when no descendant has the id. The assignment to a
      // FrameLayout local casts the result, so a view of another class under this id throws
      // ClassCastException instead of reaching the null check.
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

      id = R.id.tv_amount_title;
      GoogleTextView tvAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountTitle == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      GoogleTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.tv_name_warn;
      GoogleTextView tvNameWarn = ViewBindings.findChildViewById(rootView, id);
      if (tvNameWarn == null) {
        break missingId;
      }

      id = R.id.ed_pwd;
      GoogleEditText edPwd = ViewBindings.findChildViewById(rootView, id);
      if (edPwd == null) {
        break missingId;
      }

      id = R.id.v_empty;
      // Declared as View, so no cast can fail here; only a missing v_empty id stops bind.
      View vEmpty = ViewBindings.findChildViewById(rootView, id);
      if (vEmpty == null) {
        break missingId;
      }

      // This id is written in camel case, nestedScrollView, unlike the snake_case ids around it;
      // the R.id reference must match the layout's spelling exactly.
      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      GoogleTextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.ll_email_tip;
      LinearLayout llEmailTip = ViewBindings.findChildViewById(rootView, id);
      if (llEmailTip == null) {
        break missingId;
      }

      id = R.id.ll_shariah;
      LinearLayout llShariah = ViewBindings.findChildViewById(rootView, id);
      if (llShariah == null) {
        break missingId;
      }

      id = R.id.tv_rule1;
      GoogleTextView tvRule1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRule1 == null) {
        break missingId;
      }

      id = R.id.tv_rule2;
      GoogleTextView tvRule2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRule2 == null) {
        break missingId;
      }

      id = R.id.tv_rule3;
      GoogleTextView tvRule3 = ViewBindings.findChildViewById(rootView, id);
      if (tvRule3 == null) {
        break missingId;
      }

      id = R.id.tv_rule4;
      GoogleTextView tvRule4 = ViewBindings.findChildViewById(rootView, id);
      if (tvRule4 == null) {
        break missingId;
      }

      id = R.id.v_rule1;
      RView vRule1 = ViewBindings.findChildViewById(rootView, id);
      if (vRule1 == null) {
        break missingId;
      }

      id = R.id.v_rule2;
      RView vRule2 = ViewBindings.findChildViewById(rootView, id);
      if (vRule2 == null) {
        break missingId;
      }

      id = R.id.v_rule3;
      RView vRule3 = ViewBindings.findChildViewById(rootView, id);
      if (vRule3 == null) {
        break missingId;
      }

      id = R.id.v_rule4;
      RView vRule4 = ViewBindings.findChildViewById(rootView, id);
      if (vRule4 == null) {
        break missingId;
      }

      id = R.id.iv_shariah;
      AppCompatImageView ivShariah = ViewBindings.findChildViewById(rootView, id);
      if (ivShariah == null) {
        break missingId;
      }

      id = R.id.ll_regulatory;
      LinearLayout llRegulatory = ViewBindings.findChildViewById(rootView, id);
      if (llRegulatory == null) {
        break missingId;
      }

      id = R.id.rv_regulatory;
      RecyclerView rvRegulatory = ViewBindings.findChildViewById(rootView, id);
      if (rvRegulatory == null) {
        break missingId;
      }

      id = R.id.ll_trading_platform;
      LinearLayout llTradingPlatform = ViewBindings.findChildViewById(rootView, id);
      if (llTradingPlatform == null) {
        break missingId;
      }

      id = R.id.rv_trading_platform;
      RecyclerView rvTradingPlatform = ViewBindings.findChildViewById(rootView, id);
      if (rvTradingPlatform == null) {
        break missingId;
      }

      id = R.id.ll_account_type;
      LinearLayout llAccountType = ViewBindings.findChildViewById(rootView, id);
      if (llAccountType == null) {
        break missingId;
      }

      id = R.id.rv_account_type;
      RecyclerView rvAccountType = ViewBindings.findChildViewById(rootView, id);
      if (rvAccountType == null) {
        break missingId;
      }

      id = R.id.ll_trade_pwd;
      LinearLayout llTradePwd = ViewBindings.findChildViewById(rootView, id);
      if (llTradePwd == null) {
        break missingId;
      }

      id = R.id.iv_email;
      AppCompatImageView ivEmail = ViewBindings.findChildViewById(rootView, id);
      if (ivEmail == null) {
        break missingId;
      }

      // The cast requires rootView to be this layout's root, a LinearLayout. Any other view type
      // throws ClassCastException even when all its ids resolve.
      return new MarketActivityTradeAccountCreateBinding((LinearLayout) rootView, actionBar,
          amountText, amountView, contentView, countryCodeText, countryCodeView, createButton,
          currencyText, currencyView, emailEdit, leverageText, leverageView, nickNameEdit, phoneEdit,
          tipText, tvAmountTitle, tvAmount, llContainer, tvNameWarn, edPwd, vEmpty,
          nestedScrollView, tvCurrency, llEmailTip, llShariah, tvRule1, tvRule2, tvRule3, tvRule4,
          vRule1, vRule2, vRule3, vRule4, ivShariah, llRegulatory, rvRegulatory, llTradingPlatform,
          rvTradingPlatform, llAccountType, rvAccountType, llTradePwd, ivEmail);
    }
    // Reached only by a break, with id holding the first id not found. getResourceName gives the
    // full package:type/entry name, so the message names the id as declared instead of a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Any missing id surfaces as this NullPointerException, through inflate as well as bind; a
    // caller that wants to detect an incompatible layout must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
