/*
 * Gives typed access to the views of the market_activity_trade_account_info layout, so callers can
 * use them without looking each one up again. A caller either inflates the layout through one of
 * the two inflate methods, which both end in bind, or passes an already inflated root straight to
 * bind. bind looks up nineteen child views by id in a fixed order and builds the object only when
 * every one is found. The first absent id stops the search and is reported by resource name in a
 * NullPointerException. So every public field of a built instance is final and non-null.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MarketActivityTradeAccountInfoBinding implements ViewBinding {
  /**
   * Root of the layout, reachable from outside only through getRoot, which fulfils the ViewBinding
   * contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout actionBar;

  @NonNull
  public final GoogleTextView brokerText;

  @NonNull
  public final GoogleTextView currencyText;

  @NonNull
  public final GoogleTextView depositText;

  @NonNull
  public final GoogleTextView idText;

  @NonNull
  public final GoogleTextView idTitleText;

  @NonNull
  public final GoogleTextView leverageText;

  @NonNull
  public final GoogleTextView nameText;

  /**
   * Typed as plain View, so only View methods are available on it without a cast; the same holds
   * for rateTextLine and withdrawTextLine.
   */
  @NonNull
  public final View nameTextLine;

  @NonNull
  public final GoogleTextView rateText;

  @NonNull
  public final View rateTextLine;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final GoogleTextView serverText;

  @NonNull
  public final GoogleTextView timeText;

  @NonNull
  public final GoogleTextView tvBrokerTitle;

  @NonNull
  public final GoogleTextView tvNameTitle;

  @NonNull
  public final GoogleTextView tvServerTitle;

  @NonNull
  public final GoogleTextView withdrawText;

  @NonNull
  public final View withdrawTextLine;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor stores them with no further checks.
   */
  private MarketActivityTradeAccountInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout actionBar, @NonNull GoogleTextView brokerText,
      @NonNull GoogleTextView currencyText, @NonNull GoogleTextView depositText,
      @NonNull GoogleTextView idText, @NonNull GoogleTextView idTitleText,
      @NonNull GoogleTextView leverageText, @NonNull GoogleTextView nameText,
      @NonNull View nameTextLine, @NonNull GoogleTextView rateText, @NonNull View rateTextLine,
      @NonNull ScrollView scrollView, @NonNull GoogleTextView serverText,
      @NonNull GoogleTextView timeText, @NonNull GoogleTextView tvBrokerTitle,
      @NonNull GoogleTextView tvNameTitle, @NonNull GoogleTextView tvServerTitle,
      @NonNull GoogleTextView withdrawText, @NonNull View withdrawTextLine) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.brokerText = brokerText;
    this.currencyText = currencyText;
    this.depositText = depositText;
    this.idText = idText;
    this.idTitleText = idTitleText;
    this.leverageText = leverageText;
    this.nameText = nameText;
    this.nameTextLine = nameTextLine;
    this.rateText = rateText;
    this.rateTextLine = rateTextLine;
    this.scrollView = scrollView;
    this.serverText = serverText;
    this.timeText = timeText;
    this.tvBrokerTitle = tvBrokerTitle;
    this.tvNameTitle = tvNameTitle;
    this.tvServerTitle = tvServerTitle;
    this.withdrawText = withdrawText;
    this.withdrawTextLine = withdrawTextLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Always the exact view that bind received, whether or not inflate attached it to a parent.
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has no container to build layout params from, so the root's
   * layout_width and layout_height are not applied until the view is added somewhere.
   */
  @NonNull
  public static MarketActivityTradeAccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketActivityTradeAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can create layout params of the parent's type
    // for the root. Attaching is left to the next step because inflating with attachToRoot true
    // returns the parent instead of the layout root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.market_activity_trade_account_info, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if a view is missing, the exception comes after the root
    // has already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static MarketActivityTradeAccountInfoBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still held in "id".
    int id;
    // Lookups stop at the first failure, so ids later in the order are never checked. Example: if
    // broker_text is absent, the block exits after the second lookup with id equal to
    // R.id.broker_text.
    missingId: {
      id = R.id.action_bar;
      // findChildViewById searches below rootView and returns null when no view has the id. Its
      // generic result takes the type of the local variable, so a view of another class under this
      // id throws ClassCastException here, not a missing-view error.
      FrameLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.broker_text;
      GoogleTextView brokerText = ViewBindings.findChildViewById(rootView, id);
      if (brokerText == null) {
        break missingId;
      }

      id = R.id.currency_text;
      GoogleTextView currencyText = ViewBindings.findChildViewById(rootView, id);
      if (currencyText == null) {
        break missingId;
      }

      id = R.id.deposit_text;
      GoogleTextView depositText = ViewBindings.findChildViewById(rootView, id);
      if (depositText == null) {
        break missingId;
      }

      id = R.id.id_text;
      GoogleTextView idText = ViewBindings.findChildViewById(rootView, id);
      if (idText == null) {
        break missingId;
      }

      id = R.id.id_title_text;
      GoogleTextView idTitleText = ViewBindings.findChildViewById(rootView, id);
      if (idTitleText == null) {
        break missingId;
      }

      id = R.id.leverage_text;
      GoogleTextView leverageText = ViewBindings.findChildViewById(rootView, id);
      if (leverageText == null) {
        break missingId;
      }

      id = R.id.name_text;
      GoogleTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.name_text_line;
      View nameTextLine = ViewBindings.findChildViewById(rootView, id);
      if (nameTextLine == null) {
        break missingId;
      }

      id = R.id.rate_text;
      GoogleTextView rateText = ViewBindings.findChildViewById(rootView, id);
      if (rateText == null) {
        break missingId;
      }

      id = R.id.rate_text_line;
      View rateTextLine = ViewBindings.findChildViewById(rootView, id);
      if (rateTextLine == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.server_text;
      GoogleTextView serverText = ViewBindings.findChildViewById(rootView, id);
      if (serverText == null) {
        break missingId;
      }

      id = R.id.time_text;
      GoogleTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tv_broker_title;
      GoogleTextView tvBrokerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBrokerTitle == null) {
        break missingId;
      }

      id = R.id.tv_name_title;
      GoogleTextView tvNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_server_title;
      GoogleTextView tvServerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvServerTitle == null) {
        break missingId;
      }

      id = R.id.withdraw_text;
      GoogleTextView withdrawText = ViewBindings.findChildViewById(rootView, id);
      if (withdrawText == null) {
        break missingId;
      }

      id = R.id.withdraw_text_line;
      View withdrawTextLine = ViewBindings.findChildViewById(rootView, id);
      if (withdrawTextLine == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded. The cast assumes the layout root is a
      // ConstraintLayout and throws ClassCastException if it is not.
      return new MarketActivityTradeAccountInfoBinding((ConstraintLayout) rootView, actionBar,
          brokerText, currencyText, depositText, idText, idTitleText, leverageText, nameText,
          nameTextLine, rateText, rateTextLine, scrollView, serverText, timeText, tvBrokerTitle,
          tvNameTitle, tvServerTitle, withdrawText, withdrawTextLine);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, and
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned: one missing view makes the whole bind fail.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
