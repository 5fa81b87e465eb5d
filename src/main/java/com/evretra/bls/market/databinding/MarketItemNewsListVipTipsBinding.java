/*
 * Binds market_item_news_list_vip_tips, a ConstraintLayout root with the same five child views as
 * MarketItemNewsListBinding plus a nested container, cl_selection_notice. inflate builds the tree
 * and passes its root to bind. bind looks up six ids in the order bt_share, cl_selection_notice,
 * iv_voice, tv_content, tv_time and v_image. It builds the instance only after all six are found;
 * otherwise it throws a NullPointerException naming the first id that is missing.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MarketItemNewsListVipTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GoogleTextView btShare;

  /**
   * This is the only child here with no counterpart in MarketItemNewsListBinding. It is a
   * container found by id, separate from the root.
   */
  @NonNull
  public final ConstraintLayout clSelectionNotice;

  @NonNull
  public final LottieAnimationView ivVoice;

  @NonNull
  public final GoogleTextView tvContent;

  @NonNull
  public final GoogleTextView tvTime;

  @NonNull
  public final RecyclerView vImage;

  private MarketItemNewsListVipTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoogleTextView btShare, @NonNull ConstraintLayout clSelectionNotice,
      @NonNull LottieAnimationView ivVoice, @NonNull GoogleTextView tvContent,
      @NonNull GoogleTextView tvTime, @NonNull RecyclerView vImage) {
    this.rootView = rootView;
    this.btShare = btShare;
    this.clSelectionNotice = clSelectionNotice;
    this.ivVoice = ivVoice;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.vImage = vImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketItemNewsListVipTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without parent layout params and unattached, so the caller
    // must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketItemNewsListVipTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the layout's own root, which bind expects. The manual
    // addView below calls into parent, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.market_item_news_list_vip_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketItemNewsListVipTipsBinding bind(@NonNull View rootView) {
    // Each lookup leaves early to report the first required id that is missing.
    int id;
    missingId: {
      id = R.id.bt_share;
      GoogleTextView btShare = ViewBindings.findChildViewById(rootView, id);
      if (btShare == null) {
        break missingId;
      }

      // This lookup sits second, so a layout lacking both cl_selection_notice and a later id
      // reports cl_selection_notice.
      id = R.id.cl_selection_notice;
      ConstraintLayout clSelectionNotice = ViewBindings.findChildViewById(rootView, id);
      if (clSelectionNotice == null) {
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

      id = R.id.tv_time;
      GoogleTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.v_image;
      RecyclerView vImage = ViewBindings.findChildViewById(rootView, id);
      if (vImage == null) {
        break missingId;
      }

      // Reached only after all six lookups return non-null. The root is cast, which throws
      // ClassCastException if it is not a ConstraintLayout.
      return new MarketItemNewsListVipTipsBinding((ConstraintLayout) rootView, btShare,
          clSelectionNotice, ivVoice, tvContent, tvTime, vImage);
    }
    // For example, if cl_selection_notice is absent, id holds R.id.cl_selection_notice when the
    // block is left, and getResourceName expands it to the full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
