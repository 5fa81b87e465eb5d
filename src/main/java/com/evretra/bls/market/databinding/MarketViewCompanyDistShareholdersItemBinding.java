/*
 * Holds one shareholder row: a ConstraintLayout root with a date text view and an info text view.
 * Rows are built through inflate, which reads the layout and calls bind, or through bind on an
 * existing view.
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

public final class MarketViewCompanyDistShareholdersItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GoogleTextView tvItemDate;

  @NonNull
  public final GoogleTextView tvItemInfo;

  private MarketViewCompanyDistShareholdersItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoogleTextView tvItemDate, @NonNull GoogleTextView tvItemInfo) {
    this.rootView = rootView;
    this.tvItemDate = tvItemDate;
    this.tvItemInfo = tvItemInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketViewCompanyDistShareholdersItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketViewCompanyDistShareholdersItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies layout params while attach stays false; the addView below runs only
    // when attachToParent is true and throws NullPointerException on a null parent.
    View root = inflater.inflate(R.layout.market_view_company_dist_shareholders_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketViewCompanyDistShareholdersItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The date is looked up before the info view, so if both are absent the error names
      // tv_item_date.
      id = R.id.tv_item_date;
      GoogleTextView tvItemDate = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDate == null) {
        break missingId;
      }

      id = R.id.tv_item_info;
      GoogleTextView tvItemInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvItemInfo == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, or it throws ClassCastException.
      return new MarketViewCompanyDistShareholdersItemBinding((ConstraintLayout) rootView, tvItemDate,
          tvItemInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
