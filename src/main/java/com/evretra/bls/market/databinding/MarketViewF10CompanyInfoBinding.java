/*
 * Binds the company-info section layout, a constraint layout holding a title text view and a
 * RecyclerView for the entries. inflate builds it from the layout resource, attaches it to a
 * parent only when asked, and hands it to bind. bind resolves both children by ID and refuses to
 * build a binding if either is absent.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MarketViewF10CompanyInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the view reference is held; this binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView companyInfoRecycler;

  @NonNull
  public final GoogleTextView tvCompanyInfo;

  private MarketViewF10CompanyInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView companyInfoRecycler, @NonNull GoogleTextView tvCompanyInfo) {
    this.rootView = rootView;
    this.companyInfoRecycler = companyInfoRecycler;
    this.tvCompanyInfo = tvCompanyInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketViewF10CompanyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketViewF10CompanyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here; addView below attaches the root and
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.market_view_f10_company_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketViewF10CompanyInfoBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so the error can name the missing one.
    int id;
    // The order is company_info_recycler, then tv_company_info; a break leaves id on the first
    // absent view, which the throw after the block names.
    missingId: {
      id = R.id.company_info_recycler;
      RecyclerView companyInfoRecycler = ViewBindings.findChildViewById(rootView, id);
      if (companyInfoRecycler == null) {
        break missingId;
      }

      id = R.id.tv_company_info;
      GoogleTextView tvCompanyInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyInfo == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; otherwise ClassCastException is
      // thrown rather than the missing-view error.
      return new MarketViewF10CompanyInfoBinding((ConstraintLayout) rootView, companyInfoRecycler,
          tvCompanyInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
