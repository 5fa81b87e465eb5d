/*
 * Binds the market_fragment_f10_scroll layout, rooted at a ConstraintLayout, to an indicator, a
 * content LinearLayout, a NestedScrollView and a refresh container. inflate creates the tree and
 * hands its root to bind. bind looks up the four children in a fixed order and throws on the first
 * that is absent. The private constructor is reached only from bind, so every binding has all four
 * fields set.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class MarketFragmentF10ScrollBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  private MarketFragmentF10ScrollBinding(@NonNull ConstraintLayout rootView,
      @NonNull MagicIndicator indicator, @NonNull LinearLayout llContent,
      @NonNull NestedScrollView scrollView, @NonNull SmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.llContent = llContent;
    this.scrollView = scrollView;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketFragmentF10ScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketFragmentF10ScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.market_fragment_f10_scroll, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws. With a parent and
    // attach false, the root is measured with the parent's layout params but not added.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketFragmentF10ScrollBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the order indicator, ll_content, scrollView, smartRefresh. If only
    // smartRefresh is absent, the first three succeed, and id is R.id.smartRefresh at the break.
    missingId: {
      id = R.id.indicator;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a ConstraintLayout fails with
      // ClassCastException after all lookups pass.
      return new MarketFragmentF10ScrollBinding((ConstraintLayout) rootView, indicator, llContent,
          scrollView, smartRefresh);
    }
    // Reached only by a break, so id always holds one of the four ids set above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
