/*
 * Wraps the views of the market_view_currency_real_time_liquidation layout in one object, with one
 * public final field per required child view. inflate places the layout's content into a parent
 * supplied by the caller and then passes that parent to bind, so the parent itself becomes the
 * binding's root. bind looks each child up by ID in a fixed order. It either returns a binding
 * with every field filled or throws, so a binding never exists with a null field.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.Objects;

public final class MarketViewCurrencyRealTimeLiquidationBinding implements ViewBinding {
  /**
   * Typed as a plain View because it is whatever view was passed to bind; after inflate it is the
   * caller's parent, not a view created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivArrowExchange;

  @NonNull
  public final RLinearLayout llCurrency;

  @NonNull
  public final RLinearLayout llExchange;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final RLinearLayout llLevel;

  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final BLStateLayout stateLayout;

  @NonNull
  public final GoogleTextView title;

  @NonNull
  public final GoogleTextView tvAmount;

  @NonNull
  public final GoogleTextView tvCurrency;

  @NonNull
  public final GoogleTextView tvExchange;

  @NonNull
  public final GoogleTextView tvLevel;

  @NonNull
  public final GoogleTextView tvName;

  @NonNull
  public final GoogleTextView tvPrice;

  @NonNull
  public final GoogleTextView tvTime;

  private MarketViewCurrencyRealTimeLiquidationBinding(@NonNull View rootView,
      @NonNull AppCompatImageView ivArrow, @NonNull AppCompatImageView ivArrowExchange,
      @NonNull RLinearLayout llCurrency, @NonNull RLinearLayout llExchange,
      @NonNull LinearLayout llHeader, @NonNull RLinearLayout llLevel, @NonNull LinearLayout llMenu,
      @NonNull RecyclerView rvList, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull BLStateLayout stateLayout, @NonNull GoogleTextView title,
      @NonNull GoogleTextView tvAmount, @NonNull GoogleTextView tvCurrency,
      @NonNull GoogleTextView tvExchange, @NonNull GoogleTextView tvLevel,
      @NonNull GoogleTextView tvName, @NonNull GoogleTextView tvPrice,
      @NonNull GoogleTextView tvTime) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivArrowExchange = ivArrowExchange;
    this.llCurrency = llCurrency;
    this.llExchange = llExchange;
    this.llHeader = llHeader;
    this.llLevel = llLevel;
    this.llMenu = llMenu;
    this.rvList = rvList;
    this.smartRefresh = smartRefresh;
    this.stateLayout = stateLayout;
    this.title = title;
    this.tvAmount = tvAmount;
    this.tvCurrency = tvCurrency;
    this.tvExchange = tvExchange;
    this.tvLevel = tvLevel;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the parent given to inflate, or the view given to bind, unchanged.
    return rootView;
  }

  @NonNull
  public static MarketViewCurrencyRealTimeLiquidationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent stops here with a NullPointerException whose message is "parent", before the
    // inflater is called.
    Objects.requireNonNull(parent, "parent");
    // With a non-null parent, the two-argument LayoutInflater.inflate attaches the inflated
    // content to that parent. The returned view is ignored, and the lookups run against the
    // parent.
    inflater.inflate(R.layout.market_view_currency_real_time_liquidation, parent);
    // bind searches everything under the parent. Because findChildViewById returns the first match
    // it finds, a view already in the parent with one of these IDs could be matched instead of the
    // one just inflated.
    return bind(parent);
  }

  @NonNull
  public static MarketViewCurrencyRealTimeLiquidationBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each failed lookup leaves this labeled block with break, skipping the constructor call and
    // falling through to the exception. Only a run in which all eighteen lookups succeed reaches
    // the return.
    missingId: {
      id = R.id.iv_arrow;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // not rootView itself. It returns null when rootView is not a ViewGroup, so in that case
      // this first lookup fails.
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_arrow_exchange;
      AppCompatImageView ivArrowExchange = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowExchange == null) {
        break missingId;
      }

      id = R.id.ll_currency;
      RLinearLayout llCurrency = ViewBindings.findChildViewById(rootView, id);
      if (llCurrency == null) {
        break missingId;
      }

      id = R.id.ll_exchange;
      RLinearLayout llExchange = ViewBindings.findChildViewById(rootView, id);
      if (llExchange == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.ll_level;
      RLinearLayout llLevel = ViewBindings.findChildViewById(rootView, id);
      if (llLevel == null) {
        break missingId;
      }

      id = R.id.ll_menu;
      LinearLayout llMenu = ViewBindings.findChildViewById(rootView, id);
      if (llMenu == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      BLStateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.title;
      GoogleTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      GoogleTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      GoogleTextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tv_exchange;
      GoogleTextView tvExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvExchange == null) {
        break missingId;
      }

      id = R.id.tv_level;
      GoogleTextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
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

      id = R.id.tv_time;
      GoogleTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // rootView is passed on without a cast because the root field is a plain View.
      return new MarketViewCurrencyRealTimeLiquidationBinding(rootView, ivArrow, ivArrowExchange,
          llCurrency, llExchange, llHeader, llLevel, llMenu, rvList, smartRefresh, stateLayout,
          title, tvAmount, tvCurrency, tvExchange, tvLevel, tvName, tvPrice, tvTime);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message. If the
    // ID is not in rootView's resources, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
