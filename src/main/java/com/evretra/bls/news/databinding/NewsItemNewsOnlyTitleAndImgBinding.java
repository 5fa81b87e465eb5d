/*
 * Holds typed references to the views of the news_item_news_only_title_and_img layout, whose root
 * is a ConstraintLayout. The flow is the same as in the other item bindings: inflate creates the
 * view tree and hands it to bind, and bind looks up every required child by id and fails on the
 * first one that is absent. Unlike the vip tips item, this one binds no included layout and has no
 * web-compare text or selection notice, so bind checks eleven children.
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

public final class NewsItemNewsOnlyTitleAndImgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GoogleTextView btShare;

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
   * Private, so instances exist only after bind has found every child.
   */
  private NewsItemNewsOnlyTitleAndImgBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoogleTextView btShare, @NonNull AppCompatImageView ivVipStatus,
      @NonNull LottieAnimationView ivVoice, @NonNull GoogleTextView tvContent,
      @NonNull GoogleTextView tvLink, @NonNull GoogleTextView tvTime, @NonNull View vBottom,
      @NonNull RecyclerView vImage, @NonNull View vLineHorizal, @NonNull View vLineVertical,
      @NonNull View vLineVerticalTop) {
    this.rootView = rootView;
    this.btShare = btShare;
    this.ivVipStatus = ivVipStatus;
    this.ivVoice = ivVoice;
    this.tvContent = tvContent;
    this.tvLink = tvLink;
    this.tvTime = tvTime;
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
  public static NewsItemNewsOnlyTitleAndImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemNewsOnlyTitleAndImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attachToParent is true, so the parent only
    // shapes LayoutParams; attaching happens in the addView below, which throws on a null parent.
    View root = inflater.inflate(R.layout.news_item_news_only_title_and_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child in a freshly inflated layout surfaces here as the exception thrown by
    // bind.
    return bind(root);
  }

  @NonNull
  public static NewsItemNewsOnlyTitleAndImgBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block; its id is then reported.
    int id;
    // Each lookup first records its id, so breaking out leaves id naming the view that was not
    // found. With vBottom and vImage both missing, only v_bottom is reported, because it is
    // checked first.
    missingId: {
      id = R.id.bt_share;
      // Returns null rather than throwing when no view below the root carries this id.
      GoogleTextView btShare = ViewBindings.findChildViewById(rootView, id);
      if (btShare == null) {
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

      // The cast holds only when the layout's top element is a ConstraintLayout; otherwise a
      // ClassCastException is thrown here instead of the missing-view error.
      return new NewsItemNewsOnlyTitleAndImgBinding((ConstraintLayout) rootView, btShare,
          ivVipStatus, ivVoice, tvContent, tvLink, tvTime, vBottom, vImage, vLineHorizal,
          vLineVertical, vLineVerticalTop);
    }
    // Converts the id into its full resource name, such as package:id/v_image, for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
