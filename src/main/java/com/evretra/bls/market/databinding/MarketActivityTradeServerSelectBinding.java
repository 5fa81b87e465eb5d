/*
 * Binds the trade-server-select layout to typed fields: recycler lists, state layouts, labels, a
 * scroll view and an included search bar. Inflate and bind follow the same steps as the other
 * bindings, with one extra step. The search bar is found as a plain View and wrapped by its own
 * binding class before the instance is built. Lookups run in a fixed order, and the first missing
 * id ends bind with a NullPointerException naming it.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.databinding.UilibIncludeSearchNewBinding;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.statelayout.BLStateLayout;

public final class MarketActivityTradeServerSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final FrameLayout flActionbar;

  @NonNull
  public final NestedScrollView nsvNT4;

  @NonNull
  public final RecyclerView rvCt4;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final RecyclerView rvHot;

  @NonNull
  public final RecyclerView rvSearch;

  @NonNull
  public final BLStateLayout slCt4;

  @NonNull
  public final BLStateLayout slNT4;

  @NonNull
  public final GoogleTextView tvHistory;

  @NonNull
  public final GoogleTextView tvHot;

  @NonNull
  public final GoogleTextView tvSearchNo1;

  @NonNull
  public final GoogleTextView tvSearchNo2;

  /**
   * Holds the object returned by UilibIncludeSearchNewBinding.bind for the search bar, not the
   * bar's view itself.
   */
  @NonNull
  public final UilibIncludeSearchNewBinding vSearchBar;

  /**
   * The last parameter is the nested binding rather than a view, so bind must wrap the search bar
   * before calling this.
   */
  private MarketActivityTradeServerSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSearch, @NonNull FrameLayout flActionbar,
      @NonNull NestedScrollView nsvNT4, @NonNull RecyclerView rvCt4,
      @NonNull RecyclerView rvHistory, @NonNull RecyclerView rvHot,
      @NonNull RecyclerView rvSearch, @NonNull BLStateLayout slCt4, @NonNull BLStateLayout slNT4,
      @NonNull GoogleTextView tvHistory, @NonNull GoogleTextView tvHot,
      @NonNull GoogleTextView tvSearchNo1, @NonNull GoogleTextView tvSearchNo2,
      @NonNull UilibIncludeSearchNewBinding vSearchBar) {
    this.rootView = rootView;
    this.clSearch = clSearch;
    this.flActionbar = flActionbar;
    this.nsvNT4 = nsvNT4;
    this.rvCt4 = rvCt4;
    this.rvHistory = rvHistory;
    this.rvHot = rvHot;
    this.rvSearch = rvSearch;
    this.slCt4 = slCt4;
    this.slNT4 = slNT4;
    this.tvHistory = tvHistory;
    this.tvHot = tvHot;
    this.tvSearchNo1 = tvSearchNo1;
    this.tvSearchNo2 = tvSearchNo2;
    this.vSearchBar = vSearchBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketActivityTradeServerSelectBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketActivityTradeServerSelectBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that root is the layout's own root; attaching with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.market_activity_trade_server_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketActivityTradeServerSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Ids in this layout are snake_case while fields are camelCase, so cl_search maps to
      // clSearch and sl_NT4 to slNT4; searching by field name will not match the XML ids.
      id = R.id.cl_search;
      ConstraintLayout clSearch = ViewBindings.findChildViewById(rootView, id);
      if (clSearch == null) {
        break missingId;
      }

      id = R.id.fl_actionbar;
      FrameLayout flActionbar = ViewBindings.findChildViewById(rootView, id);
      if (flActionbar == null) {
        break missingId;
      }

      // As with every lookup, a view under this id whose class is not NestedScrollView throws
      // ClassCastException on assignment rather than reaching the missing-id throw.
      id = R.id.nsv_NT4;
      NestedScrollView nsvNT4 = ViewBindings.findChildViewById(rootView, id);
      if (nsvNT4 == null) {
        break missingId;
      }

      id = R.id.rv_ct4;
      RecyclerView rvCt4 = ViewBindings.findChildViewById(rootView, id);
      if (rvCt4 == null) {
        break missingId;
      }

      id = R.id.rv_history;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.rv_hot;
      RecyclerView rvHot = ViewBindings.findChildViewById(rootView, id);
      if (rvHot == null) {
        break missingId;
      }

      id = R.id.rv_search;
      RecyclerView rvSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvSearch == null) {
        break missingId;
      }

      id = R.id.sl_ct4;
      BLStateLayout slCt4 = ViewBindings.findChildViewById(rootView, id);
      if (slCt4 == null) {
        break missingId;
      }

      id = R.id.sl_NT4;
      BLStateLayout slNT4 = ViewBindings.findChildViewById(rootView, id);
      if (slNT4 == null) {
        break missingId;
      }

      id = R.id.tv_history;
      GoogleTextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tv_hot;
      GoogleTextView tvHot = ViewBindings.findChildViewById(rootView, id);
      if (tvHot == null) {
        break missingId;
      }

      id = R.id.tv_search_no1;
      GoogleTextView tvSearchNo1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchNo1 == null) {
        break missingId;
      }

      id = R.id.tv_search_no2;
      GoogleTextView tvSearchNo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchNo2 == null) {
        break missingId;
      }

      id = R.id.v_search_bar;
      // Looked up as a plain View, so this step checks no type; a null result still takes the
      // missing-id path.
      View vSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (vSearchBar == null) {
        break missingId;
      }
      // Built only after the null check, so it never receives null; any exception it throws
      // propagates out of this bind unchanged.
      UilibIncludeSearchNewBinding binding_vSearchBar = UilibIncludeSearchNewBinding.bind(vSearchBar);

      // The nested binding, not vSearchBar, is passed last; the cast of the root to
      // ConstraintLayout throws ClassCastException if the layout's root is another class.
      return new MarketActivityTradeServerSelectBinding((ConstraintLayout) rootView, clSearch,
          flActionbar, nsvNT4, rvCt4, rvHistory, rvHot, rvSearch, slCt4, slNT4, tvHistory, tvHot,
          tvSearchNo1, tvSearchNo2, binding_vSearchBar);
    }
    // Reached only through a break, with id naming the lookup that failed, for example
    // v_search_bar if the search bar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
