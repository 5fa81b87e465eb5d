/*
 * Binds the sector-detail screen's layout to typed view references. inflate loads the layout and
 * hands its root to bind, which looks up each required child by id. bind then either builds an
 * instance holding all eight views or throws naming the first id it could not find. The root must
 * be a ConstraintLayout, since bind casts it to one. Once built, the fields are final, so callers
 * read views from here instead of searching the tree again.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.market.marketmain.stock.view.MarketOverviewProgressChart;
import com.evretra.bls.market.widget.stock.StockQuoteListView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class MarketActivityStockSectorDetailBinding implements ViewBinding {
  /**
   * Root passed to bind; returned by getRoot and never reassigned.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StockQuoteListView dataListIew;

  @NonNull
  public final FrameLayout flActionbar;

  @NonNull
  public final MarketOverviewProgressChart progressChart;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final GoogleTextView tvChange;

  @NonNull
  public final GoogleTextView tvDownCount;

  @NonNull
  public final GoogleTextView tvSectorName;

  @NonNull
  public final GoogleTextView tvUpCount;

  private MarketActivityStockSectorDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull StockQuoteListView dataListIew, @NonNull FrameLayout flActionbar,
      @NonNull MarketOverviewProgressChart progressChart, @NonNull SmartRefreshLayout srlRefresh,
      @NonNull GoogleTextView tvChange, @NonNull GoogleTextView tvDownCount,
      @NonNull GoogleTextView tvSectorName, @NonNull GoogleTextView tvUpCount) {
    this.rootView = rootView;
    this.dataListIew = dataListIew;
    this.flActionbar = flActionbar;
    this.progressChart = progressChart;
    this.srlRefresh = srlRefresh;
    this.tvChange = tvChange;
    this.tvDownCount = tvDownCount;
    this.tvSectorName = tvSectorName;
    this.tvUpCount = tvUpCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketActivityStockSectorDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from any container until a
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketActivityStockSectorDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false still lets the inflater build layout params for the
    // root from parent, and attachment is done by hand below. When attachToParent is true, parent
    // must be non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.market_activity_stock_sector_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketActivityStockSectorDetailBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing id is reported.
    int id;
    // A break out of this labeled block skips the return and lands on the throw below, with id
    // still holding the id that failed. For example, if progress_chart is absent, id equals
    // R.id.progress_chart and the views found before it are dropped.
    missingId: {
      id = R.id.data_list_iew;
      StockQuoteListView dataListIew = ViewBindings.findChildViewById(rootView, id);
      if (dataListIew == null) {
        break missingId;
      }

      id = R.id.fl_actionbar;
      FrameLayout flActionbar = ViewBindings.findChildViewById(rootView, id);
      if (flActionbar == null) {
        break missingId;
      }

      id = R.id.progress_chart;
      MarketOverviewProgressChart progressChart = ViewBindings.findChildViewById(rootView, id);
      if (progressChart == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SmartRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.tv_change;
      GoogleTextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_down_count;
      GoogleTextView tvDownCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDownCount == null) {
        break missingId;
      }

      id = R.id.tv_sector_name;
      GoogleTextView tvSectorName = ViewBindings.findChildViewById(rootView, id);
      if (tvSectorName == null) {
        break missingId;
      }

      id = R.id.tv_up_count;
      GoogleTextView tvUpCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUpCount == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new MarketActivityStockSectorDetailBinding((ConstraintLayout) rootView, dataListIew,
          flActionbar, progressChart, srlRefresh, tvChange, tvDownCount, tvSectorName, tvUpCount);
    }
    // getResourceName turns the numeric id into its full package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
