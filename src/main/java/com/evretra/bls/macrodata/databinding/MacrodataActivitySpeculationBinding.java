/*
 * Binds the macrodata_activity_speculation layout: inflate creates the view tree from the resource
 * and bind resolves six required children by id. The resolved views and the root go to the private
 * constructor, and callers use getRoot plus the public final fields afterwards. Any absent id
 * makes bind throw instead of returning, and the error names the first absent id in lookup order.
 */
package com.evretra.bls.macrodata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.evretra.bls.macrodata.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class MacrodataActivitySpeculationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flActionbar;

  @NonNull
  public final AppCompatImageView ivChart;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final LinearLayout vChart;

  /**
   * findChildViewById searches below the given root and skips the root itself, so this field is a
   * descendant with id v_root, separate from the object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout vRoot;

  @NonNull
  public final ViewPager2 vp;

  private MacrodataActivitySpeculationBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flActionbar, @NonNull AppCompatImageView ivChart,
      @NonNull MagicIndicator magicIndicator, @NonNull LinearLayout vChart,
      @NonNull ConstraintLayout vRoot, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.flActionbar = flActionbar;
    this.ivChart = ivChart;
    this.magicIndicator = magicIndicator;
    this.vChart = vChart;
    this.vRoot = vRoot;
    this.vp = vp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MacrodataActivitySpeculationBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is left detached with no parent-derived layout params. The caller must add getRoot
    // to a container or set it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MacrodataActivitySpeculationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. When attachToParent is true the root is added explicitly, so
    // parent cannot be null in that case.
    View root = inflater.inflate(R.layout.macrodata_activity_speculation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MacrodataActivitySpeculationBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // Lookups run fl_actionbar, iv_chart, magic_indicator, v_chart, v_root, vp, and a break at any
    // step skips the rest. If v_chart is missing, v_root and vp are never searched, and the
    // message ends in id/v_chart.
    missingId: {
      id = R.id.fl_actionbar;
      FrameLayout flActionbar = ViewBindings.findChildViewById(rootView, id);
      if (flActionbar == null) {
        break missingId;
      }

      id = R.id.iv_chart;
      AppCompatImageView ivChart = ViewBindings.findChildViewById(rootView, id);
      if (ivChart == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.v_chart;
      LinearLayout vChart = ViewBindings.findChildViewById(rootView, id);
      if (vChart == null) {
        break missingId;
      }

      id = R.id.v_root;
      ConstraintLayout vRoot = ViewBindings.findChildViewById(rootView, id);
      if (vRoot == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // The root passed to bind must itself be a ConstraintLayout, or this cast throws
      // ClassCastException after all six children were found.
      return new MacrodataActivitySpeculationBinding((ConstraintLayout) rootView, flActionbar,
          ivChart, magicIndicator, vChart, vRoot, vp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
