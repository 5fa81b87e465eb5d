/*
 * Inflates or attaches the market_activity_help layout, a LinearLayout root holding an action bar
 * frame and a RecyclerView. Both inflate forms route through bind, which requires both children
 * and throws, naming the first one missing, before any holder is built.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;

public final class MarketActivityHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flActionbar;

  @NonNull
  public final RecyclerView rv;

  /**
   * Private, so the only path to an instance is bind, after both children were found.
   */
  private MarketActivityHelpBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flActionbar, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.flActionbar = flActionbar;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the layout root; attaching with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.market_activity_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketActivityHelpBinding bind(@NonNull View rootView) {
    int id;
    // The action bar is checked first, so when both children are absent the message names
    // fl_actionbar.
    missingId: {
      id = R.id.fl_actionbar;
      FrameLayout flActionbar = ViewBindings.findChildViewById(rootView, id);
      if (flActionbar == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The root must be a LinearLayout here; another root type throws ClassCastException.
      return new MarketActivityHelpBinding((LinearLayout) rootView, flActionbar, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
