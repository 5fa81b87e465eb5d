/*
 * Wraps the market_fragment_macrodata layout: a chart surface, four text views, an inner
 * ConstraintLayout and a plain View, all under a ConstraintLayout root. The inflate overloads
 * create the tree and pass its root to bind. bind checks the seven ids in a fixed order and throws
 * a NullPointerException naming the first missing one. Only a complete set reaches the private
 * constructor, so a returned binding never holds a null field.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.sci.MySciChartSurface;

public final class MarketFragmentMacrodataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MySciChartSurface sciChartSurface;

  @NonNull
  public final GoogleTextView tvFrequency;

  @NonNull
  public final GoogleTextView tvRefreshTime;

  @NonNull
  public final GoogleTextView tvTime;

  @NonNull
  public final GoogleTextView tvValue;

  @NonNull
  public final ConstraintLayout vContent;

  /**
   * Typed only as View, so any widget class under view_line_band satisfies bind, and callers get
   * no more specific type.
   */
  @NonNull
  public final View viewLineBand;

  private MarketFragmentMacrodataBinding(@NonNull ConstraintLayout rootView,
      @NonNull MySciChartSurface sciChartSurface, @NonNull GoogleTextView tvFrequency,
      @NonNull GoogleTextView tvRefreshTime, @NonNull GoogleTextView tvTime,
      @NonNull GoogleTextView tvValue, @NonNull ConstraintLayout vContent,
      @NonNull View viewLineBand) {
    this.rootView = rootView;
    this.sciChartSurface = sciChartSurface;
    this.tvFrequency = tvFrequency;
    this.tvRefreshTime = tvRefreshTime;
    this.tvTime = tvTime;
    this.tvValue = tvValue;
    this.vContent = vContent;
    this.viewLineBand = viewLineBand;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketFragmentMacrodataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout parameters during inflation but is not attached by inflate. addView
   * attaches only when attachToParent is true, and then parent must be non-null.
   */
  @NonNull
  public static MarketFragmentMacrodataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.market_fragment_macrodata, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketFragmentMacrodataBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.sci_chart_surface;
      // The assignment casts to MySciChartSurface, so a different view class under
      // sci_chart_surface throws ClassCastException rather than the missing-view
      // NullPointerException.
      MySciChartSurface sciChartSurface = ViewBindings.findChildViewById(rootView, id);
      if (sciChartSurface == null) {
        break missingId;
      }

      id = R.id.tv_frequency;
      GoogleTextView tvFrequency = ViewBindings.findChildViewById(rootView, id);
      if (tvFrequency == null) {
        break missingId;
      }

      id = R.id.tv_refresh_time;
      GoogleTextView tvRefreshTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRefreshTime == null) {
        break missingId;
      }

      id = R.id.tv_time;
      GoogleTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_value;
      GoogleTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.v_content;
      ConstraintLayout vContent = ViewBindings.findChildViewById(rootView, id);
      if (vContent == null) {
        break missingId;
      }

      id = R.id.view_line_band;
      // Unlike the other lookups, there is no cast beyond View here, so only absence of the id can
      // make this step fail.
      View viewLineBand = ViewBindings.findChildViewById(rootView, id);
      if (viewLineBand == null) {
        break missingId;
      }

      return new MarketFragmentMacrodataBinding((ConstraintLayout) rootView, sciChartSurface,
          tvFrequency, tvRefreshTime, tvTime, tvValue, vContent, viewLineBand);
    }
    // getResourceName gives the full package:type/entry name, so a missing tv_value would produce
    // a message ending in id/tv_value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
