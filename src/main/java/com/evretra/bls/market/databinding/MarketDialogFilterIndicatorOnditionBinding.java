/*
 * Binds the market_dialog_filter_indicator_ondition layout, exposing reset and complete buttons, a
 * ScrollView, and the included toolbar as its own binding object rather than as a view. bind finds
 * the toolbar view by ID and hands it to MarketFilterDialogCommonHeaderBinding.bind, and the
 * resulting binding is what the toolbar field holds. Every lookup must succeed before the private
 * constructor runs; a missing ID ends in a NullPointerException naming it.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.SuperTextView;
import com.ruffian.library.widget.RConstraintLayout;

public final class MarketDialogFilterIndicatorOnditionBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final SuperTextView reset;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Holds the binding made from the view found under R.id.toolbar, not that view.
   */
  @NonNull
  public final MarketFilterDialogCommonHeaderBinding toolbar;

  @NonNull
  public final SuperTextView tvComplete;

  private MarketDialogFilterIndicatorOnditionBinding(@NonNull RConstraintLayout rootView,
      @NonNull SuperTextView reset, @NonNull ScrollView scrollView,
      @NonNull MarketFilterDialogCommonHeaderBinding toolbar,
      @NonNull SuperTextView tvComplete) {
    this.rootView = rootView;
    this.reset = reset;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.tvComplete = tvComplete;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketDialogFilterIndicatorOnditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketDialogFilterIndicatorOnditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.market_dialog_filter_indicator_ondition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketDialogFilterIndicatorOnditionBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.reset;
      SuperTextView reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View and only passed on; a missing toolbar is reported by this method
      // like any other view.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs before tv_complete is checked, so anything this nested bind throws leaves this method
      // first and bypasses the missing-ID message below.
      MarketFilterDialogCommonHeaderBinding binding_toolbar = MarketFilterDialogCommonHeaderBinding.bind(toolbar);

      id = R.id.tv_complete;
      SuperTextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      return new MarketDialogFilterIndicatorOnditionBinding((RConstraintLayout) rootView, reset,
          scrollView, binding_toolbar, tvComplete);
    }
    // Example: with reset and scroll_view found but no toolbar, id is R.id.toolbar and the nested
    // bind is never called.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
