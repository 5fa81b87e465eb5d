/*
 * Ties the views of the market_view_stock_overview layout to typed final fields so callers can
 * reach them without repeated lookups. Both inflate overloads end in bind, and callers can also
 * call bind directly with a root view that already exists. bind looks up twenty child views by id,
 * in the same order as the fields are declared, and builds the binding only when every lookup
 * succeeds. The first id that has no matching view stops the lookups and raises a
 * NullPointerException that names that id. The root must be a ConstraintLayout, because bind casts
 * it to that type.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.market.detailf10.page.finance.overview.OverviewCellView;
import com.evretra.bls.uilib.widget.GoogleRTextView;

public final class MarketViewStockOverviewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. Its type is fixed by the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three LinearLayout fields map to ids cell_1, cell_2 and cell_3.
   */
  @NonNull
  public final LinearLayout cell1;

  @NonNull
  public final LinearLayout cell2;

  @NonNull
  public final LinearLayout cell3;

  /**
   * The twelve fields customCell11 through customCell34 map to ids custom_cell_1_1 through
   * custom_cell_3_4, using the same two digits as each field name.
   */
  @NonNull
  public final OverviewCellView customCell11;

  @NonNull
  public final OverviewCellView customCell12;

  @NonNull
  public final OverviewCellView customCell13;

  @NonNull
  public final OverviewCellView customCell14;

  @NonNull
  public final OverviewCellView customCell21;

  @NonNull
  public final OverviewCellView customCell22;

  @NonNull
  public final OverviewCellView customCell23;

  @NonNull
  public final OverviewCellView customCell24;

  @NonNull
  public final OverviewCellView customCell31;

  @NonNull
  public final OverviewCellView customCell32;

  @NonNull
  public final OverviewCellView customCell33;

  @NonNull
  public final OverviewCellView customCell34;

  @NonNull
  public final GoogleRTextView tvDes;

  @NonNull
  public final GoogleRTextView tvTitle;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  private MarketViewStockOverviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout cell1, @NonNull LinearLayout cell2, @NonNull LinearLayout cell3,
      @NonNull OverviewCellView customCell11, @NonNull OverviewCellView customCell12,
      @NonNull OverviewCellView customCell13, @NonNull OverviewCellView customCell14,
      @NonNull OverviewCellView customCell21, @NonNull OverviewCellView customCell22,
      @NonNull OverviewCellView customCell23, @NonNull OverviewCellView customCell24,
      @NonNull OverviewCellView customCell31, @NonNull OverviewCellView customCell32,
      @NonNull OverviewCellView customCell33, @NonNull OverviewCellView customCell34,
      @NonNull GoogleRTextView tvDes, @NonNull GoogleRTextView tvTitle, @NonNull View viewLine1,
      @NonNull View viewLine2, @NonNull View viewLine3) {
    this.rootView = rootView;
    this.cell1 = cell1;
    this.cell2 = cell2;
    this.cell3 = cell3;
    this.customCell11 = customCell11;
    this.customCell12 = customCell12;
    this.customCell13 = customCell13;
    this.customCell14 = customCell14;
    this.customCell21 = customCell21;
    this.customCell22 = customCell22;
    this.customCell23 = customCell23;
    this.customCell24 = customCell24;
    this.customCell31 = customCell31;
    this.customCell32 = customCell32;
    this.customCell33 = customCell33;
    this.customCell34 = customCell34;
    this.tvDes = tvDes;
    this.tvTitle = tvTitle;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketViewStockOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attachment, so the returned root is detached and gets no layout
    // params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketViewStockOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even though the parent is passed so it can supply
    // layout params. With true, LayoutInflater would return the parent instead of the inflated
    // view, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.market_view_stock_overview, parent, false);
    // When attachToParent is true, parent must not be null, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths go through the same checks as a direct call to bind.
    return bind(root);
  }

  @NonNull
  public static MarketViewStockOverviewBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it still holds the id whose view was missing.
    int id;
    // Every null check breaks out of this labeled block. That skips the constructor call and falls
    // through to the throw below.
    missingId: {
      // Lookups run in field order and stop at the first miss. For example, if both cell_1 and
      // tvDes are missing, the error names only cell_1.
      id = R.id.cell_1;
      LinearLayout cell1 = ViewBindings.findChildViewById(rootView, id);
      if (cell1 == null) {
        break missingId;
      }

      id = R.id.cell_2;
      LinearLayout cell2 = ViewBindings.findChildViewById(rootView, id);
      if (cell2 == null) {
        break missingId;
      }

      id = R.id.cell_3;
      LinearLayout cell3 = ViewBindings.findChildViewById(rootView, id);
      if (cell3 == null) {
        break missingId;
      }

      id = R.id.custom_cell_1_1;
      OverviewCellView customCell11 = ViewBindings.findChildViewById(rootView, id);
      if (customCell11 == null) {
        break missingId;
      }

      id = R.id.custom_cell_1_2;
      OverviewCellView customCell12 = ViewBindings.findChildViewById(rootView, id);
      if (customCell12 == null) {
        break missingId;
      }

      id = R.id.custom_cell_1_3;
      OverviewCellView customCell13 = ViewBindings.findChildViewById(rootView, id);
      if (customCell13 == null) {
        break missingId;
      }

      id = R.id.custom_cell_1_4;
      OverviewCellView customCell14 = ViewBindings.findChildViewById(rootView, id);
      if (customCell14 == null) {
        break missingId;
      }

      id = R.id.custom_cell_2_1;
      OverviewCellView customCell21 = ViewBindings.findChildViewById(rootView, id);
      if (customCell21 == null) {
        break missingId;
      }

      id = R.id.custom_cell_2_2;
      OverviewCellView customCell22 = ViewBindings.findChildViewById(rootView, id);
      if (customCell22 == null) {
        break missingId;
      }

      id = R.id.custom_cell_2_3;
      OverviewCellView customCell23 = ViewBindings.findChildViewById(rootView, id);
      if (customCell23 == null) {
        break missingId;
      }

      id = R.id.custom_cell_2_4;
      OverviewCellView customCell24 = ViewBindings.findChildViewById(rootView, id);
      if (customCell24 == null) {
        break missingId;
      }

      id = R.id.custom_cell_3_1;
      OverviewCellView customCell31 = ViewBindings.findChildViewById(rootView, id);
      if (customCell31 == null) {
        break missingId;
      }

      id = R.id.custom_cell_3_2;
      OverviewCellView customCell32 = ViewBindings.findChildViewById(rootView, id);
      if (customCell32 == null) {
        break missingId;
      }

      id = R.id.custom_cell_3_3;
      OverviewCellView customCell33 = ViewBindings.findChildViewById(rootView, id);
      if (customCell33 == null) {
        break missingId;
      }

      id = R.id.custom_cell_3_4;
      OverviewCellView customCell34 = ViewBindings.findChildViewById(rootView, id);
      if (customCell34 == null) {
        break missingId;
      }

      // The two GoogleRTextView fields are found under ids tvDes and tvTitle.
      id = R.id.tvDes;
      GoogleRTextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      GoogleRTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The three plain View fields are found under ids viewLine1, viewLine2 and viewLine3, with
      // no type narrower than View required.
      id = R.id.viewLine1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.viewLine2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.viewLine3;
      View viewLine3 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine3 == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned a view. The cast throws ClassCastException
      // if rootView is not a ConstraintLayout.
      return new MarketViewStockOverviewBinding((ConstraintLayout) rootView, cell1, cell2, cell3,
          customCell11, customCell12, customCell13, customCell14, customCell21, customCell22,
          customCell23, customCell24, customCell31, customCell32, customCell33, customCell34, tvDes,
          tvTitle, viewLine1, viewLine2, viewLine3);
    }
    // getResourceName returns the full package:type/entry name for the id, which makes the failing
    // view easy to find in the layout. It throws Resources.NotFoundException if the id cannot be
    // resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get this exception rather than a binding that holds null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
