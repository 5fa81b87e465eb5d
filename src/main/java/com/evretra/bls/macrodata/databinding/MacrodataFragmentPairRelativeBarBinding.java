/*
 * Gives typed access to the views of the macrodata_fragment_pair_relative_bar layout: an image
 * view, two RecyclerViews, two LinearLayouts, a HorizontalScrollView and an inner ConstraintLayout
 * under a ConstraintLayout root. Both inflate overloads end in bind, which looks up all seven
 * children by id in a fixed order. The private constructor is reached only when every lookup
 * returned a view, so each public field is non-null for the life of the binding. A missing view
 * ends in a NullPointerException that names its resource id.
 */
package com.evretra.bls.macrodata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.macrodata.R;

public final class MacrodataFragmentPairRelativeBarBinding implements ViewBinding {
  /**
   * Held privately and reached only through getRoot, the view a caller places or returns as this
   * layout's content.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivChart;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final RecyclerView rvTableTitle;

  @NonNull
  public final LinearLayout vChart;

  /**
   * A second ConstraintLayout found by id below the root, distinct from rootView, because
   * findChildViewById never matches the root itself.
   */
  @NonNull
  public final ConstraintLayout vRoot;

  @NonNull
  public final HorizontalScrollView vTabContent;

  @NonNull
  public final LinearLayout vTabFirst;

  private MacrodataFragmentPairRelativeBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivChart, @NonNull RecyclerView rvContent,
      @NonNull RecyclerView rvTableTitle, @NonNull LinearLayout vChart,
      @NonNull ConstraintLayout vRoot, @NonNull HorizontalScrollView vTabContent,
      @NonNull LinearLayout vTabFirst) {
    this.rootView = rootView;
    this.ivChart = ivChart;
    this.rvContent = rvContent;
    this.rvTableTitle = rvTableTitle;
    this.vChart = vChart;
    this.vRoot = vRoot;
    this.vTabContent = vTabContent;
    this.vTabFirst = vTabFirst;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MacrodataFragmentPairRelativeBarBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the returned tree has no layout parameters from any
    // container.
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so addView runs once at most; a true flag with a
   * null parent throws at addView.
   */
  @NonNull
  public static MacrodataFragmentPairRelativeBarBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.macrodata_fragment_pair_relative_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MacrodataFragmentPairRelativeBarBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so when one fails the error path still knows which. With
    // seven lookups, a null at the fifth, v_root, skips v_tab_content and v_tab_first and reports
    // v_root.
    missingId: {
      id = R.id.iv_chart;
      AppCompatImageView ivChart = ViewBindings.findChildViewById(rootView, id);
      if (ivChart == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.rv_table_title;
      RecyclerView rvTableTitle = ViewBindings.findChildViewById(rootView, id);
      if (rvTableTitle == null) {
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

      id = R.id.v_tab_content;
      HorizontalScrollView vTabContent = ViewBindings.findChildViewById(rootView, id);
      if (vTabContent == null) {
        break missingId;
      }

      id = R.id.v_tab_first;
      LinearLayout vTabFirst = ViewBindings.findChildViewById(rootView, id);
      if (vTabFirst == null) {
        break missingId;
      }

      // Casts the root unchecked; a layout whose root is not a ConstraintLayout throws
      // ClassCastException after the lookups pass.
      return new MacrodataFragmentPairRelativeBarBinding((ConstraintLayout) rootView, ivChart,
          rvContent, rvTableTitle, vChart, vRoot, vTabContent, vTabFirst);
    }
    // getResourceName gives the readable package:type/name form of the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
