/*
 * Inflates or wraps the search-result item layout and exposes its ConstraintLayout root, clRoot
 * and two required text views, tvContent1 and tvContent2. The inflate overloads inflate the layout
 * and then call bind. bind reuses the root as clRoot and looks up tv_content1 and then
 * tv_content2. It throws a NullPointerException naming the first one missing, and otherwise builds
 * the binding.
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

public final class MarketItemSearchResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the private root, because bind passes the root view in for both.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final GoogleTextView tvContent1;

  @NonNull
  public final GoogleTextView tvContent2;

  /**
   * Private; bind is the only path here, after both text views have been found.
   */
  private MarketItemSearchResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull GoogleTextView tvContent1,
      @NonNull GoogleTextView tvContent2) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.tvContent1 = tvContent1;
    this.tvContent2 = tvContent2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketItemSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketItemSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; attachment happens below by hand and needs a
    // non-null parent when requested.
    View root = inflater.inflate(R.layout.market_item_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketItemSearchResultBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the exception names the first missing view.
    int id;
    missingId: {
      // The cast runs before either lookup, so a non-ConstraintLayout root fails with
      // ClassCastException even if both text views exist.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.tv_content1;
      GoogleTextView tvContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent1 == null) {
        break missingId;
      }

      // Only reached when tv_content1 exists. If both are absent, the exception names tv_content1.
      id = R.id.tv_content2;
      GoogleTextView tvContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent2 == null) {
        break missingId;
      }

      // rootView appears twice in the call: once for the root returned by getRoot() and once for
      // clRoot.
      return new MarketItemSearchResultBinding((ConstraintLayout) rootView, clRoot, tvContent1,
          tvContent2);
    }
    // id holds whichever of tv_content1 or tv_content2 was not found, and its resource name
    // becomes the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
