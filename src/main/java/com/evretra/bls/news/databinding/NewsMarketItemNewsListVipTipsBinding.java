/*
 * Binds the news_market_item_news_list_vip_tips row, which has the news-list row's children plus a
 * selection-notice ConstraintLayout and an included interpretation block. inflate builds the tree
 * and calls bind, which looks up each child by id in order. For the included block it finds the
 * include's root view and hands it to NewsIncludeInterpretationBinding.bind, so that field holds a
 * nested binding rather than a view. A missing child here throws a NullPointerException naming its
 * id, and the constructor runs only once every lookup has succeeded.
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

public final class NewsMarketItemNewsListVipTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GoogleTextView btShare;

  /**
   * A nested binding, not a view; its own fields reach the views inside the included layout, and
   * the view found under cl_news_interpretation is what was passed to its bind.
   */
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
  public final RecyclerView vImage;

  @NonNull
  public final View vLineVerticalTop;

  /**
   * Called only from bind with every argument already checked, including the nested binding built
   * from the include.
   */
  private NewsMarketItemNewsListVipTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoogleTextView btShare,
      @NonNull NewsIncludeInterpretationBinding clNewsInterpretation,
      @NonNull ConstraintLayout clSelectionNotice, @NonNull AppCompatImageView ivVipStatus,
      @NonNull LottieAnimationView ivVoice, @NonNull GoogleTextView tvContent,
      @NonNull GoogleTextView tvLink, @NonNull GoogleTextView tvTime,
      @NonNull GoogleTextView tvWebCompare, @NonNull RecyclerView vImage,
      @NonNull View vLineVerticalTop) {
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
    this.vImage = vImage;
    this.vLineVerticalTop = vLineVerticalTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsMarketItemNewsListVipTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach; getRoot() must then be added to a container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsMarketItemNewsListVipTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams for the root, but attaching happens on the next lines. If
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.news_market_item_news_list_vip_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsMarketItemNewsListVipTipsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Order of checks sets which id is reported; with bt_share missing the block ends here
      // regardless of the rest.
      id = R.id.bt_share;
      GoogleTextView btShare = ViewBindings.findChildViewById(rootView, id);
      if (btShare == null) {
        break missingId;
      }

      id = R.id.cl_news_interpretation;
      // Looked up as a plain View because it is the root of an included layout; only its presence
      // is checked here.
      View clNewsInterpretation = ViewBindings.findChildViewById(rootView, id);
      if (clNewsInterpretation == null) {
        break missingId;
      }
      // Binds inside the included layout right away, before the later ids are checked. Whatever
      // that bind throws propagates out of this method, so a fault inside the include surfaces
      // even when later children of this layout are also absent.
      NewsIncludeInterpretationBinding binding_clNewsInterpretation = NewsIncludeInterpretationBinding.bind(clNewsInterpretation);

      // Needed so the row's notice area can be reached; like every other child, its absence stops
      // bind.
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

      id = R.id.v_image;
      RecyclerView vImage = ViewBindings.findChildViewById(rootView, id);
      if (vImage == null) {
        break missingId;
      }

      id = R.id.v_line_vertical_top;
      View vLineVerticalTop = ViewBindings.findChildViewById(rootView, id);
      if (vLineVerticalTop == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the root cast requires a ConstraintLayout at
      // the top of the layout.
      return new NewsMarketItemNewsListVipTipsBinding((ConstraintLayout) rootView, btShare,
          binding_clNewsInterpretation, clSelectionNotice, ivVipStatus, ivVoice, tvContent, tvLink,
          tvTime, tvWebCompare, vImage, vLineVerticalTop);
    }
    // Names the id that broke the block. Failures inside the included layout never reach this
    // line, since they leave through the nested bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
