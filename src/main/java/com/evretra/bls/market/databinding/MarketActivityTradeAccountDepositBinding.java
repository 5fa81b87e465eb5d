/*
 * Gives typed access to the views of the market_activity_trade_account_deposit layout, whose root
 * is a ConstraintLayout. inflate builds the layout and passes its root to bind. bind looks up each
 * required id in turn and throws at the first one missing, or otherwise hands the found views to
 * the private constructor.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.niu.view.NiuAccountTagsView;
import com.evretra.bls.uilib.widget.GoogleEditText;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.SuperTextView;
import com.galvenia.common.ui.STLRoundImageView;

public final class MarketActivityTradeAccountDepositBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout actionBar;

  @NonNull
  public final GoogleEditText amountEdit;

  /**
   * Plain View, so any widget under border_view passes; only its presence is checked.
   */
  @NonNull
  public final View borderView;

  @NonNull
  public final GoogleTextView currentText;

  @NonNull
  public final SuperTextView finishButton;

  /**
   * A nested ConstraintLayout under info_card, distinct from the root even though both have the
   * same type.
   */
  @NonNull
  public final ConstraintLayout infoCard;

  @NonNull
  public final GoogleTextView nameText;

  @NonNull
  public final GoogleTextView newText;

  /**
   * Must be an STLRoundImageView from com.galvenia.common.ui under server_icon, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final STLRoundImageView serverIcon;

  /**
   * Must be the uilib NiuAccountTagsView under tags_view; this class only stores it, and filling
   * it is left to the caller.
   */
  @NonNull
  public final NiuAccountTagsView tagsView;

  @NonNull
  public final GoogleTextView tipText;

  @NonNull
  public final GoogleTextView titleText;

  @NonNull
  public final GoogleTextView tvCurrency;

  /**
   * Private; only bind calls it, and it must pass the arguments in exactly this order.
   */
  private MarketActivityTradeAccountDepositBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout actionBar, @NonNull GoogleEditText amountEdit, @NonNull View borderView,
      @NonNull GoogleTextView currentText, @NonNull SuperTextView finishButton,
      @NonNull ConstraintLayout infoCard, @NonNull GoogleTextView nameText,
      @NonNull GoogleTextView newText, @NonNull STLRoundImageView serverIcon,
      @NonNull NiuAccountTagsView tagsView, @NonNull GoogleTextView tipText,
      @NonNull GoogleTextView titleText, @NonNull GoogleTextView tvCurrency) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.amountEdit = amountEdit;
    this.borderView = borderView;
    this.currentText = currentText;
    this.finishButton = finishButton;
    this.infoCard = infoCard;
    this.nameText = nameText;
    this.newText = newText;
    this.serverIcon = serverIcon;
    this.tagsView = tagsView;
    this.tipText = tipText;
    this.titleText = titleText;
    this.tvCurrency = tvCurrency;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketActivityTradeAccountDepositBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketActivityTradeAccountDepositBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root that bind casts; parent only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.market_activity_trade_account_deposit, parent, false);
    // Needs a non-null parent when true, because addView on null throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketActivityTradeAccountDepositBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    // Checks run from action_bar to tv_currency; with amount_edit and tip_text both missing,
    // amount_edit is reported.
    missingId: {
      id = R.id.action_bar;
      FrameLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.amount_edit;
      GoogleEditText amountEdit = ViewBindings.findChildViewById(rootView, id);
      if (amountEdit == null) {
        break missingId;
      }

      id = R.id.border_view;
      View borderView = ViewBindings.findChildViewById(rootView, id);
      if (borderView == null) {
        break missingId;
      }

      id = R.id.current_text;
      GoogleTextView currentText = ViewBindings.findChildViewById(rootView, id);
      if (currentText == null) {
        break missingId;
      }

      id = R.id.finish_button;
      SuperTextView finishButton = ViewBindings.findChildViewById(rootView, id);
      if (finishButton == null) {
        break missingId;
      }

      id = R.id.info_card;
      ConstraintLayout infoCard = ViewBindings.findChildViewById(rootView, id);
      if (infoCard == null) {
        break missingId;
      }

      id = R.id.name_text;
      GoogleTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.new_text;
      GoogleTextView newText = ViewBindings.findChildViewById(rootView, id);
      if (newText == null) {
        break missingId;
      }

      id = R.id.server_icon;
      STLRoundImageView serverIcon = ViewBindings.findChildViewById(rootView, id);
      if (serverIcon == null) {
        break missingId;
      }

      id = R.id.tags_view;
      NiuAccountTagsView tagsView = ViewBindings.findChildViewById(rootView, id);
      if (tagsView == null) {
        break missingId;
      }

      id = R.id.tip_text;
      GoogleTextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.title_text;
      GoogleTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      GoogleTextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new MarketActivityTradeAccountDepositBinding((ConstraintLayout) rootView, actionBar,
          amountEdit, borderView, currentText, finishButton, infoCard, nameText, newText, serverIcon,
          tagsView, tipText, titleText, tvCurrency);
    }
    // id holds the first id not found, and its full resource name goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
