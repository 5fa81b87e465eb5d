/*
 * Binds the three required children of the layout_banner_cycle_holder layout, whose root is a
 * RelativeLayout, to public final fields. Both inflate overloads end in bind, which looks the
 * children up in order and throws at the first one that is absent, so an instance exists only with
 * every field set.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class LayoutBannerCycleHolderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivCycleImage;

  @NonNull
  public final GoogleTextView tvVideoCycleTitle;

  @NonNull
  public final View vBannerTitleBg;

  /**
   * Called only from bind, after every child has been found.
   */
  private LayoutBannerCycleHolderBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivCycleImage, @NonNull GoogleTextView tvVideoCycleTitle,
      @NonNull View vBannerTitleBg) {
    this.rootView = rootView;
    this.ivCycleImage = ivCycleImage;
    this.tvVideoCycleTitle = tvVideoCycleTitle;
    this.vBannerTitleBg = vBannerTitleBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBannerCycleHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBannerCycleHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the explicit addView, so the view handed to bind is the layout root;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_banner_cycle_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBannerCycleHolderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // id tracks the lookup in progress. Example: if iv_cycle_image and tv_video_cycle_title
    // resolve but v_banner_title_bg does not, the exception message names v_banner_title_bg.
    missingId: {
      id = R.id.iv_cycle_image;
      AppCompatImageView ivCycleImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCycleImage == null) {
        break missingId;
      }

      id = R.id.tv_video_cycle_title;
      GoogleTextView tvVideoCycleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoCycleTitle == null) {
        break missingId;
      }

      id = R.id.v_banner_title_bg;
      View vBannerTitleBg = ViewBindings.findChildViewById(rootView, id);
      if (vBannerTitleBg == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new LayoutBannerCycleHolderBinding((RelativeLayout) rootView, ivCycleImage,
          tvVideoCycleTitle, vBannerTitleBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
