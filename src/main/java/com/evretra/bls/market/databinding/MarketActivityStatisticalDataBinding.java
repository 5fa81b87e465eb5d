/*
 * Holds typed references to the views of the market_activity_statistical_data layout: a
 * ConstraintLayout root with an action bar, a MirrorImageView, a RecyclerView and three
 * GoogleTextViews. Callers either use one of the two inflate methods, which build the tree and
 * hand it to bind, or pass an existing tree straight to bind. bind finds each child by id before
 * it calls the private constructor, so every public field is set once and is never null
 * afterwards.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.utils.MirrorImageView;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MarketActivityStatisticalDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout actionBar;

  @NonNull
  public final MirrorImageView ivLeft;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final GoogleTextView title;

  @NonNull
  public final GoogleTextView tvChg;

  @NonNull
  public final GoogleTextView tvName;

  private MarketActivityStatisticalDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionBar, @NonNull MirrorImageView ivLeft,
      @NonNull RecyclerView recycle, @NonNull GoogleTextView title, @NonNull GoogleTextView tvChg,
      @NonNull GoogleTextView tvName) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.ivLeft = ivLeft;
    this.recycle = recycle;
    this.title = title;
    this.tvChg = tvChg;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketActivityStatisticalDataBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is left detached for the caller to
    // add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketActivityStatisticalDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout root, not the parent;
    // parent is still passed so the root gets layout params that fit it.
    View root = inflater.inflate(R.layout.market_activity_statistical_data, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketActivityStatisticalDataBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out and its id is reported.
    int id;
    // Lookups run in this fixed order, so with both title and tv_name absent the message names
    // title.
    missingId: {
      id = R.id.action_bar;
      ConstraintLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.iv_left;
      MirrorImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.recycle;
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.title;
      GoogleTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_chg;
      GoogleTextView tvChg = ViewBindings.findChildViewById(rootView, id);
      if (tvChg == null) {
        break missingId;
      }

      id = R.id.tv_name;
      GoogleTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast throws ClassCastException if the
      // tree's root is not a ConstraintLayout.
      return new MarketActivityStatisticalDataBinding((ConstraintLayout) rootView, actionBar,
          ivLeft, recycle, title, tvChg, tvName);
    }
    // id still holds the value set before the failed lookup, and getResourceName turns it into the
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
