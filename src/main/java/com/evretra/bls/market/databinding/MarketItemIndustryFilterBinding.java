/*
 * Binds market_item_industry_filter, a LinearLayout root holding an image view and a text view.
 * bind finds ivSelect and tvTitle beneath the root and reuses the root itself as llRoot. It builds
 * the binding only when both lookups return a view. The inflate overloads funnel into bind, so
 * every path applies the same checks.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MarketItemIndustryFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivSelect;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final GoogleTextView tvTitle;

  private MarketItemIndustryFilterBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivSelect, @NonNull LinearLayout llRoot,
      @NonNull GoogleTextView tvTitle) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.llRoot = llRoot;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketItemIndustryFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketItemIndustryFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false means the layout gets params from the parent but is attached
    // only by the addView below. That addView needs a non-null parent.
    View root = inflater.inflate(R.layout.market_item_industry_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketItemIndustryFilterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the ID of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.ivSelect;
      // findChildViewById searches the views beneath rootView, so a match on the root itself does
      // not count.
      AppCompatImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      // llRoot is not looked up. It is the root cast to LinearLayout, so llRoot and getRoot refer
      // to the same object. A root of another type throws ClassCastException here, after ivSelect
      // has already been found.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new MarketItemIndustryFilterBinding((LinearLayout) rootView, ivSelect, llRoot, tvTitle);
    }
    // id still holds the constant of the failed lookup. For example, if ivSelect is found but
    // tv_title is not, id equals R.id.tv_title, and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
