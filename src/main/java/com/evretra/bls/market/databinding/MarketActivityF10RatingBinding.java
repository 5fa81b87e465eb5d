/*
 * Inflates or attaches the market_activity_f10_rating layout and keeps typed references to its
 * action bar frame, list view, title row and three title texts. Both inflate overloads end in
 * bind. bind looks up each required child by id in a fixed order, then either builds the immutable
 * holder or throws, naming the first id it could not find. After that, the child views are reached
 * through the public final fields and the root through getRoot.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.BlsDataListView;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MarketActivityF10RatingBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It stays private and is reached through getRoot, whose return
   * type narrows ViewBinding's View to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flActionBar;

  @NonNull
  public final BlsDataListView listView;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final GoogleTextView tvTitle1;

  @NonNull
  public final GoogleTextView tvTitle2;

  @NonNull
  public final GoogleTextView tvTitle3;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found; none of the fields is reassigned later.
   */
  private MarketActivityF10RatingBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flActionBar, @NonNull BlsDataListView listView,
      @NonNull LinearLayout llTitle, @NonNull GoogleTextView tvTitle1,
      @NonNull GoogleTextView tvTitle2, @NonNull GoogleTextView tvTitle3) {
    this.rootView = rootView;
    this.flActionBar = flActionBar;
    this.listView = listView;
    this.llTitle = llTitle;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketActivityF10RatingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root gets no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketActivityF10RatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so the call returns the layout's own root
    // rather than the parent, which is what bind needs; attaching is then done by hand. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.market_activity_f10_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketActivityF10RatingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the first missing
    // view. For example, if fl_action_bar is found but listView is not, id holds R.id.listView and
    // the thrown message names that resource.
    missingId: {
      id = R.id.fl_action_bar;
      FrameLayout flActionBar = ViewBindings.findChildViewById(rootView, id);
      if (flActionBar == null) {
        break missingId;
      }

      id = R.id.listView;
      BlsDataListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      GoogleTextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      GoogleTextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_title3;
      GoogleTextView tvTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle3 == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, only after all six children were found.
      return new MarketActivityF10RatingBinding((ConstraintLayout) rootView, flActionBar, listView,
          llTitle, tvTitle1, tvTitle2, tvTitle3);
    }
    // Reached only by a break; getResourceName turns the numeric id into its package-qualified
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
