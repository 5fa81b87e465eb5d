/*
 * Binds the market_view_f10_table_item_text_2 layout, a LinearLayout root holding two text views,
 * tvTitle1 and tvTitle2. Either inflate overload produces the tree and passes it to bind, which
 * requires both children and casts the root to LinearLayout.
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

public final class MarketViewF10TableItemText2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GoogleTextView tvTitle1;

  @NonNull
  public final GoogleTextView tvTitle2;

  private MarketViewF10TableItemText2Binding(@NonNull LinearLayout rootView,
      @NonNull GoogleTextView tvTitle1, @NonNull GoogleTextView tvTitle2) {
    this.rootView = rootView;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketViewF10TableItemText2Binding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the row detached and without parent layout params; callers that need
    // container-specific params should use the three-argument overload with a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketViewF10TableItemText2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params for that container
    // without adding the row. addView follows only when attachToParent is true, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.market_view_f10_table_item_text_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketViewF10TableItemText2Binding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its id.
    int id;
    missingId: {
      id = R.id.tv_title1;
      GoogleTextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      GoogleTextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      return new MarketViewF10TableItemText2Binding((LinearLayout) rootView, tvTitle1, tvTitle2);
    }
    // If tv_title1 is missing the block stops there and tv_title2 is never checked, so the message
    // names tv_title1 alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
