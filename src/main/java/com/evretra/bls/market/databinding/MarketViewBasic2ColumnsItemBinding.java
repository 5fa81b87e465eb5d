/*
 * Binds one row layout that is a LinearLayout holding two text views. Unlike the container
 * bindings, this layout owns its root, so inflate creates a standalone view tree and adds it to a
 * parent only on request. bind then casts that root and resolves both titles, throwing an
 * exception with the missing id's name if either is absent.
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

public final class MarketViewBasic2ColumnsItemBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to it, which lets getRoot return the
   * narrower type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GoogleTextView basic2ColumnsItemTitle1;

  @NonNull
  public final GoogleTextView basic2ColumnsItemTitle2;

  private MarketViewBasic2ColumnsItemBinding(@NonNull LinearLayout rootView,
      @NonNull GoogleTextView basic2ColumnsItemTitle1,
      @NonNull GoogleTextView basic2ColumnsItemTitle2) {
    this.rootView = rootView;
    this.basic2ColumnsItemTitle1 = basic2ColumnsItemTitle1;
    this.basic2ColumnsItemTitle2 = basic2ColumnsItemTitle2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketViewBasic2ColumnsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached row: with no parent, the inflated root receives no parent-supplied
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketViewBasic2ColumnsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so layout params can be generated; attachment is done by hand below,
    // so root is the row's own view and never the parent.
    View root = inflater.inflate(R.layout.market_view_basic_2_columns_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true fails here, so callers must supply a parent
      // whenever they ask for attachment.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketViewBasic2ColumnsItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.basic_2_columns_item_title1;
      GoogleTextView basic2ColumnsItemTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (basic2ColumnsItemTitle1 == null) {
        break missingId;
      }

      id = R.id.basic_2_columns_item_title2;
      GoogleTextView basic2ColumnsItemTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (basic2ColumnsItemTitle2 == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException at this point.
      return new MarketViewBasic2ColumnsItemBinding((LinearLayout) rootView,
          basic2ColumnsItemTitle1, basic2ColumnsItemTitle2);
    }
    // Reached only through a break, when id holds the first title id in lookup order that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
