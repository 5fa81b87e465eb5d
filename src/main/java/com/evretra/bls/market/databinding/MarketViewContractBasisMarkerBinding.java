/*
 * Binds the market_view_contract_basis_marker layout to typed fields. inflate builds the view tree
 * and hands it to bind, which finds each required child by ID and passes them all to the private
 * constructor. The root itself is an RConstraintLayout and also serves as clContain, so bind
 * searches only for the ten text views. Binding is all-or-nothing: the first absent child ends it
 * with an exception naming that ID, and a partly filled instance is never returned.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.ruffian.library.widget.RConstraintLayout;

public final class MarketViewContractBasisMarkerBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final RConstraintLayout clContain;

  @NonNull
  public final GoogleTextView tvBasis;

  @NonNull
  public final GoogleTextView tvBasisDetail;

  @NonNull
  public final GoogleTextView tvBasisRate;

  @NonNull
  public final GoogleTextView tvBasisRateDetail;

  @NonNull
  public final GoogleTextView tvChartName;

  @NonNull
  public final GoogleTextView tvContract;

  @NonNull
  public final GoogleTextView tvContractDetail;

  @NonNull
  public final GoogleTextView tvPow;

  @NonNull
  public final GoogleTextView tvPowDetail;

  @NonNull
  public final GoogleTextView tvTime;

  /**
   * Called only from bind, after every lookup has returned non-null.
   */
  private MarketViewContractBasisMarkerBinding(@NonNull RConstraintLayout rootView,
      @NonNull RConstraintLayout clContain, @NonNull GoogleTextView tvBasis,
      @NonNull GoogleTextView tvBasisDetail, @NonNull GoogleTextView tvBasisRate,
      @NonNull GoogleTextView tvBasisRateDetail, @NonNull GoogleTextView tvChartName,
      @NonNull GoogleTextView tvContract, @NonNull GoogleTextView tvContractDetail,
      @NonNull GoogleTextView tvPow, @NonNull GoogleTextView tvPowDetail,
      @NonNull GoogleTextView tvTime) {
    this.rootView = rootView;
    this.clContain = clContain;
    this.tvBasis = tvBasis;
    this.tvBasisDetail = tvBasisDetail;
    this.tvBasisRate = tvBasisRate;
    this.tvBasisRateDetail = tvBasisRateDetail;
    this.tvChartName = tvChartName;
    this.tvContract = tvContract;
    this.tvContractDetail = tvContractDetail;
    this.tvPow = tvPow;
    this.tvPowDetail = tvPowDetail;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketViewContractBasisMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketViewContractBasisMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout parameters from it, but the inflater does not
    // attach it; with attachToParent true and a null parent, parent.addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.market_view_contract_basis_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketViewContractBasisMarkerBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    missingId: {
      // The cast runs before any search, so a root of another type fails with ClassCastException
      // before any child is checked.
      RConstraintLayout clContain = (RConstraintLayout) rootView;

      id = R.id.tv_basis;
      GoogleTextView tvBasis = ViewBindings.findChildViewById(rootView, id);
      // Each check leaves the labeled block at the first null, and later IDs are not tried, so
      // only one missing view is ever reported.
      if (tvBasis == null) {
        break missingId;
      }

      id = R.id.tv_basis_detail;
      GoogleTextView tvBasisDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvBasisDetail == null) {
        break missingId;
      }

      id = R.id.tv_basis_rate;
      GoogleTextView tvBasisRate = ViewBindings.findChildViewById(rootView, id);
      if (tvBasisRate == null) {
        break missingId;
      }

      id = R.id.tv_basis_rate_detail;
      GoogleTextView tvBasisRateDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvBasisRateDetail == null) {
        break missingId;
      }

      id = R.id.tv_chart_name;
      GoogleTextView tvChartName = ViewBindings.findChildViewById(rootView, id);
      if (tvChartName == null) {
        break missingId;
      }

      id = R.id.tv_contract;
      GoogleTextView tvContract = ViewBindings.findChildViewById(rootView, id);
      if (tvContract == null) {
        break missingId;
      }

      id = R.id.tv_contract_detail;
      GoogleTextView tvContractDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvContractDetail == null) {
        break missingId;
      }

      id = R.id.tv_pow;
      GoogleTextView tvPow = ViewBindings.findChildViewById(rootView, id);
      if (tvPow == null) {
        break missingId;
      }

      id = R.id.tv_pow_detail;
      GoogleTextView tvPowDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvPowDetail == null) {
        break missingId;
      }

      id = R.id.tv_time;
      GoogleTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new MarketViewContractBasisMarkerBinding((RConstraintLayout) rootView, clContain,
          tvBasis, tvBasisDetail, tvBasisRate, tvBasisRateDetail, tvChartName, tvContract,
          tvContractDetail, tvPow, tvPowDetail, tvTime);
    }
    // Example: if tv_pow is absent, the lookups for tv_basis through tv_contract_detail succeed,
    // the break at tv_pow leaves id equal to R.id.tv_pow, and the message ends with its full
    // resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
