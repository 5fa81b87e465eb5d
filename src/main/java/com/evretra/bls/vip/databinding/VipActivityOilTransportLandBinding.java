/*
 * Wraps the view tree of the vip_activity_oil_transport_land layout in one object whose public
 * final fields point at its eleven named views. One of those fields is a nested binding for an
 * included layout rather than a plain view. Callers either call inflate, which builds the tree and
 * passes it to bind, or call bind directly on a tree that already exists. bind looks up each view
 * by id in a fixed order and throws at the first one it cannot find, so a returned instance never
 * has a null field.
 */
package com.evretra.bls.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.widget.ChartBottomView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.vip.R;
import com.github.mikephil.charting.charts.BarChart;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class VipActivityOilTransportLandBinding implements ViewBinding {
/**
 * Root of the bound tree. It is private and reached only through getRoot, which returns it typed
 * as ConstraintLayout.
 */
@NotNull private final ConstraintLayout rootView;

@NotNull public final BarChart barChart;

/**
 * Holds a binding object, not a view. bind wraps the include's root view in
 * VipIncludeCalenderAndLandscapeBinding before storing it here.
 */
@NotNull public final VipIncludeCalenderAndLandscapeBinding calendarSet;

@NotNull public final ChartBottomView chartBottomView;

@NotNull public final ImageView ivLandClose;

@NotNull public final ImageView ivTitleType;

@NotNull public final LinearLayout llTitleType;

@NotNull public final LinearLayout titleGroup;

@NotNull public final GoogleTextView tvTitle;

@NotNull public final GoogleTextView tvTitleType;

@NotNull public final NestedScrollView vContent;

@NotNull public final View vLine;

/**
 * Private, so instances come only from bind, which has already checked every argument. The
 * constructor itself only assigns the fields.
 */
private VipActivityOilTransportLandBinding(@NotNull ConstraintLayout rootView,
      @NotNull BarChart barChart, @NotNull VipIncludeCalenderAndLandscapeBinding calendarSet,
      @NotNull ChartBottomView chartBottomView, @NotNull ImageView ivLandClose,
      @NotNull ImageView ivTitleType, @NotNull LinearLayout llTitleType,
      @NotNull LinearLayout titleGroup, @NotNull GoogleTextView tvTitle,
      @NotNull GoogleTextView tvTitleType, @NotNull NestedScrollView vContent,
      @NotNull View vLine) {
    this.rootView = rootView;
    this.barChart = barChart;
    this.calendarSet = calendarSet;
    this.chartBottomView = chartBottomView;
    this.ivLandClose = ivLandClose;
    this.ivTitleType = ivTitleType;
    this.llTitleType = llTitleType;
    this.titleGroup = titleGroup;
    this.tvTitle = tvTitle;
    this.tvTitleType = tvTitleType;
    this.vContent = vContent;
    this.vLine = vLine;
  }

  @Override
  @NotNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the new root gets no layout params from a container and is attached
   * nowhere. The caller must place getRoot() in a hierarchy itself.
   */
  @NotNull
  public static VipActivityOilTransportLandBinding inflate(@NotNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NotNull
  public static VipActivityOilTransportLandBinding inflate(@NotNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when a parent is given. The inflater still takes layout
    // params from the parent, but it returns the layout's own root rather than the parent, which
    // is the view bind needs.
    View root = inflater.inflate(R.layout.vip_activity_oil_transport_land, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException
    // after the tree is already inflated.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NotNull
  public static VipActivityOilTransportLandBinding bind(@NotNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // The labelled block is the single failure exit. A missing view breaks out with id still set
    // to that view's id, so the code after the block runs only on failure.
    missingId: {
      id = R.id.barChart;
      // Lookups run in field order, so when several views are missing only the first is reported.
      // For example, a tree lacking both barChart and v_line names barChart.
      BarChart barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      id = R.id.calendar_set;
      View calendarSet = ViewBindings.findChildViewById(rootView, id);
      if (calendarSet == null) {
        break missingId;
      }
      // The include's root is wrapped only after it was found, so the nested bind never receives
      // null.
      VipIncludeCalenderAndLandscapeBinding binding_calendarSet = VipIncludeCalenderAndLandscapeBinding.bind(calendarSet);

      id = R.id.chartBottomView;
      ChartBottomView chartBottomView = ViewBindings.findChildViewById(rootView, id);
      if (chartBottomView == null) {
        break missingId;
      }

      id = R.id.iv_land_close;
      ImageView ivLandClose = ViewBindings.findChildViewById(rootView, id);
      if (ivLandClose == null) {
        break missingId;
      }

      id = R.id.iv_title_type;
      ImageView ivTitleType = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleType == null) {
        break missingId;
      }

      id = R.id.ll_title_type;
      LinearLayout llTitleType = ViewBindings.findChildViewById(rootView, id);
      if (llTitleType == null) {
        break missingId;
      }

      id = R.id.titleGroup;
      LinearLayout titleGroup = ViewBindings.findChildViewById(rootView, id);
      if (titleGroup == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_type;
      GoogleTextView tvTitleType = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleType == null) {
        break missingId;
      }

      id = R.id.v_content;
      NestedScrollView vContent = ViewBindings.findChildViewById(rootView, id);
      if (vContent == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new VipActivityOilTransportLandBinding((ConstraintLayout) rootView, barChart,
          binding_calendarSet, chartBottomView, ivLandClose, ivTitleType, llTitleType, titleGroup,
          tvTitle, tvTitleType, vContent, vLine);
    }
    // Turns the numeric id back into its resource name, so the message shows a readable name
    // instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
