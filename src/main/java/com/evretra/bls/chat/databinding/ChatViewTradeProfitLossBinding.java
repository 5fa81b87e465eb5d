/*
 * Binds the chat_view_trade_profit_loss layout. The inflate overloads create the view tree and
 * pass its root to bind, which finds the seven child views by ID and passes them, with the root,
 * to the private constructor. bind stops at the first ID it cannot find and throws; otherwise
 * every field is set and non-null.
 */
package com.evretra.bls.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.chat.R;
import com.evretra.bls.uilib.chart.ProfitChartView;
import com.evretra.bls.uilib.widget.GoogleRTextView;
import com.evretra.bls.uilib.widget.statelayout.BLStateLayout;
import com.evretra.bls.uilib.widget.table.ScrollableTableView;

public final class ChatViewTradeProfitLossBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProfitChartView chart;

  @NonNull
  public final BLStateLayout chartStateLayout;

  @NonNull
  public final ImageView ivBar;

  @NonNull
  public final ImageView ivDatalist;

  @NonNull
  public final BLStateLayout tableStateLayout;

  @NonNull
  public final GoogleRTextView tvTitle;

  @NonNull
  public final ScrollableTableView viewScrollableTable;

  /**
   * Private and reached only from bind, after all seven lookups have returned non-null views.
   */
  private ChatViewTradeProfitLossBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProfitChartView chart, @NonNull BLStateLayout chartStateLayout,
      @NonNull ImageView ivBar, @NonNull ImageView ivDatalist,
      @NonNull BLStateLayout tableStateLayout, @NonNull GoogleRTextView tvTitle,
      @NonNull ScrollableTableView viewScrollableTable) {
    this.rootView = rootView;
    this.chart = chart;
    this.chartStateLayout = chartStateLayout;
    this.ivBar = ivBar;
    this.ivDatalist = ivDatalist;
    this.tableStateLayout = tableStateLayout;
    this.tvTitle = tvTitle;
    this.viewScrollableTable = viewScrollableTable;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatViewTradeProfitLossBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, so layout parameters declared on the layout's
    // root are not applied from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatViewTradeProfitLossBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attachToRoot stays false, and addView
    // attaches the root below only when attachToParent is true.
    View root = inflater.inflate(R.layout.chat_view_trade_profit_loss, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatViewTradeProfitLossBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null breaks out of this block with id still holding the missing ID.
    // Success returns from inside the block.
    missingId: {
      id = R.id.chart;
      ProfitChartView chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      // The chart and the table each have their own BLStateLayout, looked up under two separate
      // IDs, and the lookup must use the ID spelling exactly as the resource declares it.
      id = R.id.chart_state_Layout;
      BLStateLayout chartStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (chartStateLayout == null) {
        break missingId;
      }

      id = R.id.ivBar;
      ImageView ivBar = ViewBindings.findChildViewById(rootView, id);
      if (ivBar == null) {
        break missingId;
      }

      id = R.id.ivDatalist;
      ImageView ivDatalist = ViewBindings.findChildViewById(rootView, id);
      if (ivDatalist == null) {
        break missingId;
      }

      id = R.id.table_state_layout;
      BLStateLayout tableStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableStateLayout == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      GoogleRTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewScrollableTable;
      ScrollableTableView viewScrollableTable = ViewBindings.findChildViewById(rootView, id);
      if (viewScrollableTable == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; any other root type throws ClassCastException
      // here.
      return new ChatViewTradeProfitLossBinding((ConstraintLayout) rootView, chart,
          chartStateLayout, ivBar, ivDatalist, tableStateLayout, tvTitle, viewScrollableTable);
    }
    // Only the first missing ID in lookup order appears in the message, for example the chart's ID
    // when both chart and ivBar are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
