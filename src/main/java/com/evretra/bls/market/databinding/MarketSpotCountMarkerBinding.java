/*
 * Binds the spot count marker layout, an RConstraintLayout root holding five GoogleTextView
 * labels. Both inflate methods pass the root to bind, which checks each label in order and stops
 * at the first missing one with an exception naming its id. Each field is set once in the private
 * constructor and then stays fixed.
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

public final class MarketSpotCountMarkerBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  /**
   * Same object as rootView, because bind takes it from the root by a cast rather than by a
   * lookup.
   */
  @NonNull
  public final RConstraintLayout clContain;

  @NonNull
  public final GoogleTextView tvBuy;

  @NonNull
  public final GoogleTextView tvCount;

  @NonNull
  public final GoogleTextView tvEth;

  @NonNull
  public final GoogleTextView tvSell;

  @NonNull
  public final GoogleTextView tvTime;

  private MarketSpotCountMarkerBinding(@NonNull RConstraintLayout rootView,
      @NonNull RConstraintLayout clContain, @NonNull GoogleTextView tvBuy,
      @NonNull GoogleTextView tvCount, @NonNull GoogleTextView tvEth,
      @NonNull GoogleTextView tvSell, @NonNull GoogleTextView tvTime) {
    this.rootView = rootView;
    this.clContain = clContain;
    this.tvBuy = tvBuy;
    this.tvCount = tvCount;
    this.tvEth = tvEth;
    this.tvSell = tvSell;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketSpotCountMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketSpotCountMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and the addView below attaches the root
    // instead; passing true needs a non-null parent.
    View root = inflater.inflate(R.layout.market_spot_count_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketSpotCountMarkerBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the message after the block can name the first view that
    // was missing.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not an RConstraintLayout throws
      // ClassCastException before any label is checked.
      RConstraintLayout clContain = (RConstraintLayout) rootView;

      id = R.id.tv_buy;
      GoogleTextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_count;
      GoogleTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_eth;
      GoogleTextView tvEth = ViewBindings.findChildViewById(rootView, id);
      if (tvEth == null) {
        break missingId;
      }

      id = R.id.tv_sell;
      GoogleTextView tvSell = ViewBindings.findChildViewById(rootView, id);
      if (tvSell == null) {
        break missingId;
      }

      id = R.id.tv_time;
      GoogleTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new MarketSpotCountMarkerBinding((RConstraintLayout) rootView, clContain, tvBuy,
          tvCount, tvEth, tvSell, tvTime);
    }
    // Only reached by a break, while id still holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
