/*
 * Maps the vip_item_metal_technique_analysis layout to typed fields: a LinearLayout root with an
 * InvestmentView, two TableChartTitleView children, an ItemTopView and a VolatilityView. Both
 * inflate overloads end in bind, which resolves all five by id and only then builds the binding.
 * Callers reach the children through the public final fields, which keep the same views for the
 * binding's lifetime.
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

import com.evretra.bls.uilib.widget.TableChartTitleView;
import com.evretra.bls.vip.R;
import com.evretra.bls.vip.view.InvestmentView;
import com.evretra.bls.vip.view.ItemTopView;
import com.evretra.bls.vip.view.VolatilityView;

public final class VipItemMetalTechniqueAnalysisBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InvestmentView investmentView;

  @NonNull
  public final TableChartTitleView tableTitleView;

  /**
   * Same type as tableTitleView but bound from the separate id table_title_view2.
   */
  @NonNull
  public final TableChartTitleView tableTitleView2;

  @NonNull
  public final ItemTopView topView;

  @NonNull
  public final VolatilityView volView;

  private VipItemMetalTechniqueAnalysisBinding(@NonNull LinearLayout rootView,
      @NonNull InvestmentView investmentView, @NonNull TableChartTitleView tableTitleView,
      @NonNull TableChartTitleView tableTitleView2, @NonNull ItemTopView topView,
      @NonNull VolatilityView volView) {
    this.rootView = rootView;
    this.investmentView = investmentView;
    this.tableTitleView = tableTitleView;
    this.tableTitleView2 = tableTitleView2;
    this.topView = topView;
    this.volView = volView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipItemMetalTechniqueAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned unattached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipItemMetalTechniqueAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vip_item_metal_technique_analysis, parent, false);
    // Attachment is done here rather than by the inflater so that the returned view is always the
    // layout root. A null parent with attachToParent true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipItemMetalTechniqueAnalysisBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.investment_view;
      InvestmentView investmentView = ViewBindings.findChildViewById(rootView, id);
      if (investmentView == null) {
        break missingId;
      }

      id = R.id.table_title_view;
      TableChartTitleView tableTitleView = ViewBindings.findChildViewById(rootView, id);
      if (tableTitleView == null) {
        break missingId;
      }

      id = R.id.table_title_view2;
      TableChartTitleView tableTitleView2 = ViewBindings.findChildViewById(rootView, id);
      if (tableTitleView2 == null) {
        break missingId;
      }

      id = R.id.top_view;
      ItemTopView topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.vol_view;
      VolatilityView volView = ViewBindings.findChildViewById(rootView, id);
      if (volView == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new VipItemMetalTechniqueAnalysisBinding((LinearLayout) rootView, investmentView,
          tableTitleView, tableTitleView2, topView, volView);
    }
    // With five ordered lookups, the message reports the first absent id. For example, if
    // table_title_view2 and vol_view are both missing, only table_title_view2 appears.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
