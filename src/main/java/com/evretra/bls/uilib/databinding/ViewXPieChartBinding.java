/*
 * Binds the view_x_pie_chart layout, whose RConstraintLayout root carries three GoogleTextView
 * labels for a marker's name, time and value. inflate creates the tree and passes it to bind,
 * which fills the final fields. layoutMarkerRoot is not looked up; it is the root itself, so
 * getRoot() and layoutMarkerRoot return the same object.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.ruffian.library.widget.RConstraintLayout;

public final class ViewXPieChartBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  /**
   * Same instance as rootView, exposed under its layout id name.
   */
  @NonNull
  public final RConstraintLayout layoutMarkerRoot;

  @NonNull
  public final GoogleTextView tvMarkerName;

  @NonNull
  public final GoogleTextView tvMarkerTime;

  @NonNull
  public final GoogleTextView tvMarkerValue;

  private ViewXPieChartBinding(@NonNull RConstraintLayout rootView,
      @NonNull RConstraintLayout layoutMarkerRoot, @NonNull GoogleTextView tvMarkerName,
      @NonNull GoogleTextView tvMarkerTime, @NonNull GoogleTextView tvMarkerValue) {
    this.rootView = rootView;
    this.layoutMarkerRoot = layoutMarkerRoot;
    this.tvMarkerName = tvMarkerName;
    this.tvMarkerTime = tvMarkerTime;
    this.tvMarkerValue = tvMarkerValue;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewXPieChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewXPieChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_x_pie_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewXPieChartBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // This cast sits inside the block but is not a lookup, so it can never take the missing-view
      // path. A wrong root type throws ClassCastException here, before any child is checked.
      RConstraintLayout layoutMarkerRoot = (RConstraintLayout) rootView;

      id = R.id.tvMarkerName;
      GoogleTextView tvMarkerName = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkerName == null) {
        break missingId;
      }

      id = R.id.tvMarkerTime;
      GoogleTextView tvMarkerTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkerTime == null) {
        break missingId;
      }

      id = R.id.tvMarkerValue;
      GoogleTextView tvMarkerValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkerValue == null) {
        break missingId;
      }

      // The root is passed twice: once as the private root and once, already cast, as
      // layoutMarkerRoot.
      return new ViewXPieChartBinding((RConstraintLayout) rootView, layoutMarkerRoot, tvMarkerName,
          tvMarkerTime, tvMarkerValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked exception, so callers of inflate or bind need no throws clause. For
    // example, a layout lacking tvMarkerTime fails with a message naming that id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
