/*
 * Holds the market_item_major_currency layout's ConstraintLayout root with its logo image and
 * three text views: tv_chg, tv_name and tv_price. inflate creates the view tree and hands it to
 * bind. bind looks up each child by ID in order and builds the holder only if all four exist;
 * otherwise it throws a NullPointerException naming the first absent ID.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MarketItemMajorCurrencyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final GoogleTextView tvChg;

  @NonNull
  public final GoogleTextView tvName;

  @NonNull
  public final GoogleTextView tvPrice;

  private MarketItemMajorCurrencyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivLogo, @NonNull GoogleTextView tvChg,
      @NonNull GoogleTextView tvName, @NonNull GoogleTextView tvPrice) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.tvChg = tvChg;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketItemMajorCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketItemMajorCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only to resolve layout params. The root is added to it explicitly
    // afterwards, so the inflated root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.market_item_major_currency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketItemMajorCurrencyBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.iv_logo;
      // findChildViewById searches rootView's descendants and gives null when the ID is not found;
      // the check below turns that into the failure path.
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_chg;
      GoogleTextView tvChg = ViewBindings.findChildViewById(rootView, id);
      if (tvChg == null) {
        break missingId;
      }

      id = R.id.tv_name;
      GoogleTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      GoogleTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      return new MarketItemMajorCurrencyBinding((ConstraintLayout) rootView, ivLogo, tvChg, tvName,
          tvPrice);
    }
    // If iv_logo and tv_chg resolve but tv_name does not, id equals R.id.tv_name here and its
    // resource name goes into the message; tv_price is not looked up at all.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
