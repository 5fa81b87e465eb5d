/*
 * Binds the market_view_contract_distribution_item layout, whose root is a FrameLayout, to typed
 * fields for a round coin image, a DistributionProgressBar and two text views. inflate creates the
 * layout detached and optionally adds it to a parent, then calls bind. bind resolves each child by
 * id and passes the views to the private constructor. A missing child aborts bind with a
 * NullPointerException naming its id.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.market.cryptocurrency.positiondata.datacontract.view.DistributionProgressBar;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.galvenia.common.ui.STLRoundImageView;

public final class MarketViewContractDistributionItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView: bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final STLRoundImageView ivCoin;

  @NonNull
  public final DistributionProgressBar progress;

  @NonNull
  public final GoogleTextView tvCoin;

  @NonNull
  public final GoogleTextView tvRate;

  private MarketViewContractDistributionItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull STLRoundImageView ivCoin,
      @NonNull DistributionProgressBar progress, @NonNull GoogleTextView tvCoin,
      @NonNull GoogleTextView tvRate) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.ivCoin = ivCoin;
    this.progress = progress;
    this.tvCoin = tvCoin;
    this.tvRate = tvRate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketViewContractDistributionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketViewContractDistributionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not parent, is returned and bound. parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.market_view_contract_distribution_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketViewContractDistributionItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById skips the root view, so the root's own id cannot be found that way. The
      // root is cast directly instead, and a root that is not a FrameLayout throws
      // ClassCastException here.
      FrameLayout flContainer = (FrameLayout) rootView;

      // Lookups run in a fixed order, and the first null one decides which id the exception
      // reports.
      id = R.id.iv_coin;
      STLRoundImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.progress;
      DistributionProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      GoogleTextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      GoogleTextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      return new MarketViewContractDistributionItemBinding((FrameLayout) rootView, flContainer,
          ivCoin, progress, tvCoin, tvRate);
    }
    // id still holds the lookup that failed. For example, it holds R.id.progress when iv_coin was
    // found but the progress bar was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
