/*
 * Gives typed access to the views of the market_item_news_analyst layout, whose root is a
 * ConstraintLayout. inflate builds the tree and passes its root to bind. bind looks up sixteen ids
 * in a fixed order, from barrier to view_line, and keeps each result in a local. The constructor
 * runs only after every lookup has succeeded. The first absent id ends the search and is reported
 * by name in a NullPointerException. clContain is never looked up: it is the root view itself, so
 * clContain and getRoot() return the same object.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.ruffian.library.widget.RLinearLayout;

public final class MarketItemNewsAnalystBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  /**
   * Holds the same object as rootView, because bind fills it by casting the root instead of
   * searching for an id.
   */
  @NonNull
  public final ConstraintLayout clContain;

  @NonNull
  public final AppCompatImageView ivHomeNewsCollection;

  @NonNull
  public final AppCompatImageView ivHomeNewsShare;

  @NonNull
  public final AppCompatImageView ivVipStatus;

  @NonNull
  public final RLinearLayout llProfitLoss;

  @NonNull
  public final ConstraintLayout llSource;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final GoogleTextView point;

  @NonNull
  public final GoogleTextView tradeDirection;

  @NonNull
  public final LottieAnimationView tranIngGif;

  @NonNull
  public final GoogleTextView tvAuthor;

  @NonNull
  public final GoogleTextView tvProfitStatus;

  @NonNull
  public final GoogleTextView tvStatus;

  @NonNull
  public final GoogleTextView tvTime;

  @NonNull
  public final GoogleTextView tvTitle;

  /**
   * Typed as a plain View, so only base View methods are available on it without a cast.
   */
  @NonNull
  public final View viewLine;

  private MarketItemNewsAnalystBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull ConstraintLayout clContain,
      @NonNull AppCompatImageView ivHomeNewsCollection,
      @NonNull AppCompatImageView ivHomeNewsShare, @NonNull AppCompatImageView ivVipStatus,
      @NonNull RLinearLayout llProfitLoss, @NonNull ConstraintLayout llSource,
      @NonNull LinearLayout llStatus, @NonNull GoogleTextView point,
      @NonNull GoogleTextView tradeDirection, @NonNull LottieAnimationView tranIngGif,
      @NonNull GoogleTextView tvAuthor, @NonNull GoogleTextView tvProfitStatus,
      @NonNull GoogleTextView tvStatus, @NonNull GoogleTextView tvTime,
      @NonNull GoogleTextView tvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.clContain = clContain;
    this.ivHomeNewsCollection = ivHomeNewsCollection;
    this.ivHomeNewsShare = ivHomeNewsShare;
    this.ivVipStatus = ivVipStatus;
    this.llProfitLoss = llProfitLoss;
    this.llSource = llSource;
    this.llStatus = llStatus;
    this.point = point;
    this.tradeDirection = tradeDirection;
    this.tranIngGif = tranIngGif;
    this.tvAuthor = tvAuthor;
    this.tvProfitStatus = tvProfitStatus;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketItemNewsAnalystBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a parent and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketItemNewsAnalystBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater use the parent's layout params but
    // still return the layout's own root for bind. The attach step is done by hand below, and it
    // dereferences parent, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.market_item_news_analyst, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketItemNewsAnalystBinding bind(@NonNull View rootView) {
    // Each lookup leaves early to report the first required id that is missing.
    int id;
    missingId: {
      // Ids here mix styles, such as barrier, llStatus and tv_author. Each id must match the
      // layout exactly, or bind stops at that step with its name.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // This step involves no lookup, so it cannot cause a missing-id error. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout clContain = (ConstraintLayout) rootView;

      id = R.id.iv_home_news_collection;
      AppCompatImageView ivHomeNewsCollection = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeNewsCollection == null) {
        break missingId;
      }

      id = R.id.iv_home_news_share;
      AppCompatImageView ivHomeNewsShare = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeNewsShare == null) {
        break missingId;
      }

      id = R.id.iv_vip_status;
      AppCompatImageView ivVipStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivVipStatus == null) {
        break missingId;
      }

      id = R.id.ll_profit_loss;
      RLinearLayout llProfitLoss = ViewBindings.findChildViewById(rootView, id);
      if (llProfitLoss == null) {
        break missingId;
      }

      id = R.id.ll_source;
      ConstraintLayout llSource = ViewBindings.findChildViewById(rootView, id);
      if (llSource == null) {
        break missingId;
      }

      id = R.id.llStatus;
      LinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.point;
      GoogleTextView point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      id = R.id.tradeDirection;
      GoogleTextView tradeDirection = ViewBindings.findChildViewById(rootView, id);
      if (tradeDirection == null) {
        break missingId;
      }

      id = R.id.tran_ing_gif;
      LottieAnimationView tranIngGif = ViewBindings.findChildViewById(rootView, id);
      if (tranIngGif == null) {
        break missingId;
      }

      id = R.id.tv_author;
      GoogleTextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tvProfitStatus;
      GoogleTextView tvProfitStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitStatus == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      GoogleTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      GoogleTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null. The root is cast again here to
      // fill rootView, so rootView and clContain end up as one object.
      return new MarketItemNewsAnalystBinding((ConstraintLayout) rootView, barrier, clContain,
          ivHomeNewsCollection, ivHomeNewsShare, ivVipStatus, llProfitLoss, llSource, llStatus,
          point, tradeDirection, tranIngGif, tvAuthor, tvProfitStatus, tvStatus, tvTime, tvTitle,
          viewLine);
    }
    // id still holds the value set just before the failed lookup. For example, if tv_author is
    // absent, id is R.id.tv_author, and getResourceName expands it to the full package:type/entry
    // name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
