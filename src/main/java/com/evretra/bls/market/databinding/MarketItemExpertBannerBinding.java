/*
 * Binds the market_item_expert_banner layout: an avatar image and two text views under a root cast
 * to RLinearLayout. Both inflate overloads create the layout and hand it to bind. bind finds the
 * three children by id and throws naming the first one missing.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RLinearLayout;

public final class MarketItemExpertBannerBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final RImageView ivAvatar;

  @NonNull
  public final GoogleTextView tvDesc;

  @NonNull
  public final GoogleTextView tvName;

  private MarketItemExpertBannerBinding(@NonNull RLinearLayout rootView,
      @NonNull RImageView ivAvatar, @NonNull GoogleTextView tvDesc, @NonNull GoogleTextView tvName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketItemExpertBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketItemExpertBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only shapes layout parameters; if attachToParent is
    // true, addView runs on parent afterwards, and parent must not be null then.
    View root = inflater.inflate(R.layout.market_item_expert_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketItemExpertBannerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported after the block.
    int id;
    // The block ends in a return or in a break on the first null lookup, with id holding that
    // missing id; for example, if tv_desc is absent, iv_avatar is found, the break comes at
    // tv_desc, and the message names it.
    missingId: {
      id = R.id.iv_avatar;
      RImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      GoogleTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      GoogleTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast needs the layout root to be an RLinearLayout; any other root type throws
      // ClassCastException here.
      return new MarketItemExpertBannerBinding((RLinearLayout) rootView, ivAvatar, tvDesc, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
