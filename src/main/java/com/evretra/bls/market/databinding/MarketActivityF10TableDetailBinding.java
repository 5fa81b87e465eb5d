/*
 * Inflates or attaches the market_activity_f10_table_detail layout and holds typed references to
 * its action bar, content area, refresh container, tab selector, table view and a view stub. The
 * inflate overloads delegate to bind, which checks the six required children one after another. A
 * missing child stops the checks and raises a NullPointerException that names its resource id;
 * otherwise bind returns a holder whose fields never change.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.market.detail.main.v2.view.finance.TabSelectView;
import com.evretra.bls.market.detailf10.template.table.MarketF10TableView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class MarketActivityF10TableDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout actionBar;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TabSelectView vTab;

  @NonNull
  public final MarketF10TableView vTable;

  /**
   * Refers to the stub as found at bind time. After ViewStub.inflate, the stub removes itself from
   * the hierarchy and this field still points at the detached stub, so the inflated view has to be
   * taken from inflate's return value.
   */
  @NonNull
  public final ViewStub vsColumn2Table;

  /**
   * Arguments are positional and must follow the same order as the lookups in bind; two of them
   * share the ConstraintLayout type, so swapping them would still compile.
   */
  private MarketActivityF10TableDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout actionBar, @NonNull ConstraintLayout clContent,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull TabSelectView vTab,
      @NonNull MarketF10TableView vTable, @NonNull ViewStub vsColumn2Table) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.clContent = clContent;
    this.smartRefresh = smartRefresh;
    this.vTab = vTab;
    this.vTable = vTable;
    this.vsColumn2Table = vsColumn2Table;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketActivityF10TableDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketActivityF10TableDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the returned view is the layout root rather than the parent; with
    // attachToParent true, a null parent would fail at addView.
    View root = inflater.inflate(R.layout.market_activity_f10_table_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketActivityF10TableDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and the first null wins. Because the stub is checked last,
    // a layout whose stub was already inflated before binding is reported as missing
    // vs_column2_table, since the stub is no longer in the tree.
    missingId: {
      id = R.id.actionBar;
      FrameLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.v_tab;
      TabSelectView vTab = ViewBindings.findChildViewById(rootView, id);
      if (vTab == null) {
        break missingId;
      }

      id = R.id.v_table;
      MarketF10TableView vTable = ViewBindings.findChildViewById(rootView, id);
      if (vTable == null) {
        break missingId;
      }

      id = R.id.vs_column2_table;
      ViewStub vsColumn2Table = ViewBindings.findChildViewById(rootView, id);
      if (vsColumn2Table == null) {
        break missingId;
      }

      // Succeeds only when all six children were found; the root must be a ConstraintLayout or the
      // cast throws.
      return new MarketActivityF10TableDetailBinding((ConstraintLayout) rootView, actionBar,
          clContent, smartRefresh, vTab, vTable, vsColumn2Table);
    }
    // id still holds the value set just before the failing lookup, so the message names exactly
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
