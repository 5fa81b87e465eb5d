/*
 * Binds the market_dialog_issuer_rate_explain layout, a FrameLayout root with a DialogTitleBar and
 * a GoogleTextView. inflate creates the tree, and bind finds both children by ID before building
 * the binding; if either is missing, it throws a NullPointerException naming that ID.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.dialog.DialogTitleBar;

public final class MarketDialogIssuerRateExplainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DialogTitleBar issuerRateExplainBar;

  @NonNull
  public final GoogleTextView issuerRateExplainIntroduce;

  private MarketDialogIssuerRateExplainBinding(@NonNull FrameLayout rootView,
      @NonNull DialogTitleBar issuerRateExplainBar,
      @NonNull GoogleTextView issuerRateExplainIntroduce) {
    this.rootView = rootView;
    this.issuerRateExplainBar = issuerRateExplainBar;
    this.issuerRateExplainIntroduce = issuerRateExplainIntroduce;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketDialogIssuerRateExplainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketDialogIssuerRateExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attachToRoot false yields parent-based layout params without attaching;
    // the optional attach follows and needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.market_dialog_issuer_rate_explain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketDialogIssuerRateExplainBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The bar is looked up first, so if both children are missing the message names
      // issuer_rate_explain_bar.
      id = R.id.issuer_rate_explain_bar;
      DialogTitleBar issuerRateExplainBar = ViewBindings.findChildViewById(rootView, id);
      if (issuerRateExplainBar == null) {
        break missingId;
      }

      id = R.id.issuer_rate_explain_introduce;
      GoogleTextView issuerRateExplainIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (issuerRateExplainIntroduce == null) {
        break missingId;
      }

      // rootView must be a FrameLayout; otherwise the cast fails with ClassCastException, after
      // both lookups succeed.
      return new MarketDialogIssuerRateExplainBinding((FrameLayout) rootView, issuerRateExplainBar,
          issuerRateExplainIntroduce);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
