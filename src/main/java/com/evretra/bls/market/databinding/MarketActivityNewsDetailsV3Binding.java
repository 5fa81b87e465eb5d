/*
 * Gives typed access to the market_activity_news_details_v3 layout: a ConstraintLayout root
 * holding an action bar frame, a RecyclerView, an AdView and an AdFloatView. Both inflate
 * overloads funnel into bind, which looks up the four children by id in turn. It constructs the
 * binding only when every lookup succeeds; the first missing child raises a NullPointerException
 * naming its resource. The final public fields then hold the views for callers.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.ad.widget.AdFloatView;
import com.evretra.bls.uilib.ad.widget.AdView;

public final class MarketActivityNewsDetailsV3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flActionbar;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final AdView viewAd;

  @NonNull
  public final AdFloatView viewAdFloat;

  private MarketActivityNewsDetailsV3Binding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flActionbar, @NonNull RecyclerView recycleView,
      @NonNull AdView viewAd, @NonNull AdFloatView viewAdFloat) {
    this.rootView = rootView;
    this.flActionbar = flActionbar;
    this.recycleView = recycleView;
    this.viewAd = viewAd;
    this.viewAdFloat = viewAdFloat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketActivityNewsDetailsV3Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no parent-specific layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketActivityNewsDetailsV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater never attaches the view itself. The
    // manual addView below handles that, and it needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.market_activity_news_details_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketActivityNewsDetailsV3Binding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // Order matters for the error: with both view_ad and view_ad_float absent, only view_ad is
    // reported.
    missingId: {
      id = R.id.fl_actionbar;
      FrameLayout flActionbar = ViewBindings.findChildViewById(rootView, id);
      if (flActionbar == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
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

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // here.
      return new MarketActivityNewsDetailsV3Binding((ConstraintLayout) rootView, flActionbar,
          recycleView, viewAd, viewAdFloat);
    }
    // This runs only after a break, with id holding the failed lookup, which getResourceName turns
    // into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
