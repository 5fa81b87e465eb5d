/*
 * Binds the market_fragment_finance layout, rooted at a ConstraintLayout, to three anchor text
 * views, a horizontal scroll view and a ViewStub. inflate creates the tree and passes its root to
 * bind. bind resolves the five children by id in a fixed order and throws naming the first one
 * missing. The ViewStub is held as found at bind time.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.XHorizontalScrollView;

public final class MarketFragmentFinanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GoogleTextView anchorKeyIndicator;

  @NonNull
  public final GoogleTextView anchorMainComposition;

  @NonNull
  public final GoogleTextView anchorReport;

  @NonNull
  public final XHorizontalScrollView sv;

  /**
   * Once the stub is inflated it removes itself from the hierarchy, and this field still refers to
   * the stub, not to the view that replaced it.
   */
  @NonNull
  public final ViewStub viewStub;

  private MarketFragmentFinanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoogleTextView anchorKeyIndicator, @NonNull GoogleTextView anchorMainComposition,
      @NonNull GoogleTextView anchorReport, @NonNull XHorizontalScrollView sv,
      @NonNull ViewStub viewStub) {
    this.rootView = rootView;
    this.anchorKeyIndicator = anchorKeyIndicator;
    this.anchorMainComposition = anchorMainComposition;
    this.anchorReport = anchorReport;
    this.sv = sv;
    this.viewStub = viewStub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketFragmentFinanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketFragmentFinanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.market_fragment_finance, parent, false);
    // parent must be non-null when attachToParent is true. Inflating with attach false keeps root
    // as the layout's own root, so bind sees the right tree.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketFragmentFinanceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order is anchor_key_indicator, anchor_main_composition, anchor_report, sv, view_stub. For
    // example, if sv is missing, the three anchors are found, the view_stub lookup never runs, and
    // id is R.id.sv.
    missingId: {
      id = R.id.anchor_key_indicator;
      GoogleTextView anchorKeyIndicator = ViewBindings.findChildViewById(rootView, id);
      if (anchorKeyIndicator == null) {
        break missingId;
      }

      id = R.id.anchor_main_composition;
      GoogleTextView anchorMainComposition = ViewBindings.findChildViewById(rootView, id);
      if (anchorMainComposition == null) {
        break missingId;
      }

      id = R.id.anchor_report;
      GoogleTextView anchorReport = ViewBindings.findChildViewById(rootView, id);
      if (anchorReport == null) {
        break missingId;
      }

      id = R.id.sv;
      XHorizontalScrollView sv = ViewBindings.findChildViewById(rootView, id);
      if (sv == null) {
        break missingId;
      }

      id = R.id.view_stub;
      // Until it is inflated, a ViewStub is an ordinary child, so it is found by id like the
      // others.
      ViewStub viewStub = ViewBindings.findChildViewById(rootView, id);
      if (viewStub == null) {
        break missingId;
      }

      // The root cast happens only after all five lookups succeed; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new MarketFragmentFinanceBinding((ConstraintLayout) rootView, anchorKeyIndicator,
          anchorMainComposition, anchorReport, sv, viewStub);
    }
    // getResourceName gives the package:type/entry form of the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
