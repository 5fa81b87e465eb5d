/*
 * Holds typed references to the six child views of the market_item_broker layout, so callers can
 * reach them without repeated lookups. Both inflate overloads inflate the layout and pass the new
 * view to bind, or a caller can call bind directly on a view that is already inflated. bind looks
 * up each child by id in a fixed order and builds the object only when all six are found.
 * Otherwise it throws, and the cast of the root to ConstraintLayout happens only after every child
 * has been found.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleRTextView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.galvenia.common.ui.STLRoundImageView;

/**
 * Binds market_item_broker, whose root must be a ConstraintLayout.
 */
public final class MarketItemBrokerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final STLRoundImageView ivBrokerLogo;

  @NonNull
  public final ImageView ivBrokerRank;

  @NonNull
  public final GoogleTextView tvBrokerName;

  @NonNull
  public final GoogleTextView tvBrokerScore;

  @NonNull
  public final GoogleRTextView tvProp;

  @NonNull
  public final GoogleTextView tvTitle;

  private MarketItemBrokerBinding(@NonNull ConstraintLayout rootView,
      @NonNull STLRoundImageView ivBrokerLogo, @NonNull ImageView ivBrokerRank,
      @NonNull GoogleTextView tvBrokerName, @NonNull GoogleTextView tvBrokerScore,
      @NonNull GoogleRTextView tvProp, @NonNull GoogleTextView tvTitle) {
    this.rootView = rootView;
    this.ivBrokerLogo = ivBrokerLogo;
    this.ivBrokerRank = ivBrokerRank;
    this.tvBrokerName = tvBrokerName;
    this.tvBrokerScore = tvBrokerScore;
    this.tvProp = tvProp;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketItemBrokerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so any layout_ attributes on the layout's root
    // element are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketItemBrokerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here: parent only supplies layout params, and attaching is left to
    // addView below, so the inflater returns the layout root rather than parent.
    View root = inflater.inflate(R.layout.market_item_broker, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketItemBrokerBinding bind(@NonNull View rootView) {
    // On the first missing child the labelled block is left early; id then holds that child's id.
    int id;
    missingId: {
      id = R.id.iv_broker_logo;
      // findChildViewById searches below rootView, not rootView itself; if rootView is not a
      // ViewGroup the result is null, so bind throws naming iv_broker_logo.
      STLRoundImageView ivBrokerLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivBrokerLogo == null) {
        break missingId;
      }

      id = R.id.iv_broker_rank;
      ImageView ivBrokerRank = ViewBindings.findChildViewById(rootView, id);
      if (ivBrokerRank == null) {
        break missingId;
      }

      id = R.id.tv_broker_name;
      GoogleTextView tvBrokerName = ViewBindings.findChildViewById(rootView, id);
      if (tvBrokerName == null) {
        break missingId;
      }

      id = R.id.tv_broker_score;
      GoogleTextView tvBrokerScore = ViewBindings.findChildViewById(rootView, id);
      if (tvBrokerScore == null) {
        break missingId;
      }

      id = R.id.tv_prop;
      GoogleRTextView tvProp = ViewBindings.findChildViewById(rootView, id);
      if (tvProp == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new MarketItemBrokerBinding((ConstraintLayout) rootView, ivBrokerLogo, ivBrokerRank,
          tvBrokerName, tvBrokerScore, tvProp, tvTitle);
    }
    // Example: if tv_broker_score and tv_title are both absent, the break at the tv_broker_score
    // check leaves id at R.id.tv_broker_score, so the message gives that child's full resource
    // name and tv_title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
