/*
 * Binds the single-row variant of the VIP top layout, which adds a settings AppCompatImageView to
 * the dataTag text and the llVipTips container. Lookups run dataTag, iv_setting, then ll_vip_tips;
 * the first missing one ends the search, and its resource name goes into a NullPointerException.
 * vTop is again the ConstraintLayout root itself, so it and getRoot() are one object.
 */
package com.evretra.bls.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.news.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class NewsItemVipTopSingleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GoogleTextView dataTag;

  @NonNull
  public final AppCompatImageView ivSetting;

  @NonNull
  public final LinearLayout llVipTips;

  @NonNull
  public final ConstraintLayout vTop;

  private NewsItemVipTopSingleBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoogleTextView dataTag, @NonNull AppCompatImageView ivSetting,
      @NonNull LinearLayout llVipTips, @NonNull ConstraintLayout vTop) {
    this.rootView = rootView;
    this.dataTag = dataTag;
    this.ivSetting = ivSetting;
    this.llVipTips = llVipTips;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemVipTopSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemVipTopSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach; attaching is a separate step, so one path serves both detached
    // and attached use. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.news_item_vip_top_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemVipTopSingleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Example: if a layout has dataTag but no iv_setting, id is R.id.iv_setting at the break, so
    // the message names iv_setting and ll_vip_tips is never searched.
    missingId: {
      id = R.id.dataTag;
      GoogleTextView dataTag = ViewBindings.findChildViewById(rootView, id);
      if (dataTag == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      AppCompatImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.ll_vip_tips;
      LinearLayout llVipTips = ViewBindings.findChildViewById(rootView, id);
      if (llVipTips == null) {
        break missingId;
      }

      ConstraintLayout vTop = (ConstraintLayout) rootView;

      // The root is cast twice, once here for rootView and once as vTop above, so both fields hold
      // the same reference.
      return new NewsItemVipTopSingleBinding((ConstraintLayout) rootView, dataTag, ivSetting,
          llVipTips, vTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
