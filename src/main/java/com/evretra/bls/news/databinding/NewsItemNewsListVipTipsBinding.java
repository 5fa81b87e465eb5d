/*
 * Holds typed references to the child views of the news_item_news_list_vip_tips layout, whose top
 * element is a ConstraintLayout. An instance comes either from inflate, which inflates the layout
 * and passes the new view to bind, or from calling bind directly on a view inflated elsewhere.
 * bind looks up each required child by id in a fixed order and wraps the interpretation include in
 * its own binding. It throws at the first absent id, so any instance it returns has every field
 * set.
 */
package com.evretra.bls.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.evretra.bls.news.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class NewsItemNewsListVipTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GoogleTextView btShare;

  @NonNull
  public final NewsIncludeInterpretationBinding clNewsInterpretation;

  @NonNull
  public final ConstraintLayout clSelectionNotice;

  @NonNull
  public final AppCompatImageView ivVipStatus;

  @NonNull
  public final LottieAnimationView ivVoice;

  @NonNull
  public final GoogleTextView tvContent;

  @NonNull
  public final GoogleTextView tvLink;

  @NonNull
  public final GoogleTextView tvTime;

  @NonNull
  public final GoogleTextView tvWebCompare;

  @NonNull
  public final View vBottom;

  @NonNull
  public final RecyclerView vImage;

  @NonNull
  public final View vLineHorizal;

  @NonNull
  public final View vLineVertical;

  @NonNull
  public final View vLineVerticalTop;

  /**
   * Private, so bind is the only way to build an instance; each argument is stored as given after
   * bind has checked it for null.
   */
  private NewsItemNewsListVipTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoogleTextView btShare, @NonNull NewsIncludeInterpretationBinding clNewsInterpretation,
      @NonNull ConstraintLayout clSelectionNotice, @NonNull AppCompatImageView ivVipStatus,
      @NonNull LottieAnimationView ivVoice, @NonNull GoogleTextView tvContent,
      @NonNull GoogleTextView tvLink, @NonNull GoogleTextView tvTime,
      @NonNull GoogleTextView tvWebCompare, @NonNull View vBottom, @NonNull RecyclerView vImage,
      @NonNull View vLineHorizal, @NonNull View vLineVertical, @NonNull View vLineVerticalTop) {
    this.rootView = rootView;
    this.btShare = btShare;
    this.clNewsInterpretation = clNewsInterpretation;
    this.clSelectionNotice = clSelectionNotice;
    this.ivVipStatus = ivVipStatus;
    this.ivVoice = ivVoice;
    this.tvContent = tvContent;
    this.tvLink = tvLink;
    this.tvTime = tvTime;
    this.tvWebCompare = tvWebCompare;
    this.vBottom = vBottom;
    this.vImage = vImage;
    this.vLineHorizal = vLineHorizal;
    this.vLineVertical = vLineVertical;
    this.vLineVerticalTop = vLineVerticalTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemNewsListVipTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemNewsListVipTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the parent only supplies LayoutParams; attaching is left to the
    // addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.news_item_news_list_vip_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends in bind, so a layout lacking one of the required children fails with
    // the NullPointerException built at the end of bind.
    return bind(root);
  }

  @NonNull
  public static NewsItemNewsListVipTipsBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block; its id is then reported.
    int id;
    // Lookups run in a fixed order and id is overwritten before each one. If tv_link and tv_time
    // are both missing, id still holds R.id.tv_link when the block is left, so only tv_link is
    // named.
    missingId: {
      id = R.id.bt_share;
      // ViewBindings.findChildViewById searches the views below the root and returns null, rather
      // than throwing, when no view has the id.
      GoogleTextView btShare = ViewBindings.findChildViewById(rootView, id);
      if (btShare == null) {
        break missingId;
      }

      id = R.id.cl_news_interpretation;
      View clNewsInterpretation = ViewBindings.findChildViewById(rootView, id);
      if (clNewsInterpretation == null) {
        break missingId;
      }
      // Runs only after the include's root was found; checking the include's own children is left
      // to the bind of that class.
      NewsIncludeInterpretationBinding binding_clNewsInterpretation = NewsIncludeInterpretationBinding.bind(clNewsInterpretation);

      id = R.id.cl_selection_notice;
      ConstraintLayout clSelectionNotice = ViewBindings.findChildViewById(rootView, id);
      if (clSelectionNotice == null) {
        break missingId;
      }

      id = R.id.iv_vip_status;
      AppCompatImageView ivVipStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivVipStatus == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      LottieAnimationView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.tv_content;
      GoogleTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_link;
      GoogleTextView tvLink = ViewBindings.findChildViewById(rootView, id);
      if (tvLink == null) {
        break missingId;
      }

      id = R.id.tv_time;
      GoogleTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_web_compare;
      GoogleTextView tvWebCompare = ViewBindings.findChildViewById(rootView, id);
      if (tvWebCompare == null) {
        break missingId;
      }

      id = R.id.v_bottom;
      View vBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBottom == null) {
        break missingId;
      }

      id = R.id.v_image;
      RecyclerView vImage = ViewBindings.findChildViewById(rootView, id);
      if (vImage == null) {
        break missingId;
      }

      id = R.id.v_line_horizal;
      View vLineHorizal = ViewBindings.findChildViewById(rootView, id);
      if (vLineHorizal == null) {
        break missingId;
      }

      id = R.id.v_line_vertical;
      View vLineVertical = ViewBindings.findChildViewById(rootView, id);
      if (vLineVertical == null) {
        break missingId;
      }

      id = R.id.v_line_vertical_top;
      View vLineVerticalTop = ViewBindings.findChildViewById(rootView, id);
      if (vLineVerticalTop == null) {
        break missingId;
      }

      // Casting assumes the layout's top element is a ConstraintLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new NewsItemNewsListVipTipsBinding((ConstraintLayout) rootView, btShare,
          binding_clNewsInterpretation, clSelectionNotice, ivVipStatus, ivVoice, tvContent, tvLink,
          tvTime, tvWebCompare, vBottom, vImage, vLineHorizal, vLineVertical, vLineVerticalTop);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name, so the message names the missing view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
