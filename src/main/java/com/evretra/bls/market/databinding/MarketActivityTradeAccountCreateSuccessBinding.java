/*
 * Gives typed access to the views of the market_activity_trade_account_create_success layout,
 * whose root is a LinearLayout. An inflate overload inflates the layout and hands its root to
 * bind; bind can also be called on a root inflated by other means. bind resolves every required id
 * in a fixed order and stops with an exception at the first one it cannot find. Otherwise it
 * passes all the found views to the private constructor. Fields are final, so an instance refers
 * to one set of view objects for as long as it lives.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.SuperTextView;

/**
 * Implements ViewBinding with getRoot narrowed to LinearLayout, which is also the type bind casts
 * its argument to.
 */
public final class MarketActivityTradeAccountCreateSuccessBinding implements ViewBinding {
  /**
   * Root handed to bind, reachable only through getRoot; every public field is a descendant found
   * under it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * accountText and tvAccount are distinct views from ids account_text and tv_account; the same
   * split exists between amountText and tvAmount, leverageText and tvLeverage, and serverText and
   * tvServer.
   */
  @NonNull
  public final GoogleTextView accountText;

  @NonNull
  public final GoogleTextView accountTitleText;

  /**
   * Bound from action_bar; the layout must place a FrameLayout (or subclass) there, or the typed
   * lookup in bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout actionBar;

  @NonNull
  public final GoogleTextView amountText;

  /**
   * Bound from id copy_button and typed as GoogleTextView; the layout must put a GoogleTextView
   * (or subclass) there, or bind throws ClassCastException.
   */
  @NonNull
  public final GoogleTextView copyButton;

  /**
   * Must be a uilib SuperTextView under finish_button; click handling is left to whoever holds the
   * binding.
   */
  @NonNull
  public final SuperTextView finishButton;

  @NonNull
  public final GoogleTextView leverageText;

  @NonNull
  public final GoogleTextView readPasswordText;

  @NonNull
  public final GoogleTextView serverText;

  /**
   * Typed as plain View, so whatever widget sits under title_view is accepted; only its presence
   * is checked.
   */
  @NonNull
  public final View titleView;

  @NonNull
  public final GoogleTextView tradePasswordText;

  /**
   * flAmount, flEmail and flId are FrameLayout containers bound from fl_amount, fl_email and
   * fl_id; a layout using another class for any of them fails in bind.
   */
  @NonNull
  public final FrameLayout flAmount;

  @NonNull
  public final FrameLayout flEmail;

  @NonNull
  public final FrameLayout flId;

  /**
   * ivReadPasswordTip and ivTradePassword must be AppCompatImageView instances under
   * iv_read_password_tip and iv_trade_password.
   */
  @NonNull
  public final AppCompatImageView ivReadPasswordTip;

  @NonNull
  public final AppCompatImageView ivTradePassword;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llCopy;

  /**
   * Bound from id ll_customer_pasword; the R.id reference in bind must match the layout's id
   * exactly as written.
   */
  @NonNull
  public final LinearLayout llCustomerPasword;

  @NonNull
  public final LinearLayout llLogin;

  @NonNull
  public final LinearLayout llReadPassword;

  @NonNull
  public final LinearLayout llTradePassword;

  @NonNull
  public final LinearLayout llUserMessage;

  @NonNull
  public final GoogleTextView tvAccount;

  @NonNull
  public final GoogleTextView tvAccountTitle;

  @NonNull
  public final GoogleTextView tvAmount;

  @NonNull
  public final GoogleTextView tvAmountTitle;

  @NonNull
  public final GoogleTextView tvCreateSuccessTip;

  @NonNull
  public final GoogleTextView tvDeposit;

  @NonNull
  public final GoogleTextView tvEmail;

  @NonNull
  public final GoogleTextView tvEmailTitle;

  @NonNull
  public final GoogleTextView tvId;

  @NonNull
  public final GoogleTextView tvIdTitle;

  @NonNull
  public final GoogleTextView tvLeverage;

  @NonNull
  public final GoogleTextView tvLeverageTitle;

