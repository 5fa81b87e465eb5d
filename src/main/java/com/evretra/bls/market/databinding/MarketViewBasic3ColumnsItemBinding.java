/*
 * Binds one three-column row layout whose root is a LinearLayout with three text views. inflate
 * builds the row as its own view tree, optionally adds it to a parent, and passes that row root to
 * bind. bind resolves the three titles in order and casts the root, and throws an exception naming
 * the first title id that is missing.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MarketViewBasic3ColumnsItemBinding implements ViewBinding {
  /**
   * Narrowed to LinearLayout so getRoot can return it without a cast by the caller; bind performs
   * the cast once.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GoogleTextView basic3ColumnsItemTitle1;

  @NonNull
  public final GoogleTextView basic3ColumnsItemTitle2;

  @NonNull
  public final GoogleTextView basic3ColumnsItemTitle3;

  private MarketViewBasic3ColumnsItemBinding(@NonNull LinearLayout rootView,
      @NonNull GoogleTextView basic3ColumnsItemTitle1,
      @NonNull GoogleTextView basic3ColumnsItemTitle2,
      @NonNull GoogleTextView basic3ColumnsItemTitle3) {
    this.rootView = rootView;
    this.basic3ColumnsItemTitle1 = basic3ColumnsItemTitle1;
    this.basic3ColumnsItemTitle2 = basic3ColumnsItemTitle2;
    this.basic3ColumnsItemTitle3 = basic3ColumnsItemTitle3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketViewBasic3ColumnsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a row with no parent at all, so no layout params come from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketViewBasic3ColumnsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; parent only supplies layout params, and the returned view is
    // the row's own root that bind needs.
    View root = inflater.inflate(R.layout.market_view_basic_3_columns_item, parent, false);
    if (attachToParent) {
      // Adding the row by hand keeps root pointing at the row rather than the parent, but it
      // requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketViewBasic3ColumnsItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so after a break id names the first missing title;
    // with title1 found and title2 absent, title3 is never looked up.
    missingId: {
      id = R.id.basic_3_columns_item_title1;
      GoogleTextView basic3ColumnsItemTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (basic3ColumnsItemTitle1 == null) {
        break missingId;
      }

      id = R.id.basic_3_columns_item_title2;
      GoogleTextView basic3ColumnsItemTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (basic3ColumnsItemTitle2 == null) {
        break missingId;
      }

      id = R.id.basic_3_columns_item_title3;
      GoogleTextView basic3ColumnsItemTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (basic3ColumnsItemTitle3 == null) {
        break missingId;
      }

      // Runs only after all three lookups succeed; a root of another class than LinearLayout
      // throws ClassCastException here.
      return new MarketViewBasic3ColumnsItemBinding((LinearLayout) rootView,
          basic3ColumnsItemTitle1, basic3ColumnsItemTitle2, basic3ColumnsItemTitle3);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
