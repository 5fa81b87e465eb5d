package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.evretra.bls.market.R;
import com.evretra.bls.market.detail.chart_h5.MarketBottomWebView;
import com.evretra.bls.uilib.ad.widget.AdFloatView;
import com.evretra.bls.uilib.ad.widget.AdView;
import com.evretra.bls.uilib.utils.MirrorImageView;
import com.evretra.bls.uilib.widget.GoogleTextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * A view binding class for the layout resource market_activity_detail_v3.xml. Provides direct
 * references to all view IDs with an "id" attribute within the layout. Note: This class is
 * generated automatically and should not be edited manually.
 */
public final class MarketActivityDetailV3Binding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final MarketBottomWebView bottomMenu;

  public final MirrorImageView ivBack;

  public final AppCompatImageView ivMenu;

  public final ConstraintLayout mRoot;

  public final MagicIndicator tabIndicator;

  public final GoogleTextView tabOne;

  public final GoogleTextView tabTwo;

  public final ConstraintLayout top;

  public final View vStatusTop;

  public final AdView viewAd;

  public final AdFloatView viewAdFloat;

  public final ViewPager2 viewpager2;

  /**
   * Every field is assigned once here from views found by bind. Since bind throws when any lookup
   * returns null, no field of a constructed instance is null.
   */
  private MarketActivityDetailV3Binding(ConstraintLayout rootView,
      MarketBottomWebView bottomMenu, MirrorImageView ivBack, AppCompatImageView ivMenu,
      ConstraintLayout mRoot, MagicIndicator tabIndicator, GoogleTextView tabOne,
      GoogleTextView tabTwo, ConstraintLayout top, View vStatusTop, AdView viewAd,
      AdFloatView viewAdFloat, ViewPager2 viewpager2) {
    this.rootView = rootView;
    this.bottomMenu = bottomMenu;
    this.ivBack = ivBack;
    this.ivMenu = ivMenu;
    this.mRoot = mRoot;
    this.tabIndicator = tabIndicator;
    this.tabOne = tabOne;
    this.tabTwo = tabTwo;
    this.top = top;
    this.vStatusTop = vStatusTop;
    this.viewAd = viewAd;
    this.viewAdFloat = viewAdFloat;
    this.viewpager2 = viewpager2;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new view hierarchy from the specified xml resource.
   */
  public static MarketActivityDetailV3Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new view hierarchy from the specified xml resource. Throws
   * {@link NullPointerException} if {@code parent} is null and {@code attachToParent} is true.
   */
  public static MarketActivityDetailV3Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching still applies parent's layout params to the root.
    // The attach is done below so the returned view is always the layout root.
    View root = inflater.inflate(R.layout.market_activity_detail_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the provided {@code rootView} to a new instance of {@link MarketActivityDetailV3Binding}.
   * Throws {@link NullPointerException} if {@code rootView} is null or if a required view is
   * missing from the layout.
   *
   * @param rootView The root {@link View} object from which to bind views.
   * @return A binding object for the inflated layout.
   */
  public static MarketActivityDetailV3Binding bind(View rootView) {
    int id;
    // Each lookup stores its id first and breaks on null. Only the first missing view is reported,
    // in field order.
    missingId: {
      id = R.id.bottom_menu;
      MarketBottomWebView bottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenu == null) {
        break missingId;
      }

      id = R.id.iv_back;
      MirrorImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_menu;
      AppCompatImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      // mRoot is rootView itself, so it is not looked up and cannot fail. It and getRoot return
      // the same object, and id keeps its previous value.
      ConstraintLayout mRoot = (ConstraintLayout) rootView;

      id = R.id.tabIndicator;
      MagicIndicator tabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      // tabOne and tabTwo share a type, so only their ids distinguish them. Swapping the ids swaps
      // the fields without any error.
      id = R.id.tab_one;
      GoogleTextView tabOne = ViewBindings.findChildViewById(rootView, id);
      if (tabOne == null) {
        break missingId;
      }

      id = R.id.tab_two;
      GoogleTextView tabTwo = ViewBindings.findChildViewById(rootView, id);
      if (tabTwo == null) {
        break missingId;
      }

      id = R.id.top;
      ConstraintLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.v_status_top;
      // Declared as a plain View, so any view type carrying v_status_top is accepted.
      View vStatusTop = ViewBindings.findChildViewById(rootView, id);
      if (vStatusTop == null) {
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

      id = R.id.viewpager2;
      ViewPager2 viewpager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewpager2 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even when every id above
      // was found.
      return new MarketActivityDetailV3Binding((ConstraintLayout) rootView, bottomMenu, ivBack,
          ivMenu, mRoot, tabIndicator, tabOne, tabTwo, top, vStatusTop, viewAd, viewAdFloat,
          viewpager2);
    }
    // Converts the failed id into a name such as package:id/bottom_menu for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
