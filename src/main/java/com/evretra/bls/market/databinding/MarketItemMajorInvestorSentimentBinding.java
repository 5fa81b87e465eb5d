/*
 * Maps the market_item_major_investor_sentiment layout onto typed fields: a SpeculativeBarView, an
 * RImageView logo and a name text view under a LinearLayout root. Both inflate overloads lead into
 * bind. bind checks the three children in the order bar_item, iv_logo, tv_name and stops at the
 * first missing one, so an instance exists only when all three are present.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.SpeculativeBarView;
import com.ruffian.library.widget.RImageView;

public final class MarketItemMajorInvestorSentimentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SpeculativeBarView barItem;

  @NonNull
  public final RImageView ivLogo;

  @NonNull
  public final GoogleTextView tvName;

  private MarketItemMajorInvestorSentimentBinding(@NonNull LinearLayout rootView,
      @NonNull SpeculativeBarView barItem, @NonNull RImageView ivLogo,
      @NonNull GoogleTextView tvName) {
    this.rootView = rootView;
    this.barItem = barItem;
    this.ivLogo = ivLogo;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketItemMajorInvestorSentimentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketItemMajorInvestorSentimentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as this layout's root, which bind
    // requires; parent serves here only as a source of layout params.
    View root = inflater.inflate(R.layout.market_item_major_investor_sentiment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketItemMajorInvestorSentimentBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.bar_item;
      SpeculativeBarView barItem = ViewBindings.findChildViewById(rootView, id);
      if (barItem == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      RImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      GoogleTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // All three lookups passed; the root must be a LinearLayout or the cast throws
      // ClassCastException.
      return new MarketItemMajorInvestorSentimentBinding((LinearLayout) rootView, barItem, ivLogo,
          tvName);
    }
    // Because id is reassigned before each lookup, it names the child that failed: iv_logo, for
    // example, when bar_item exists but iv_logo does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
