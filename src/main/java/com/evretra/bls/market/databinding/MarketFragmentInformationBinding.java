/*
 * Binds the market_fragment_information layout: a ConstraintLayout root holding a bottom menu, a
 * MagicIndicator tab strip, two ad views and a ViewPager2. inflate creates the view tree and hands
 * it to bind, which looks up each child by ID in a fixed order and builds the binding only when
 * every one is found. The bottom menu is wrapped in its own MarketDetailBottomMenuBinding, so its
 * inner views are reached through clBottom rather than directly from this class.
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
import com.evretra.bls.uilib.ad.widget.AdFloatView;
import com.evretra.bls.uilib.ad.widget.AdView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * View Binding for the market_fragment_information layout.
 */
public final class MarketFragmentInformationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MarketDetailBottomMenuBinding clBottom;

  @NonNull
  public final MagicIndicator tabIndicator;

  /**
   * Same object as rootView, because bind passes the root view for both constructor arguments.
   */
  @NonNull
  public final ConstraintLayout vRoot;

  @NonNull
  public final AdView viewAd;

  @NonNull
  public final AdFloatView viewAdFloat;

  @NonNull
  public final ViewPager2 viewpager2;

  private MarketFragmentInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MarketDetailBottomMenuBinding clBottom, @NonNull MagicIndicator tabIndicator,
      @NonNull ConstraintLayout vRoot, @NonNull AdView viewAd, @NonNull AdFloatView viewAdFloat,
      @NonNull ViewPager2 viewpager2) {
    this.rootView = rootView;
    this.clBottom = clBottom;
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
  public static MarketFragmentInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketFragmentInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.market_fragment_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketFragmentInformationBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so that after a break it still names the view that
    // was not found.
    int id;
    // Each failed lookup breaks out of this labeled block and falls through to the exception
    // below. Only a complete set of views reaches the return.
    missingId: {
      id = R.id.cl_bottom;
      View clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }
      // The bottom menu view is wrapped here, so clBottom is exposed as a binding rather than as a
      // plain View.
      MarketDetailBottomMenuBinding binding_clBottom = MarketDetailBottomMenuBinding.bind(clBottom);

      id = R.id.tabIndicator;
      MagicIndicator tabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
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

      return new MarketFragmentInformationBinding((ConstraintLayout) rootView, binding_clBottom,
          tabIndicator, (ConstraintLayout) rootView, viewAd, viewAdFloat, viewpager2);
    }
    // For example, if viewAd is null, id still equals R.id.view_ad, so its resource name ends the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
