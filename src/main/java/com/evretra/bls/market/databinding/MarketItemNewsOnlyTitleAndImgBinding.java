/*
 * Binds market_item_news_only_title_and_img, a ConstraintLayout root with the same five child ids
 * and field types as MarketItemNewsListBinding but a different layout resource. inflate builds the
 * tree and passes its root to bind. bind finds bt_share, iv_voice, tv_content, tv_time and v_image
 * in that order and constructs the instance only when all five exist. A missing id ends the search
 * with a NullPointerException that names it.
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

public final class MarketItemNewsOnlyTitleAndImgBinding implements ViewBinding {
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

  @NonNull
  public final RecyclerView vImage;

  private MarketItemNewsOnlyTitleAndImgBinding(@NonNull ConstraintLayout rootView,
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
  public static MarketItemNewsOnlyTitleAndImgBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout params and no attachment; the caller adds the root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketItemNewsOnlyTitleAndImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the layout resource differs from MarketItemNewsListBinding.inflate. attachToRoot is
    // false so bind receives the layout's root, and a true attachToParent needs a non-null parent
    // for the addView call.
    View root = inflater.inflate(R.layout.market_item_news_only_title_and_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketItemNewsOnlyTitleAndImgBinding bind(@NonNull View rootView) {
    // Each lookup leaves early to report the first required id that is missing.
    int id;
    missingId: {
      // The order of lookups decides which id is reported when several are missing; bt_share is
      // checked first.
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

      // The root is cast, not looked up, so it must be a ConstraintLayout or this throws
      // ClassCastException.
      return new MarketItemNewsOnlyTitleAndImgBinding((ConstraintLayout) rootView, btShare, ivVoice,
          tvContent, tvTime, vImage);
    }
    // For example, if tv_time is absent, id is R.id.tv_time when the block exits, and its full
    // resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
