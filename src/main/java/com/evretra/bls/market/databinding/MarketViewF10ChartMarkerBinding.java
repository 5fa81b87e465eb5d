/*
 * Binds the chart-marker layout to typed fields. inflate builds the view tree from the layout
 * resource, adds it to a parent only on request, and hands it to bind, which looks up each
 * required child by ID. The root is a rounded constraint layout exposed twice, as getRoot and as
 * clRoot, and both refer to one object. If a required child is absent, no binding is built and an
 * exception names that child's resource ID.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.ruffian.library.widget.RConstraintLayout;

public final class MarketViewF10ChartMarkerBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  /**
   * Same instance as rootView: bind casts the root once and passes that view for both fields.
   */
  @NonNull
  public final RConstraintLayout clRoot;

  @NonNull
  public final RecyclerView markerRecycler;

  @NonNull
  public final GoogleTextView tvMarkerTitle;

  private MarketViewF10ChartMarkerBinding(@NonNull RConstraintLayout rootView,
      @NonNull RConstraintLayout clRoot, @NonNull RecyclerView markerRecycler,
      @NonNull GoogleTextView tvMarkerTitle) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.markerRecycler = markerRecycler;
    this.tvMarkerTitle = tvMarkerTitle;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketViewF10ChartMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketViewF10ChartMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the parent supply layout params while attaching
    // stays the caller's choice; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.market_view_f10_chart_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketViewF10ChartMarkerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so the error can name the missing one.
    RConstraintLayout clRoot = (RConstraintLayout) rootView;

    int id;
    // Each failed lookup breaks out of this labeled block and skips the return, so control reaches
    // the throw only with id set to the first absent view; because marker_recycler is checked
    // first, it is the one reported when both are gone.
    missingId: {
      id = R.id.marker_recycler;
      RecyclerView markerRecycler = ViewBindings.findChildViewById(rootView, id);
      if (markerRecycler == null) {
        break missingId;
      }

      id = R.id.tv_marker_title;
      GoogleTextView tvMarkerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkerTitle == null) {
        break missingId;
      }

      return new MarketViewF10ChartMarkerBinding((RConstraintLayout) rootView, clRoot,
          markerRecycler, tvMarkerTitle);
    }
    // getResourceName turns the numeric ID into its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
