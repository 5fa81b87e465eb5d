/*
 * Binds the market_fragment_hot_stock_list layout, whose root is a LinearLayout, to six typed
 * fields. inflate hands the new tree to bind, which resolves each id in turn and throws a
 * NullPointerException naming the first missing one. Otherwise bind builds the binding through the
 * private constructor, so every field of a returned object is non-null.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.market.detail.main.v2.view.finance.TabSelectView;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MarketFragmentHotStockListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView dataListView;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Declared as a LinearLayout. bind assigns the view found under rv_header to this type, so a
   * view of another class there fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout rvHeader;

  @NonNull
  public final TabSelectView subTab;

  @NonNull
  public final GoogleTextView tvQuoteFieldName1;

  @NonNull
  public final GoogleTextView tvQuoteFieldName2;

  private MarketFragmentHotStockListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView dataListView, @NonNull LinearLayout llContent,
      @NonNull LinearLayout rvHeader, @NonNull TabSelectView subTab,
      @NonNull GoogleTextView tvQuoteFieldName1, @NonNull GoogleTextView tvQuoteFieldName2) {
    this.rootView = rootView;
    this.dataListView = dataListView;
    this.llContent = llContent;
    this.rvHeader = rvHeader;
    this.subTab = subTab;
    this.tvQuoteFieldName1 = tvQuoteFieldName1;
    this.tvQuoteFieldName2 = tvQuoteFieldName2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketFragmentHotStockListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is given to inflate only for layout parameters, and the view is attached afterwards
   * with addView when attachToParent is true; in that case parent must not be null.
   */
  @NonNull
  public static MarketFragmentHotStockListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.market_fragment_hot_stock_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketFragmentHotStockListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.data_list_view;
      RecyclerView dataListView = ViewBindings.findChildViewById(rootView, id);
      if (dataListView == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rv_header;
      LinearLayout rvHeader = ViewBindings.findChildViewById(rootView, id);
      if (rvHeader == null) {
        break missingId;
      }

      // The assignment casts the found view to TabSelectView, so a view of another class under
      // sub_tab throws ClassCastException instead of reaching the missing-view path.
      id = R.id.sub_tab;
      TabSelectView subTab = ViewBindings.findChildViewById(rootView, id);
      if (subTab == null) {
        break missingId;
      }

      id = R.id.tv_quote_field_name_1;
      GoogleTextView tvQuoteFieldName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvQuoteFieldName1 == null) {
        break missingId;
      }

      // Last check: if only tv_quote_field_name_2 is missing, the five earlier lookups succeed, id
      // is left holding this id, and the thrown message names tv_quote_field_name_2.
      id = R.id.tv_quote_field_name_2;
      GoogleTextView tvQuoteFieldName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvQuoteFieldName2 == null) {
        break missingId;
      }

      return new MarketFragmentHotStockListBinding((LinearLayout) rootView, dataListView, llContent,
          rvHeader, subTab, tvQuoteFieldName1, tvQuoteFieldName2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
