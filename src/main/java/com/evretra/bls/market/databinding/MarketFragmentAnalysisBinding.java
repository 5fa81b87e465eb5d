/*
 * Binds a ConstraintLayout root that holds a single ViewStub and exposes that stub as a field. The
 * inflate overloads load market_fragment_analysis and pass the root to bind. bind looks up
 * vs_analysis and throws a NullPointerException naming that ID if it is absent. The stub itself is
 * left uninflated here.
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

@SuppressWarnings("ALL")
public final class MarketFragmentAnalysisBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the ViewStub object found at bind time; once inflated, a ViewStub takes itself out of
   * the hierarchy, so this field does not point to the inflated content.
   */
  @NonNull
  public final ViewStub vsAnalysis;

  private MarketFragmentAnalysisBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewStub vsAnalysis) {
    this.rootView = rootView;
    this.vsAnalysis = vsAnalysis;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketFragmentAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketFragmentAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives only layout params; addView below needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.market_fragment_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketFragmentAnalysisBinding bind(@NonNull View rootView) {
    // With a single lookup, the error path can only ever report vs_analysis.
    int id;
    missingId: {
      id = R.id.vs_analysis;
      ViewStub vsAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (vsAnalysis == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this throws ClassCastException instead of
      // the missing-ID error.
      return new MarketFragmentAnalysisBinding((ConstraintLayout) rootView, vsAnalysis);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
