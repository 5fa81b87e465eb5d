/*
 * Maps the ask-the-expert layout, rooted in a FrameLayout, to typed fields. These cover an app
 * bar, a collapsing toolbar, a banner, an action bar frame, a refresh layout, a RecyclerView, an
 * ad view and an input frame. The view with ID input is exposed as a MarketExpertAskInputBinding
 * rather than as a plain view. inflate produces the view tree and calls bind, which checks each ID
 * in turn and either returns a full binding or throws an exception naming the first missing ID.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.ad.widget.AdView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.to.aboomy.pager2banner.Banner;

public final class MarketActivityAskTheExpertBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final Banner banner;

  @NonNull
  public final CollapsingToolbarLayout collBar;

  @NonNull
  public final FrameLayout flActionbar;

  @NonNull
  public final FrameLayout flInput;

  /**
   * Nested binding built from the view with ID input, held here instead of the raw view.
   */
  @NonNull
  public final MarketExpertAskInputBinding input;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final AdView viewAd;

  private MarketActivityAskTheExpertBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull Banner banner,
      @NonNull CollapsingToolbarLayout collBar, @NonNull FrameLayout flActionbar,
      @NonNull FrameLayout flInput, @NonNull MarketExpertAskInputBinding input,
      @NonNull RecyclerView recycleView, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull AdView viewAd) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.banner = banner;
    this.collBar = collBar;
    this.flActionbar = flActionbar;
    this.flInput = flInput;
    this.input = input;
    this.recycleView = recycleView;
    this.smartRefresh = smartRefresh;
    this.viewAd = viewAd;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketActivityAskTheExpertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketActivityAskTheExpertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the binding's root is this layout. parent, when given, only
    // supplies LayoutParams, unless attachToParent asks for addView.
    View root = inflater.inflate(R.layout.market_activity_ask_the_expert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketActivityAskTheExpertBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before searching, so a break leaves id pointing at the absent view
    // for the message below.
    missingId: {
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.coll_bar;
      CollapsingToolbarLayout collBar = ViewBindings.findChildViewById(rootView, id);
      if (collBar == null) {
        break missingId;
      }

      id = R.id.fl_actionbar;
      FrameLayout flActionbar = ViewBindings.findChildViewById(rootView, id);
      if (flActionbar == null) {
        break missingId;
      }

      id = R.id.fl_input;
      FrameLayout flInput = ViewBindings.findChildViewById(rootView, id);
      if (flInput == null) {
        break missingId;
      }

      id = R.id.input;
      // Looked up as a plain View and only then wrapped, because this field is described by a
      // binding class rather than by a widget type.
      View input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }
      // Wrapping happens before the remaining lookups, so anything this bind call throws
      // propagates before recycle_view, smartRefresh or view_ad are checked.
      MarketExpertAskInputBinding binding_input = MarketExpertAskInputBinding.bind(input);

      id = R.id.recycle_view;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.view_ad;
      AdView viewAd = ViewBindings.findChildViewById(rootView, id);
      if (viewAd == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a FrameLayout. binding_input is stored as the
      // input field.
      return new MarketActivityAskTheExpertBinding((FrameLayout) rootView, appbarLayout, banner,
          collBar, flActionbar, flInput, binding_input, recycleView, smartRefresh, viewAd);
    }
    // id is the last value assigned before the break, which is always one of this layout's own
    // IDs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
