/*
 * Binds the company info section, whose layout is inflated straight into a caller-supplied parent,
 * so that parent becomes the binding's root. inflate adds the layout's views to the parent and
 * then calls bind on it. bind finds the recycler, the title and the state layout below that root,
 * and throws an exception naming the first id it cannot find.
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
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.statelayout.BLStateLayout;

public final class MarketViewCompanyInfoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView companyInfoRecycler;

  @NonNull
  public final GoogleTextView companyInfoTitle;

  @NonNull
  public final BLStateLayout stateLayout;

  private MarketViewCompanyInfoBinding(@NonNull View rootView,
      @NonNull RecyclerView companyInfoRecycler, @NonNull GoogleTextView companyInfoTitle,
      @NonNull BLStateLayout stateLayout) {
    this.rootView = rootView;
    this.companyInfoRecycler = companyInfoRecycler;
    this.companyInfoTitle = companyInfoTitle;
    this.stateLayout = stateLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketViewCompanyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails at once, with a message naming the argument, because this layout can only be inflated
    // into an existing parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to parent. Its return value is ignored because
    // bind is then called on parent, which now holds the layout's children.
    inflater.inflate(R.layout.market_view_company_info, parent);
    return bind(parent);
  }

  @NonNull
  public static MarketViewCompanyInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run recycler, title, stateLayout, and id is set before each one, so the exception
    // names the earliest view that is absent.
    missingId: {
      id = R.id.company_info_recycler;
      RecyclerView companyInfoRecycler = ViewBindings.findChildViewById(rootView, id);
      if (companyInfoRecycler == null) {
        break missingId;
      }

      id = R.id.company_info_title;
      GoogleTextView companyInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (companyInfoTitle == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      BLStateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      // No cast is made: the root is whatever parent was given, so any View subtype is accepted.
      return new MarketViewCompanyInfoBinding(rootView, companyInfoRecycler, companyInfoTitle,
          stateLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
