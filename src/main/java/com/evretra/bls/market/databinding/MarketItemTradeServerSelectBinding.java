/*
 * Binds the market_item_trade_server_select layout, a ConstraintLayout root with a round server
 * image, a broker text view and a server text view. inflate inflates the layout, optionally
 * attaches it, and then calls bind. bind checks iv_server, tv_broker and tvServer in that order
 * and throws naming the first one that is missing.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
 * Binds market_item_trade_server_select, whose root must be a ConstraintLayout.
 */
public final class MarketItemTradeServerSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final STLRoundImageView ivServer;

  @NonNull
  public final GoogleTextView tvBroker;

  @NonNull
  public final GoogleRTextView tvServer;

  private MarketItemTradeServerSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull STLRoundImageView ivServer, @NonNull GoogleTextView tvBroker,
      @NonNull GoogleRTextView tvServer) {
    this.rootView = rootView;
    this.ivServer = ivServer;
    this.tvBroker = tvBroker;
    this.tvServer = tvServer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketItemTradeServerSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketItemTradeServerSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the layout root; attaching is done by addView below.
    View root = inflater.inflate(R.layout.market_item_trade_server_select, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketItemTradeServerSelectBinding bind(@NonNull View rootView) {
    // On the first missing child the labelled block is left early; id then holds that child's id.
    int id;
    missingId: {
      id = R.id.iv_server;
      // Searches below rootView only; a null result ends the lookups with id set to
      // R.id.iv_server.
      STLRoundImageView ivServer = ViewBindings.findChildViewById(rootView, id);
      if (ivServer == null) {
        break missingId;
      }

      id = R.id.tv_broker;
      GoogleTextView tvBroker = ViewBindings.findChildViewById(rootView, id);
      if (tvBroker == null) {
        break missingId;
      }

      // This lookup uses the id tvServer, so a missing server view is reported under that name.
      id = R.id.tvServer;
      GoogleRTextView tvServer = ViewBindings.findChildViewById(rootView, id);
      if (tvServer == null) {
        break missingId;
      }

      return new MarketItemTradeServerSelectBinding((ConstraintLayout) rootView, ivServer, tvBroker,
          tvServer);
    }
    // Example: if only tvServer is absent, id ends as R.id.tvServer and the message carries its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
