/*
 * Binds market_include_detail_title, a LinearLayout root with two text views, tv_title and
 * tv_title2. inflate creates the tree and passes it to bind, which requires both IDs, checked in
 * that order, before building the instance through the private constructor.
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

public final class MarketIncludeDetailTitleBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind requires the layout's top element to be a LinearLayout,
   * or ClassCastException is thrown.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GoogleTextView tvTitle;

  @NonNull
  public final GoogleTextView tvTitle2;

  private MarketIncludeDetailTitleBinding(@NonNull LinearLayout rootView,
      @NonNull GoogleTextView tvTitle, @NonNull GoogleTextView tvTitle2) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketIncludeDetailTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and takes no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketIncludeDetailTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; when attachToParent is true the view is added by hand, which
    // throws if parent is null.
    View root = inflater.inflate(R.layout.market_include_detail_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketIncludeDetailTitleBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block to report its ID.
    int id;
    missingId: {
      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Searched only after tv_title was found, so a layout lacking both reports tv_title.
      id = R.id.tv_title2;
      GoogleTextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      return new MarketIncludeDetailTitleBinding((LinearLayout) rootView, tvTitle, tvTitle2);
    }
    // id holds the ID whose lookup failed, and getResourceName converts it to the full resource
    // name shown in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
