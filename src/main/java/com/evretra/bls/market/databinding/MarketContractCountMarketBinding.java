/*
 * Binds the views of the market_contract_count_market layout to typed fields. inflate builds that
 * layout and passes its root to bind, which finds five GoogleTextView children by id in a fixed
 * order and stops at the first one that is absent. The root RConstraintLayout is stored both as
 * rootView and as clContain, so the two fields are the same object.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.ruffian.library.widget.RConstraintLayout;

/**
 * 合约 行情布局
 */
public final class MarketContractCountMarketBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final RConstraintLayout clContain;

  @NonNull
  public final GoogleTextView tvCount;

  @NonNull
  public final GoogleTextView tvEth;

  @NonNull
  public final GoogleTextView tvEthDetail;

  @NonNull
  public final GoogleTextView tvLever;

  @NonNull
  public final GoogleTextView tvTime;

  private MarketContractCountMarketBinding(@NonNull RConstraintLayout rootView,
      @NonNull RConstraintLayout clContain, @NonNull GoogleTextView tvCount,
      @NonNull GoogleTextView tvEth, @NonNull GoogleTextView tvEthDetail,
      @NonNull GoogleTextView tvLever, @NonNull GoogleTextView tvTime) {
    this.rootView = rootView;
    this.clContain = clContain;
    this.tvCount = tvCount;
    this.tvEth = tvEth;
    this.tvEthDetail = tvEthDetail;
    this.tvLever = tvLever;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketContractCountMarketBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketContractCountMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the returned view is the layout root; when attachToParent is
    // true it is added below, and a null parent then throws a NullPointerException.
    View root = inflater.inflate(R.layout.market_contract_count_market, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketContractCountMarketBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so on failure it holds the id that came back null.
    int id;
    missingId: {
      // No lookup is needed because the container is the root itself; a root of any other type
      // fails this cast with a ClassCastException.
      RConstraintLayout clContain = (RConstraintLayout) rootView;

      id = R.id.tv_count;
      GoogleTextView tvCount = (GoogleTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        // Leaves the labeled block early, skipping the constructor and the remaining lookups.
        break missingId;
      }

      id = R.id.tv_eth;
      GoogleTextView tvEth = (GoogleTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEth == null) {
        break missingId;
      }

      id = R.id.tv_eth_detail;
      GoogleTextView tvEthDetail = (GoogleTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEthDetail == null) {
        break missingId;
      }

      id = R.id.tv_lever;
      GoogleTextView tvLever = (GoogleTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLever == null) {
        break missingId;
      }

      id = R.id.tv_time;
      GoogleTextView tvTime = (GoogleTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Only reached after all five lookups return non-null views.
      return new MarketContractCountMarketBinding((RConstraintLayout) rootView, clContain, tvCount,
          tvEth, tvEthDetail, tvLever, tvTime);
    }
    // getResourceName turns the numeric id into its full resource name for the message, for
    // example the name of tv_lever when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
