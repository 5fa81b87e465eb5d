/*
 * Binds the tab-page detail layout to typed fields: a LinearLayout root with an action-bar
 * container, a MagicIndicator tab strip and a ViewPager2. inflate loads the layout and passes the
 * root to bind. bind checks the three children in order and builds the instance only when all are
 * present, otherwise throwing with the name of the first missing id.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.evretra.bls.market.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class MarketActivityTabPageDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout actionBar;

  @NonNull
  public final MagicIndicator tabIndicator;

  @NonNull
  public final ViewPager2 viewpager2;

  private MarketActivityTabPageDetailBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout actionBar, @NonNull MagicIndicator tabIndicator,
      @NonNull ViewPager2 viewpager2) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.tabIndicator = tabIndicator;
    this.viewpager2 = viewpager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketActivityTabPageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root carries no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketActivityTabPageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument is the literal false, so adding to parent happens only through the check
    // below; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.market_activity_tab_page_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketActivityTabPageDetailBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing id is reported.
    int id;
    // On a break, id names the lookup that failed, e.g. R.id.tabIndicator if the action bar exists
    // but the indicator does not; viewpager2 is then never searched.
    missingId: {
      id = R.id.actionBar;
      FrameLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.tabIndicator;
      MagicIndicator tabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.viewpager2;
      ViewPager2 viewpager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewpager2 == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new MarketActivityTabPageDetailBinding((LinearLayout) rootView, actionBar, tabIndicator,
          viewpager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
