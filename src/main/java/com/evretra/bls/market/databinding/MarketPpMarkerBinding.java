/*
 * Gives typed access to a small marker layout: a LinearLayout root with percent and value text
 * views. inflate builds the layout and passes its root to bind. bind treats the root itself as
 * llRoot, then looks up the two text views and throws a NullPointerException naming the first one
 * missing.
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

public final class MarketPpMarkerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final GoogleTextView percent;

  @NonNull
  public final GoogleTextView value;

  private MarketPpMarkerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRoot,
      @NonNull GoogleTextView percent, @NonNull GoogleTextView value) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.percent = percent;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketPpMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketPpMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides layout params here. Attaching is done manually, so
    // attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.market_pp_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketPpMarkerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    LinearLayout llRoot = (LinearLayout) rootView;

    // llRoot above is the root cast to LinearLayout before any lookup runs. A root of another type
    // therefore throws a ClassCastException before any child is checked.
    int id;
    missingId: {
      id = R.id.percent;
      GoogleTextView percent = ViewBindings.findChildViewById(rootView, id);
      if (percent == null) {
        break missingId;
      }

      id = R.id.value;
      GoogleTextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // rootView and llRoot are the same object, so getRoot and llRoot return one view.
      return new MarketPpMarkerBinding((LinearLayout) rootView, llRoot, percent, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
