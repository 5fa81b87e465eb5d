/*
 * Binds the contract info section by inflating its layout into a caller-supplied parent and then
 * binding that parent as the root. Four views are looked up: an arrow image, a separate click
 * target for it, a recycler and a title. They are looked up in that order, and a missing one stops
 * the lookup with an exception that names its id.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.utils.MirrorImageView;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MarketViewContractInfoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MirrorImageView contractInfoArrow;

  @NonNull
  public final View contractInfoArrowClick;

  @NonNull
  public final RecyclerView contractInfoRecycler;

  @NonNull
  public final GoogleTextView contractInfoTitle;

  private MarketViewContractInfoBinding(@NonNull View rootView,
      @NonNull MirrorImageView contractInfoArrow, @NonNull View contractInfoArrowClick,
      @NonNull RecyclerView contractInfoRecycler, @NonNull GoogleTextView contractInfoTitle) {
    this.rootView = rootView;
    this.contractInfoArrow = contractInfoArrow;
    this.contractInfoArrowClick = contractInfoArrowClick;
    this.contractInfoRecycler = contractInfoRecycler;
    this.contractInfoTitle = contractInfoTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketViewContractInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent at once, since the layout has to be inflated into an existing view
    // group.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Adds the layout's views to parent; the return value is dropped because parent is what bind
    // searches.
    inflater.inflate(R.layout.market_view_contract_info, parent);
    return bind(parent);
  }

  @NonNull
  public static MarketViewContractInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the id currently being looked up, so a break leaves the missing id in it for
    // the message below.
    missingId: {
      id = R.id.contract_info_arrow;
      MirrorImageView contractInfoArrow = ViewBindings.findChildViewById(rootView, id);
      if (contractInfoArrow == null) {
        break missingId;
      }

      id = R.id.contract_info_arrow_click;
      View contractInfoArrowClick = ViewBindings.findChildViewById(rootView, id);
      if (contractInfoArrowClick == null) {
        break missingId;
      }

      id = R.id.contract_info_recycler;
      RecyclerView contractInfoRecycler = ViewBindings.findChildViewById(rootView, id);
      if (contractInfoRecycler == null) {
        break missingId;
      }

      id = R.id.contract_info_title;
      GoogleTextView contractInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (contractInfoTitle == null) {
        break missingId;
      }

      // rootView is stored without a cast, so the binding's root is the parent passed to inflate.
      return new MarketViewContractInfoBinding(rootView, contractInfoArrow, contractInfoArrowClick,
          contractInfoRecycler, contractInfoTitle);
    }
    // Turns the numeric id into its resource name so the exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
