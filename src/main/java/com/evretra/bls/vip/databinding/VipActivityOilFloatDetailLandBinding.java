/*
 * Binds the views of one layout to typed fields. inflate builds the tree from the layout resource
 * and hands its root to bind, which looks up eight required children by id, throws at the first
 * one absent, and otherwise builds the holder. The root view is held twice: as the private root
 * returned by getRoot, and as clLoading.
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

import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.vip.R;
import com.github.mikephil.charting.charts.LineChart;

public final class VipActivityOilFloatDetailLandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root: bind assigns the cast root view here rather than looking up a child.
   */
  @NonNull
  public final ConstraintLayout clLoading;

  @NonNull
  public final ImageView ivLandClose;

  @NonNull
  public final ImageView ivTitleTypeRight;

  @NonNull
  public final LineChart multiLineChartView;

  @NonNull
  public final GoogleTextView tvTitle;

  @NonNull
  public final GoogleTextView tvTitleTypeRight;

  /**
   * Typed as NestedScrollView in this binding; bind assigns whatever view has id v_content, and a
   * view of another class fails the implicit cast with ClassCastException.
   */
  @NonNull
  public final NestedScrollView vContent;

  @NonNull
  public final View vLine;

  @NonNull
  public final LinearLayout vTitleTypeRight;

  /**
   * Reached only through bind, after every lookup has succeeded; it stores the references without
   * checking them again.
   */
  private VipActivityOilFloatDetailLandBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLoading, @NonNull ImageView ivLandClose,
      @NonNull ImageView ivTitleTypeRight, @NonNull LineChart multiLineChartView,
      @NonNull GoogleTextView tvTitle, @NonNull GoogleTextView tvTitleTypeRight,
      @NonNull NestedScrollView vContent, @NonNull View vLine,
      @NonNull LinearLayout vTitleTypeRight) {
    this.rootView = rootView;
    this.clLoading = clLoading;
    this.ivLandClose = ivLandClose;
    this.ivTitleTypeRight = ivTitleTypeRight;
    this.multiLineChartView = multiLineChartView;
    this.tvTitle = tvTitle;
    this.tvTitleTypeRight = tvTitleTypeRight;
    this.vContent = vContent;
    this.vLine = vLine;
    this.vTitleTypeRight = vTitleTypeRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipActivityOilFloatDetailLandBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root that the caller must place itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipActivityOilFloatDetailLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the layout root, not the parent, is returned for bind;
    // the parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.vip_activity_oil_float_detail_land, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; attachToParent true with null parent throws NullPointerException
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipActivityOilFloatDetailLandBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Cast happens first, so a root that is not a ConstraintLayout throws ClassCastException
      // before any missing-view check.
      ConstraintLayout clLoading = (ConstraintLayout) rootView;

      // id is set ahead of each lookup so that a break leaves it naming the absent view; the first
      // absent view in this order is the one reported.
      id = R.id.iv_land_close;
      ImageView ivLandClose = ViewBindings.findChildViewById(rootView, id);
      if (ivLandClose == null) {
        break missingId;
      }

      id = R.id.iv_title_type_right;
      ImageView ivTitleTypeRight = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleTypeRight == null) {
        break missingId;
      }

      id = R.id.multi_line_chart_view;
      LineChart multiLineChartView = ViewBindings.findChildViewById(rootView, id);
      if (multiLineChartView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_type_right;
      GoogleTextView tvTitleTypeRight = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTypeRight == null) {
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

      id = R.id.v_title_type_right;
      LinearLayout vTitleTypeRight = ViewBindings.findChildViewById(rootView, id);
      if (vTitleTypeRight == null) {
        break missingId;
      }

      return new VipActivityOilFloatDetailLandBinding((ConstraintLayout) rootView, clLoading,
          ivLandClose, ivTitleTypeRight, multiLineChartView, tvTitle, tvTitleTypeRight, vContent,
          vLine, vTitleTypeRight);
    }
    // Converts the saved id to its package:type/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
