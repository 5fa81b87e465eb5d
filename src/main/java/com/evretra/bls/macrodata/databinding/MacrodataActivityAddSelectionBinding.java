/*
 * Inflates the add-selection screen layout and keeps typed references to a data list view, two
 * frame containers and the root linear layout. Both inflate overloads end in bind, which looks up
 * each required child by id and throws if one is absent, so an instance never holds a null view.
 * The root LinearLayout is also the llContain field, so getRoot and llContain return the same
 * object.
 */
package com.evretra.bls.macrodata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.macrodata.R;
import com.evretra.bls.uilib.widget.BlsDataListView;

public final class MacrodataActivityAddSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BlsDataListView dataListView;

  @NonNull
  public final FrameLayout flContain;

  @NonNull
  public final LinearLayout llContain;

  @NonNull
  public final FrameLayout vHistory;

  private MacrodataActivityAddSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull BlsDataListView dataListView, @NonNull FrameLayout flContain,
      @NonNull LinearLayout llContain, @NonNull FrameLayout vHistory) {
    this.rootView = rootView;
    this.dataListView = dataListView;
    this.flContain = flContain;
    this.llContain = llContain;
    this.vHistory = vHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MacrodataActivityAddSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MacrodataActivityAddSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the root's XML layout attributes be read against
    // the parent's params type. Attaching is then done by hand, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.macrodata_activity_add_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MacrodataActivityAddSelectionBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.data_list_view;
      BlsDataListView dataListView = ViewBindings.findChildViewById(rootView, id);
      if (dataListView == null) {
        break missingId;
      }

      id = R.id.fl_contain;
      FrameLayout flContain = ViewBindings.findChildViewById(rootView, id);
      if (flContain == null) {
        break missingId;
      }

      // No lookup happens here because the root itself is this view, so it can never be reported
      // missing. The cast throws ClassCastException if the layout root stops being a LinearLayout.
      LinearLayout llContain = (LinearLayout) rootView;

      id = R.id.v_history;
      FrameLayout vHistory = ViewBindings.findChildViewById(rootView, id);
      if (vHistory == null) {
        break missingId;
      }

      return new MacrodataActivityAddSelectionBinding((LinearLayout) rootView, dataListView,
          flContain, llContain, vHistory);
    }
    // id still holds the last id tried. For example, with fl_contain absent the message ends in
    // the package-qualified name ":id/fl_contain".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
