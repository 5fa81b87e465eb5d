/*
 * Binds a layout rooted in a LinearLayout that holds a line chart, a sliding table and two title
 * views, and exposes each of them as a public final field. Both inflate overloads lead to bind,
 * the single place where children are found and checked. The one-argument overload inflates with
 * no parent and no attachment. bind looks up the four ids in a fixed order and either returns a
 * binding with every view present or throws, so no half-filled instance is built. getRoot returns
 * the LinearLayout that bind received.
 */
package com.evretra.bls.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.widget.SlideTableView;
import com.evretra.bls.uilib.widget.TableChartTitleView;
import com.evretra.bls.vip.R;
import com.github.mikephil.charting.charts.LineChart;

public final class VipItemMetalBasicsBuyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LineChart multiLineChartView;

  @NonNull
  public final SlideTableView slideTableView;

  @NonNull
  public final TableChartTitleView tableTitleView;

  @NonNull
  public final TableChartTitleView tableTitleView1;

  private VipItemMetalBasicsBuyItemBinding(@NonNull LinearLayout rootView,
      @NonNull LineChart multiLineChartView, @NonNull SlideTableView slideTableView,
      @NonNull TableChartTitleView tableTitleView, @NonNull TableChartTitleView tableTitleView1) {
    this.rootView = rootView;
    this.multiLineChartView = multiLineChartView;
    this.slideTableView = slideTableView;
    this.tableTitleView = tableTitleView;
    this.tableTitleView1 = tableTitleView1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipItemMetalBasicsBuyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build the root's layout parameters from,
    // so the caller supplies them when it adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipItemMetalBasicsBuyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but not attaching lets the root get parameters suited to that parent
    // while the attach decision stays with the next step.
    View root = inflater.inflate(R.layout.vip_item_metal_basics_buy_item, parent, false);
    if (attachToParent) {
      // The view is added as the parent's last child only when the flag is true; with false the
      // caller, for example a list adapter, attaches it later.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipItemMetalBasicsBuyItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.multi_line_chart_view;
      LineChart multiLineChartView = ViewBindings.findChildViewById(rootView, id);
      if (multiLineChartView == null) {
        break missingId;
      }

      id = R.id.slide_table_view;
      SlideTableView slideTableView = ViewBindings.findChildViewById(rootView, id);
      if (slideTableView == null) {
        break missingId;
      }

      id = R.id.table_title_view;
      TableChartTitleView tableTitleView = ViewBindings.findChildViewById(rootView, id);
      if (tableTitleView == null) {
        break missingId;
      }

      id = R.id.table_title_view1;
      TableChartTitleView tableTitleView1 = ViewBindings.findChildViewById(rootView, id);
      if (tableTitleView1 == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a LinearLayout; any other root type fails here
      // with ClassCastException, after all four lookups have passed.
      return new VipItemMetalBasicsBuyItemBinding((LinearLayout) rootView, multiLineChartView,
          slideTableView, tableTitleView, tableTitleView1);
    }
    // Lookup stops at the first null, so if both multi_line_chart_view and table_title_view1 are
    // absent, the message names only multi_line_chart_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
