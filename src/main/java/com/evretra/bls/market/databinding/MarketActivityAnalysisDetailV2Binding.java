/*
 * Binds the analysis detail layout's ConstraintLayout root to its four children: an action bar
 * frame, an ad view, a floating ad view and a ViewPager2. inflate creates the view tree and
 * delegates to bind, which resolves each child by ID and fails fast with an exception naming the
 * first child that is missing.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.ad.widget.AdFloatView;
import com.evretra.bls.uilib.ad.widget.AdView;

public final class MarketActivityAnalysisDetailV2Binding implements ViewBinding {
  /**
   * Private reference to the root. Callers reach it through getRoot, which is typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flActionbar;

  @NonNull
  public final AdView viewAd;

  @NonNull
  public final AdFloatView viewAdFloat;

  @NonNull
  public final ViewPager2 viewpager2;

  private MarketActivityAnalysisDetailV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flActionbar, @NonNull AdView viewAd, @NonNull AdFloatView viewAdFloat,
      @NonNull ViewPager2 viewpager2) {
    this.rootView = rootView;
    this.flActionbar = flActionbar;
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
  public static MarketActivityAnalysisDetailV2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout_ attributes are not turned into LayoutParams, so the
    // caller sets them when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketActivityAnalysisDetailV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.market_activity_analysis_detail_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketActivityAnalysisDetailV2Binding bind(@NonNull View rootView) {
    int id;
    // The block is left by a break whenever a child is missing. Control can never fall through its
    // end, because the last statement is a return.
    missingId: {
      id = R.id.fl_actionbar;
      FrameLayout flActionbar = ViewBindings.findChildViewById(rootView, id);
      if (flActionbar == null) {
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

      // Every child was found at this point. The root is cast to ConstraintLayout, which fails
      // with ClassCastException if the layout's root is some other type.
      return new MarketActivityAnalysisDetailV2Binding((ConstraintLayout) rootView, flActionbar,
          viewAd, viewAdFloat, viewpager2);
    }
    // id still holds the ID set just before the failed lookup. For example, if only the floating
    // ad view is absent, the message names view_ad_float.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
