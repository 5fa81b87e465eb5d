/*
 * Binds the market_fragment_technical_form_main layout, whose LinearLayout root holds two required
 * children, a MagicIndicator and a ViewPager2. inflate builds the tree and passes its root to
 * bind. bind finds both by id and returns them in an object with final fields, or throws naming
 * the first id it could not find. Both inflate overloads end in bind, so every path applies the
 * same checks.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.evretra.bls.market.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class MarketFragmentTechnicalFormMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ViewPager2 viewpager2;

  /**
   * Only reached from bind after both lookups returned non-null views.
   */
  private MarketFragmentTechnicalFormMainBinding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator indicator, @NonNull ViewPager2 viewpager2) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.viewpager2 = viewpager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketFragmentTechnicalFormMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketFragmentTechnicalFormMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root; parent only provides
    // LayoutParams, and attaching is done below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.market_fragment_technical_form_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketFragmentTechnicalFormMainBinding bind(@NonNull View rootView) {
    // Set before each lookup; when viewpager2 is missing but indicator exists, it holds
    // R.id.viewpager2 at the throw.
    int id;
    missingId: {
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

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new MarketFragmentTechnicalFormMainBinding((LinearLayout) rootView, indicator,
          viewpager2);
    }
    // Resolves the numeric id to its resource name so the exception message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
