/*
 * Binds the market_fragment_contract_data layout: a NestedScrollView root holding a
 * ContractCountView and a DistributionView. inflate creates the root and passes it to bind. bind
 * finds both children by id in order, count first, and returns a binding only when both exist;
 * otherwise it throws with the resource name of the first one missing. Fields are final and set
 * once in the private constructor, so a binding always points at one view tree.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.market.cryptocurrency.positiondata.datacontract.view.ContractCountView;
import com.evretra.bls.market.cryptocurrency.positiondata.datacontract.view.DistributionView;

public final class MarketFragmentContractDataBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ContractCountView viewCount;

  @NonNull
  public final DistributionView viewDistribution;

  private MarketFragmentContractDataBinding(@NonNull NestedScrollView rootView,
      @NonNull ContractCountView viewCount, @NonNull DistributionView viewDistribution) {
    this.rootView = rootView;
    this.viewCount = viewCount;
    this.viewDistribution = viewDistribution;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketFragmentContractDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketFragmentContractDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent only supplies layout params; with attachToParent true the view
    // is added next, which requires a non-null parent.
    View root = inflater.inflate(R.layout.market_fragment_contract_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketFragmentContractDataBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.view_count;
      ContractCountView viewCount = ViewBindings.findChildViewById(rootView, id);
      if (viewCount == null) {
        break missingId;
      }

      id = R.id.view_distribution;
      DistributionView viewDistribution = ViewBindings.findChildViewById(rootView, id);
      if (viewDistribution == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a missing child is reported before
      // a wrong root type would raise a ClassCastException.
      return new MarketFragmentContractDataBinding((NestedScrollView) rootView, viewCount,
          viewDistribution);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
