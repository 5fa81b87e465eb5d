/*
 * Binds the market_item_real_time_liquidation layout, a ConstraintLayout root with a logo image
 * and six text views for amount, name, price, swap, tag and time. Callers get an instance from
 * inflate, which inflates the layout and then calls bind, or call bind directly on an inflated
 * view. bind looks up the seven children in a fixed order and builds the binding only when all are
 * found. On the first miss it throws NullPointerException with that child's resource name.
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
import com.evretra.bls.uilib.widget.GoogleRTextView;
import com.evretra.bls.uilib.widget.GoogleTextView;

/**
 * Binds market_item_real_time_liquidation, whose root must be a ConstraintLayout.
 */
public final class MarketItemRealTimeLiquidationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final GoogleTextView tvAmount;

  @NonNull
  public final GoogleTextView tvName;

  @NonNull
  public final GoogleTextView tvPrice;

  @NonNull
  public final GoogleRTextView tvSwap;

  @NonNull
  public final GoogleRTextView tvTag;

  @NonNull
  public final GoogleTextView tvTime;

  private MarketItemRealTimeLiquidationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivLogo, @NonNull GoogleTextView tvAmount,
      @NonNull GoogleTextView tvName, @NonNull GoogleTextView tvPrice,
      @NonNull GoogleRTextView tvSwap, @NonNull GoogleRTextView tvTag,
      @NonNull GoogleTextView tvTime) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.tvAmount = tvAmount;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvSwap = tvSwap;
    this.tvTag = tvTag;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketItemRealTimeLiquidationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketItemRealTimeLiquidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so the returned view is the layout root and any attaching
    // happens below.
    View root = inflater.inflate(R.layout.market_item_real_time_liquidation, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketItemRealTimeLiquidationBinding bind(@NonNull View rootView) {
    // On the first missing child the labelled block is left early; id then holds that child's id.
    int id;
    missingId: {
      id = R.id.iv_logo;
      // If rootView is not a ViewGroup this is null, and bind reports iv_logo as missing.
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      GoogleTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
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

      id = R.id.tv_swap;
      // tvSwap and tvTag are looked up as GoogleRTextView, while the other text children are
      // GoogleTextView.
      GoogleRTextView tvSwap = ViewBindings.findChildViewById(rootView, id);
      if (tvSwap == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      GoogleRTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_time;
      GoogleTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the root is cast to ConstraintLayout only
      // here.
      return new MarketItemRealTimeLiquidationBinding((ConstraintLayout) rootView, ivLogo, tvAmount,
          tvName, tvPrice, tvSwap, tvTag, tvTime);
    }
    // Example: with tv_price and tv_time both absent, the break at tv_price leaves id at
    // R.id.tv_price, so tv_swap, tv_tag and tv_time are never looked up and only tv_price is
    // named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
