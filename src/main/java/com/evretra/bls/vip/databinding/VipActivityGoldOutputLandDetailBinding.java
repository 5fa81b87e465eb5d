/*
 * Binds the children of the vip_activity_gold_output_land_detail layout to typed final fields,
 * including a chart, its bottom bar, three image buttons, a title row and a web view. inflate
 * builds the view tree from the layout and always finishes in bind, which callers may also call on
 * a root they inflated elsewhere. bind checks thirteen ids in declaration order, stops at the
 * first absent one and throws with its resource name; only a full match produces an instance.
 * Several ids, such as combined_chart_view, nested_scroll_view, v_content and wv_map, also appear
 * in the gold output detail binding; each binding searches only its own root, so reusing an id
 * name does not mix up the two layouts' views.
 */
package com.evretra.bls.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.widget.AdapterWebView;
import com.evretra.bls.uilib.widget.ChartBottomView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.vip.R;
import com.github.mikephil.charting.charts.CombinedChart;

public final class VipActivityGoldOutputLandDetailBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChartBottomView chartBottomView;

  @NonNull
  public final CombinedChart combinedChartView;

  @NonNull
  public final ImageView ivLandBar;

  @NonNull
  public final ImageView ivLandClose;

  @NonNull
  public final ImageView ivLandMap;

  @NonNull
  public final ImageView ivTitleType;

  @NonNull
  public final LinearLayout llTitleType;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final GoogleTextView tvTitle;

  @NonNull
  public final GoogleTextView tvTitleType;

  @NonNull
  public final LinearLayout vContent;

  @NonNull
  public final View vLine;

  @NonNull
  public final AdapterWebView wvMap;

  /**
   * Private; the thirteen child views arrive here only through bind, already checked for null, and
   * are stored without further work.
   */
  private VipActivityGoldOutputLandDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChartBottomView chartBottomView, @NonNull CombinedChart combinedChartView,
      @NonNull ImageView ivLandBar, @NonNull ImageView ivLandClose, @NonNull ImageView ivLandMap,
      @NonNull ImageView ivTitleType, @NonNull LinearLayout llTitleType,
      @NonNull NestedScrollView nestedScrollView, @NonNull GoogleTextView tvTitle,
      @NonNull GoogleTextView tvTitleType, @NonNull LinearLayout vContent, @NonNull View vLine,
      @NonNull AdapterWebView wvMap) {
    this.rootView = rootView;
    this.chartBottomView = chartBottomView;
    this.combinedChartView = combinedChartView;
    this.ivLandBar = ivLandBar;
    this.ivLandClose = ivLandClose;
    this.ivLandMap = ivLandMap;
    this.ivTitleType = ivTitleType;
    this.llTitleType = llTitleType;
    this.nestedScrollView = nestedScrollView;
    this.tvTitle = tvTitle;
    this.tvTitleType = tvTitleType;
    this.vContent = vContent;
    this.vLine = vLine;
    this.wvMap = wvMap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipActivityGoldOutputLandDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates detached; the caller decides later where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipActivityGoldOutputLandDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the inflater return this layout's root, which bind needs;
    // the parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.vip_activity_gold_output_land_detail, parent, false);
    // Attaching is done here by hand, and it needs a non-null parent whenever the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipActivityGoldOutputLandDetailBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so the error can name the missing view.
    int id;
    // Lookups run in field order; each assigns id first, so a break leaves the failing id ready
    // for the error message that follows the block.
    missingId: {
      id = R.id.chartBottomView;
      ChartBottomView chartBottomView = ViewBindings.findChildViewById(rootView, id);
      if (chartBottomView == null) {
        break missingId;
      }

      id = R.id.combined_chart_view;
      CombinedChart combinedChartView = ViewBindings.findChildViewById(rootView, id);
      if (combinedChartView == null) {
        break missingId;
      }

      id = R.id.iv_land_bar;
      ImageView ivLandBar = ViewBindings.findChildViewById(rootView, id);
      if (ivLandBar == null) {
        break missingId;
      }

      id = R.id.iv_land_close;
      ImageView ivLandClose = ViewBindings.findChildViewById(rootView, id);
      if (ivLandClose == null) {
        break missingId;
      }

      id = R.id.iv_land_map;
      ImageView ivLandMap = ViewBindings.findChildViewById(rootView, id);
      if (ivLandMap == null) {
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

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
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
      LinearLayout vContent = ViewBindings.findChildViewById(rootView, id);
      if (vContent == null) {
        break missingId;
      }

      id = R.id.v_line;
      // vLine is typed as a plain View, so whatever view class the layout uses for v_line is
      // accepted.
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.wv_map;
      AdapterWebView wvMap = ViewBindings.findChildViewById(rootView, id);
      if (wvMap == null) {
        break missingId;
      }

      // Reached only when all thirteen views were found; a root that is not a ConstraintLayout
      // makes this cast throw.
      return new VipActivityGoldOutputLandDetailBinding((ConstraintLayout) rootView, chartBottomView,
          combinedChartView, ivLandBar, ivLandClose, ivLandMap, ivTitleType, llTitleType,
          nestedScrollView, tvTitle, tvTitleType, vContent, vLine, wvMap);
    }
    // Converts the failing id into its package:id/entry resource name, so a missing iv_land_close,
    // for example, is reported by that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning a partial binding, so every public field is set whenever an
    // instance exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
