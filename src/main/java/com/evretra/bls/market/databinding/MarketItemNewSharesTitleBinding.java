/*
 * Binds the market_item_new_shares_title layout, a ConstraintLayout root with two arrow images, a
 * sort container and a title. Callers get an instance from inflate, which always ends in bind, or
 * from bind on a view that is already inflated. Unlike most bindings, the root is cast at the
 * start of bind and is exposed twice: privately through getRoot and publicly as clRoot. bind then
 * checks iv_down, iv_up, ll_sort and tv_title in that order and throws naming the first one that
 * is missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

/**
 * Binds market_item_new_shares_title, whose root must be a ConstraintLayout. The same root is returned by getRoot() and by the
 * clRoot field.
 */
public final class MarketItemNewSharesTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final AppCompatImageView ivDown;

  @NonNull
  public final AppCompatImageView ivUp;

  @NonNull
  public final LinearLayout llSort;

  @NonNull
  public final GoogleTextView tvTitle;

  private MarketItemNewSharesTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull AppCompatImageView ivDown,
      @NonNull AppCompatImageView ivUp, @NonNull LinearLayout llSort,
      @NonNull GoogleTextView tvTitle) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivDown = ivDown;
    this.ivUp = ivUp;
    this.llSort = llSort;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketItemNewSharesTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketItemNewSharesTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so it returns the layout root; a non-null parent only
    // contributes layout params.
    View root = inflater.inflate(R.layout.market_item_new_shares_title, parent, false);
    if (attachToParent) {
      // Fails when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketItemNewSharesTitleBinding bind(@NonNull View rootView) {
    // On the first missing child the labelled block is left early; id then holds that child's id.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any child is checked, not the missing-view exception.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.iv_down;
      // A null result leaves the block with id set to R.id.iv_down.
      AppCompatImageView ivDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.iv_up;
      AppCompatImageView ivUp = ViewBindings.findChildViewById(rootView, id);
      if (ivUp == null) {
        break missingId;
      }

      id = R.id.ll_sort;
      LinearLayout llSort = ViewBindings.findChildViewById(rootView, id);
      if (llSort == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is passed twice, as the private root and as clRoot, so getRoot() and clRoot
      // return the same object.
      return new MarketItemNewSharesTitleBinding((ConstraintLayout) rootView, clRoot, ivDown, ivUp,
          llSort, tvTitle);
    }
    // Example: with iv_up and ll_sort both absent, the break at iv_up leaves id at R.id.iv_up, so
    // only iv_up is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
