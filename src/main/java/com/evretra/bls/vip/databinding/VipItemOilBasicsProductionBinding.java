/*
 * Maps the vip_item_oil_basics_production layout to typed fields: a LinearLayout root with three
 * TableChartTitleView children, one SlideTableView, two TableView children, an ItemTopView and a
 * GoogleTextView. Both inflate overloads end in bind, which resolves all eight children by id and
 * returns a binding only when every one exists. The numbered fields pair one-to-one with ids
 * ending in the same digit; for example, tableView3 comes from table_view3.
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

import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.SlideTableView;
import com.evretra.bls.uilib.widget.TableChartTitleView;
import com.evretra.bls.uilib.widget.TableView;
import com.evretra.bls.vip.R;
import com.evretra.bls.vip.view.ItemTopView;

public final class VipItemOilBasicsProductionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableChartTitleView tableTitleView1;

  @NonNull
  public final TableChartTitleView tableTitleView2;

  @NonNull
  public final TableChartTitleView tableTitleView3;

  /**
   * Unlike tableView2 and tableView3, this one is a SlideTableView, so code that treats the three
   * tables alike must account for the different class.
   */
  @NonNull
  public final SlideTableView tableView1;

  @NonNull
  public final TableView tableView2;

  @NonNull
  public final TableView tableView3;

  @NonNull
  public final ItemTopView topView;

  /**
   * The only text view in this binding, bound from tv_title_explanation and checked last.
   */
  @NonNull
  public final GoogleTextView tvTitleExplanation;

  private VipItemOilBasicsProductionBinding(@NonNull LinearLayout rootView,
      @NonNull TableChartTitleView tableTitleView1, @NonNull TableChartTitleView tableTitleView2,
      @NonNull TableChartTitleView tableTitleView3, @NonNull SlideTableView tableView1,
      @NonNull TableView tableView2, @NonNull TableView tableView3, @NonNull ItemTopView topView,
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
  public static VipItemOilBasicsProductionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned detached and without layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipItemOilBasicsProductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so the inflater returns the layout root; passing parent still lets
    // it build suitable layout params.
    View root = inflater.inflate(R.layout.vip_item_oil_basics_production, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipItemOilBasicsProductionBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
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

      id = R.id.top_view;
      ItemTopView topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv_title_explanation;
      GoogleTextView tvTitleExplanation = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleExplanation == null) {
        break missingId;
      }

      // Reached only when all eight lookups have succeeded. The root cast throws
      // ClassCastException for a root that is not a LinearLayout.
      return new VipItemOilBasicsProductionBinding((LinearLayout) rootView, tableTitleView1,
          tableTitleView2, tableTitleView3, tableView1, tableView2, tableView3, topView,
          tvTitleExplanation);
    }
    // Lookups run in field order, so the message names only the first absent id. For example, with
    // table_view2 and tv_title_explanation both missing, it names table_view2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
