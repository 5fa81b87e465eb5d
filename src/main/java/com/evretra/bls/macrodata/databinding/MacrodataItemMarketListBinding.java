/*
 * Holds the views of one market-list row: the root ConstraintLayout plus an arrow image and a
 * market-name text found inside it, so callers read fields instead of searching by id. Both
 * inflate overloads end in bind, which does the lookups and builds the binding. bind can also be
 * applied directly to a row view that is already inflated.
 */
package com.evretra.bls.macrodata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.macrodata.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MacrodataItemMarketListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final GoogleTextView tvItemMarketName;

  private MacrodataItemMarketListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivArrow, @NonNull GoogleTextView tvItemMarketName) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.tvItemMarketName = tvItemMarketName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MacrodataItemMarketListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MacrodataItemMarketListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the returned view. The parent, if given,
    // only supplies layout parameters, and attaching happens by hand below.
    View root = inflater.inflate(R.layout.macrodata_item_market_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MacrodataItemMarketListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If iv_arrow is found but tv_item_market_name is not, the block is left with id still set to
    // R.id.tv_item_market_name, so the exception names that missing view.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tv_item_market_name;
      GoogleTextView tvItemMarketName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMarketName == null) {
        break missingId;
      }

      return new MacrodataItemMarketListBinding((ConstraintLayout) rootView, ivArrow,
          tvItemMarketName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
