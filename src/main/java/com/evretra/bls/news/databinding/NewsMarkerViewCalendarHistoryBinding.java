/*
 * Binds the news_marker_view_calendar_history layout, whose root is an RConstraintLayout, to two
 * RecyclerViews and a text view found beneath it. inflate builds the tree and passes it to bind,
 * which casts the root and then requires three children by id before constructing the binding. A
 * missing child makes bind throw a NullPointerException with that id's name.
 */
package com.evretra.bls.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.news.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.ruffian.library.widget.RConstraintLayout;

public final class NewsMarkerViewCalendarHistoryBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  /**
   * Holds the same object as rootView, so clRoot and getRoot() return the same view.
   */
  @NonNull
  public final RConstraintLayout clRoot;

  @NonNull
  public final RecyclerView rvMarketKey;

  @NonNull
  public final RecyclerView rvMarketValue;

  @NonNull
  public final GoogleTextView tvData;

  private NewsMarkerViewCalendarHistoryBinding(@NonNull RConstraintLayout rootView,
      @NonNull RConstraintLayout clRoot, @NonNull RecyclerView rvMarketKey,
      @NonNull RecyclerView rvMarketValue, @NonNull GoogleTextView tvData) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.rvMarketKey = rvMarketKey;
    this.rvMarketValue = rvMarketValue;
    this.tvData = tvData;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsMarkerViewCalendarHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsMarkerViewCalendarHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_marker_view_calendar_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsMarkerViewCalendarHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root is cast rather than looked up, so a root that is not an RConstraintLayout fails
      // with ClassCastException before any child lookup runs.
      RConstraintLayout clRoot = (RConstraintLayout) rootView;

      // Lookups go in this order; if both lists are absent, the error names rv_market_key.
      id = R.id.rv_market_key;
      RecyclerView rvMarketKey = ViewBindings.findChildViewById(rootView, id);
      if (rvMarketKey == null) {
        break missingId;
      }

      id = R.id.rv_market_value;
      RecyclerView rvMarketValue = ViewBindings.findChildViewById(rootView, id);
      if (rvMarketValue == null) {
        break missingId;
      }

      id = R.id.tv_data;
      GoogleTextView tvData = ViewBindings.findChildViewById(rootView, id);
      if (tvData == null) {
        break missingId;
      }

      // Passes rootView twice, once as the root and once as clRoot, via the earlier cast.
      return new NewsMarkerViewCalendarHistoryBinding((RConstraintLayout) rootView, clRoot,
          rvMarketKey, rvMarketValue, tvData);
    }
    // Converts the failing id into its resource name so the NullPointerException says which child
    // was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
