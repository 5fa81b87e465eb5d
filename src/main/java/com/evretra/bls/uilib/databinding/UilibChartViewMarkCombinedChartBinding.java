/*
 * Gives typed access to the uilib_chart_view_mark_combined_chart layout: a RecyclerView and two
 * GoogleTextViews under a ConstraintLayout root. Inflating builds the view tree and passes its
 * root to bind. bind finds rv, tv_mark_view_date and tv_variety in that order and returns a
 * binding only when all three exist; otherwise it throws, naming the first absent id.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class UilibChartViewMarkCombinedChartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final GoogleTextView tvMarkViewDate;

  @NonNull
  public final GoogleTextView tvVariety;

  private UilibChartViewMarkCombinedChartBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rv, @NonNull GoogleTextView tvMarkViewDate,
      @NonNull GoogleTextView tvVariety) {
    this.rootView = rootView;
    this.rv = rv;
    this.tvMarkViewDate = tvMarkViewDate;
    this.tvVariety = tvVariety;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UilibChartViewMarkCombinedChartBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that creates a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UilibChartViewMarkCombinedChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching and then attaches by hand, so the result is the layout
    // root rather than the parent.
    View root = inflater.inflate(R.layout.uilib_chart_view_mark_combined_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UilibChartViewMarkCombinedChartBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // A null lookup breaks to the throw below with id set to that view; if tv_mark_view_date and
    // tv_variety were both missing, only tv_mark_view_date would be named.
    missingId: {
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_mark_view_date;
      GoogleTextView tvMarkViewDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkViewDate == null) {
        break missingId;
      }

      id = R.id.tv_variety;
      GoogleTextView tvVariety = ViewBindings.findChildViewById(rootView, id);
      if (tvVariety == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws.
      return new UilibChartViewMarkCombinedChartBinding((ConstraintLayout) rootView, rv,
          tvMarkViewDate, tvVariety);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
