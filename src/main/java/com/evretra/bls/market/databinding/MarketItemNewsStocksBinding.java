/*
 * Holds typed references to the root and eight child views of one news-stock list item, so callers
 * need no lookups of their own. Either inflate overload loads the item layout and hands its root
 * to bind, which also accepts a root inflated elsewhere. bind looks up each child in a fixed order
 * and builds the holder only when every lookup succeeds. The first view that is not found ends the
 * search with an exception naming its resource. The root serves twice, as getRoot and as
 * clContain.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.galvenia.common.ui.STLRoundImageView;

public final class MarketItemNewsStocksBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContain;

  @NonNull
  public final STLRoundImageView ivSurface;

  @NonNull
  public final ConstraintLayout llSource;

  @NonNull
  public final Space sSource;

  @NonNull
  public final GoogleTextView tvAuthor;

  @NonNull
  public final GoogleTextView tvTime;

  @NonNull
  public final GoogleTextView tvTitle;

  @NonNull
  public final GoogleTextView tvTitleTranslate;

  @NonNull
  public final View viewLine;

  /**
   * Private, so bind is the only caller, and it gets here only after every lookup returned a view;
   * each field is therefore non-null and never reassigned.
   */
  private MarketItemNewsStocksBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContain, @NonNull STLRoundImageView ivSurface,
      @NonNull ConstraintLayout llSource, @NonNull Space sSource,
      @NonNull GoogleTextView tvAuthor, @NonNull GoogleTextView tvTime,
      @NonNull GoogleTextView tvTitle, @NonNull GoogleTextView tvTitleTranslate,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.clContain = clContain;
    this.ivSurface = ivSurface;
    this.llSource = llSource;
    this.sSource = sSource;
    this.tvAuthor = tvAuthor;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvTitleTranslate = tvTitleTranslate;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketItemNewsStocksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketItemNewsStocksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params. Attaching stays
    // false here and is done by addView below, so bind always receives the item's own root rather
    // than the parent.
    View root = inflater.inflate(R.layout.market_item_news_stocks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketItemNewsStocksBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is not searched for but cast directly, so a layout root of another view type ends
      // in a ClassCastException.
      ConstraintLayout clContain = (ConstraintLayout) rootView;

      // id is set before each lookup so that, on a break, it still holds the ID that was not
      // found.
      id = R.id.iv_surface;
      STLRoundImageView ivSurface = ViewBindings.findChildViewById(rootView, id);
      if (ivSurface == null) {
        break missingId;
      }

      id = R.id.ll_source;
      ConstraintLayout llSource = ViewBindings.findChildViewById(rootView, id);
      if (llSource == null) {
        break missingId;
      }

      id = R.id.s_source;
      Space sSource = ViewBindings.findChildViewById(rootView, id);
      if (sSource == null) {
        break missingId;
      }

      id = R.id.tv_author;
      GoogleTextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_time;
      GoogleTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_translate;
      GoogleTextView tvTitleTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTranslate == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new MarketItemNewsStocksBinding((ConstraintLayout) rootView, clContain, ivSurface,
          llSource, sSource, tvAuthor, tvTime, tvTitle, tvTitleTranslate, viewLine);
    }
    // Reached only through a break. If tv_time is absent, the five earlier lookups have succeeded,
    // id holds R.id.tv_time, and the message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
