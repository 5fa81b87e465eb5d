/*
 * Wraps the inflated macrodata_include_table layout, a LinearLayout root holding four
 * GoogleTextView children, as typed final fields. Both inflate overloads end in bind. bind
 * resolves each child once and builds the binding, and it can also be called directly on a view
 * inflated elsewhere.
 */
package com.evretra.bls.macrodata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.macrodata.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MacrodataIncludeTableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GoogleTextView tvTableBefore;

  @NonNull
  public final GoogleTextView tvTableDate;

  @NonNull
  public final GoogleTextView tvTableForecast;

  @NonNull
  public final GoogleTextView tvTableNow;

  private MacrodataIncludeTableBinding(@NonNull LinearLayout rootView,
      @NonNull GoogleTextView tvTableBefore, @NonNull GoogleTextView tvTableDate,
      @NonNull GoogleTextView tvTableForecast, @NonNull GoogleTextView tvTableNow) {
    this.rootView = rootView;
    this.tvTableBefore = tvTableBefore;
    this.tvTableDate = tvTableDate;
    this.tvTableForecast = tvTableForecast;
    this.tvTableNow = tvTableNow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no layout params from a container and is not
   * attached to one.
   */
  @NonNull
  public static MacrodataIncludeTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MacrodataIncludeTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. The parent only shapes layout params, so the inflated root
    // itself, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.macrodata_include_table, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MacrodataIncludeTableBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order and stop at the first absent child, so only that one id is
    // reported even when several are missing.
    missingId: {
      id = R.id.tv_table_before;
      GoogleTextView tvTableBefore = ViewBindings.findChildViewById(rootView, id);
      if (tvTableBefore == null) {
        break missingId;
      }

      id = R.id.tv_table_date;
      GoogleTextView tvTableDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTableDate == null) {
        break missingId;
      }

      id = R.id.tv_table_forecast;
      GoogleTextView tvTableForecast = ViewBindings.findChildViewById(rootView, id);
      if (tvTableForecast == null) {
        break missingId;
      }

      id = R.id.tv_table_now;
      GoogleTextView tvTableNow = ViewBindings.findChildViewById(rootView, id);
      if (tvTableNow == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new MacrodataIncludeTableBinding((LinearLayout) rootView, tvTableBefore, tvTableDate,
          tvTableForecast, tvTableNow);
    }
    // Reached only by a break, so id holds the failed lookup. For example, if tv_table_date is
    // absent, the message ends with that id's full package:id/tv_table_date name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
