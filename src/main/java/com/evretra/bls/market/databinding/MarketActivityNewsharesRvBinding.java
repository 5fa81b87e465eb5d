/*
 * Binds the views of the market_activity_newshares_rv layout to typed fields, so callers can reach
 * the header, the tabs, the two title lists, the main table list, the refresh layout and the text
 * views without repeated lookups. Each inflate overload builds the view tree and hands its root to
 * bind. bind looks up each required child id in a fixed order and, if all are found, wraps them in
 * a holder whose fields never change. The root must be a LinearLayout. The first id that is not
 * found stops the lookup and raises an error naming that id's resource.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.utils.MirrorImageView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.SuperTextView;
import com.evretra.bls.uilib.widget.table.TableRecyclerView;
import com.galvenia.common.ui.widget.StlSmartRefreshLayout;

/**
 * Holds one final reference per required view. Instances are made only through bind, so every
 * field is non-null once construction returns.
 */
public final class MarketActivityNewsharesRvBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. It is the view passed to bind and is distinct
   * from the llRoot child found by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clHead;

  @NonNull
  public final ConstraintLayout clTabs;

  @NonNull
  public final MirrorImageView ivBack;

  @NonNull
  public final LinearLayout llListed;

  @NonNull
  public final LinearLayout llPendingListing;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TableRecyclerView rvList;

  @NonNull
  public final RecyclerView rvListedTitle;

  @NonNull
  public final RecyclerView rvPendingListingTitle;

  @NonNull
  public final StlSmartRefreshLayout srlRoot;

  @NonNull
  public final SuperTextView tvListed;

  @NonNull
  public final SuperTextView tvPendingListing;

  @NonNull
  public final GoogleTextView tvTitle;

  /**
   * Private, so bind is the only caller and each argument comes from a successful lookup.
   */
  private MarketActivityNewsharesRvBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clHead, @NonNull ConstraintLayout clTabs,
      @NonNull MirrorImageView ivBack, @NonNull LinearLayout llListed,
      @NonNull LinearLayout llPendingListing, @NonNull LinearLayout llRoot,
      @NonNull TableRecyclerView rvList, @NonNull RecyclerView rvListedTitle,
      @NonNull RecyclerView rvPendingListingTitle, @NonNull StlSmartRefreshLayout srlRoot,
      @NonNull SuperTextView tvListed, @NonNull SuperTextView tvPendingListing,
      @NonNull GoogleTextView tvTitle) {
    this.rootView = rootView;
    this.clHead = clHead;
    this.clTabs = clTabs;
    this.ivBack = ivBack;
    this.llListed = llListed;
    this.llPendingListing = llPendingListing;
    this.llRoot = llRoot;
    this.rvList = rvList;
    this.rvListedTitle = rvListedTitle;
    this.rvPendingListingTitle = rvPendingListingTitle;
    this.srlRoot = srlRoot;
    this.tvListed = tvListed;
    this.tvPendingListing = tvPendingListing;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketActivityNewsharesRvBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketActivityNewsharesRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params for the
    // root from that parent. It still returns the layout's own root rather than the parent, which
    // is what bind expects.
    View root = inflater.inflate(R.layout.market_activity_newshares_rv, parent, false);
    // When attachToParent is true, parent must be non-null because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketActivityNewsharesRvBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code, with id still
    // holding the failing view's id. Success returns from inside the block, so the code after it
    // runs only on failure.
    missingId: {
      id = R.id.cl_head;
      ConstraintLayout clHead = ViewBindings.findChildViewById(rootView, id);
      if (clHead == null) {
        break missingId;
      }

      id = R.id.cl_tabs;
      ConstraintLayout clTabs = ViewBindings.findChildViewById(rootView, id);
      if (clTabs == null) {
        break missingId;
      }

      id = R.id.iv_back;
      MirrorImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_listed;
      LinearLayout llListed = ViewBindings.findChildViewById(rootView, id);
      if (llListed == null) {
        break missingId;
      }

      id = R.id.ll_pending_listing;
      LinearLayout llPendingListing = ViewBindings.findChildViewById(rootView, id);
      if (llPendingListing == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.rv_list;
      TableRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.rv_listed_title;
      RecyclerView rvListedTitle = ViewBindings.findChildViewById(rootView, id);
      if (rvListedTitle == null) {
        break missingId;
      }

      id = R.id.rv_pending_listing_title;
      RecyclerView rvPendingListingTitle = ViewBindings.findChildViewById(rootView, id);
      if (rvPendingListingTitle == null) {
        break missingId;
      }

      id = R.id.srl_root;
      StlSmartRefreshLayout srlRoot = ViewBindings.findChildViewById(rootView, id);
      if (srlRoot == null) {
        break missingId;
      }

      id = R.id.tv_listed;
      SuperTextView tvListed = ViewBindings.findChildViewById(rootView, id);
      if (tvListed == null) {
        break missingId;
      }

      id = R.id.tv_pending_listing;
      SuperTextView tvPendingListing = ViewBindings.findChildViewById(rootView, id);
      if (tvPendingListing == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound view is not a LinearLayout, a failure
      // separate from a missing child.
      return new MarketActivityNewsharesRvBinding((LinearLayout) rootView, clHead, clTabs, ivBack,
          llListed, llPendingListing, llRoot, rvList, rvListedTitle, rvPendingListingTitle,
          srlRoot, tvListed, tvPendingListing, tvTitle);
    }
    // getResourceName yields the package:type/entry form. For example, a layout lacking tv_title
    // gives a message ending in :id/tv_title, and only the first missing id in lookup order is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
