/*
 * Binds the calendar_chart_with_legend_empty layout: a FrameLayout root with one GoogleTextView
 * child, tv_abnormal. inflate builds the view tree and calls bind. bind finds that child, casts
 * the root and returns the holder, or throws an error naming tv_abnormal when the child is
 * missing.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class CalendarChartWithLegendEmptyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GoogleTextView tvAbnormal;

  private CalendarChartWithLegendEmptyBinding(@NonNull FrameLayout rootView,
      @NonNull GoogleTextView tvAbnormal) {
    this.rootView = rootView;
    this.tvAbnormal = tvAbnormal;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarChartWithLegendEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarChartWithLegendEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. If attachToParent is true, the root is added
    // to it afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.calendar_chart_with_legend_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarChartWithLegendEmptyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Only one lookup is made, so a break here always reports tv_abnormal as the missing view.
    missingId: {
      id = R.id.tv_abnormal;
      GoogleTextView tvAbnormal = ViewBindings.findChildViewById(rootView, id);
      if (tvAbnormal == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the top view of the layout is not a FrameLayout.
      return new CalendarChartWithLegendEmptyBinding((FrameLayout) rootView, tvAbnormal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
