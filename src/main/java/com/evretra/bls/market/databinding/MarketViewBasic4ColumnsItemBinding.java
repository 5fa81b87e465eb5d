/*
 * Wraps one four-column row layout and exposes its LinearLayout root and four text views as final
 * fields. The inflate methods read the layout and pass the result to bind, which can also be
 * called on an existing view. bind resolves each child once, so the fields never need another
 * lookup.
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

public final class MarketViewBasic4ColumnsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GoogleTextView basic4ColumnsItemTitle1;

  @NonNull
  public final GoogleTextView basic4ColumnsItemTitle2;

  @NonNull
  public final GoogleTextView basic4ColumnsItemTitle3;

  @NonNull
  public final GoogleTextView basic4ColumnsItemTitle4;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private MarketViewBasic4ColumnsItemBinding(@NonNull LinearLayout rootView,
      @NonNull GoogleTextView basic4ColumnsItemTitle1,
      @NonNull GoogleTextView basic4ColumnsItemTitle2,
      @NonNull GoogleTextView basic4ColumnsItemTitle3,
      @NonNull GoogleTextView basic4ColumnsItemTitle4) {
    this.rootView = rootView;
    this.basic4ColumnsItemTitle1 = basic4ColumnsItemTitle1;
    this.basic4ColumnsItemTitle2 = basic4ColumnsItemTitle2;
    this.basic4ColumnsItemTitle3 = basic4ColumnsItemTitle3;
    this.basic4ColumnsItemTitle4 = basic4ColumnsItemTitle4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketViewBasic4ColumnsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketViewBasic4ColumnsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here and done by hand below, so parent only supplies layout params;
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.market_view_basic_4_columns_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketViewBasic4ColumnsItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the id that failed.
    missingId: {
      id = R.id.basic_4_columns_item_title1;
      GoogleTextView basic4ColumnsItemTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (basic4ColumnsItemTitle1 == null) {
        break missingId;
      }

      id = R.id.basic_4_columns_item_title2;
      GoogleTextView basic4ColumnsItemTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (basic4ColumnsItemTitle2 == null) {
        break missingId;
      }

      id = R.id.basic_4_columns_item_title3;
      GoogleTextView basic4ColumnsItemTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (basic4ColumnsItemTitle3 == null) {
        break missingId;
      }

      id = R.id.basic_4_columns_item_title4;
      GoogleTextView basic4ColumnsItemTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (basic4ColumnsItemTitle4 == null) {
        break missingId;
      }

      // Reached only when all four views are found; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new MarketViewBasic4ColumnsItemBinding((LinearLayout) rootView, basic4ColumnsItemTitle1,
          basic4ColumnsItemTitle2, basic4ColumnsItemTitle3, basic4ColumnsItemTitle4);
    }
    // For example, if title3 and title4 are both absent, the first two lookups pass, id holds
    // R.id.basic_4_columns_item_title3, and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
