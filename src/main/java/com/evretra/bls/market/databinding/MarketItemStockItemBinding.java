/*
 * Gives typed access to the market_item_stock_item layout, a ConstraintLayout root with four
 * GoogleTextView children: tvChgRate, tvCn, tvEn and tvPrice. inflate creates the tree and hands
 * it to bind. bind finds each child by id and either returns the binding or throws naming the
 * missing one.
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
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MarketItemStockItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GoogleTextView tvChgRate;

  @NonNull
  public final GoogleTextView tvCn;

  @NonNull
  public final GoogleTextView tvEn;

  @NonNull
  public final GoogleTextView tvPrice;

  private MarketItemStockItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoogleTextView tvChgRate, @NonNull GoogleTextView tvCn, @NonNull GoogleTextView tvEn,
      @NonNull GoogleTextView tvPrice) {
    this.rootView = rootView;
    this.tvChgRate = tvChgRate;
    this.tvCn = tvCn;
    this.tvEn = tvEn;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketItemStockItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes from the XML are not turned into layout
    // parameters, and the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketItemStockItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never given to the inflater, and parent is used for layout parameters
    // only. addView below attaches the root, which needs a non-null parent.
    View root = inflater.inflate(R.layout.market_item_stock_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketItemStockItemBinding bind(@NonNull View rootView) {
    int id;
    // The four lookups run in field order, and id keeps the last resource tried. A break therefore
    // reports the first view not found, e.g. tv_cn when both tv_cn and tv_price are absent.
    missingId: {
      id = R.id.tv_chg_rate;
      GoogleTextView tvChgRate = ViewBindings.findChildViewById(rootView, id);
      if (tvChgRate == null) {
        break missingId;
      }

      id = R.id.tv_cn;
      GoogleTextView tvCn = ViewBindings.findChildViewById(rootView, id);
      if (tvCn == null) {
        break missingId;
      }

      id = R.id.tv_en;
      GoogleTextView tvEn = ViewBindings.findChildViewById(rootView, id);
      if (tvEn == null) {
        break missingId;
      }

      id = R.id.tv_price;
      GoogleTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      return new MarketItemStockItemBinding((ConstraintLayout) rootView, tvChgRate, tvCn, tvEn,
          tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
