/*
 * Gives typed access to the market_analysis_stub layout: a SmartRefreshLayout root, a
 * NestedScrollView and four content views. The inflate overloads build the tree and hand it to
 * bind. bind looks up each child by id, stops at the first absent one, and otherwise constructs
 * the binding. The root is exposed twice: as the private rootView returned by getRoot, and as the
 * public smartRefresh field.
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
import com.evretra.bls.market.detail.main.v2.view.company.CompanyRatingAgencyView;
import com.evretra.bls.market.detail.main.v2.view.company.PricePredictionView;
import com.evretra.bls.market.detail.main.v2.view.company.ShortSellingDataView;
import com.evretra.bls.market.detail.main.v2.view.rating.RatingInfoView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class MarketAnalysisStubBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final NestedScrollView nestsScrollView;

  @NonNull
  public final PricePredictionView ppv;

  /**
   * This is the same object as rootView. bind takes it from the root itself rather than looking it
   * up by id.
   */
  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final CompanyRatingAgencyView vRatingAgency;

  @NonNull
  public final RatingInfoView vRatingInfo;

  @NonNull
  public final ShortSellingDataView vShortSell;

  private MarketAnalysisStubBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull NestedScrollView nestsScrollView, @NonNull PricePredictionView ppv,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull CompanyRatingAgencyView vRatingAgency,
      @NonNull RatingInfoView vRatingInfo, @NonNull ShortSellingDataView vShortSell) {
    this.rootView = rootView;
    this.nestsScrollView = nestsScrollView;
    this.ppv = ppv;
    this.smartRefresh = smartRefresh;
    this.vRatingAgency = vRatingAgency;
    this.vRatingInfo = vRatingInfo;
    this.vShortSell = vShortSell;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketAnalysisStubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketAnalysisStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters. When attachToParent is true it must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.market_analysis_stub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketAnalysisStubBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.nestsScrollView;
      NestedScrollView nestsScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestsScrollView == null) {
        break missingId;
      }

      id = R.id.ppv;
      PricePredictionView ppv = ViewBindings.findChildViewById(rootView, id);
      if (ppv == null) {
        break missingId;
      }

      // There is no lookup or null check here, so id still holds R.id.ppv. Each later step sets id
      // before its lookup, so a later break reports the correct view. The cast throws
      // ClassCastException before the last three lookups run if the root is not a
      // SmartRefreshLayout.
      SmartRefreshLayout smartRefresh = (SmartRefreshLayout) rootView;

      id = R.id.v_rating_agency;
      CompanyRatingAgencyView vRatingAgency = ViewBindings.findChildViewById(rootView, id);
      if (vRatingAgency == null) {
        break missingId;
      }

      id = R.id.v_rating_info;
      RatingInfoView vRatingInfo = ViewBindings.findChildViewById(rootView, id);
      if (vRatingInfo == null) {
        break missingId;
      }

      id = R.id.v_short_sell;
      ShortSellingDataView vShortSell = ViewBindings.findChildViewById(rootView, id);
      if (vShortSell == null) {
        break missingId;
      }

      // This second cast of rootView cannot fail, because the identical cast above already
      // succeeded.
      return new MarketAnalysisStubBinding((SmartRefreshLayout) rootView, nestsScrollView, ppv,
          smartRefresh, vRatingAgency, vRatingInfo, vShortSell);
    }
    // Example: for a tree that has nestsScrollView but no ppv, the block exits with id equal to
    // R.id.ppv, and the exception message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
