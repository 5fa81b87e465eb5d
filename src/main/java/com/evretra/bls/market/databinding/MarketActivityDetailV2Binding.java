/*
 * Binds the market_activity_detail_v2 layout to typed fields: a toolbar, a tab indicator, a
 * ViewPager2, two ad views and an included bottom menu. Both inflate overloads end in bind. bind
 * checks six children in order, wraps the included cl_bottom view in its own binding, and returns
 * an instance from the private constructor. vRoot is the root view itself. The first absent child
 * raises a NullPointerException carrying its resource name.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.evretra.bls.market.R;
import com.evretra.bls.market.detail.main.v2.view.MarketToolbar;
import com.evretra.bls.uilib.ad.widget.AdFloatView;
import com.evretra.bls.uilib.ad.widget.AdView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class MarketActivityDetailV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding built from the included cl_bottom view, not the view itself.
   */
  @NonNull
  public final MarketDetailBottomMenuBinding clBottom;

  @NonNull
  public final MarketToolbar flActionbar;

  @NonNull
  public final MagicIndicator tabIndicator;

  /**
   * Same object as rootView; bind fills it from the cast root, not from a lookup.
   */
  @NonNull
  public final ConstraintLayout vRoot;

  @NonNull
  public final AdView viewAd;

  @NonNull
  public final AdFloatView viewAdFloat;

  @NonNull
  public final ViewPager2 viewpager2;

  private MarketActivityDetailV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull MarketDetailBottomMenuBinding clBottom, @NonNull MarketToolbar flActionbar,
      @NonNull MagicIndicator tabIndicator, @NonNull ConstraintLayout vRoot,
      @NonNull AdView viewAd, @NonNull AdFloatView viewAdFloat, @NonNull ViewPager2 viewpager2) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.flActionbar = flActionbar;
    this.tabIndicator = tabIndicator;
    this.vRoot = vRoot;
    this.viewAd = viewAd;
    this.viewAdFloat = viewAdFloat;
    this.viewpager2 = viewpager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketActivityDetailV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketActivityDetailV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent only provides layout params; the
    // view is added below, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.market_activity_detail_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketActivityDetailV2Binding bind(@NonNull View rootView) {
    // Any missing child leaves the block with its id set, for the error message below.
    int id;
    missingId: {
      id = R.id.cl_bottom;
      View clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so the nested bind has already been called on the
      // bottom menu even if a later child turns out to be missing.
      MarketDetailBottomMenuBinding binding_clBottom = MarketDetailBottomMenuBinding.bind(clBottom);

      id = R.id.fl_actionbar;
      MarketToolbar flActionbar = ViewBindings.findChildViewById(rootView, id);
      if (flActionbar == null) {
        break missingId;
      }

      id = R.id.tabIndicator;
      MagicIndicator tabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      // Taken from the root with no id, so this step cannot leave the block; a root other than
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout vRoot = (ConstraintLayout) rootView;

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

      return new MarketActivityDetailV2Binding((ConstraintLayout) rootView, binding_clBottom,
          flActionbar, tabIndicator, vRoot, viewAd, viewAdFloat, viewpager2);
    }
    // An absent viewpager2, checked last, gives a message ending in ":id/viewpager2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
