/*
 * Binds the macrodata_fragment_pair_relative_line layout, exposing an image view, a
 * MagicIndicator, a LinearLayout and a ViewPager2 as final fields under a ConstraintLayout root.
 * inflate produces the tree and forwards it to bind, which looks up the four children by id in
 * order. The private constructor runs only after all four are found, so no field of a returned
 * binding is null.
 */
package com.evretra.bls.macrodata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class MacrodataFragmentPairRelativeLineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivChart;

  /**
   * Typed as the indicator widget from the magicindicator library; bind fails if the view at this
   * id is of another type, since the lookup result is assigned straight to this type.
   */
  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final LinearLayout vChart;

  @NonNull
  public final ViewPager2 vp;

  private MacrodataFragmentPairRelativeLineBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivChart, @NonNull MagicIndicator magicIndicator,
      @NonNull LinearLayout vChart, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.ivChart = ivChart;
    this.magicIndicator = magicIndicator;
    this.vChart = vChart;
    this.vp = vp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MacrodataFragmentPairRelativeLineBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the caller to place the root.
    return inflate(inflater, null, false);
  }

  /**
   * The tree is never attached by the inflater itself; when attachToParent is true it is added
   * with addView, so parent must then be non-null.
   */
  @NonNull
  public static MacrodataFragmentPairRelativeLineBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.macrodata_fragment_pair_relative_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MacrodataFragmentPairRelativeLineBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup leaves this block with id still set to the failing view; e.g. if
    // magic_indicator is absent, v_chart and vp are never searched and the message names
    // magic_indicator.
    missingId: {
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

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // Casts the root unchecked, so a non-ConstraintLayout root throws ClassCastException here.
      return new MacrodataFragmentPairRelativeLineBinding((ConstraintLayout) rootView, ivChart,
          magicIndicator, vChart, vp);
    }
    // Converts the numeric id to its package:type/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
