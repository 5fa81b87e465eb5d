/*
 * Binds the market_view_rating_info layout: a content container, three text views and five
 * progress rows, kept as typed fields. bind looks up all nine ids in order and throws a
 * NullPointerException naming the first one missing. inflate attaches the layout to the given
 * parent and binds against that parent, which then serves as the root.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.market.detail.main.v2.view.rating.RatingProgressView;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MarketViewRatingInfoBinding implements ViewBinding {
  /**
   * Holds whatever bind was given; on the inflate path that is the caller's parent, not a view
   * created from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final GoogleTextView tvInfo;

  @NonNull
  public final GoogleTextView tvSuggest;

  @NonNull
  public final GoogleTextView tvTitle;

  /**
   * The five RatingProgressView fields are separate required lookups, so every one of them must be
   * present under rootView or binding fails.
   */
  @NonNull
  public final RatingProgressView vItemBuy;

  @NonNull
  public final RatingProgressView vItemHolding;

  @NonNull
  public final RatingProgressView vItemSell;

  @NonNull
  public final RatingProgressView vItemStrongBuy;

  @NonNull
  public final RatingProgressView vItemStrongSell;

  private MarketViewRatingInfoBinding(@NonNull View rootView, @NonNull ConstraintLayout clContent,
      @NonNull GoogleTextView tvInfo, @NonNull GoogleTextView tvSuggest,
      @NonNull GoogleTextView tvTitle, @NonNull RatingProgressView vItemBuy,
      @NonNull RatingProgressView vItemHolding, @NonNull RatingProgressView vItemSell,
      @NonNull RatingProgressView vItemStrongBuy, @NonNull RatingProgressView vItemStrongSell) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.tvInfo = tvInfo;
    this.tvSuggest = tvSuggest;
    this.tvTitle = tvTitle;
    this.vItemBuy = vItemBuy;
    this.vItemHolding = vItemHolding;
    this.vItemSell = vItemSell;
    this.vItemStrongBuy = vItemStrongBuy;
    this.vItemStrongSell = vItemStrongSell;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketViewRatingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.market_view_rating_info, parent);
    return bind(parent);
  }

  @NonNull
  public static MarketViewRatingInfoBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so after a break it names the failing view.
    int id;
    // Any missing view breaks out to the throw below; the return inside the block is the only
    // success path.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.tv_info;
      GoogleTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_suggest;
      GoogleTextView tvSuggest = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggest == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_item_buy;
      RatingProgressView vItemBuy = ViewBindings.findChildViewById(rootView, id);
      if (vItemBuy == null) {
        break missingId;
      }

      id = R.id.v_item_holding;
      RatingProgressView vItemHolding = ViewBindings.findChildViewById(rootView, id);
      if (vItemHolding == null) {
        break missingId;
      }

      id = R.id.v_item_sell;
      RatingProgressView vItemSell = ViewBindings.findChildViewById(rootView, id);
      if (vItemSell == null) {
        break missingId;
      }

      id = R.id.v_item_strong_buy;
      RatingProgressView vItemStrongBuy = ViewBindings.findChildViewById(rootView, id);
      if (vItemStrongBuy == null) {
        break missingId;
      }

      id = R.id.v_item_strong_sell;
      RatingProgressView vItemStrongSell = ViewBindings.findChildViewById(rootView, id);
      if (vItemStrongSell == null) {
        break missingId;
      }

      // Only reached when all nine views were found.
      return new MarketViewRatingInfoBinding(rootView, clContent, tvInfo, tvSuggest, tvTitle,
          vItemBuy, vItemHolding, vItemSell, vItemStrongBuy, vItemStrongSell);
    }
    // Resolves the failing id to its resource name for the message; if tv_suggest is the first
    // absent id, id is R.id.tv_suggest here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
