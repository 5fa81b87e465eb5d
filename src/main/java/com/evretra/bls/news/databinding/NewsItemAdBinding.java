/*
 * Binds the eleven named child views of the news_item_ad layout, whose root is a ConstraintLayout,
 * into public final fields so callers reach them without repeated id lookups. inflate creates the
 * view tree and delegates to bind, and bind can also wrap a view inflated elsewhere. The fields
 * are set once in the private constructor and never change, so one instance belongs to one view
 * tree.
 */
package com.evretra.bls.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.news.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class NewsItemAdBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GoogleTextView btShare;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivAdLogo;

  @NonNull
  public final AppCompatImageView ivVipStatus;

  @NonNull
  public final GoogleTextView tvAd;

  @NonNull
  public final GoogleTextView tvContent;

  @NonNull
  public final GoogleTextView tvTime;

  @NonNull
  public final View vBottom;

  @NonNull
  public final View vLineHorizal;

  @NonNull
  public final View vLineVertical;

  @NonNull
  public final View vLineVerticalTop;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private NewsItemAdBinding(@NonNull ConstraintLayout rootView, @NonNull GoogleTextView btShare,
      @NonNull ImageView imageView, @NonNull ImageView ivAdLogo,
      @NonNull AppCompatImageView ivVipStatus, @NonNull GoogleTextView tvAd,
      @NonNull GoogleTextView tvContent, @NonNull GoogleTextView tvTime, @NonNull View vBottom,
      @NonNull View vLineHorizal, @NonNull View vLineVertical, @NonNull View vLineVerticalTop) {
    this.rootView = rootView;
    this.btShare = btShare;
    this.imageView = imageView;
    this.ivAdLogo = ivAdLogo;
    this.ivVipStatus = ivVipStatus;
    this.tvAd = tvAd;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.vBottom = vBottom;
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
  public static NewsItemAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters for the root even though attachment waits for the
    // check below; passing true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.news_item_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemAdBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one jumps to the error below.
    int id;
    // The label and the String declared after the block share the name missingId without clashing,
    // because Java keeps labels and variables in separate namespaces.
    missingId: {
      // id is overwritten before each lookup so that, when a break leaves the block, it still
      // holds the id that failed: if bt_share is found but tv_time is not, the error names
      // tv_time.
      id = R.id.bt_share;
      GoogleTextView btShare = ViewBindings.findChildViewById(rootView, id);
      if (btShare == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_ad_logo;
      ImageView ivAdLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivAdLogo == null) {
        break missingId;
      }

      id = R.id.iv_vip_status;
      AppCompatImageView ivVipStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivVipStatus == null) {
        break missingId;
      }

      id = R.id.tv_ad;
      GoogleTextView tvAd = ViewBindings.findChildViewById(rootView, id);
      if (tvAd == null) {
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

      id = R.id.v_bottom;
      View vBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBottom == null) {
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

      // Reached only when all eleven lookups returned non-null. The root is cast here, so a root
      // that is not a ConstraintLayout throws ClassCastException only after the lookups.
      return new NewsItemAdBinding((ConstraintLayout) rootView, btShare, imageView, ivAdLogo,
          ivVipStatus, tvAd, tvContent, tvTime, vBottom, vLineHorizal, vLineVertical,
          vLineVerticalTop);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message ends
    // with something like id/tv_time rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