  /**
   * tvPassword and tvPassword2 come from separate ids, tv_password and tv_password2, and bind
   * looks them up one after the other.
   */
  @NonNull
  public final GoogleTextView tvPassword;

  @NonNull
  public final GoogleTextView tvPassword2;

  @NonNull
  public final GoogleTextView tvPasswordTips;

  /**
   * tvPasswordTitle and tvPasswordTitle2 likewise map to tv_password_title and tv_password_title2,
   * checked consecutively.
   */
  @NonNull
  public final GoogleTextView tvPasswordTitle;

  @NonNull
  public final GoogleTextView tvPasswordTitle2;

  @NonNull
  public final GoogleTextView tvReadPassword;

  @NonNull
  public final GoogleTextView tvReadPasswordTitle;

  @NonNull
  public final GoogleTextView tvServer;

  @NonNull
  public final GoogleTextView tvServerTitle;

  @NonNull
  public final GoogleTextView tvTip;

  /**
   * Private, so only bind creates instances. The assignments below run in a different order from
   * the parameter list, which is harmless since each field is set once. The argument order at the
   * return in bind must still follow this parameter list exactly, because many parameters are
   * GoogleTextView and a swap would still compile.
   */
  private MarketActivityTradeAccountCreateSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull GoogleTextView accountText, @NonNull GoogleTextView accountTitleText,
      @NonNull FrameLayout actionBar, @NonNull GoogleTextView amountText,
      @NonNull GoogleTextView copyButton, @NonNull SuperTextView finishButton,
      @NonNull GoogleTextView leverageText, @NonNull GoogleTextView readPasswordText,
      @NonNull GoogleTextView serverText, @NonNull View titleView,
      @NonNull GoogleTextView tradePasswordText,
      @NonNull FrameLayout flAmount,
      @NonNull FrameLayout flEmail,
      @NonNull FrameLayout flId,
      @NonNull AppCompatImageView ivReadPasswordTip,
      @NonNull AppCompatImageView ivTradePassword,
      @NonNull LinearLayout llContainer,
      @NonNull LinearLayout llCopy,
      @NonNull LinearLayout llCustomerPasword,
      @NonNull LinearLayout llLogin,
      @NonNull LinearLayout llReadPassword,
      @NonNull LinearLayout llTradePassword,
      @NonNull LinearLayout llUserMessage,
      @NonNull GoogleTextView tvAccount,
      @NonNull GoogleTextView tvAccountTitle,
      @NonNull GoogleTextView tvAmount,
      @NonNull GoogleTextView tvAmountTitle,
      @NonNull GoogleTextView tvCreateSuccessTip,
      @NonNull GoogleTextView tvDeposit,
      @NonNull GoogleTextView tvEmail,
      @NonNull GoogleTextView tvEmailTitle,
      @NonNull GoogleTextView tvId,
      @NonNull GoogleTextView tvIdTitle,
      @NonNull GoogleTextView tvLeverage,
      @NonNull GoogleTextView tvLeverageTitle,
      @NonNull GoogleTextView tvPassword,
      @NonNull GoogleTextView tvPassword2,
      @NonNull GoogleTextView tvPasswordTips,
      @NonNull GoogleTextView tvPasswordTitle,
      @NonNull GoogleTextView tvPasswordTitle2,
      @NonNull GoogleTextView tvReadPassword,
      @NonNull GoogleTextView tvReadPasswordTitle,
      @NonNull GoogleTextView tvServer,
      @NonNull GoogleTextView tvServerTitle,
      @NonNull GoogleTextView tvTip) {
    // Fields keep the references passed in unchanged, so two bindings built on the same root share
    // the same view objects.
    this.rootView = rootView;
    this.flAmount = flAmount;
    this.flEmail = flEmail;
    this.flId = flId;
    this.ivReadPasswordTip = ivReadPasswordTip;
    this.ivTradePassword = ivTradePassword;
    this.llContainer = llContainer;
    this.llCopy = llCopy;
    this.llCustomerPasword = llCustomerPasword;
    this.llLogin = llLogin;
    this.llReadPassword = llReadPassword;
    this.llTradePassword = llTradePassword;
    this.llUserMessage = llUserMessage;
    this.tvAccount = tvAccount;
    this.tvAccountTitle = tvAccountTitle;
    this.tvAmount = tvAmount;
    this.tvAmountTitle = tvAmountTitle;
    this.tvCreateSuccessTip = tvCreateSuccessTip;
    this.tvDeposit = tvDeposit;
    this.tvEmail = tvEmail;
    this.tvEmailTitle = tvEmailTitle;
    this.tvId = tvId;
    this.tvIdTitle = tvIdTitle;
    this.tvLeverage = tvLeverage;
    this.tvLeverageTitle = tvLeverageTitle;
    this.tvPassword = tvPassword;
    this.tvPassword2 = tvPassword2;
    this.tvPasswordTips = tvPasswordTips;
    this.tvPasswordTitle = tvPasswordTitle;
    this.tvPasswordTitle2 = tvPasswordTitle2;
    this.tvReadPassword = tvReadPassword;
    this.tvReadPasswordTitle = tvReadPasswordTitle;
    this.tvServer = tvServer;
    this.tvServerTitle = tvServerTitle;
    this.tvTip = tvTip;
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
    // Returns the same LinearLayout on every call; it is the view a caller attaches to a window or
    // parent.
    return rootView;
  }

  @NonNull
  public static MarketActivityTradeAccountCreateSuccessBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the root is left detached and without layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketActivityTradeAccountCreateSuccessBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters here; attachToRoot stays false so the returned
    // view is the layout root that bind expects, not parent.
    View root = inflater.inflate(R.layout.market_activity_trade_account_create_success, parent, false);
    // A true flag with a null parent throws NullPointerException at addView. Attaching comes
    // before bind, so a bind failure still leaves root inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any id missing from the inflated layout propagates from here as the exception thrown in
    // bind.
    return bind(root);
  }

  /**
   * Each lookup searches the subtree under rootView, so call this once per root and keep the
   * binding rather than binding again.
   */
  @NonNull
  public static MarketActivityTradeAccountCreateSuccessBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    // id is written before each lookup so the code after the block knows which id failed.
    // account_text is checked first and tv_tip last, and the eleven unprefixed ids come before the
    // fl_, iv_, ll_ and tv_ ones. So with both server_text and tv_server missing, server_text is
    // reported.
    missingId: {
      id = R.id.account_text;
      // findChildViewById yields null for an absent id; the typed local then casts the view, so a
      // wrong widget class throws ClassCastException before the null test.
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

      id = R.id.fl_amount;
      FrameLayout flAmount = ViewBindings.findChildViewById(rootView, id);
      if (flAmount == null) {
        break missingId;
      }

      id = R.id.fl_email;
      FrameLayout flEmail = ViewBindings.findChildViewById(rootView, id);
      if (flEmail == null) {
        break missingId;
      }

      id = R.id.fl_id;
      FrameLayout flId = ViewBindings.findChildViewById(rootView, id);
      if (flId == null) {
        break missingId;
      }

      id = R.id.iv_read_password_tip;
      AppCompatImageView ivReadPasswordTip = ViewBindings.findChildViewById(rootView, id);
      if (ivReadPasswordTip == null) {
        break missingId;
      }

      id = R.id.iv_trade_password;
      AppCompatImageView ivTradePassword = ViewBindings.findChildViewById(rootView, id);
      if (ivTradePassword == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_copy;
      LinearLayout llCopy = ViewBindings.findChildViewById(rootView, id);
      if (llCopy == null) {
        break missingId;
      }

      id = R.id.ll_customer_pasword;
      LinearLayout llCustomerPasword = ViewBindings.findChildViewById(rootView, id);
      if (llCustomerPasword == null) {
        break missingId;
      }

      id = R.id.ll_login;
      LinearLayout llLogin = ViewBindings.findChildViewById(rootView, id);
      if (llLogin == null) {
        break missingId;
      }

      id = R.id.ll_read_password;
      LinearLayout llReadPassword = ViewBindings.findChildViewById(rootView, id);
      if (llReadPassword == null) {
        break missingId;
      }

      id = R.id.ll_trade_password;
      LinearLayout llTradePassword = ViewBindings.findChildViewById(rootView, id);
      if (llTradePassword == null) {
        break missingId;
      }

      id = R.id.ll_user_message;
      LinearLayout llUserMessage = ViewBindings.findChildViewById(rootView, id);
      if (llUserMessage == null) {
        break missingId;
      }

      id = R.id.tv_account;
      GoogleTextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_account_title;
      GoogleTextView tvAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountTitle == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      GoogleTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_amount_title;
      GoogleTextView tvAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountTitle == null) {
        break missingId;
      }

      id = R.id.tv_create_success_tip;
      GoogleTextView tvCreateSuccessTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateSuccessTip == null) {
        break missingId;
      }

      id = R.id.tv_deposit;
      GoogleTextView tvDeposit = ViewBindings.findChildViewById(rootView, id);
      if (tvDeposit == null) {
        break missingId;
      }

      id = R.id.tv_email;
      GoogleTextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_email_title;
      GoogleTextView tvEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailTitle == null) {
        break missingId;
      }

      id = R.id.tv_id;
      GoogleTextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_id_title;
      GoogleTextView tvIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIdTitle == null) {
        break missingId;
      }

      id = R.id.tv_leverage;
      GoogleTextView tvLeverage = ViewBindings.findChildViewById(rootView, id);
      if (tvLeverage == null) {
        break missingId;
      }

      id = R.id.tv_leverage_title;
      GoogleTextView tvLeverageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLeverageTitle == null) {
        break missingId;
      }

      id = R.id.tv_password;
      GoogleTextView tvPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword == null) {
        break missingId;
      }

      id = R.id.tv_password2;
      GoogleTextView tvPassword2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword2 == null) {
        break missingId;
      }

      id = R.id.tv_password_tips;
      GoogleTextView tvPasswordTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordTips == null) {
        break missingId;
      }

      id = R.id.tv_password_title;
      GoogleTextView tvPasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordTitle == null) {
        break missingId;
      }

      id = R.id.tv_password_title2;
      GoogleTextView tvPasswordTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_read_password;
      GoogleTextView tvReadPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvReadPassword == null) {
        break missingId;
      }

      id = R.id.tv_read_password_title;
      GoogleTextView tvReadPasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReadPasswordTitle == null) {
        break missingId;
      }

      id = R.id.tv_server;
      GoogleTextView tvServer = ViewBindings.findChildViewById(rootView, id);
      if (tvServer == null) {
        break missingId;
      }

      id = R.id.tv_server_title;
      GoogleTextView tvServerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvServerTitle == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      GoogleTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Casting the root requires a LinearLayout; a root of any other class throws
      // ClassCastException even after every id was found.
      return new MarketActivityTradeAccountCreateSuccessBinding((LinearLayout) rootView, accountText,
          accountTitleText, actionBar, amountText, copyButton, finishButton, leverageText,
          readPasswordText, serverText, titleView, tradePasswordText,
          flAmount,
          flEmail,
          flId,
          ivReadPasswordTip,
          ivTradePassword,
          llContainer,
          llCopy,
          llCustomerPasword,
          llLogin,
          llReadPassword,
          llTradePassword,
          llUserMessage,
          tvAccount,
          tvAccountTitle,
          tvAmount,
          tvAmountTitle,
          tvCreateSuccessTip,
          tvDeposit,
          tvEmail,
          tvEmailTitle,
          tvId,
          tvIdTitle,
          tvLeverage,
          tvLeverageTitle,
          tvPassword,
          tvPassword2,
          tvPasswordTips,
          tvPasswordTitle,
          tvPasswordTitle2,
          tvReadPassword,
          tvReadPasswordTitle,
          tvServer,
          tvServerTitle,
          tvTip);
    }
    // Only a break reaches here, with id set to the first id not found; getResourceName renders it
    // in full package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying that name, raised from inflate
    // as well as bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
