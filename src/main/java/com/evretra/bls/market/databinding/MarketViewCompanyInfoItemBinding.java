/*
 * Holds typed references to one info row: a name, a value and an abstract shown in an
 * EllipsisTextView. Either inflate overload creates the row detached and passes it to bind. bind
 * checks the abstract, name and value ids in that order, and either returns a binding or throws an
 * exception naming the first missing id. The row's root must be a ConstraintLayout.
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
import com.evretra.bls.uilib.widget.EllipsisTextView;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MarketViewCompanyInfoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EllipsisTextView tvInfoAbstract;

  @NonNull
  public final GoogleTextView tvInfoName;

  @NonNull
  public final GoogleTextView tvInfoValue;

  private MarketViewCompanyInfoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull EllipsisTextView tvInfoAbstract, @NonNull GoogleTextView tvInfoName,
      @NonNull GoogleTextView tvInfoValue) {
    this.rootView = rootView;
    this.tvInfoAbstract = tvInfoAbstract;
    this.tvInfoName = tvInfoName;
    this.tvInfoValue = tvInfoValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketViewCompanyInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row is built without parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketViewCompanyInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that the parent only provides layout params and root stays the row;
    // attaching is left to addView below.
    View root = inflater.inflate(R.layout.market_view_company_info_item, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent ends in NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketViewCompanyInfoItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup first stores its id, so when the block is left early, id identifies exactly the
    // view that was missing.
    missingId: {
      id = R.id.tv_info_abstract;
      EllipsisTextView tvInfoAbstract = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoAbstract == null) {
        break missingId;
      }

      id = R.id.tv_info_name;
      GoogleTextView tvInfoName = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoName == null) {
        break missingId;
      }

      id = R.id.tv_info_value;
      GoogleTextView tvInfoValue = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoValue == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind receives a root that is not a ConstraintLayout.
      return new MarketViewCompanyInfoItemBinding((ConstraintLayout) rootView, tvInfoAbstract,
          tvInfoName, tvInfoValue);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
