/*
 * Binds the views of the market_view_currency_funding_rate_real layout to typed final fields.
 * inflate adds the layout's views directly into the caller's parent and then hands that same
 * parent to bind, so the parent becomes the binding's root. bind looks up all thirteen child views
 * by id in a fixed order. It builds the binding only when every lookup succeeds, and otherwise
 * throws an exception naming the first id it could not find.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.statelayout.BLStateLayout;
import com.ruffian.library.widget.RLinearLayout;

public final class MarketViewCurrencyFundingRateRealBinding implements ViewBinding {
  /**
   * Whatever view was passed to bind. After inflate this is the caller's parent, not a view
   * created from the layout, so it may also hold views that belong to other layouts.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ivRealContract;

  @NonNull
  public final AppCompatImageView ivRealMore;

  @NonNull
  public final AppCompatImageView ivRealType;

  @NonNull
  public final RLinearLayout llRealContract;

  @NonNull
  public final LinearLayout llRealMore;

  @NonNull
  public final LinearLayout llRealTab;

  @NonNull
  public final LinearLayout llRealTitle;

  @NonNull
  public final RLinearLayout llRealType;

  @NonNull
  public final RecyclerView rvReal;

  @NonNull
  public final BLStateLayout slReal;

  @NonNull
  public final GoogleTextView tvRealContract;

  @NonNull
  public final GoogleTextView tvRealTitle;

  @NonNull
  public final GoogleTextView tvRealType;

  /**
   * Private, so instances only come from bind, which has already checked every argument for null.
   * Arguments are positional, and several share a type, so swapping two of them in the call below
   * would still compile but attach the wrong views to the fields.
   */
  private MarketViewCurrencyFundingRateRealBinding(@NonNull View rootView,
      @NonNull AppCompatImageView ivRealContract, @NonNull AppCompatImageView ivRealMore,
      @NonNull AppCompatImageView ivRealType, @NonNull RLinearLayout llRealContract,
      @NonNull LinearLayout llRealMore, @NonNull LinearLayout llRealTab,
      @NonNull LinearLayout llRealTitle, @NonNull RLinearLayout llRealType,
      @NonNull RecyclerView rvReal, @NonNull BLStateLayout slReal,
      @NonNull GoogleTextView tvRealContract, @NonNull GoogleTextView tvRealTitle,
      @NonNull GoogleTextView tvRealType) {
    this.rootView = rootView;
    this.ivRealContract = ivRealContract;
    this.ivRealMore = ivRealMore;
    this.ivRealType = ivRealType;
    this.llRealContract = llRealContract;
    this.llRealMore = llRealMore;
    this.llRealTab = llRealTab;
    this.llRealTitle = llRealTitle;
    this.llRealType = llRealType;
    this.rvReal = rvReal;
    this.slReal = slReal;
    this.tvRealContract = tvRealContract;
    this.tvRealTitle = tvRealTitle;
    this.tvRealType = tvRealType;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the container the layout was inflated into, not a layout-specific top view.
    return rootView;
  }

  @NonNull
  public static MarketViewCurrencyFundingRateRealBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so a null parent is rejected here with an exception
    // naming the argument, before the inflater touches it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent itself, so no addView call
    // follows. Calling this twice on one parent adds a second copy of the views.
    inflater.inflate(R.layout.market_view_currency_funding_rate_real, parent);
    // Binding against parent works because the new views now sit among its children, where the id
    // lookups search.
    return bind(parent);
  }

  @NonNull
  public static MarketViewCurrencyFundingRateRealBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so that after a break it still holds the id of the view that was
    // not found.
    int id;
    // Any lookup that returns null breaks out of this labelled block, skipping the constructor and
    // falling through to the throw. Only the first missing view in this order is reported, even if
    // later ones are also absent.
    missingId: {
      id = R.id.iv_real_contract;
      AppCompatImageView ivRealContract = ViewBindings.findChildViewById(rootView, id);
      if (ivRealContract == null) {
        break missingId;
      }

      id = R.id.iv_real_more;
      AppCompatImageView ivRealMore = ViewBindings.findChildViewById(rootView, id);
      if (ivRealMore == null) {
        break missingId;
      }

      id = R.id.iv_real_type;
      AppCompatImageView ivRealType = ViewBindings.findChildViewById(rootView, id);
      if (ivRealType == null) {
        break missingId;
      }

      id = R.id.ll_real_contract;
      RLinearLayout llRealContract = ViewBindings.findChildViewById(rootView, id);
      if (llRealContract == null) {
        break missingId;
      }

      id = R.id.ll_real_more;
      LinearLayout llRealMore = ViewBindings.findChildViewById(rootView, id);
      if (llRealMore == null) {
        break missingId;
      }

      id = R.id.ll_real_tab;
      LinearLayout llRealTab = ViewBindings.findChildViewById(rootView, id);
      if (llRealTab == null) {
        break missingId;
      }

      id = R.id.ll_real_title;
      LinearLayout llRealTitle = ViewBindings.findChildViewById(rootView, id);
      if (llRealTitle == null) {
        break missingId;
      }

      id = R.id.ll_real_type;
      RLinearLayout llRealType = ViewBindings.findChildViewById(rootView, id);
      if (llRealType == null) {
        break missingId;
      }

      id = R.id.rv_real;
      RecyclerView rvReal = ViewBindings.findChildViewById(rootView, id);
      if (rvReal == null) {
        break missingId;
      }

      id = R.id.sl_real;
      BLStateLayout slReal = ViewBindings.findChildViewById(rootView, id);
      if (slReal == null) {
        break missingId;
      }

      id = R.id.tv_real_contract;
      GoogleTextView tvRealContract = ViewBindings.findChildViewById(rootView, id);
      if (tvRealContract == null) {
        break missingId;
      }

      id = R.id.tv_real_title;
      GoogleTextView tvRealTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRealTitle == null) {
        break missingId;
      }

      id = R.id.tv_real_type;
      GoogleTextView tvRealType = ViewBindings.findChildViewById(rootView, id);
      if (tvRealType == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned a view.
      return new MarketViewCurrencyFundingRateRealBinding(rootView, ivRealContract, ivRealMore,
          ivRealType, llRealContract, llRealMore, llRealTab, llRealTitle, llRealType, rvReal,
          slReal, tvRealContract, tvRealTitle, tvRealType);
    }
    // Turns the numeric id into its full resource name, such as one ending in id/rv_real, so the
    // message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
