/*
 * Gives typed access to the views of the market_view_all_stock layout: a title, a next-arrow
 * image, a sub-tab selector, a header row, a RecyclerView and a content container. inflate puts
 * the layout into a given parent and binds that parent, while bind can also be used alone on a
 * view that already holds these children. bind fills every field before the private constructor
 * runs, so callers can use the fields without null checks.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.market.detail.main.v2.view.finance.TabSelectView;
import com.evretra.bls.uilib.utils.MirrorImageView;
import com.evretra.bls.uilib.widget.GoogleTextView;

/**
 * CHECKSTYLE:OFF
 */
public final class MarketViewAllStockBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MirrorImageView ivNext;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout rvHeader;

  @NonNull
  public final TabSelectView subTab;

  @NonNull
  public final GoogleTextView tvTitle;

  private MarketViewAllStockBinding(@NonNull View rootView, @NonNull MirrorImageView ivNext,
      @NonNull LinearLayout llContent, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout rvHeader, @NonNull TabSelectView subTab,
      @NonNull GoogleTextView tvTitle) {
    this.rootView = rootView;
    this.ivNext = ivNext;
    this.llContent = llContent;
    this.recyclerView = recyclerView;
    this.rvHeader = rvHeader;
    this.subTab = subTab;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketViewAllStockBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the parameter name, since the annotation alone does not stop a null at run
    // time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views are attached straight into parent, so the returned binding's root is parent
    // itself, not a new child view.
    inflater.inflate(R.layout.market_view_all_stock, parent);
    return bind(parent);
  }

  @NonNull
  public static MarketViewAllStockBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first null; only the six ids checked here
      // are required, so any other children in the layout do not affect binding.
      id = R.id.iv_next;
      MirrorImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rv_header;
      LinearLayout rvHeader = ViewBindings.findChildViewById(rootView, id);
      if (rvHeader == null) {
        break missingId;
      }

      id = R.id.sub_tab;
      TabSelectView subTab = ViewBindings.findChildViewById(rootView, id);
      if (subTab == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new MarketViewAllStockBinding(rootView, ivNext, llContent, recyclerView, rvHeader,
          subTab, tvTitle);
    }
    // Reached only through a break, with id still naming the view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
