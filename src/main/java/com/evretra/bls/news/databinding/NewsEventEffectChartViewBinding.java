/*
 * Binds the news_event_effect_chart_view layout, a ConstraintLayout root holding a
 * MySciChartSurface chart, a LinearLayout and four GoogleTextViews, to typed fields. Callers
 * either go through inflate, which inflates and then calls bind, or call bind directly on an
 * existing view. bind checks chart, ll_titles, tv_direction, tv_range, tv_time_zone and tv_title
 * in that order. It constructs the binding only if all are present, and otherwise throws a
 * NullPointerException with the first missing id's resource name.
 */
package com.evretra.bls.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.news.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.sci.MySciChartSurface;

public final class NewsEventEffectChartViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as MySciChartSurface, so the chart element in the layout must be that class or a
   * subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final MySciChartSurface chart;

  @NonNull
  public final LinearLayout llTitles;

  @NonNull
  public final GoogleTextView tvDirection;

  @NonNull
  public final GoogleTextView tvRange;

  @NonNull
  public final GoogleTextView tvTimeZone;

  @NonNull
  public final GoogleTextView tvTitle;

  private NewsEventEffectChartViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MySciChartSurface chart, @NonNull LinearLayout llTitles,
      @NonNull GoogleTextView tvDirection, @NonNull GoogleTextView tvRange,
      @NonNull GoogleTextView tvTimeZone, @NonNull GoogleTextView tvTitle) {
    this.rootView = rootView;
    this.chart = chart;
    this.llTitles = llTitles;
    this.tvDirection = tvDirection;
    this.tvRange = tvRange;
    this.tvTimeZone = tvTimeZone;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsEventEffectChartViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_width and layout_height attributes have no container to
    // generate params from, so callers that need them should use the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsEventEffectChartViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root that bind expects. The parent,
    // if given, only supplies layout params until addView runs.
    View root = inflater.inflate(R.layout.news_event_effect_chart_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsEventEffectChartViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chart;
      MySciChartSurface chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.ll_titles;
      LinearLayout llTitles = ViewBindings.findChildViewById(rootView, id);
      if (llTitles == null) {
        break missingId;
      }

      id = R.id.tv_direction;
      GoogleTextView tvDirection = ViewBindings.findChildViewById(rootView, id);
      if (tvDirection == null) {
        break missingId;
      }

      id = R.id.tv_range;
      GoogleTextView tvRange = ViewBindings.findChildViewById(rootView, id);
      if (tvRange == null) {
        break missingId;
      }

      id = R.id.tv_time_zone;
      GoogleTextView tvTimeZone = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeZone == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new NewsEventEffectChartViewBinding((ConstraintLayout) rootView, chart, llTitles,
          tvDirection, tvRange, tvTimeZone, tvTitle);
    }
    // id here is whichever lookup last broke out. With tv_range missing, the message ends in
    // id/tv_range even if tv_title is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
