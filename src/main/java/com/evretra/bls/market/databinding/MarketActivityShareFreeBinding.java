/*
 * Inflates or wraps the market_activity_share_free layout and exposes seventeen looked-up child
 * views, plus the root FrameLayout, as final fields. inflate delegates to bind, which checks each
 * view by id beneath the root in a fixed order and constructs the binding only when all are
 * present. Otherwise bind throws a NullPointerException naming the first missing id. root is not
 * looked up but taken from the passed-in view itself, so the binding carries the same FrameLayout
 * twice, as rootView and as root.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.utils.MirrorImageView;
import com.evretra.bls.uilib.widget.GoogleRTextView;
import com.evretra.bls.uilib.widget.common.text.GradientTextView;
import com.google.android.flexbox.FlexboxLayout;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RLinearLayout;
import com.galvenia.common.ui.STLRoundImageView;

/**
 * 分享免费使用
 */
public final class MarketActivityShareFreeBinding implements ViewBinding {
  /**
   * Private handle returned by getRoot; refers to the same object as the public root field.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FlexboxLayout flexboxLayout;

  @NonNull
  public final MirrorImageView ivBack;

  @NonNull
  public final STLRoundImageView ivHead;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final RLinearLayout layoutChartReview;

  @NonNull
  public final ConstraintLayout layoutHead;

  @NonNull
  public final RLinearLayout layoutOrderFlowChart;

  @NonNull
  public final RConstraintLayout layoutUser;

  /**
   * Set from a cast of the root view rather than from a lookup, so it is never reported as
   * missing.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final GradientTextView tvAdvancedFeatures;

  @NonNull
  public final GoogleRTextView tvDay;

  @NonNull
  public final GoogleRTextView tvDayHint;

  @NonNull
  public final GoogleRTextView tvHint1;

  @NonNull
  public final GoogleRTextView tvName;

  @NonNull
  public final GoogleRTextView tvShare;

  @NonNull
  public final GradientTextView tvShareForFree;

  @NonNull
  public final GoogleRTextView tvSharedCount;

  /**
   * Typed as plain View, so any view class placed at that id satisfies the lookup.
   */
  @NonNull
  public final View viewDivider;

  /**
   * Assigns the references bind collected, relying on bind having rejected nulls first; rootView
   * and root arrive as the same object.
   */
  private MarketActivityShareFreeBinding(@NonNull FrameLayout rootView,
      @NonNull FlexboxLayout flexboxLayout, @NonNull MirrorImageView ivBack,
      @NonNull STLRoundImageView ivHead, @NonNull ImageView ivVip,
      @NonNull RLinearLayout layoutChartReview, @NonNull ConstraintLayout layoutHead,
      @NonNull RLinearLayout layoutOrderFlowChart, @NonNull RConstraintLayout layoutUser,
      @NonNull FrameLayout root, @NonNull GradientTextView tvAdvancedFeatures,
      @NonNull GoogleRTextView tvDay, @NonNull GoogleRTextView tvDayHint,
      @NonNull GoogleRTextView tvHint1, @NonNull GoogleRTextView tvName,
      @NonNull GoogleRTextView tvShare, @NonNull GradientTextView tvShareForFree,
      @NonNull GoogleRTextView tvSharedCount, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.flexboxLayout = flexboxLayout;
    this.ivBack = ivBack;
    this.ivHead = ivHead;
    this.ivVip = ivVip;
    this.layoutChartReview = layoutChartReview;
    this.layoutHead = layoutHead;
    this.layoutOrderFlowChart = layoutOrderFlowChart;
    this.layoutUser = layoutUser;
    this.root = root;
    this.tvAdvancedFeatures = tvAdvancedFeatures;
    this.tvDay = tvDay;
    this.tvDayHint = tvDayHint;
    this.tvHint1 = tvHint1;
    this.tvName = tvName;
    this.tvShare = tvShare;
    this.tvShareForFree = tvShareForFree;
    this.tvSharedCount = tvSharedCount;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root element's layout parameters are not
   * resolved against a container; the caller must attach the returned root.
   */
  @NonNull
  public static MarketActivityShareFreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and adds the view manually, so bind always gets the inflated FrameLayout
   * rather than the parent. parent must be non-null whenever attachToParent is true, or addView
   * throws a NullPointerException.
   */
  @NonNull
  public static MarketActivityShareFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.market_activity_share_free, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order decides which error appears. If both ivVip and tvName are missing, the exception
   * names ivVip, because it is checked first.
   */
  @NonNull
  public static MarketActivityShareFreeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.flexboxLayout;
      FlexboxLayout flexboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (flexboxLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      MirrorImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivHead;
      STLRoundImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivVip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.layout_chart_review;
      RLinearLayout layoutChartReview = ViewBindings.findChildViewById(rootView, id);
      if (layoutChartReview == null) {
        break missingId;
      }

      id = R.id.layout_head;
      ConstraintLayout layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }

      id = R.id.layout_order_flow_chart;
      RLinearLayout layoutOrderFlowChart = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderFlowChart == null) {
        break missingId;
      }

      id = R.id.layoutUser;
      RConstraintLayout layoutUser = ViewBindings.findChildViewById(rootView, id);
      if (layoutUser == null) {
        break missingId;
      }

      // This cast runs after layoutUser's lookup and before the text views' lookups. A root that
      // is not a FrameLayout therefore throws ClassCastException before any later missing view can
      // be reported.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.tv_advanced_features;
      GradientTextView tvAdvancedFeatures = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvancedFeatures == null) {
        break missingId;
      }

      id = R.id.tvDay;
      GoogleRTextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvDayHint;
      GoogleRTextView tvDayHint = ViewBindings.findChildViewById(rootView, id);
      if (tvDayHint == null) {
        break missingId;
      }

      id = R.id.tvHint1;
      GoogleRTextView tvHint1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHint1 == null) {
        break missingId;
      }

      id = R.id.tvName;
      GoogleRTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_share;
      GoogleRTextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_share_for_free;
      GradientTextView tvShareForFree = ViewBindings.findChildViewById(rootView, id);
      if (tvShareForFree == null) {
        break missingId;
      }

      id = R.id.tv_shared_count;
      GoogleRTextView tvSharedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSharedCount == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Casts rootView again, giving the same object as root; the earlier cast has already
      // succeeded by this point.
      return new MarketActivityShareFreeBinding((FrameLayout) rootView, flexboxLayout, ivBack,
          ivHead, ivVip, layoutChartReview, layoutHead, layoutOrderFlowChart, layoutUser, root,
          tvAdvancedFeatures, tvDay, tvDayHint, tvHint1, tvName, tvShare, tvShareForFree,
          tvSharedCount, viewDivider);
    }
    // Only reachable through a break, with id naming the lookup that failed; the resource name
    // makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
