/*
 * Gives typed access to a marker list row: a LinearLayout root with a left and a right text view.
 * inflate creates the row and passes its root to bind. bind looks up both text views and returns a
 * binding only when each is present; otherwise it throws a NullPointerException that names the
 * missing id.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MarketMultiDataChartMarkerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GoogleTextView tvContentLeft;

  @NonNull
  public final GoogleTextView tvContentRight;

  private MarketMultiDataChartMarkerItemBinding(@NonNull LinearLayout rootView,
      @NonNull GoogleTextView tvContentLeft, @NonNull GoogleTextView tvContentRight) {
    this.rootView = rootView;
    this.tvContentLeft = tvContentLeft;
    this.tvContentRight = tvContentRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketMultiDataChartMarkerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketMultiDataChartMarkerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but false lets the root take the parent's layout params without
    // being attached. Attaching is done manually, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.market_multi_data_chart_marker_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketMultiDataChartMarkerItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // A break out of this labeled block skips the return and falls through to the throw below,
    // with id set to the lookup that failed.
    missingId: {
      id = R.id.tv_content_left;
      GoogleTextView tvContentLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvContentLeft == null) {
        break missingId;
      }

      id = R.id.tv_content_right;
      GoogleTextView tvContentRight = ViewBindings.findChildViewById(rootView, id);
      if (tvContentRight == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; a root of another type fails here with a
      // ClassCastException.
      return new MarketMultiDataChartMarkerItemBinding((LinearLayout) rootView, tvContentLeft,
          tvContentRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
