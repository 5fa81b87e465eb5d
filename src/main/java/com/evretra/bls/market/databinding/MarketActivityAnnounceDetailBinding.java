/*
 * Provides typed fields for the announcement detail layout: an action bar ConstraintLayout, left,
 * favorite, share and translate image views, a title, and a RecyclerView with a pull-to-refresh
 * layout, all under a LinearLayout root. An instance is built by calling inflate, which then calls
 * bind, or by calling bind alone on an existing view. bind checks the eight children in turn and
 * throws rather than produce a partial binding.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.utils.MirrorImageView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class MarketActivityAnnounceDetailBinding implements ViewBinding {
  /**
   * Root of the layout. The constructor sets it once and getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout actionBar;

  @NonNull
  public final AppCompatImageView ivFavorite;

  @NonNull
  public final MirrorImageView ivLeft;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final AppCompatImageView ivTranslate;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final GoogleTextView tvTitle;

  private MarketActivityAnnounceDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout actionBar, @NonNull AppCompatImageView ivFavorite,
      @NonNull MirrorImageView ivLeft, @NonNull AppCompatImageView ivShare,
      @NonNull AppCompatImageView ivTranslate, @NonNull RecyclerView recycleView,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull GoogleTextView tvTitle) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.ivFavorite = ivFavorite;
    this.ivLeft = ivLeft;
    this.ivShare = ivShare;
    this.ivTranslate = ivTranslate;
    this.recycleView = recycleView;
    this.smartRefresh = smartRefresh;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketActivityAnnounceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketActivityAnnounceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so that LayoutParams can be created, but it is not attached here, so
    // inflate returns the inflated root and not parent. Attachment follows only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.market_activity_announce_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketActivityAnnounceDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the alphabetical order of the field names. If both iv_share and tv_title are
    // missing, the message names iv_share because it is checked first.
    missingId: {
      id = R.id.actionBar;
      ConstraintLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.iv_favorite;
      AppCompatImageView ivFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavorite == null) {
        break missingId;
      }

      // ivLeft is typed as MirrorImageView, so the view with this ID must be of that class.
      // Otherwise the assignment fails with a ClassCastException.
      id = R.id.iv_left;
      MirrorImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_share;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_translate;
      AppCompatImageView ivTranslate = ViewBindings.findChildViewById(rootView, id);
      if (ivTranslate == null) {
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

      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded, so the constructor never receives null.
      return new MarketActivityAnnounceDetailBinding((LinearLayout) rootView, actionBar, ivFavorite,
          ivLeft, ivShare, ivTranslate, recycleView, smartRefresh, tvTitle);
    }
    // The message reads "Missing required view with ID: " followed by the resolved name of the
    // first ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
