/*
 * Holds typed references to the views of one layout. inflate builds the tree from the layout
 * resource and passes the root to bind. bind checks fourteen required children by id in a fixed
 * order and throws at the first absent one. No public field refers to the root; it is kept only
 * for getRoot, and it is cast only after all lookups succeed.
 */
package com.evretra.bls.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.widget.BlsDataListView;
import com.evretra.bls.vip.R;
import com.github.mikephil.charting.charts.LineChart;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class VipActivityOilRigPriceBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind means the root must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flActionbar;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final LineChart multiLineChartView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Typed as BlsDataListView: bind assigns the view with id recycle, and a view of another class
   * fails the implicit cast with ClassCastException.
   */
  @NonNull
  public final BlsDataListView recycle;

  @NonNull
  public final SmartRefreshLayout srlContain;

  @NonNull
  public final TextView tvOilPrice;

  @NonNull
  public final TextView tvOilPriceValue;

  @NonNull
  public final TextView tvOilRig;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  @NonNull
  public final LinearLayout vContent;

  @NonNull
  public final View vTopBand;

  /**
   * Private, so every instance comes from bind with all fourteen views already found; nothing is
   * checked again here.
   */
  private VipActivityOilRigPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flActionbar, @NonNull LinearLayout llTitle,
      @NonNull LineChart multiLineChartView, @NonNull NestedScrollView nestedScrollView,
      @NonNull BlsDataListView recycle, @NonNull SmartRefreshLayout srlContain,
      @NonNull TextView tvOilPrice, @NonNull TextView tvOilPriceValue, @NonNull TextView tvOilRig,
      @NonNull TextView tvTitle1, @NonNull TextView tvTitle2, @NonNull TextView tvTitle3,
      @NonNull LinearLayout vContent, @NonNull View vTopBand) {
    this.rootView = rootView;
    this.flActionbar = flActionbar;
    this.llTitle = llTitle;
    this.multiLineChartView = multiLineChartView;
    this.nestedScrollView = nestedScrollView;
    this.recycle = recycle;
    this.srlContain = srlContain;
    this.tvOilPrice = tvOilPrice;
    this.tvOilPriceValue = tvOilPriceValue;
    this.tvOilRig = tvOilRig;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
    this.vContent = vContent;
    this.vTopBand = vTopBand;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipActivityOilRigPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the returned root is detached, and the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipActivityOilRigPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout root that bind needs; the
    // parent, if any, only supplies layout params.
    View root = inflater.inflate(R.layout.vip_activity_oil_rig_price, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation; attachToParent true with a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipActivityOilRigPriceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // No cast of the root happens before this point, so the first possible failure is a missing
      // fl_actionbar. id is set ahead of each lookup so that a break leaves it holding the id that
      // was not found.
      id = R.id.fl_actionbar;
      FrameLayout flActionbar = ViewBindings.findChildViewById(rootView, id);
      if (flActionbar == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.multi_line_chart_view;
      LineChart multiLineChartView = ViewBindings.findChildViewById(rootView, id);
      if (multiLineChartView == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.recycle;
      BlsDataListView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.srl_contain;
      SmartRefreshLayout srlContain = ViewBindings.findChildViewById(rootView, id);
      if (srlContain == null) {
        break missingId;
      }

      id = R.id.tv_oil_price;
      TextView tvOilPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOilPrice == null) {
        break missingId;
      }

      id = R.id.tv_oil_price_value;
      TextView tvOilPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOilPriceValue == null) {
        break missingId;
      }

      id = R.id.tv_oil_rig;
      TextView tvOilRig = ViewBindings.findChildViewById(rootView, id);
      if (tvOilRig == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      // Titles are checked one by one in order; if tv_title2 and tv_title3 are both absent, the
      // message names tv_title2 because it is checked first.
      id = R.id.tv_title3;
      TextView tvTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle3 == null) {
        break missingId;
      }

      id = R.id.v_content;
      LinearLayout vContent = ViewBindings.findChildViewById(rootView, id);
      if (vContent == null) {
        break missingId;
      }

      id = R.id.v_top_band;
      View vTopBand = ViewBindings.findChildViewById(rootView, id);
      if (vTopBand == null) {
        break missingId;
      }

      // The root is cast only here, after all fourteen lookups pass, so a root that is not a
      // ConstraintLayout throws ClassCastException only once every child has been found.
      return new VipActivityOilRigPriceBinding((ConstraintLayout) rootView, flActionbar, llTitle,
          multiLineChartView, nestedScrollView, recycle, srlContain, tvOilPrice, tvOilPriceValue,
          tvOilRig, tvTitle1, tvTitle2, tvTitle3, vContent, vTopBand);
    }
    // Maps the saved numeric id to its package:type/entry resource name, so the message names the
    // view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown at bind time, so a layout lacking any of these ids fails at once instead of leaving a
    // null field for later code.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
