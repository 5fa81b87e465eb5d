/*
 * Gives typed access to the chart marker layout: a ConstraintLayout root with a RecyclerView and a
 * date text view. inflate builds the layout and hands the new root to bind, and bind can also be
 * called directly on a view already inflated from that layout. bind either returns a binding whose
 * fields are all non-null or throws, so callers never need to null-check its fields.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MarketMultiDataChartMarkerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final GoogleTextView tvMarkViewDate;

  private MarketMultiDataChartMarkerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull RecyclerView rv,
      @NonNull GoogleTextView tvMarkViewDate) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.rv = rv;
    this.tvMarkViewDate = tvMarkViewDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketMultiDataChartMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketMultiDataChartMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded here, so the parent only supplies layout params for the
    // root. Attaching happens below, which means passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.market_multi_data_chart_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketMultiDataChartMarkerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    ConstraintLayout clRoot = (ConstraintLayout) rootView;

    // clRoot is the root itself, cast above rather than searched for. id is set before each
    // lookup, so after a break it names the child that was absent.
    int id;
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

      return new MarketMultiDataChartMarkerBinding((ConstraintLayout) rootView, clRoot, rv,
          tvMarkViewDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if rv is found but tv_mark_view_date is not, id still holds the date view's id, and
    // its resource name ends the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
