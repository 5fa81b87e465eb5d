/*
 * Binds a ConstraintLayout-rooted layout that holds a MySciChartSurface, a LinearLayout container,
 * a plain View and two selector rows. Each selector row is a LinearLayout with an ImageView and a
 * GoogleTextView. The inflate overloads load market_fragment_calendar and pass the root to bind.
 * bind looks up all nine children in field order and builds the binding only when every one
 * exists. Otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.sci.MySciChartSurface;

@SuppressWarnings("ALL")
public final class MarketFragmentCalendarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTimeSelect;

  @NonNull
  public final ImageView ivTypeName;

  @NonNull
  public final LinearLayout llContain;

  @NonNull
  public final MySciChartSurface sciChartSurface;

  @NonNull
  public final GoogleTextView tvTimeSelect;

  @NonNull
  public final GoogleTextView tvTypeName;

  /**
   * vTimeSelect and vType are the LinearLayout rows found under v_time_select and v_type; their
   * icon and text children are bound as separate fields.
   */
  @NonNull
  public final LinearLayout vTimeSelect;

  @NonNull
  public final LinearLayout vType;

  /**
   * Typed as a plain View, so any view class with this ID satisfies the lookup.
   */
  @NonNull
  public final View viewLineBand;

  private MarketFragmentCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTimeSelect, @NonNull ImageView ivTypeName,
      @NonNull LinearLayout llContain, @NonNull MySciChartSurface sciChartSurface,
      @NonNull GoogleTextView tvTimeSelect, @NonNull GoogleTextView tvTypeName,
      @NonNull LinearLayout vTimeSelect, @NonNull LinearLayout vType, @NonNull View viewLineBand) {
    this.rootView = rootView;
    this.ivTimeSelect = ivTimeSelect;
    this.ivTypeName = ivTypeName;
    this.llContain = llContain;
    this.sciChartSurface = sciChartSurface;
    this.tvTimeSelect = tvTimeSelect;
    this.tvTypeName = tvTypeName;
    this.vTimeSelect = vTimeSelect;
    this.vType = vType;
    this.viewLineBand = viewLineBand;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketFragmentCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketFragmentCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params; addView below requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.market_fragment_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketFragmentCalendarBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Success returns from inside the labelled block; a break skips the constructor and leaves id
    // holding the failed ID for the error after the block.
    missingId: {
      // The image lookups come before their text views, so if both iv_time_select and
      // tv_time_select were missing only iv_time_select would be named.
      id = R.id.iv_time_select;
      ImageView ivTimeSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeSelect == null) {
        break missingId;
      }

      id = R.id.iv_type_name;
      ImageView ivTypeName = ViewBindings.findChildViewById(rootView, id);
      if (ivTypeName == null) {
        break missingId;
      }

      id = R.id.ll_contain;
      LinearLayout llContain = ViewBindings.findChildViewById(rootView, id);
      if (llContain == null) {
        break missingId;
      }

      // The chart surface is looked up like any other child; if it is absent, no later ID in this
      // block is checked.
      id = R.id.sci_chart_surface;
      MySciChartSurface sciChartSurface = ViewBindings.findChildViewById(rootView, id);
      if (sciChartSurface == null) {
        break missingId;
      }

      id = R.id.tv_time_select;
      GoogleTextView tvTimeSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeSelect == null) {
        break missingId;
      }

      id = R.id.tv_type_name;
      GoogleTextView tvTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeName == null) {
        break missingId;
      }

      id = R.id.v_time_select;
      LinearLayout vTimeSelect = ViewBindings.findChildViewById(rootView, id);
      if (vTimeSelect == null) {
        break missingId;
      }

      id = R.id.v_type;
      LinearLayout vType = ViewBindings.findChildViewById(rootView, id);
      if (vType == null) {
        break missingId;
      }

      // view_line_band is the last lookup, so it is reported missing only when all eight earlier
      // children were found.
      id = R.id.view_line_band;
      View viewLineBand = ViewBindings.findChildViewById(rootView, id);
      if (viewLineBand == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another root type throws ClassCastException rather
      // than the missing-ID error.
      return new MarketFragmentCalendarBinding((ConstraintLayout) rootView, ivTimeSelect,
          ivTypeName, llContain, sciChartSurface, tvTimeSelect, tvTypeName, vTimeSelect, vType,
          viewLineBand);
    }
    // getResourceName converts the failed numeric ID into its full name so the exception
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
