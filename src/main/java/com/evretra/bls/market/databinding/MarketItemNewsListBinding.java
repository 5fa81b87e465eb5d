/*
 * Binds market_item_news_list, a ConstraintLayout root holding a share text, a
 * LottieAnimationView, content and time texts, and a RecyclerView. inflate builds the tree and
 * hands its root to bind. bind looks up bt_share, iv_voice, tv_content, tv_time and v_image in
 * that order, and constructs the instance only once all five are found. The first missing id is
 * turned into its resource name and thrown as a NullPointerException.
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

public final class MarketItemNewsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GoogleTextView btShare;

  @NonNull
  public final LottieAnimationView ivVoice;

  @NonNull
  public final GoogleTextView tvContent;

  @NonNull
  public final GoogleTextView tvTime;

  /**
   * As a RecyclerView it shows no items until it is given a layout manager and an adapter.
   */
  @NonNull
  public final RecyclerView vImage;

  private MarketItemNewsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoogleTextView btShare, @NonNull LottieAnimationView ivVoice,
      @NonNull GoogleTextView tvContent, @NonNull GoogleTextView tvTime,
      @NonNull RecyclerView vImage) {
    this.rootView = rootView;
    this.btShare = btShare;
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
  public static MarketItemNewsListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is left detached for the caller to
    // add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketItemNewsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's root for bind while parent still
    // supplies layout params. Attaching happens by hand below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.market_item_news_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketItemNewsListBinding bind(@NonNull View rootView) {
    // Each lookup leaves early to report the first required id that is missing.
    int id;
    missingId: {
      // Lookups run in this order, so when several ids are absent only the first of them, starting
      // from bt_share, appears in the error.
      id = R.id.bt_share;
      GoogleTextView btShare = ViewBindings.findChildViewById(rootView, id);
      if (btShare == null) {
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

      // The root is cast rather than looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new MarketItemNewsListBinding((ConstraintLayout) rootView, btShare, ivVoice,
          tvContent, tvTime, vImage);
    }
    // For example, if v_image is the only absent id, the four earlier lookups pass, id ends as
    // R.id.v_image, and its full resource name is put in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
