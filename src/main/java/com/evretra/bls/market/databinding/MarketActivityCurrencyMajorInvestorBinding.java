/*
 * Binds the nine required views of the tree inflated from
 * R.layout.market_activity_currency_major_investor to final fields, so screen code reads them
 * directly. inflate builds the tree, optionally attaches it to a parent, and calls bind. bind
 * searches beneath the root for each id in turn and constructs the instance only after all are
 * found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.market.cryptocurrency.view.MajorInvestorPositionView;
import com.evretra.bls.market.cryptocurrency.view.MajorInvestorSentimentView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.galvenia.common.ui.STLRoundImageView;

public final class MarketActivityCurrencyMajorInvestorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout action;

  @NonNull
  public final STLRoundImageView ivCoin;

  @NonNull
  public final ImageView ivSymbolArrow;

  @NonNull
  public final LinearLayout llSymbol;

  @NonNull
  public final GoogleTextView tvSymbol;

  @NonNull
  public final GoogleTextView tvSymbolName;

  /**
   * vPeople and vPosition share one view type and are told apart only by their ids, v_people and
   * v_position.
   */
  @NonNull
  public final MajorInvestorPositionView vPeople;

  @NonNull
  public final MajorInvestorPositionView vPosition;

  @NonNull
  public final MajorInvestorSentimentView vSentiment;

  /**
   * Only bind calls this, so each argument has already passed its null check.
   */
  private MarketActivityCurrencyMajorInvestorBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout action, @NonNull STLRoundImageView ivCoin,
      @NonNull ImageView ivSymbolArrow, @NonNull LinearLayout llSymbol,
      @NonNull GoogleTextView tvSymbol, @NonNull GoogleTextView tvSymbolName,
      @NonNull MajorInvestorPositionView vPeople, @NonNull MajorInvestorPositionView vPosition,
      @NonNull MajorInvestorSentimentView vSentiment) {
    this.rootView = rootView;
    this.action = action;
    this.ivCoin = ivCoin;
    this.ivSymbolArrow = ivSymbolArrow;
    this.llSymbol = llSymbol;
    this.tvSymbol = tvSymbol;
    this.tvSymbolName = tvSymbolName;
    this.vPeople = vPeople;
    this.vPosition = vPosition;
    this.vSentiment = vSentiment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketActivityCurrencyMajorInvestorBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToParent false; the returned root is
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketActivityCurrencyMajorInvestorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the addView step can be skipped when attachToParent is false.
    // The parent, if given, sizes the root through its layout params. With a null parent and
    // attachToParent true, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.market_activity_currency_major_investor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketActivityCurrencyMajorInvestorBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks out here before the constructor runs. id still holds the
    // failed lookup's value, so the first missing view in this order is the one reported.
    missingId: {
      id = R.id.action;
      FrameLayout action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.iv_coin;
      STLRoundImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.iv_symbol_arrow;
      ImageView ivSymbolArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivSymbolArrow == null) {
        break missingId;
      }

      id = R.id.ll_symbol;
      LinearLayout llSymbol = ViewBindings.findChildViewById(rootView, id);
      if (llSymbol == null) {
        break missingId;
      }

      id = R.id.tv_symbol;
      GoogleTextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      id = R.id.tv_symbol_name;
      GoogleTextView tvSymbolName = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbolName == null) {
        break missingId;
      }

      id = R.id.v_people;
      MajorInvestorPositionView vPeople = ViewBindings.findChildViewById(rootView, id);
      if (vPeople == null) {
        break missingId;
      }

      id = R.id.v_position;
      // Because vPosition is searched after vPeople, a layout lacking both ids reports v_people.
      MajorInvestorPositionView vPosition = ViewBindings.findChildViewById(rootView, id);
      if (vPosition == null) {
        break missingId;
      }

      id = R.id.v_sentiment;
      MajorInvestorSentimentView vSentiment = ViewBindings.findChildViewById(rootView, id);
      if (vSentiment == null) {
        break missingId;
      }

      // Casting the root to LinearLayout happens only once all nine views exist; another root type
      // throws ClassCastException here.
      return new MarketActivityCurrencyMajorInvestorBinding((LinearLayout) rootView, action, ivCoin,
          ivSymbolArrow, llSymbol, tvSymbol, tvSymbolName, vPeople, vPosition, vSentiment);
    }
    // Only reached via break; looking up the id's resource name yields a readable message before
    // throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
