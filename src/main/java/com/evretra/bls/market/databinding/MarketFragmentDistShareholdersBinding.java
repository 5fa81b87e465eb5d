/*
 * Binds the views of the market_fragment_dist_shareholders layout, whose root is a BLStateLayout,
 * to typed final fields. The inflate overloads build the view tree and pass its root to bind. bind
 * looks up each required child by id in a fixed order and either returns a filled binding or
 * throws, naming the first id it could not find. The stateLayout field and the root are the same
 * object.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.statelayout.BLStateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class MarketFragmentDistShareholdersBinding implements ViewBinding {
  /**
   * Same instance as stateLayout; it is reached from outside only through getRoot.
   */
  @NonNull
  private final BLStateLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final BLStateLayout stateLayout;

  @NonNull
  public final GoogleTextView tvDate;

  @NonNull
  public final GoogleTextView tvInfo;

  @NonNull
  public final View vLine;

  private MarketFragmentDistShareholdersBinding(@NonNull BLStateLayout rootView,
      @NonNull RecyclerView recycler, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull BLStateLayout stateLayout, @NonNull GoogleTextView tvDate,
      @NonNull GoogleTextView tvInfo, @NonNull View vLine) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.smartRefresh = smartRefresh;
    this.stateLayout = stateLayout;
    this.tvDate = tvDate;
    this.tvInfo = tvInfo;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public BLStateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketFragmentDistShareholdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketFragmentDistShareholdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.market_fragment_dist_shareholders, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws. Inflating with
    // attach false makes inflate return the new layout rather than the parent, which is the view
    // bind needs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketFragmentDistShareholdersBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the view that was
    // null; for example, if recycler is found but smartRefresh is not, id is R.id.smartRefresh.
    missingId: {
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      // The root itself serves as stateLayout, so no lookup is done. The cast throws
      // ClassCastException if the root is not a BLStateLayout, and only after recycler and
      // smartRefresh were found.
      BLStateLayout stateLayout = (BLStateLayout) rootView;

      id = R.id.tv_date;
      GoogleTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_info;
      GoogleTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new MarketFragmentDistShareholdersBinding((BLStateLayout) rootView, recycler,
          smartRefresh, stateLayout, tvDate, tvInfo, vLine);
    }
    // Turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
