/*
 * Binds the market_view_f10_table_content layout: a titled section with an arrow, a tab selector,
 * a table view and a ViewStub placeholder. inflate builds the tree and bind resolves all six
 * required children by id in a fixed order, failing on the first absent one. The root must be a
 * ConstraintLayout. The binding keeps references only, so inflating the stub is left to the
 * caller.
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
import com.evretra.bls.uilib.utils.MirrorImageView;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MarketViewF10TableContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flTableTitle;

  @NonNull
  public final MirrorImageView ivTableArrow;

  @NonNull
  public final GoogleTextView tvTableTitle;

  @NonNull
  public final TabSelectView vTab;

  @NonNull
  public final MarketF10TableView vTable;

  /**
   * Holds the stub itself; once the stub is inflated it is swapped out of the hierarchy, so this
   * field no longer points at a view in the tree and the inflated view must be taken from the
   * stub's inflate result.
   */
  @NonNull
  public final ViewStub vsColumn2Table;

  private MarketViewF10TableContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flTableTitle, @NonNull MirrorImageView ivTableArrow,
      @NonNull GoogleTextView tvTableTitle, @NonNull TabSelectView vTab,
      @NonNull MarketF10TableView vTable, @NonNull ViewStub vsColumn2Table) {
    this.rootView = rootView;
    this.flTableTitle = flTableTitle;
    this.ivTableArrow = ivTableArrow;
    this.tvTableTitle = tvTableTitle;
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
  public static MarketViewF10TableContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached instance with no parent layout params; the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketViewF10TableContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done manually below so bind receives the layout root; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.market_view_f10_table_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketViewF10TableContentBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its id.
    int id;
    missingId: {
      id = R.id.fl_table_title;
      FrameLayout flTableTitle = ViewBindings.findChildViewById(rootView, id);
      if (flTableTitle == null) {
        break missingId;
      }

      id = R.id.iv_table_arrow;
      MirrorImageView ivTableArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivTableArrow == null) {
        break missingId;
      }

      id = R.id.tv_table_title;
      GoogleTextView tvTableTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTableTitle == null) {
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
      // This lookup expects the stub still in place, so bind belongs before the stub is inflated.
      ViewStub vsColumn2Table = ViewBindings.findChildViewById(rootView, id);
      if (vsColumn2Table == null) {
        break missingId;
      }

      // Only reached after all six lookups succeed; the root must be a ConstraintLayout or the
      // cast throws.
      return new MarketViewF10TableContentBinding((ConstraintLayout) rootView, flTableTitle,
          ivTableArrow, tvTableTitle, vTab, vTable, vsColumn2Table);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
