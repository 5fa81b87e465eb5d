/*
 * Binds the company executive section into a caller-supplied parent, which becomes the binding's
 * root. It exposes two ConstraintLayouts, five text views for title, name, position, age and
 * salary, a divider view, an arrow image with a separate click view, and a RecyclerView. inflate
 * adds the layout's views to the parent, and bind then looks up all eleven children once, in a
 * fixed order, failing on the first absent one.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.utils.MirrorImageView;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MarketViewCompanyExecutiveBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clContentTitle;

  @NonNull
  public final GoogleTextView companyExecutiveAge;

  @NonNull
  public final MirrorImageView companyExecutiveArrow;

  @NonNull
  public final View companyExecutiveArrowClick;

  @NonNull
  public final View companyExecutiveLine;

  @NonNull
  public final GoogleTextView companyExecutiveName;

  @NonNull
  public final GoogleTextView companyExecutivePosition;

  @NonNull
  public final RecyclerView companyExecutiveRecycler;

  @NonNull
  public final GoogleTextView companyExecutiveSalary;

  @NonNull
  public final GoogleTextView companyExecutiveTitle;

  @NonNull
  public final ConstraintLayout content;

  /**
   * Private, so only bind constructs it, after each of the eleven views has been found.
   */
  private MarketViewCompanyExecutiveBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clContentTitle, @NonNull GoogleTextView companyExecutiveAge,
      @NonNull MirrorImageView companyExecutiveArrow, @NonNull View companyExecutiveArrowClick,
      @NonNull View companyExecutiveLine, @NonNull GoogleTextView companyExecutiveName,
      @NonNull GoogleTextView companyExecutivePosition,
      @NonNull RecyclerView companyExecutiveRecycler,
      @NonNull GoogleTextView companyExecutiveSalary, @NonNull GoogleTextView companyExecutiveTitle,
      @NonNull ConstraintLayout content) {
    this.rootView = rootView;
    this.clContentTitle = clContentTitle;
    this.companyExecutiveAge = companyExecutiveAge;
    this.companyExecutiveArrow = companyExecutiveArrow;
    this.companyExecutiveArrowClick = companyExecutiveArrowClick;
    this.companyExecutiveLine = companyExecutiveLine;
    this.companyExecutiveName = companyExecutiveName;
    this.companyExecutivePosition = companyExecutivePosition;
    this.companyExecutiveRecycler = companyExecutiveRecycler;
    this.companyExecutiveSalary = companyExecutiveSalary;
    this.companyExecutiveTitle = companyExecutiveTitle;
    this.content = content;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketViewCompanyExecutiveBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent at runtime, since @NonNull alone does not prevent one and the parent
    // is needed both as the inflate target and as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this inflate overload attaches the layout's views to parent; the
    // returned view is ignored and parent is bound instead.
    inflater.inflate(R.layout.market_view_company_executive, parent);
    return bind(parent);
  }

  @NonNull
  public static MarketViewCompanyExecutiveBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before the lookup, so on a break id names the exact view that was
    // not found and later lookups are skipped.
    missingId: {
      id = R.id.cl_content_title;
      ConstraintLayout clContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (clContentTitle == null) {
        break missingId;
      }

      id = R.id.company_executive_age;
      GoogleTextView companyExecutiveAge = ViewBindings.findChildViewById(rootView, id);
      if (companyExecutiveAge == null) {
        break missingId;
      }

      id = R.id.company_executive_arrow;
      MirrorImageView companyExecutiveArrow = ViewBindings.findChildViewById(rootView, id);
      if (companyExecutiveArrow == null) {
        break missingId;
      }

      // The click area is a plain View separate from the arrow image, so both must exist under the
      // parent.
      id = R.id.company_executive_arrow_click;
      View companyExecutiveArrowClick = ViewBindings.findChildViewById(rootView, id);
      if (companyExecutiveArrowClick == null) {
        break missingId;
      }

      id = R.id.company_executive_line;
      View companyExecutiveLine = ViewBindings.findChildViewById(rootView, id);
      if (companyExecutiveLine == null) {
        break missingId;
      }

      id = R.id.company_executive_name;
      GoogleTextView companyExecutiveName = ViewBindings.findChildViewById(rootView, id);
      if (companyExecutiveName == null) {
        break missingId;
      }

      id = R.id.company_executive_position;
      GoogleTextView companyExecutivePosition = ViewBindings.findChildViewById(rootView, id);
      if (companyExecutivePosition == null) {
        break missingId;
      }

      id = R.id.company_executive_recycler;
      RecyclerView companyExecutiveRecycler = ViewBindings.findChildViewById(rootView, id);
      if (companyExecutiveRecycler == null) {
        break missingId;
      }

      id = R.id.company_executive_salary;
      GoogleTextView companyExecutiveSalary = ViewBindings.findChildViewById(rootView, id);
      if (companyExecutiveSalary == null) {
        break missingId;
      }

      id = R.id.company_executive_title;
      GoogleTextView companyExecutiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (companyExecutiveTitle == null) {
        break missingId;
      }

      // content is looked up last, so its absence is reported only when the ten views before it
      // are all present.
      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the root is kept as a plain View, so unlike
      // the item bindings no cast is needed.
      return new MarketViewCompanyExecutiveBinding(rootView, clContentTitle, companyExecutiveAge,
          companyExecutiveArrow, companyExecutiveArrowClick, companyExecutiveLine,
          companyExecutiveName, companyExecutivePosition, companyExecutiveRecycler,
          companyExecutiveSalary, companyExecutiveTitle, content);
    }
    // For example, with a layout lacking company_executive_salary, the first eight lookups pass,
    // id holds R.id.company_executive_salary, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
