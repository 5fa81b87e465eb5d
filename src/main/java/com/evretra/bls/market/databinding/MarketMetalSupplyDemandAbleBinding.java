/*
 * Binds a layout inflated straight into a caller-supplied parent, exposing a RecyclerView table
 * and two TableHeaderTitle headers. inflate adds the layout's views under parent and binds against
 * parent itself, so the binding's root is the caller's container rather than a new view. bind
 * finds the three children by id and throws naming the first one absent.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.TableHeaderTitle;

public final class MarketMetalSupplyDemandAbleBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever container was passed in, not a root created from
   * the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView table;

  @NonNull
  public final TableHeaderTitle title;

  @NonNull
  public final TableHeaderTitle titleSub;

  private MarketMetalSupplyDemandAbleBinding(@NonNull View rootView,
      @NonNull RecyclerView table, @NonNull TableHeaderTitle title,
      @NonNull TableHeaderTitle titleSub) {
    this.rootView = rootView;
    this.table = table;
    this.title = title;
    this.titleSub = titleSub;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketMetalSupplyDemandAbleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check so a null parent fails with the name "parent" instead of deeper inside the
    // inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent because parent is non-null,
    // so there is no separate addView step.
    inflater.inflate(R.layout.market_metal_supply_demand_able, parent);
    // bind receives parent, not the inflated view, and searches under parent's children for table,
    // title and title_sub.
    return bind(parent);
  }

  @NonNull
  public static MarketMetalSupplyDemandAbleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.table;
      RecyclerView table = ViewBindings.findChildViewById(rootView, id);
      if (table == null) {
        break missingId;
      }

      id = R.id.title;
      TableHeaderTitle title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_sub;
      TableHeaderTitle titleSub = ViewBindings.findChildViewById(rootView, id);
      if (titleSub == null) {
        break missingId;
      }

      return new MarketMetalSupplyDemandAbleBinding(rootView, table, title, titleSub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
