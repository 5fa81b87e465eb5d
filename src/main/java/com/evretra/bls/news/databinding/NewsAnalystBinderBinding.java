/*
 * Holds direct references to the views of the news_analyst_binder layout so callers can reach them
 * without repeated lookups. Instances come only from bind, either called on an already inflated
 * view or reached through the inflate overloads, which inflate the layout and then hand the result
 * to bind. bind needs every listed child id to be present and the root to be a ConstraintLayout,
 * and otherwise throws, so a constructed object never holds a null view.
 */
package com.evretra.bls.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.evretra.bls.news.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.ruffian.library.widget.RLinearLayout;

public final class NewsAnalystBinderBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; the same object is also published as clContain.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Barrier barrierH;

  /**
   * clContain is the inflated root itself, not a child found by id, so it is the same reference
   * that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clContain;

  @NonNull
  public final AppCompatImageView ivCover;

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

  /**
   * A ConstraintLayout Group, so changing its visibility also changes the views it references; the
   * layout file lists those views, not this class.
   */
  @NonNull
  public final Group tradGroup;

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

  @NonNull
  public final View viewLine;

  /**
   * Private, so bind is the only way to build an instance; it stores the arguments as given and
   * checks nothing itself, relying on bind having already rejected any missing view.
   */
  private NewsAnalystBinderBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull Barrier barrierH, @NonNull ConstraintLayout clContain,
      @NonNull AppCompatImageView ivCover, @NonNull AppCompatImageView ivHomeNewsCollection,
      @NonNull AppCompatImageView ivHomeNewsShare, @NonNull AppCompatImageView ivVipStatus,
      @NonNull RLinearLayout llProfitLoss, @NonNull ConstraintLayout llSource,
      @NonNull LinearLayout llStatus, @NonNull GoogleTextView point, @NonNull Group tradGroup,
      @NonNull GoogleTextView tradeDirection, @NonNull LottieAnimationView tranIngGif,
      @NonNull GoogleTextView tvAuthor, @NonNull GoogleTextView tvProfitStatus,
      @NonNull GoogleTextView tvStatus, @NonNull GoogleTextView tvTime,
      @NonNull GoogleTextView tvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.barrierH = barrierH;
    this.clContain = clContain;
    this.ivCover = ivCover;
    this.ivHomeNewsCollection = ivHomeNewsCollection;
    this.ivHomeNewsShare = ivHomeNewsShare;
    this.ivVipStatus = ivVipStatus;
    this.llProfitLoss = llProfitLoss;
    this.llSource = llSource;
    this.llStatus = llStatus;
    this.point = point;
    this.tradGroup = tradGroup;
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
  public static NewsAnalystBinderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container; the caller must add it somewhere for it to appear.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsAnalystBinderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from the parent
    // while leaving the attach step to the next lines, so the root is added at most once. When
    // attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.news_analyst_binder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsAnalystBinderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // A successful run reaches the return inside the block; only a break reaches the code after
    // it, and at that point id holds the failed id because each lookup assigns id just before
    // searching.
    missingId: {
      id = R.id.barrier;
      // findChildViewById searches the views under rootView, and the lookups run in the order
      // written, so if ivCover and tvTitle are both absent the error names ivCover.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.barrier_h;
      Barrier barrierH = ViewBindings.findChildViewById(rootView, id);
      if (barrierH == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because the lookup covers only its descendants;
      // a root that is not a ConstraintLayout throws ClassCastException here instead of the
      // missing-view error. id is left unchanged, so a later failure still reports the right name.
      ConstraintLayout clContain = (ConstraintLayout) rootView;

      id = R.id.ivCover;
      AppCompatImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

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

      id = R.id.trad_group;
      Group tradGroup = ViewBindings.findChildViewById(rootView, id);
      if (tradGroup == null) {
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

      // Reached only when all nineteen lookups found a view; rootView is passed twice, once as the
      // private root and once as clContain.
      return new NewsAnalystBinderBinding((ConstraintLayout) rootView, barrier, barrierH,
          clContain, ivCover, ivHomeNewsCollection, ivHomeNewsShare, ivVipStatus, llProfitLoss,
          llSource, llStatus, point, tradGroup, tradeDirection, tranIngGif, tvAuthor, tvProfitStatus,
          tvStatus, tvTime, tvTitle, viewLine);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so a missing tv_time
    // yields "Missing required view with ID: " followed by the resource package and ":id/tv_time".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
