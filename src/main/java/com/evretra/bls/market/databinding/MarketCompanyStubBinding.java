/*
 * Holds typed references to the views of the market_company_stub layout, whose root is a
 * SmartRefreshLayout. Callers can inflate the layout with one of the two inflate methods, or hand
 * an already inflated root to bind. Both paths end in bind, which looks up each required child by
 * resource ID and builds the instance only when all of them are present. The fields are final and
 * set once in the private constructor, so a binding always points at the view tree it was made
 * from. A missing child stops binding with a NullPointerException that names that ID.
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
import com.evretra.bls.market.detail.main.v2.view.company.CompanyDistShareholdersView;
import com.evretra.bls.market.detail.main.v2.view.company.CompanyExecutiveView;
import com.evretra.bls.market.detail.main.v2.view.company.CompanyInfoView;
import com.evretra.bls.market.detail.main.v2.view.table.CompanyTableView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class MarketCompanyStubBinding implements ViewBinding {
  /**
   * Typed as SmartRefreshLayout, and bind passes the same root object here as it does to
   * smartRefresh.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final CompanyDistShareholdersView companyDistShareholdersView;

  @NonNull
  public final CompanyExecutiveView companyExecutiveView;

  @NonNull
  public final CompanyInfoView companyInfoView;

  @NonNull
  public final CompanyTableView insiderActivityTable;

  @NonNull
  public final CompanyTableView institutionalTable;

  @NonNull
  public final CompanyTableView mutualFundTable;

  @NonNull
  public final NestedScrollView nestsScrollView;

  @NonNull
  public final CompanyTableView shareBonusTable;

  /**
   * This is the root itself, not a child: bind casts rootView instead of searching for it.
   */
  @NonNull
  public final SmartRefreshLayout smartRefresh;

  private MarketCompanyStubBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull CompanyDistShareholdersView companyDistShareholdersView,
      @NonNull CompanyExecutiveView companyExecutiveView,
      @NonNull CompanyInfoView companyInfoView, @NonNull CompanyTableView insiderActivityTable,
      @NonNull CompanyTableView institutionalTable, @NonNull CompanyTableView mutualFundTable,
      @NonNull NestedScrollView nestsScrollView, @NonNull CompanyTableView shareBonusTable,
      @NonNull SmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.companyDistShareholdersView = companyDistShareholdersView;
    this.companyExecutiveView = companyExecutiveView;
    this.companyInfoView = companyInfoView;
    this.insiderActivityTable = insiderActivityTable;
    this.institutionalTable = institutionalTable;
    this.mutualFundTable = mutualFundTable;
    this.nestsScrollView = nestsScrollView;
    this.shareBonusTable = shareBonusTable;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketCompanyStubBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketCompanyStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so parent is used only to resolve the root's layout
    // params. Attaching is done by hand below, which keeps root pointing at the inflated view
    // rather than at the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.market_company_stub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a child is missing, the exception is thrown with the view
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static MarketCompanyStubBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before it searches, so a break leaves id holding the first missing
    // view's ID for the code after the block. For example, if company_info_view is absent, the
    // first two lookups succeed, id becomes company_info_view and the later lookups are never
    // tried.
    missingId: {
      id = R.id.company_dist_shareholders_view;
      // findChildViewById searches below rootView, and its generic result is cast to the declared
      // type.
      CompanyDistShareholdersView companyDistShareholdersView = ViewBindings.findChildViewById(rootView, id);
      if (companyDistShareholdersView == null) {
        break missingId;
      }

      id = R.id.company_executive_view;
      CompanyExecutiveView companyExecutiveView = ViewBindings.findChildViewById(rootView, id);
      if (companyExecutiveView == null) {
        break missingId;
      }

      id = R.id.company_info_view;
      CompanyInfoView companyInfoView = ViewBindings.findChildViewById(rootView, id);
      if (companyInfoView == null) {
        break missingId;
      }

      id = R.id.insiderActivity_table;
      CompanyTableView insiderActivityTable = ViewBindings.findChildViewById(rootView, id);
      if (insiderActivityTable == null) {
        break missingId;
      }

      id = R.id.institutional_table;
      CompanyTableView institutionalTable = ViewBindings.findChildViewById(rootView, id);
      if (institutionalTable == null) {
        break missingId;
      }

      id = R.id.mutualFund_table;
      CompanyTableView mutualFundTable = ViewBindings.findChildViewById(rootView, id);
      if (mutualFundTable == null) {
        break missingId;
      }

      id = R.id.nestsScrollView;
      NestedScrollView nestsScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestsScrollView == null) {
        break missingId;
      }

      id = R.id.share_bonus_table;
      CompanyTableView shareBonusTable = ViewBindings.findChildViewById(rootView, id);
      if (shareBonusTable == null) {
        break missingId;
      }

      // No lookup or null check is needed because this is the root; a root of another type throws
      // ClassCastException here.
      SmartRefreshLayout smartRefresh = (SmartRefreshLayout) rootView;

      return new MarketCompanyStubBinding((SmartRefreshLayout) rootView,
          companyDistShareholdersView, companyExecutiveView, companyInfoView, insiderActivityTable,
          institutionalTable, mutualFundTable, nestsScrollView, shareBonusTable, smartRefresh);
    }
    // Reached only through a break; the numeric ID is turned into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
