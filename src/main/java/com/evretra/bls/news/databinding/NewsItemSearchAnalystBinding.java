/*
 * Holds typed references to the views of the news_item_search_analyst layout, whose root is a
 * ConstraintLayout. bind checks the barrier first, then takes the root itself as clContain, then
 * looks up the remaining children one by one. It stops at the first missing id and throws with
 * that id's resource name. inflate only creates the view tree and passes it to bind, so both ways
 * of getting an instance go through the same checks.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.evretra.bls.news.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.ruffian.library.widget.RLinearLayout;

public final class NewsItemSearchAnalystBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout clContain;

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

  @NonNull
  public final View viewLine;

  /**
   * Private; bind is the only caller, and it passes the root twice, once as rootView and once as
   * clContain.
   */
  private NewsItemSearchAnalystBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull ConstraintLayout clContain,
      @NonNull AppCompatImageView ivVipStatus, @NonNull RLinearLayout llProfitLoss,
      @NonNull ConstraintLayout llSource, @NonNull LinearLayout llStatus,
      @NonNull GoogleTextView point, @NonNull GoogleTextView tradeDirection,
      @NonNull LottieAnimationView tranIngGif, @NonNull GoogleTextView tvAuthor,
      @NonNull GoogleTextView tvProfitStatus, @NonNull GoogleTextView tvStatus,
      @NonNull GoogleTextView tvTime, @NonNull GoogleTextView tvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.clContain = clContain;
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
  public static NewsItemSearchAnalystBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no LayoutParams from a container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemSearchAnalystBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the parent only supplies LayoutParams. The addView below
    // attaches it when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.news_item_search_analyst, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any required child missing from the inflated layout makes bind throw here.
    return bind(root);
  }

  @NonNull
  public static NewsItemSearchAnalystBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block; its id is then reported.
    int id;
    // Each step sets id before its lookup, so the break leaves id on the view that was not found.
    // With tradeDirection and tv_author both missing, tradeDirection is reported, since it comes
    // first.
    missingId: {
      id = R.id.barrier;
      // ViewBindings.findChildViewById only searches views below the root and returns null when
      // none has the id.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // The root is taken by casting instead of a lookup, because the search used for the other
      // children does not look at the root itself. A non-ConstraintLayout root throws
      // ClassCastException here, before any later child is checked.
      ConstraintLayout clContain = (ConstraintLayout) rootView;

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

      // Ids in this layout mix camelCase and snake_case entries, such as llStatus beside
      // ll_source; each lookup uses the entry exactly as declared in R.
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

      // The root appears twice, as rootView and as clContain, so the two fields always point at
      // the same view.
      return new NewsItemSearchAnalystBinding((ConstraintLayout) rootView, barrier, clContain,
          ivVipStatus, llProfitLoss, llSource, llStatus, point, tradeDirection, tranIngGif,
          tvAuthor, tvProfitStatus, tvStatus, tvTime, tvTitle, viewLine);
    }
    // Reached only through a break; getResourceName gives the package:id/entry form, for example
    // ending in id/tvTitle, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
