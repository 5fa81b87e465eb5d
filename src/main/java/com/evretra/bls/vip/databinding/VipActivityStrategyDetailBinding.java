/*
 * Binds the strategy-detail layout, rooted in a FrameLayout, to twelve typed fields. These are an
 * app bar with a collapsing toolbar, header containers, a tab indicator, a pager, back and share
 * images, a refresh container, a focus text and a loading view. inflate creates the tree and
 * passes its root to bind, which looks up every id in field order and constructs the binding only
 * when all are found. The first missing id ends the search and is reported by name in a
 * NullPointerException.
 */
package com.evretra.bls.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.evretra.bls.uilib.utils.MirrorImageView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.vip.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class VipActivityStrategyDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final FrameLayout clHead;

  @NonNull
  public final ConstraintLayout clHeadRoot;

  @NonNull
  public final CollapsingToolbarLayout collBar;

  @NonNull
  public final MagicIndicator indicator;

  /**
   * ivBack and ivBackEmpty are separate views with separate ids, and the layout must contain both.
   */
  @NonNull
  public final MirrorImageView ivBack;

  @NonNull
  public final MirrorImageView ivBackEmpty;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final SmartRefreshLayout srlRoot;

  @NonNull
  public final GoogleTextView tvTopFocus;

  @NonNull
  public final View vLoading;

  @NonNull
  public final ViewPager2 viewpager2;

  /**
   * Private, so instances come only from bind, with every view already found.
   */
  private VipActivityStrategyDetailBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull FrameLayout clHead,
      @NonNull ConstraintLayout clHeadRoot, @NonNull CollapsingToolbarLayout collBar,
      @NonNull MagicIndicator indicator, @NonNull MirrorImageView ivBack,
      @NonNull MirrorImageView ivBackEmpty, @NonNull AppCompatImageView ivShare,
      @NonNull SmartRefreshLayout srlRoot, @NonNull GoogleTextView tvTopFocus,
      @NonNull View vLoading, @NonNull ViewPager2 viewpager2) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.clHead = clHead;
    this.clHeadRoot = clHeadRoot;
    this.collBar = collBar;
    this.indicator = indicator;
    this.ivBack = ivBack;
    this.ivBackEmpty = ivBackEmpty;
    this.ivShare = ivShare;
    this.srlRoot = srlRoot;
    this.tvTopFocus = tvTopFocus;
    this.vLoading = vLoading;
    this.viewpager2 = viewpager2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipActivityStrategyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipActivityStrategyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root itself; a given parent only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.vip_activity_strategy_detail, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipActivityStrategyDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each of the twelve lookups sets id before searching, so a break leaves id on the view that
    // failed. Example: without iv_share, the seven lookups from appbar_layout to iv_back_empty
    // succeed, the eighth returns null, and srl_root, tv_top_focus, v_loading and viewpager2 are
    // skipped.
    missingId: {
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.cl_head;
      FrameLayout clHead = ViewBindings.findChildViewById(rootView, id);
      if (clHead == null) {
        break missingId;
      }

      id = R.id.cl_head_root;
      ConstraintLayout clHeadRoot = ViewBindings.findChildViewById(rootView, id);
      if (clHeadRoot == null) {
        break missingId;
      }

      id = R.id.coll_bar;
      CollapsingToolbarLayout collBar = ViewBindings.findChildViewById(rootView, id);
      if (collBar == null) {
        break missingId;
      }

      id = R.id.indicator;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_back;
      MirrorImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_back_empty;
      MirrorImageView ivBackEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivBackEmpty == null) {
        break missingId;
      }

      id = R.id.iv_share;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.srl_root;
      SmartRefreshLayout srlRoot = ViewBindings.findChildViewById(rootView, id);
      if (srlRoot == null) {
        break missingId;
      }

      id = R.id.tv_top_focus;
      GoogleTextView tvTopFocus = ViewBindings.findChildViewById(rootView, id);
      if (tvTopFocus == null) {
        break missingId;
      }

      id = R.id.v_loading;
      View vLoading = ViewBindings.findChildViewById(rootView, id);
      if (vLoading == null) {
        break missingId;
      }

      id = R.id.viewpager2;
      ViewPager2 viewpager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewpager2 == null) {
        break missingId;
      }

      // The cast means bind accepts only a FrameLayout root; the child views were already typed by
      // the lookups above.
      return new VipActivityStrategyDetailBinding((FrameLayout) rootView, appbarLayout, clHead,
          clHeadRoot, collBar, indicator, ivBack, ivBackEmpty, ivShare, srlRoot, tvTopFocus,
          vLoading, viewpager2);
    }
    // Only the first missing id appears in the message, by resource name, even if later ones are
    // absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
