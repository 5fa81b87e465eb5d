/*
 * Wraps the rating-detail layout so callers get typed references to its action bar, recycler view
 * and refresh container without repeated lookups. Both inflate overloads build the view tree and
 * then hand it to bind, and bind can also be called directly on a tree inflated elsewhere. In
 * every case bind resolves each child once and returns a binding only when all three are found.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class MarketActivityRatingDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the layout's top element to LinearLayout
   * before storing it here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout actionBar;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  private MarketActivityRatingDetailBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout actionBar, @NonNull RecyclerView recycleView,
      @NonNull SmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.recycleView = recycleView;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketActivityRatingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets default layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketActivityRatingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create layout params that suit it, while false defers
    // attaching until the check below; a true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.market_activity_rating_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketActivityRatingDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in the order shown and the first null ends the block. If both recycle_view and
    // smartRefresh are absent, only recycle_view is reported.
    missingId: {
      id = R.id.actionBar;
      FrameLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; a root that is not a LinearLayout fails here
      // with ClassCastException rather than a missing-view error.
      return new MarketActivityRatingDetailBinding((LinearLayout) rootView, actionBar, recycleView,
          smartRefresh);
    }
    // Reached only after a break; getResourceName turns the int id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
