/*
 * Holds typed references to the four text views of one executive row, whether freshly inflated or
 * already in a view tree. Both inflate overloads end in bind, which looks up each child id in
 * turn. It builds the binding only when all four views are found, and otherwise throws an
 * exception naming the first id that is absent. The root must be a ConstraintLayout, because bind
 * casts it to one.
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

public final class MarketViewCompanyExecutiveItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GoogleTextView companyExecutiveItemAge;

  @NonNull
  public final GoogleTextView companyExecutiveItemName;

  @NonNull
  public final GoogleTextView companyExecutiveItemPosition;

  @NonNull
  public final GoogleTextView companyExecutiveItemSalary;

  private MarketViewCompanyExecutiveItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoogleTextView companyExecutiveItemAge,
      @NonNull GoogleTextView companyExecutiveItemName,
      @NonNull GoogleTextView companyExecutiveItemPosition,
      @NonNull GoogleTextView companyExecutiveItemSalary) {
    this.rootView = rootView;
    this.companyExecutiveItemAge = companyExecutiveItemAge;
    this.companyExecutiveItemName = companyExecutiveItemName;
    this.companyExecutiveItemPosition = companyExecutiveItemPosition;
    this.companyExecutiveItemSalary = companyExecutiveItemSalary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketViewCompanyExecutiveItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row gets no parent layout params and stays detached, so the caller must
    // add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketViewCompanyExecutiveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the parent only supplies layout params.
    // Attaching is done by addView below, which keeps root as the row itself; bind needs the row,
    // not the parent.
    View root = inflater.inflate(R.layout.market_view_company_executive_item, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketViewCompanyExecutiveItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so after any break it holds the id that was not found. Lookups
    // run age, name, position, salary, so if several views are missing only the earliest one is
    // reported.
    missingId: {
      id = R.id.company_executive_item_age;
      GoogleTextView companyExecutiveItemAge = ViewBindings.findChildViewById(rootView, id);
      if (companyExecutiveItemAge == null) {
        break missingId;
      }

      id = R.id.company_executive_item_name;
      GoogleTextView companyExecutiveItemName = ViewBindings.findChildViewById(rootView, id);
      if (companyExecutiveItemName == null) {
        break missingId;
      }

      id = R.id.company_executive_item_position;
      GoogleTextView companyExecutiveItemPosition = ViewBindings.findChildViewById(rootView, id);
      if (companyExecutiveItemPosition == null) {
        break missingId;
      }

      id = R.id.company_executive_item_salary;
      GoogleTextView companyExecutiveItemSalary = ViewBindings.findChildViewById(rootView, id);
      if (companyExecutiveItemSalary == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new MarketViewCompanyExecutiveItemBinding((ConstraintLayout) rootView,
          companyExecutiveItemAge, companyExecutiveItemName, companyExecutiveItemPosition,
          companyExecutiveItemSalary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
