/*
 * Binds the market_view_quote_sort layout's two AppCompatImageView views and its GoogleTextView to
 * typed final fields. inflate adds the layout's views to a required parent and binds that parent.
 * bind resolves iv_down, iv_up and tvTitle in that order and throws, naming the first one that is
 * absent, so a holder always has all three.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MarketViewQuoteSortBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ivDown;

  @NonNull
  public final AppCompatImageView ivUp;

  @NonNull
  public final GoogleTextView tvTitle;

  /**
   * ivDown and ivUp share a type, so swapping them here or in the call from bind still compiles
   * but exchanges the two image views.
   */
  private MarketViewQuoteSortBinding(@NonNull View rootView, @NonNull AppCompatImageView ivDown,
      @NonNull AppCompatImageView ivUp, @NonNull GoogleTextView tvTitle) {
    this.rootView = rootView;
    this.ivDown = ivDown;
    this.ivUp = ivUp;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketViewQuoteSortBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at run time, so null is refused here.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.market_view_quote_sort, parent);
    return bind(parent);
  }

  @NonNull
  public static MarketViewQuoteSortBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so at a break it names the view that failed. For a
    // missing iv_up, that is R.id.iv_up, and tvTitle is not searched.
    missingId: {
      id = R.id.iv_down;
      AppCompatImageView ivDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.iv_up;
      AppCompatImageView ivUp = ViewBindings.findChildViewById(rootView, id);
      if (ivUp == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new MarketViewQuoteSortBinding(rootView, ivDown, ivUp, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
