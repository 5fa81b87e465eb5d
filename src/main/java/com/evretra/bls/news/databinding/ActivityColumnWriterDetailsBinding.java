/*
 * Binds the views of the activity_column_writer_details layout to typed fields. Both inflate
 * overloads create the view tree and pass its root to bind. bind resolves every required child by
 * id in a fixed sequence and passes them to the private constructor, so a binding exists only when
 * all of them were found. A lookup that finds nothing makes bind throw with the resource name of
 * that id, and getRoot returns the top CoordinatorLayout, which is also exposed as clDetail.
 */
package com.evretra.bls.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.news.R;
import com.evretra.bls.uilib.utils.MirrorImageView;
import com.evretra.bls.uilib.widget.BinderDataListView;
import com.evretra.bls.uilib.widget.GoogleRTextView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * 作者详情页
 */
public final class ActivityColumnWriterDetailsBinding implements ViewBinding {
  /**
   * Top view of the layout, held privately and returned by getRoot; it refers to the same object
   * as clDetail.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final ConstraintLayout clBg;

  @NonNull
  public final CoordinatorLayout clDetail;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final MirrorImageView ivBack;

  @NonNull
  public final AppCompatImageView ivBackground;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final AppCompatImageView ivHead;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final BinderDataListView rvColumnNews;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final GoogleTextView tvArticleData;

  /**
   * This is a GoogleRTextView, unlike the GoogleTextView fields around it. A view with this id of
   * another class makes bind fail with ClassCastException.
   */
  @NonNull
  public final GoogleRTextView tvAuthorType;

  @NonNull
  public final GoogleTextView tvFocus;

  @NonNull
  public final GoogleTextView tvIntroduction;

  @NonNull
  public final GoogleTextView tvName;

  @NonNull
  public final GoogleTextView tvSubscribeData;

  @NonNull
  public final GoogleTextView tvTopSubscribe;

  @NonNull
  public final GoogleTextView tvTopTitle;

  @NonNull
  public final View vLine;

  /**
   * Private, with bind as its only caller, so every field it stores has already passed a null
   * check.
   */
  private ActivityColumnWriterDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull ConstraintLayout clBg,
      @NonNull CoordinatorLayout clDetail, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull MirrorImageView ivBack, @NonNull AppCompatImageView ivBackground,
      @NonNull AppCompatImageView ivCover, @NonNull AppCompatImageView ivHead,
      @NonNull AppCompatImageView ivShare, @NonNull BinderDataListView rvColumnNews,
      @NonNull Toolbar toolbar, @NonNull GoogleTextView tvArticleData,
      @NonNull GoogleRTextView tvAuthorType, @NonNull GoogleTextView tvFocus,
      @NonNull GoogleTextView tvIntroduction, @NonNull GoogleTextView tvName,
      @NonNull GoogleTextView tvSubscribeData, @NonNull GoogleTextView tvTopSubscribe,
      @NonNull GoogleTextView tvTopTitle, @NonNull View vLine) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.clBg = clBg;
    this.clDetail = clDetail;
    this.collapsingToolbar = collapsingToolbar;
    this.ivBack = ivBack;
    this.ivBackground = ivBackground;
    this.ivCover = ivCover;
    this.ivHead = ivHead;
    this.ivShare = ivShare;
    this.rvColumnNews = rvColumnNews;
    this.toolbar = toolbar;
    this.tvArticleData = tvArticleData;
    this.tvAuthorType = tvAuthorType;
    this.tvFocus = tvFocus;
    this.tvIntroduction = tvIntroduction;
    this.tvName = tvName;
    this.tvSubscribeData = tvSubscribeData;
    this.tvTopSubscribe = tvTopSubscribe;
    this.tvTopTitle = tvTopTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityColumnWriterDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching; the root then has no layout params derived from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityColumnWriterDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: the parent only shapes the root's layout params, and the
    // view returned is the layout root itself.
    View root = inflater.inflate(R.layout.activity_column_writer_details, parent, false);
    // A true flag with a null parent fails on this addView call, so callers asking to attach must
    // supply a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityColumnWriterDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Any break below leaves this block and falls into the throw after it. Only the return at its
    // end exits normally.
    missingId: {
      // The first id checked; when several views are absent, the earliest one in this sequence is
      // the one named in the error.
      id = R.id.appbar_layout;
      // Returns null when no descendant of rootView has this id, which triggers the break just
      // after.
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.cl_bg;
      ConstraintLayout clBg = ViewBindings.findChildViewById(rootView, id);
      if (clBg == null) {
        break missingId;
      }

      // No lookup: the root is reused and cast, so a non-CoordinatorLayout root throws
      // ClassCastException rather than the missing-view error. It sits after the cl_bg check, so a
      // missing cl_bg is still reported first.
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

      id = R.id.iv_background;
      AppCompatImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      AppCompatImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_head;
      AppCompatImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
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

      id = R.id.tv_author_type;
      GoogleRTextView tvAuthorType = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorType == null) {
        break missingId;
      }

      id = R.id.tv_focus;
      GoogleTextView tvFocus = ViewBindings.findChildViewById(rootView, id);
      if (tvFocus == null) {
        break missingId;
      }

      id = R.id.tv_introduction;
      GoogleTextView tvIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_name;
      GoogleTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_subscribe_data;
      GoogleTextView tvSubscribeData = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribeData == null) {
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

      // Declared as plain View, so this check passes for any view class carrying v_line.
      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the root is cast again for the private rootView
      // field.
      return new ActivityColumnWriterDetailsBinding((CoordinatorLayout) rootView, appbarLayout,
          clBg, clDetail, collapsingToolbar, ivBack, ivBackground, ivCover, ivHead, ivShare,
          rvColumnNews, toolbar, tvArticleData, tvAuthorType, tvFocus, tvIntroduction, tvName,
          tvSubscribeData, tvTopSubscribe, tvTopTitle, vLine);
    }
    // id still holds the failed lookup's value. If tv_focus was absent, this yields a name of the
    // form package:id/tv_focus.
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message is the fixed prefix followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
