/*
 * Wraps the inflated macrodata_activity_report layout so callers can reach four required child
 * views through typed public fields instead of repeated id lookups. The single-argument inflate
 * delegates with no parent. The other inflate builds the tree, optionally attaches it, and calls
 * bind. bind verifies each child in a fixed order and builds the instance through the private
 * constructor, or throws naming the first absent id.
 */
package com.evretra.bls.macrodata.databinding;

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

import com.evretra.bls.macrodata.R;
import com.evretra.bls.uilib.widget.FilterArrowView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class MacrodataActivityReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FilterArrowView filterCurrency;

  @NonNull
  public final FrameLayout flActionbar;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ViewPager2 viewPager;

  private MacrodataActivityReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull FilterArrowView filterCurrency, @NonNull FrameLayout flActionbar,
      @NonNull MagicIndicator indicator, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.filterCurrency = filterCurrency;
    this.flActionbar = flActionbar;
    this.indicator = indicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MacrodataActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MacrodataActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching yields params suited to that parent. The explicit
    // addView below then attaches it, so a null parent with attachToParent true throws on that
    // call.
    View root = inflater.inflate(R.layout.macrodata_activity_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MacrodataActivityReportBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // The lookups run filter_currency, fl_actionbar, indicator, view_pager, and this order decides
    // which id is reported when several views are absent. If both indicator and view_pager are
    // missing, only indicator is named.
    missingId: {
      id = R.id.filter_currency;
      FilterArrowView filterCurrency = ViewBindings.findChildViewById(rootView, id);
      if (filterCurrency == null) {
        break missingId;
      }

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

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The cast throws ClassCastException if the
      // root of the bound tree is not a ConstraintLayout.
      return new MacrodataActivityReportBinding((ConstraintLayout) rootView, filterCurrency,
          flActionbar, indicator, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
