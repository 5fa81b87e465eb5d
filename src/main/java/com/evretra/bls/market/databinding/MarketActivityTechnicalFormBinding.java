/*
 * Binds the technical-form layout to typed fields. It holds the same three children as the
 * technical-detail binding (an action-bar container, a MagicIndicator and a ViewPager2) but
 * expects a ConstraintLayout root. inflate passes the inflated root to bind, which builds the
 * instance only when every child is found and otherwise throws naming the first missing id.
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

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class MarketActivityTechnicalFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flActionbar;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ViewPager2 viewpager2;

  private MarketActivityTechnicalFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flActionbar, @NonNull MagicIndicator indicator,
      @NonNull ViewPager2 viewpager2) {
    this.rootView = rootView;
    this.flActionbar = flActionbar;
    this.indicator = indicator;
    this.viewpager2 = viewpager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketActivityTechnicalFormBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so no container layout params reach the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketActivityTechnicalFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, supplies layout params; it must be non-null when attachToParent is true
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.market_activity_technical_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketActivityTechnicalFormBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing id is reported.
    int id;
    // After a break, id still holds the failed lookup, e.g. R.id.viewpager2 if only the pager is
    // absent.
    missingId: {
      id = R.id.fl_actionbar;
      FrameLayout flActionbar = ViewBindings.findChildViewById(rootView, id);
      if (flActionbar == null) {
        break missingId;
      }

      id = R.id.indicator;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.viewpager2;
      ViewPager2 viewpager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewpager2 == null) {
        break missingId;
      }

      // Runs only after all three views are found; a root that is not a ConstraintLayout fails
      // this cast.
      return new MarketActivityTechnicalFormBinding((ConstraintLayout) rootView, flActionbar,
          indicator, viewpager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
