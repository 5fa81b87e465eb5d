/*
 * Collects the views of the market_activity_rating_change layout: an action bar frame, a
 * MagicIndicator with a background view, a ViewPager2 and an included search bar, all under a
 * ConstraintLayout root. inflate passes the inflated root to bind, which finds each child by id
 * and throws, naming the first one that is absent. The included search bar is passed to its own
 * binding class and stored as that binding.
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
import com.evretra.bls.uilib.databinding.UilibIncludeSearchNewBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class MarketActivityRatingChangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flActionBar;

  @NonNull
  public final MagicIndicator indicator;

  /**
   * Typed only as View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View vIndicatorBg;

  /**
   * Holds a nested binding rather than a View; the search bar's own child views are reached
   * through it.
   */
  @NonNull
  public final UilibIncludeSearchNewBinding vSearchBar;

  @NonNull
  public final ViewPager2 viewpager2;

  private MarketActivityRatingChangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flActionBar, @NonNull MagicIndicator indicator,
      @NonNull View vIndicatorBg, @NonNull UilibIncludeSearchNewBinding vSearchBar,
      @NonNull ViewPager2 viewpager2) {
    this.rootView = rootView;
    this.flActionBar = flActionBar;
    this.indicator = indicator;
    this.vIndicatorBg = vIndicatorBg;
    this.vSearchBar = vSearchBar;
    this.viewpager2 = viewpager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketActivityRatingChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketActivityRatingChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the layout's own root comes back for bind, while a non-null
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.market_activity_rating_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketActivityRatingChangeBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which the error below reports.
    int id;
    missingId: {
      id = R.id.fl_action_bar;
      FrameLayout flActionBar = ViewBindings.findChildViewById(rootView, id);
      if (flActionBar == null) {
        break missingId;
      }

      id = R.id.indicator;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.v_indicator_bg;
      View vIndicatorBg = ViewBindings.findChildViewById(rootView, id);
      if (vIndicatorBg == null) {
        break missingId;
      }

      // Only the include's root is checked here; its inner views are resolved by the nested bind
      // on the next line.
      id = R.id.v_search_bar;
      View vSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (vSearchBar == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind propagates directly instead of through the
      // missingId path, so it is not reported with this layout's message.
      UilibIncludeSearchNewBinding binding_vSearchBar = UilibIncludeSearchNewBinding.bind(vSearchBar);

      id = R.id.viewpager2;
      ViewPager2 viewpager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewpager2 == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, so the layout's top element must be a
      // ConstraintLayout.
      return new MarketActivityRatingChangeBinding((ConstraintLayout) rootView, flActionBar,
          indicator, vIndicatorBg, binding_vSearchBar, viewpager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
