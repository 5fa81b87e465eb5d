/*
 * Wraps the market_contract_info_stub layout, whose root is itself a ContractInfoView, so the
 * binding holds that one view under two names.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evretra.bls.market.R;
import com.evretra.bls.market.detail.main.v2.view.ContractInfoView;

public final class MarketContractInfoStubBinding implements ViewBinding {
  @NonNull
  private final ContractInfoView rootView;

  /**
   * Same object as rootView; bind sets both from one cast.
   */
  @NonNull
  public final ContractInfoView contractInfo;

  private MarketContractInfoStubBinding(@NonNull ContractInfoView rootView,
      @NonNull ContractInfoView contractInfo) {
    this.rootView = rootView;
    this.contractInfo = contractInfo;
  }

  @Override
  @NonNull
  public ContractInfoView getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketContractInfoStubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketContractInfoStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards only when asked, so root stays the
    // inflated view.
    View root = inflater.inflate(R.layout.market_contract_info_stub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketContractInfoStubBinding bind(@NonNull View rootView) {
    // Casting null does not throw, so without this check a null root would be stored in both
    // fields; the message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookups are needed; a root that is not a ContractInfoView throws
    // ClassCastException.
    ContractInfoView contractInfo = (ContractInfoView) rootView;

    return new MarketContractInfoStubBinding((ContractInfoView) rootView, contractInfo);
  }
}
