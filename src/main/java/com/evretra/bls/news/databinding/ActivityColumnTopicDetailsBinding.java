/*
 * Binds the views of the activity_column_topic_details layout to typed fields so callers can reach
 * them without repeated lookups. Either inflate overload builds the view tree and passes its root
 * to bind. bind looks up each required child by id in a fixed order and hands them all to the
 * private constructor, so a returned binding always holds every view. If a lookup fails, bind
 * throws instead of returning, naming the first id that was not found, and getRoot hands back the
 * top CoordinatorLayout.
 */
package com.evretra.bls.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.news.R;
import com.evretra.bls.uilib.utils.MirrorImageView;
import com.evretra.bls.uilib.widget.BinderDataListView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * 专栏详情页
 */
public final class ActivityColumnTopicDetailsBinding implements ViewBinding {
  /**
   * Top of the inflated tree; it is the same object as clDetail, since bind passes the root view
   * for both.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final CoordinatorLayout clDetail;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final MirrorImageView ivBack;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final BinderDataListView rvColumnNews;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final GoogleTextView tvArticleData;

  @NonNull
  public final GoogleTextView tvSubTitle;

  @NonNull
  public final GoogleTextView tvSubscribe;

  @NonNull
  public final GoogleTextView tvSubscribeData;

  @NonNull
  public final GoogleTextView tvTitle;

  @NonNull
  public final GoogleTextView tvTopSubscribe;

  @NonNull
  public final GoogleTextView tvTopTitle;

  @NonNull
  public final View viewBg;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no public field is null on
   * a returned instance.
   */
  private ActivityColumnTopicDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull CoordinatorLayout clDetail,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull MirrorImageView ivBack,
      @NonNull AppCompatImageView ivCover, @NonNull AppCompatImageView ivShare,
      @NonNull BinderDataListView rvColumnNews, @NonNull Toolbar toolbar,
      @NonNull GoogleTextView tvArticleData, @NonNull GoogleTextView tvSubTitle,
      @NonNull GoogleTextView tvSubscribe, @NonNull GoogleTextView tvSubscribeData,
      @NonNull GoogleTextView tvTitle, @NonNull GoogleTextView tvTopSubscribe,
      @NonNull GoogleTextView tvTopTitle, @NonNull View viewBg) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.clDetail = clDetail;
    this.collapsingToolbar = collapsingToolbar;
    this.ivBack = ivBack;
    this.ivCover = ivCover;
    this.ivShare = ivShare;
    this.rvColumnNews = rvColumnNews;
    this.toolbar = toolbar;
    this.tvArticleData = tvArticleData;
    this.tvSubTitle = tvSubTitle;
    this.tvSubscribe = tvSubscribe;
    this.tvSubscribeData = tvSubscribeData;
    this.tvTitle = tvTitle;
    this.tvTopSubscribe = tvTopSubscribe;
    this.tvTopTitle = tvTopTitle;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityColumnTopicDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater builds no layout params for the root, so the root's own
    // layout_ attributes from the XML are not kept.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityColumnTopicDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for that container.
    // Attaching is left to the step below, so the returned view is always the layout root, not the
    // parent.
    View root = inflater.inflate(R.layout.activity_column_topic_details, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityColumnTopicDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this labeled block to the error code below it, with id
    // still holding the id just tried. A full pass returns from inside the block instead.
    missingId: {
      // Lookups run in this order, so when several views are missing, only the first one in this
      // sequence is reported.
      id = R.id.appbar_layout;
      // findChildViewById searches the views below rootView and returns null when none has this
      // id. A match of another class fails with ClassCastException at this assignment, not with
      // the missing-view error.
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      // Taken from the root itself with no lookup, so a root that is not a CoordinatorLayout fails
      // here with ClassCastException.
      CoordinatorLayout clDetail = (CoordinatorLayout) rootView;

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      MirrorImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      AppCompatImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_share;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.rv_column_news;
      BinderDataListView rvColumnNews = ViewBindings.findChildViewById(rootView, id);
      if (rvColumnNews == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_article_data;
      GoogleTextView tvArticleData = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleData == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      GoogleTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_subscribe;
      GoogleTextView tvSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribe == null) {
        break missingId;
      }

      id = R.id.tv_subscribe_data;
      GoogleTextView tvSubscribeData = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribeData == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_top_subscribe;
      GoogleTextView tvTopSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvTopSubscribe == null) {
        break missingId;
      }

      id = R.id.tv_top_title;
      GoogleTextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      // Typed as plain View, so any view class carrying this id is accepted.
      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view.
      return new ActivityColumnTopicDetailsBinding((CoordinatorLayout) rootView, appbarLayout,
          clDetail, collapsingToolbar, ivBack, ivCover, ivShare, rvColumnNews, toolbar,
          tvArticleData, tvSubTitle, tvSubscribe, tvSubscribeData, tvTitle, tvTopSubscribe,
          tvTopTitle, viewBg);
    }
    // id is the last id tried, which is the missing one; for iv_share, getResourceName gives a
    // name of the form package:id/iv_share.
    String missingId = rootView.getResources().getResourceName(id);
    // The message appends that resource name to the fixed prefix, so a missing share icon reads
    // Missing required view with ID: followed by that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
