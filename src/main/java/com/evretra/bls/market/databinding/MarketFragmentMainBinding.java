/*
 * Wraps the market_fragment_main layout, rooted in a LinearLayout, and gives typed final fields
 * for nine child views, among them a ViewPager2 and a MagicIndicator. Both inflate overloads load
 * the layout and pass its root to bind. bind resolves the nine ids in a fixed order and builds the
 * object only if each view is found; otherwise it throws, naming the first missing id.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.ad.widget.AdView;
import com.evretra.bls.uilib.widget.CommonPageHeader;
import com.evretra.bls.uilib.widget.NestedScrollableHost;
import com.evretra.bls.uilib.widget.NoticeBannerView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class MarketFragmentMainBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot, whose return type is narrowed to LinearLayout
   * so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivMenu;

  @NonNull
  public final NestedScrollableHost nestedScroll;

  @NonNull
  public final CommonPageHeader toolbar;

  @NonNull
  public final FrameLayout topTips;

  @NonNull
  public final ConstraintLayout vContent;

  @NonNull
  public final MagicIndicator vIndicator;

  @NonNull
  public final NoticeBannerView vNotice;

  @NonNull
  public final AdView viewAdTrade;

  @NonNull
  public final ViewPager2 vp;

  /**
   * Private, so instances come only from bind, which has already checked that each argument is
   * non-null.
   */
  private MarketFragmentMainBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivMenu, @NonNull NestedScrollableHost nestedScroll,
      @NonNull CommonPageHeader toolbar, @NonNull FrameLayout topTips,
      @NonNull ConstraintLayout vContent, @NonNull MagicIndicator vIndicator,
      @NonNull NoticeBannerView vNotice, @NonNull AdView viewAdTrade, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.ivMenu = ivMenu;
    this.nestedScroll = nestedScroll;
    this.toolbar = toolbar;
    this.topTips = topTips;
    this.vContent = vContent;
    this.vIndicator = vIndicator;
    this.vNotice = vNotice;
    this.viewAdTrade = viewAdTrade;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no parent to build layout params from, so layout_
   * attributes on the layout's root element are not applied.
   */
  @NonNull
  public static MarketFragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from the parent
    // without attaching it; attaching is done by hand just below.
    View root = inflater.inflate(R.layout.market_fragment_main, parent, false);
    // A true attachToParent needs a non-null parent, since parent.addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketFragmentMainBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.iv_menu;
      AppCompatImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.nested_scroll;
      NestedScrollableHost nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CommonPageHeader toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_tips;
      FrameLayout topTips = ViewBindings.findChildViewById(rootView, id);
      if (topTips == null) {
        break missingId;
      }

      id = R.id.v_content;
      ConstraintLayout vContent = ViewBindings.findChildViewById(rootView, id);
      if (vContent == null) {
        break missingId;
      }

      id = R.id.v_indicator;
      MagicIndicator vIndicator = ViewBindings.findChildViewById(rootView, id);
      if (vIndicator == null) {
        break missingId;
      }

      id = R.id.v_notice;
      NoticeBannerView vNotice = ViewBindings.findChildViewById(rootView, id);
      if (vNotice == null) {
        break missingId;
      }

      id = R.id.view_ad_trade;
      AdView viewAdTrade = ViewBindings.findChildViewById(rootView, id);
      if (viewAdTrade == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new MarketFragmentMainBinding((LinearLayout) rootView, ivMenu, nestedScroll, toolbar,
          topTips, vContent, vIndicator, vNotice, viewAdTrade, vp);
    }
    // Reached only by a break, so id holds the lookup that failed. If iv_menu is found but
    // nested_scroll is not, id is R.id.nested_scroll, and getResourceName gives its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
