/*
 * Binds a vertical item made of a headline text, an explanation text and three pairs of title and
 * table, the first table being a sliding one. inflate loads the layout and passes its root to
 * bind, which is also the entry point for a root inflated elsewhere. bind resolves eight children
 * by ID one after another, and all of them must be present. The first one not found aborts binding
 * with an exception naming it. The root itself is reachable only through getRoot.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.SlideTableView;
import com.evretra.bls.uilib.widget.TableChartTitleView;
import com.evretra.bls.uilib.widget.TableView;

public final class MarketItemOilBasicsProductionBinding implements ViewBinding {
  /**
   * Must be a LinearLayout, since bind casts the layout root to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableChartTitleView tableTitleView1;

  @NonNull
  public final TableChartTitleView tableTitleView2;

  @NonNull
  public final TableChartTitleView tableTitleView3;

  /**
   * Declared as SlideTableView, while tableView2 and tableView3 are plain TableView. A view under
   * table_view1 of any other type fails the typed assignment in bind.
   */
  @NonNull
  public final SlideTableView tableView1;

  @NonNull
  public final TableView tableView2;

  @NonNull
  public final TableView tableView3;

  @NonNull
  public final GoogleTextView topView;

  @NonNull
  public final GoogleTextView tvTitleExplanation;

  /**
   * Reached only from bind, once every lookup has found its view.
   */
  private MarketItemOilBasicsProductionBinding(@NonNull LinearLayout rootView,
      @NonNull TableChartTitleView tableTitleView1, @NonNull TableChartTitleView tableTitleView2,
      @NonNull TableChartTitleView tableTitleView3, @NonNull SlideTableView tableView1,
      @NonNull TableView tableView2, @NonNull TableView tableView3, @NonNull GoogleTextView topView,
      @NonNull GoogleTextView tvTitleExplanation) {
    this.rootView = rootView;
    this.tableTitleView1 = tableTitleView1;
    this.tableTitleView2 = tableTitleView2;
    this.tableTitleView3 = tableTitleView3;
    this.tableView1 = tableView1;
    this.tableView2 = tableView2;
    this.tableView3 = tableView3;
    this.topView = topView;
    this.tvTitleExplanation = tvTitleExplanation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketItemOilBasicsProductionBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached item with no layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketItemOilBasicsProductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The view is added below instead, so bind
    // receives this layout's root in both cases.
    View root = inflater.inflate(R.layout.market_item_oil_basics_production, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketItemOilBasicsProductionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This root is not also exposed as a child field, so the search starts directly with the
      // first title view.
      id = R.id.table_title_view1;
      TableChartTitleView tableTitleView1 = ViewBindings.findChildViewById(rootView, id);
      if (tableTitleView1 == null) {
        break missingId;
      }

      id = R.id.table_title_view2;
      TableChartTitleView tableTitleView2 = ViewBindings.findChildViewById(rootView, id);
      if (tableTitleView2 == null) {
        break missingId;
      }

      id = R.id.table_title_view3;
      TableChartTitleView tableTitleView3 = ViewBindings.findChildViewById(rootView, id);
      if (tableTitleView3 == null) {
        break missingId;
      }

      id = R.id.table_view1;
      SlideTableView tableView1 = ViewBindings.findChildViewById(rootView, id);
      if (tableView1 == null) {
        break missingId;
      }

      id = R.id.table_view2;
      TableView tableView2 = ViewBindings.findChildViewById(rootView, id);
      if (tableView2 == null) {
        break missingId;
      }

      id = R.id.table_view3;
      TableView tableView3 = ViewBindings.findChildViewById(rootView, id);
      if (tableView3 == null) {
        break missingId;
      }

      // top_view and tv_title_explanation are checked last, so a missing top_view is reported only
      // after all six table views have been found.
      id = R.id.top_view;
      GoogleTextView topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv_title_explanation;
      GoogleTextView tvTitleExplanation = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleExplanation == null) {
        break missingId;
      }

      return new MarketItemOilBasicsProductionBinding((LinearLayout) rootView, tableTitleView1,
          tableTitleView2, tableTitleView3, tableView1, tableView2, tableView3, topView,
          tvTitleExplanation);
    }
    // If table_view2 is absent, the break leaves id at R.id.table_view2, and the thrown message
    // carries that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
