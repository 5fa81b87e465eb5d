/*
 * Binds the views of the market_activity_main_currency layout to typed final fields, so callers
 * reach them without their own lookups. An instance comes from either inflate overload, which
 * inflates the layout and hands its root to bind, or from calling bind directly on a root that is
 * already inflated. bind resolves the required child ids in a fixed order and throws as soon as
 * one is missing, so every field of a constructed binding holds a non-null view. The fields are
 * assigned once and never changed.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.utils.MirrorImageView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class MarketActivityMainCurrencyBinding implements ViewBinding {
  /**
   * Same object as clContain, since bind passes the root view for both.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ConstraintLayout clActionbar;

  /**
   * Not looked up by id; it is the root view itself, cast to CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout clContain;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final CollapsingToolbarLayout collBar;

  @NonNull
  public final MirrorImageView ivBack;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final GoogleTextView tvPageDetail;

  @NonNull
  public final GoogleTextView tvPageTitle;

  @NonNull
  public final GoogleTextView tvTitle;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private MarketActivityMainCurrencyBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ConstraintLayout clActionbar,
      @NonNull CoordinatorLayout clContain, @NonNull ConstraintLayout clTop,
      @NonNull CollapsingToolbarLayout collBar, @NonNull MirrorImageView ivBack,
      @NonNull ImageView ivIcon, @NonNull RecyclerView rv, @NonNull Toolbar toolbar,
      @NonNull GoogleTextView tvPageDetail, @NonNull GoogleTextView tvPageTitle,
      @NonNull GoogleTextView tvTitle) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.clActionbar = clActionbar;
    this.clContain = clContain;
    this.clTop = clTop;
    this.collBar = collBar;
    this.ivBack = ivBack;
    this.ivIcon = ivIcon;
    this.rv = rv;
    this.toolbar = toolbar;
    this.tvPageDetail = tvPageDetail;
    this.tvPageTitle = tvPageTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the top of the inflated hierarchy, which is the same CoordinatorLayout held as
   * clContain.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout params are not resolved against any
   * container, and the result is attached nowhere.
   */
  @NonNull
  public static MarketActivityMainCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced for addView.
   */
  @NonNull
  public static MarketActivityMainCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so the parent only supplies layout params.
    // Attaching is done by hand below, which keeps root as the layout's own root rather than the
    // parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.market_activity_main_currency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById searches below rootView, so any root whose subtree holds these ids works.
   * For example, if cl_top is absent, id is left as R.id.cl_top, the block is exited, and the
   * exception names that resource.
   */
  @NonNull
  public static MarketActivityMainCurrencyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.cl_actionbar;
      ConstraintLayout clActionbar = ViewBindings.findChildViewById(rootView, id);
      if (clActionbar == null) {
        break missingId;
      }

      // The cast runs before the later lookups, so a root that is not a CoordinatorLayout fails
      // here with a ClassCastException, not with the missing-view error.
      CoordinatorLayout clContain = (CoordinatorLayout) rootView;

      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.coll_bar;
      CollapsingToolbarLayout collBar = ViewBindings.findChildViewById(rootView, id);
      if (collBar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      MirrorImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_page_detail;
      GoogleTextView tvPageDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvPageDetail == null) {
        break missingId;
      }

      id = R.id.tv_page_title;
      GoogleTextView tvPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPageTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null.
      return new MarketActivityMainCurrencyBinding((CoordinatorLayout) rootView, appbar,
          clActionbar, clContain, clTop, collBar, ivBack, ivIcon, rv, toolbar, tvPageDetail,
          tvPageTitle, tvTitle);
    }
    // Reached only through a break, so id holds the first missing view's id. getResourceName turns
    // it into the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
