/*
 * Holds typed references to the three text views of one rating agency row. Either inflate overload
 * inflates the row without attaching it and passes it to bind. bind looks up the date, info and
 * name ids in that order, and returns a binding only when all three exist; otherwise it throws an
 * exception naming the first absent id. The row root must be a ConstraintLayout.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MarketViewCompanyRatingAgencyItemBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GoogleTextView companyRatingAgencyItemDate;

  @NonNull
  public final GoogleTextView companyRatingAgencyItemInfo;

  @NonNull
  public final GoogleTextView companyRatingAgencyItemName;

  private MarketViewCompanyRatingAgencyItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoogleTextView companyRatingAgencyItemDate,
      @NonNull GoogleTextView companyRatingAgencyItemInfo,
      @NonNull GoogleTextView companyRatingAgencyItemName) {
    this.rootView = rootView;
    this.companyRatingAgencyItemDate = companyRatingAgencyItemDate;
    this.companyRatingAgencyItemInfo = companyRatingAgencyItemInfo;
    this.companyRatingAgencyItemName = companyRatingAgencyItemName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketViewCompanyRatingAgencyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must set layout params or add the
    // view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketViewCompanyRatingAgencyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps root as the row; the parent, if any, only shapes
    // its layout params.
    View root = inflater.inflate(R.layout.market_view_company_rating_agency_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketViewCompanyRatingAgencyItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Assigning id before each lookup lets the code after the block report which view was missing
    // without a separate variable per view.
    missingId: {
      id = R.id.company_rating_agency_item_date;
      GoogleTextView companyRatingAgencyItemDate = ViewBindings.findChildViewById(rootView, id);
      if (companyRatingAgencyItemDate == null) {
        break missingId;
      }

      id = R.id.company_rating_agency_item_info;
      GoogleTextView companyRatingAgencyItemInfo = ViewBindings.findChildViewById(rootView, id);
      if (companyRatingAgencyItemInfo == null) {
        break missingId;
      }

      id = R.id.company_rating_agency_item_name;
      GoogleTextView companyRatingAgencyItemName = ViewBindings.findChildViewById(rootView, id);
      if (companyRatingAgencyItemName == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind gets a view whose type is not
      // ConstraintLayout.
      return new MarketViewCompanyRatingAgencyItemBinding((ConstraintLayout) rootView,
          companyRatingAgencyItemDate, companyRatingAgencyItemInfo, companyRatingAgencyItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
