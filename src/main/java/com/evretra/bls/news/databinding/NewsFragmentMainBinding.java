/*
 * Binds the news_fragment_main layout: twenty child views, among them a header, a ViewPager2, a
 * MagicIndicator with its Group, ad views, a notice banner, frame containers and image buttons,
 * all under a ConstraintLayout root. Inflate creates the view tree, bind looks up each child by id
 * in a fixed order, and the private constructor stores them as final fields. Unlike the list item
 * bindings, no field reuses the root. If any lookup returns null, bind stops at that point and
 * throws a NullPointerException carrying the resource name of that id.
 */
package com.evretra.bls.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.evretra.bls.news.R;
import com.evretra.bls.uilib.ad.widget.AdFloatView;
import com.evretra.bls.uilib.ad.widget.AdView;
import com.evretra.bls.uilib.widget.CommonPageHeader;
import com.evretra.bls.uilib.widget.NestedScrollableHost;
import com.evretra.bls.uilib.widget.NoticeBannerView;
import com.evretra.bls.uilib.widget.SlideFrameLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class NewsFragmentMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final FrameLayout flMain;

  @NonNull
  public final FrameLayout flMarket;

  @NonNull
  public final MagicIndicator indicatorContainer;

  /**
   * Group is a ConstraintLayout helper that applies visibility and elevation to the views it
   * references; it still has to exist under this id for binding to succeed.
   */
  @NonNull
  public final Group indicatorGroup;

  @NonNull
  public final AppCompatImageView ivFold;

  @NonNull
  public final AppCompatImageView ivLeftMask;

  @NonNull
  public final AppCompatImageView ivOpen;

  /**
   * Declared as a TextView, so bind accepts only a TextView or subclass under this id; an image
   * view there raises ClassCastException.
   */
  @NonNull
  public final TextView ivOpenFirstIn;

  @NonNull
  public final AppCompatImageView ivRightMask;

  @NonNull
  public final AppCompatImageView ivSetting;

  @NonNull
  public final View line;

  @NonNull
  public final NestedScrollableHost nsh;

  @NonNull
  public final FrameLayout openMarketFrame;

  @NonNull
  public final CommonPageHeader toolbar;

  @NonNull
  public final SlideFrameLayout vMarketContent;

  @NonNull
  public final NoticeBannerView vNotice;

  @NonNull
  public final AdView viewAd;

  @NonNull
  public final AdFloatView viewAdFloat;

  @NonNull
  public final ViewPager2 viewPage;

  /**
   * Twenty-one positional parameters, many of them the same type, such as the AppCompatImageView
   * and FrameLayout fields; the call in bind must keep this exact order.
   */
  private NewsFragmentMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTop, @NonNull FrameLayout flMain, @NonNull FrameLayout flMarket,
      @NonNull MagicIndicator indicatorContainer, @NonNull Group indicatorGroup,
      @NonNull AppCompatImageView ivFold, @NonNull AppCompatImageView ivLeftMask,
      @NonNull AppCompatImageView ivOpen, @NonNull TextView ivOpenFirstIn,
      @NonNull AppCompatImageView ivRightMask, @NonNull AppCompatImageView ivSetting,
      @NonNull View line, @NonNull NestedScrollableHost nsh, @NonNull FrameLayout openMarketFrame,
      @NonNull CommonPageHeader toolbar, @NonNull SlideFrameLayout vMarketContent,
      @NonNull NoticeBannerView vNotice, @NonNull AdView viewAd, @NonNull AdFloatView viewAdFloat,
      @NonNull ViewPager2 viewPage) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.flMain = flMain;
    this.flMarket = flMarket;
    this.indicatorContainer = indicatorContainer;
    this.indicatorGroup = indicatorGroup;
    this.ivFold = ivFold;
    this.ivLeftMask = ivLeftMask;
    this.ivOpen = ivOpen;
    this.ivOpenFirstIn = ivOpenFirstIn;
    this.ivRightMask = ivRightMask;
    this.ivSetting = ivSetting;
    this.line = line;
    this.nsh = nsh;
    this.openMarketFrame = openMarketFrame;
    this.toolbar = toolbar;
    this.vMarketContent = vMarketContent;
    this.vNotice = vNotice;
    this.viewAd = viewAd;
    this.viewAdFloat = viewAdFloat;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsFragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root has no layout parameters from a
    // container until one adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed to the inflater as false; a non-null parent only shapes the
    // root's layout parameters here.
    View root = inflater.inflate(R.layout.news_fragment_main, parent, false);
    // When attaching, parent must be non-null, or addView throws before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsFragmentMainBinding bind(@NonNull View rootView) {
    // id tracks the current lookup so the throw after the block can name the failing view; with
    // twenty lookups in sequence, only the first absent id is ever reported.
    int id;
    missingId: {
      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.fl_main;
      FrameLayout flMain = ViewBindings.findChildViewById(rootView, id);
      if (flMain == null) {
        break missingId;
      }

      id = R.id.fl_market;
      FrameLayout flMarket = ViewBindings.findChildViewById(rootView, id);
      if (flMarket == null) {
        break missingId;
      }

      id = R.id.indicator_container;
      MagicIndicator indicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (indicatorContainer == null) {
        break missingId;
      }

      id = R.id.indicator_group;
      Group indicatorGroup = ViewBindings.findChildViewById(rootView, id);
      if (indicatorGroup == null) {
        break missingId;
      }

      id = R.id.iv_fold;
      AppCompatImageView ivFold = ViewBindings.findChildViewById(rootView, id);
      if (ivFold == null) {
        break missingId;
      }

      id = R.id.iv_left_mask;
      AppCompatImageView ivLeftMask = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftMask == null) {
        break missingId;
      }

      id = R.id.iv_open;
      AppCompatImageView ivOpen = ViewBindings.findChildViewById(rootView, id);
      if (ivOpen == null) {
        break missingId;
      }

      id = R.id.iv_open_first_in;
      // The generic lookup casts its result to TextView at this assignment, so a type mismatch
      // fails here with ClassCastException rather than through the null check.
      TextView ivOpenFirstIn = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenFirstIn == null) {
        break missingId;
      }

      id = R.id.iv_right_mask;
      AppCompatImageView ivRightMask = ViewBindings.findChildViewById(rootView, id);
      if (ivRightMask == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      AppCompatImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.nsh;
      NestedScrollableHost nsh = ViewBindings.findChildViewById(rootView, id);
      if (nsh == null) {
        break missingId;
      }

      id = R.id.openMarketFrame;
      FrameLayout openMarketFrame = ViewBindings.findChildViewById(rootView, id);
      if (openMarketFrame == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CommonPageHeader toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.v_market_content;
      SlideFrameLayout vMarketContent = ViewBindings.findChildViewById(rootView, id);
      if (vMarketContent == null) {
        break missingId;
      }

      id = R.id.v_notice;
      NoticeBannerView vNotice = ViewBindings.findChildViewById(rootView, id);
      if (vNotice == null) {
        break missingId;
      }

      id = R.id.view_ad;
      AdView viewAd = ViewBindings.findChildViewById(rootView, id);
      if (viewAd == null) {
        break missingId;
      }

      id = R.id.view_ad_float;
      AdFloatView viewAdFloat = ViewBindings.findChildViewById(rootView, id);
      if (viewAdFloat == null) {
        break missingId;
      }

      id = R.id.view_page;
      // Last lookup: once it succeeds, every one of the twenty children is non-null and the
      // constructor can run.
      ViewPager2 viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      // The cast of rootView throws ClassCastException if the layout root is not a
      // ConstraintLayout, even when all children were found.
      return new NewsFragmentMainBinding((ConstraintLayout) rootView, clTop, flMain, flMarket,
          indicatorContainer, indicatorGroup, ivFold, ivLeftMask, ivOpen, ivOpenFirstIn,
          ivRightMask, ivSetting, line, nsh, openMarketFrame, toolbar, vMarketContent, vNotice,
          viewAd, viewAdFloat, viewPage);
    }
    // getResourceName gives a name such as package:id/view_page, so the exception names the layout
    // id instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
