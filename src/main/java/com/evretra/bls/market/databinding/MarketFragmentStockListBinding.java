/*
 * Binds the market_fragment_stock_list layout to typed references. inflate builds the view tree
 * from that layout and hands its root to bind. bind looks up nine required child views by id and
 * stores them, with the LinearLayoutCompat root, in final fields. Callers either use inflate or
 * call bind on a tree they already inflated from the same layout. Every lookup is required, so a
 * tree lacking any of these ids makes bind throw instead of returning a partial binding.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.market.widget.QuoteHeaderTitleWidget;
import com.evretra.bls.uilib.widget.BlsDataListView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.ruffian.library.widget.RLinearLayout;

public final class MarketFragmentStockListBinding implements ViewBinding {
  /**
   * Exposed through getRoot and typed as LinearLayoutCompat because bind casts the given root to
   * that class.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Each public view field is non-null once built, since the constructor is only reached from bind
   * after every lookup succeeded.
   */
  @NonNull
  public final BlsDataListView dataListView;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final RLinearLayout llFilter;

  @NonNull
  public final LinearLayout marketBar;

  @NonNull
  public final ImageView marketBarImage;

  @NonNull
  public final GoogleTextView marketBarText;

  @NonNull
  public final QuoteHeaderTitleWidget sortTitleBar;

  @NonNull
  public final GoogleTextView tvFilter;

  @NonNull
  public final View vLineTitle;

  /**
   * Private, so bind is the only way to get an instance, and bind only calls it with views it
   * actually found.
   */
  private MarketFragmentStockListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull BlsDataListView dataListView, @NonNull ImageView ivFilter,
      @NonNull RLinearLayout llFilter, @NonNull LinearLayout marketBar,
      @NonNull ImageView marketBarImage, @NonNull GoogleTextView marketBarText,
      @NonNull QuoteHeaderTitleWidget sortTitleBar, @NonNull GoogleTextView tvFilter,
      @NonNull View vLineTitle) {
    this.rootView = rootView;
    this.dataListView = dataListView;
    this.ivFilter = ivFilter;
    this.llFilter = llFilter;
    this.marketBar = marketBar;
    this.marketBarImage = marketBarImage;
    this.marketBarText = marketBarText;
    this.sortTitleBar = sortTitleBar;
    this.tvFilter = tvFilter;
    this.vLineTitle = vLineTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketFragmentStockListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout parameters from the layout file are not applied
    // until the caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketFragmentStockListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the call returns the layout's own root
    // rather than the parent, which is what bind needs; passing parent still lets it build the
    // root's LayoutParams.
    View root = inflater.inflate(R.layout.market_fragment_stock_list, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketFragmentStockListBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id of the view that was not
    // found.
    int id;
    // A failed lookup breaks out to the throw after this block; only a complete set of views
    // reaches the return inside it.
    missingId: {
      id = R.id.data_list_view;
      // findChildViewById searches the views below rootView, so an id carried by rootView itself
      // is not a match.
      BlsDataListView dataListView = ViewBindings.findChildViewById(rootView, id);
      if (dataListView == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.ll_filter;
      RLinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.market_bar;
      LinearLayout marketBar = ViewBindings.findChildViewById(rootView, id);
      if (marketBar == null) {
        break missingId;
      }

      id = R.id.market_bar_image;
      ImageView marketBarImage = ViewBindings.findChildViewById(rootView, id);
      if (marketBarImage == null) {
        break missingId;
      }

      id = R.id.market_bar_text;
      GoogleTextView marketBarText = ViewBindings.findChildViewById(rootView, id);
      if (marketBarText == null) {
        break missingId;
      }

      id = R.id.sortTitleBar;
      QuoteHeaderTitleWidget sortTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (sortTitleBar == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      GoogleTextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.v_line_title;
      View vLineTitle = ViewBindings.findChildViewById(rootView, id);
      if (vLineTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayoutCompat, even when all nine ids
      // are present.
      return new MarketFragmentStockListBinding((LinearLayoutCompat) rootView, dataListView,
          ivFilter, llFilter, marketBar, marketBarImage, marketBarText, sortTitleBar, tvFilter,
          vLineTitle);
    }
    // Lookups stop at the first null, so if iv_filter is absent but data_list_view exists, id
    // holds R.id.iv_filter here and the message names iv_filter, whatever later views are also
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
