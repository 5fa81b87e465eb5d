/*
 * Holds typed references to the views of the activity_analyst_details layout. inflate builds the
 * view tree and hands it to bind, which looks up each child id in a fixed order and constructs the
 * binding only once all of them are found. The first missing id ends the lookup and raises a
 * NullPointerException naming that resource. The root ConstraintLayout is also exposed as
 * clDetail, and every field is final, so a binding never changes after construction.
 */
package com.evretra.bls.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.news.R;
import com.evretra.bls.uilib.utils.MirrorImageView;
import com.evretra.bls.uilib.widget.GoogleRTextView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityAnalystDetailsBinding implements ViewBinding {
  /**
   * This is the layout root returned by getRoot, and the same object is also published as
   * clDetail.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  /**
   * This view is not found by an id lookup: bind casts the root view itself into this field.
   */
  @NonNull
  public final ConstraintLayout clDetail;

  @NonNull
  public final ConstraintLayout clHead;

  @NonNull
  public final ConstraintLayout clHeadRoot;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final MagicIndicator indicatorContainer;

  @NonNull
  public final MirrorImageView ivBack;

  @NonNull
  public final MirrorImageView ivBackground;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivHeadTip;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final SmartRefreshLayout srlRoot;

  @NonNull
  public final GoogleTextView tvArticleData;

  @NonNull
  public final GoogleRTextView tvAuthorType;

  @NonNull
  public final GoogleTextView tvFocus;

  @NonNull
  public final GoogleTextView tvIntroduction;

  @NonNull
  public final GoogleTextView tvName;

  @NonNull
  public final GoogleTextView tvProfitAndLossRatio;

  @NonNull
  public final GoogleTextView tvProfitAndLossRatioText;

  @NonNull
  public final GoogleTextView tvRanking;

  @NonNull
  public final GoogleTextView tvRankingText;

  @NonNull
  public final GoogleTextView tvSubscribeData;

  @NonNull
  public final GoogleTextView tvTopSubscribe;

  @NonNull
  public final GoogleTextView tvTopTitle;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vRanking;

  /**
   * The constructor is private, so instances come only from bind, after every required view has
   * been found.
   */
  private ActivityAnalystDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull ConstraintLayout clDetail,
      @NonNull ConstraintLayout clHead, @NonNull ConstraintLayout clHeadRoot,
      @NonNull FrameLayout flContainer, @NonNull MagicIndicator indicatorContainer,
      @NonNull MirrorImageView ivBack, @NonNull MirrorImageView ivBackground,
      @NonNull AppCompatImageView ivCover, @NonNull ImageView ivHead, @NonNull ImageView ivHeadTip,
      @NonNull AppCompatImageView ivShare, @NonNull SmartRefreshLayout srlRoot,
      @NonNull GoogleTextView tvArticleData, @NonNull GoogleRTextView tvAuthorType,
      @NonNull GoogleTextView tvFocus, @NonNull GoogleTextView tvIntroduction,
      @NonNull GoogleTextView tvName, @NonNull GoogleTextView tvProfitAndLossRatio,
      @NonNull GoogleTextView tvProfitAndLossRatioText, @NonNull GoogleTextView tvRanking,
      @NonNull GoogleTextView tvRankingText, @NonNull GoogleTextView tvSubscribeData,
      @NonNull GoogleTextView tvTopSubscribe, @NonNull GoogleTextView tvTopTitle,
      @NonNull View vLine, @NonNull View vRanking) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.clDetail = clDetail;
    this.clHead = clHead;
    this.clHeadRoot = clHeadRoot;
    this.flContainer = flContainer;
    this.indicatorContainer = indicatorContainer;
    this.ivBack = ivBack;
    this.ivBackground = ivBackground;
    this.ivCover = ivCover;
    this.ivHead = ivHead;
    this.ivHeadTip = ivHeadTip;
    this.ivShare = ivShare;
    this.srlRoot = srlRoot;
    this.tvArticleData = tvArticleData;
    this.tvAuthorType = tvAuthorType;
    this.tvFocus = tvFocus;
    this.tvIntroduction = tvIntroduction;
    this.tvName = tvName;
    this.tvProfitAndLossRatio = tvProfitAndLossRatio;
    this.tvProfitAndLossRatioText = tvProfitAndLossRatioText;
    this.tvRanking = tvRanking;
    this.tvRankingText = tvRankingText;
    this.tvSubscribeData = tvSubscribeData;
    this.tvTopSubscribe = tvTopSubscribe;
    this.tvTopTitle = tvTopTitle;
    this.vLine = vLine;
    this.vRanking = vRanking;
  }

  /**
   * Satisfies ViewBinding, so callers add or use the whole tree through this root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the layout parameters in the root's XML are not resolved against
   * any container.
   */
  @NonNull
  public static ActivityAnalystDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnalystDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false and added by hand afterwards, so bind
    // always receives the layout root rather than the parent. When attachToParent is true, parent
    // must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_analyst_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds every required id. rootView must be a ConstraintLayout, or
   * the casts for clDetail and the root throw ClassCastException.
   */
  @NonNull
  public static ActivityAnalystDetailsBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so that after a break it still names the view that was
    // missing.
    int id;
    // Each null lookup breaks out of this labeled block to the throw below.
    missingId: {
      id = R.id.appbar_layout;
      // findChildViewById searches the root's descendants, not the root itself. Its result is cast
      // to the declared type, so a view with the right id but a different class fails here with
      // ClassCastException.
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      // clDetail is the root itself, which a descendant search would not find, so it is cast
      // rather than looked up.
      ConstraintLayout clDetail = (ConstraintLayout) rootView;

      // From here each id is checked in turn. If both cl_head and tv_name were absent, only
      // cl_head would be reported, because the first null breaks out.
      id = R.id.cl_head;
      ConstraintLayout clHead = ViewBindings.findChildViewById(rootView, id);
      if (clHead == null) {
        break missingId;
      }

      id = R.id.cl_head_root;
      ConstraintLayout clHeadRoot = ViewBindings.findChildViewById(rootView, id);
      if (clHeadRoot == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.indicator_container;
      MagicIndicator indicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (indicatorContainer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      // ivBack and ivBackground are expected as MirrorImageView; apart from that expected class,
      // their lookups match those of the plain image views.
      MirrorImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_background;
      MirrorImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      AppCompatImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_head_tip;
      ImageView ivHeadTip = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadTip == null) {
        break missingId;
      }

      id = R.id.iv_share;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.srl_root;
      SmartRefreshLayout srlRoot = ViewBindings.findChildViewById(rootView, id);
      if (srlRoot == null) {
        break missingId;
      }

      id = R.id.tv_article_data;
      GoogleTextView tvArticleData = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleData == null) {
        break missingId;
      }

      id = R.id.tv_author_type;
      // tv_author_type is the only view typed as GoogleRTextView, so the view with that id has to
      // be that class or a subclass of it.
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

      id = R.id.tv_profit_and_loss_ratio;
      GoogleTextView tvProfitAndLossRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitAndLossRatio == null) {
        break missingId;
      }

      id = R.id.tv_profit_and_loss_ratio_text;
      GoogleTextView tvProfitAndLossRatioText = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitAndLossRatioText == null) {
        break missingId;
      }

      id = R.id.tv_ranking;
      GoogleTextView tvRanking = ViewBindings.findChildViewById(rootView, id);
      if (tvRanking == null) {
        break missingId;
      }

      id = R.id.tv_ranking_text;
      GoogleTextView tvRankingText = ViewBindings.findChildViewById(rootView, id);
      if (tvRankingText == null) {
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

      id = R.id.v_line;
      // vLine and vRanking are typed as plain View, so any view class with these ids is accepted.
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.v_ranking;
      View vRanking = ViewBindings.findChildViewById(rootView, id);
      if (vRanking == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The argument order must match the private
      // constructor's parameters, which are assigned field by field.
      return new ActivityAnalystDetailsBinding((ConstraintLayout) rootView, appbarLayout, clDetail,
          clHead, clHeadRoot, flContainer, indicatorContainer, ivBack, ivBackground, ivCover,
          ivHead, ivHeadTip, ivShare, srlRoot, tvArticleData, tvAuthorType, tvFocus, tvIntroduction,
          tvName, tvProfitAndLossRatio, tvProfitAndLossRatioText, tvRanking, tvRankingText,
          tvSubscribeData, tvTopSubscribe, tvTopTitle, vLine, vRanking);
    }
    // Reached only through a break. getResourceName returns the full name in package:type/entry
    // form, for example ending in id/tv_name when that view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
