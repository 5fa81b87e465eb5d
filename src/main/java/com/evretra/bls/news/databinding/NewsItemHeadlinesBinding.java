/*
 * Binds the headlines item, a FrameLayout root with eight required children, including a
 * background image, a "more" icon and text labels. Both inflate overloads end in bind, which looks
 * up every child in order. bind casts the root to FrameLayout and only then constructs the
 * binding. A missing child stops the process with an exception naming that child, so no partially
 * filled binding is ever returned.
 */
package com.evretra.bls.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.news.R;
import com.evretra.bls.uilib.utils.MirrorImageView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.ruffian.library.widget.RImageView;

public final class NewsItemHeadlinesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final GoogleTextView headlines;

  @NonNull
  public final RImageView ivBg;

  @NonNull
  public final MirrorImageView ivMore;

  @NonNull
  public final GoogleTextView tvAuthor;

  @NonNull
  public final GoogleTextView tvMore;

  @NonNull
  public final GoogleTextView tvTime;

  @NonNull
  public final GoogleTextView tvTitle;

  private NewsItemHeadlinesBinding(@NonNull FrameLayout rootView, @NonNull Barrier barrier,
      @NonNull GoogleTextView headlines, @NonNull RImageView ivBg,
      @NonNull MirrorImageView ivMore, @NonNull GoogleTextView tvAuthor,
      @NonNull GoogleTextView tvMore, @NonNull GoogleTextView tvTime,
      @NonNull GoogleTextView tvTitle) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.headlines = headlines;
    this.ivBg = ivBg;
    this.ivMore = ivMore;
    this.tvAuthor = tvAuthor;
    this.tvMore = tvMore;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemHeadlinesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the result detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemHeadlinesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; a given parent only supplies layout params, and the explicit
    // addView below attaches on request.
    View root = inflater.inflate(R.layout.news_item_headlines, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemHeadlinesBinding bind(@NonNull View rootView) {
    // Looks up each required child; the id of the first missing one is reported.
    int id;
    // Every lookup sets id first, so a break exits with id naming the missing view. Lookups follow
    // this order, so if both iv_more and tv_title are absent, iv_more is reported.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.headlines;
      GoogleTextView headlines = ViewBindings.findChildViewById(rootView, id);
      if (headlines == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      RImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_more;
      MirrorImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.tv_author;
      GoogleTextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_more;
      GoogleTextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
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

      // The root cast runs only after all eight lookups succeed, so a root that is not a
      // FrameLayout throws ClassCastException here.
      return new NewsItemHeadlinesBinding((FrameLayout) rootView, barrier, headlines, ivBg, ivMore,
          tvAuthor, tvMore, tvTime, tvTitle);
    }
    // The numeric id is resolved to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
