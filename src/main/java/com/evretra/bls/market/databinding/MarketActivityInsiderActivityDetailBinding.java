/*
 * Inflates or attaches the market_activity_insider_activity_detail layout, a LinearLayout root
 * holding an action bar frame, a refresh container and a company table view. Both inflate
 * overloads route through bind. bind resolves the three ids in order and either returns a holder
 * with final references or throws, naming the first missing id.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.market.detail.main.v2.view.table.CompanyTableView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class MarketActivityInsiderActivityDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout actionBar;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final CompanyTableView tableView;

  /**
   * Private; only bind creates instances, after confirming all three children exist.
   */
  private MarketActivityInsiderActivityDetailBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout actionBar, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull CompanyTableView tableView) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.smartRefresh = smartRefresh;
    this.tableView = tableView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketActivityInsiderActivityDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketActivityInsiderActivityDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the call yields the layout root for bind; when attachToParent is true a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.market_activity_insider_activity_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketActivityInsiderActivityDetailBinding bind(@NonNull View rootView) {
    int id;
    // If the refresh container is absent but the action bar is present, the break leaves id at
    // R.id.smartRefresh and tableView is never searched.
    missingId: {
      id = R.id.actionBar;
      FrameLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.tableView;
      CompanyTableView tableView = ViewBindings.findChildViewById(rootView, id);
      if (tableView == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a different root type throws ClassCastException even
      // though every child was found.
      return new MarketActivityInsiderActivityDetailBinding((LinearLayout) rootView, actionBar,
          smartRefresh, tableView);
    }
    // Reached only on a break; the numeric id becomes a resource name so the message identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
