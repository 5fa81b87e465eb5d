/*
 * Wraps the market_item_search_v2 layout and exposes its six child views as typed, non-null fields
 * so callers avoid repeated lookups. Callers either use inflate, which inflates the layout and
 * then hands the root to bind, or call bind directly on a root that is already inflated. bind
 * finds each child by ID and builds the holder only when all of them are present. If any child is
 * absent, it throws instead.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.ruffian.library.widget.RImageView;

public final class MarketItemSearchV2Binding implements ViewBinding {
  /**
   * 根布局
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivSelect;

  @NonNull
  public final GoogleTextView tvName;

  @NonNull
  public final GoogleTextView tvPlatformName;

  @NonNull
  public final GoogleTextView tvStatus;

  @NonNull
  public final GoogleTextView tvSymbol;

  /**
   * Private, so every instance comes from bind and its fields are never null.
   */
  private MarketItemSearchV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull RImageView ivIcon, @NonNull AppCompatImageView ivSelect,
      @NonNull GoogleTextView tvName, @NonNull GoogleTextView tvPlatformName,
      @NonNull GoogleTextView tvStatus, @NonNull GoogleTextView tvSymbol) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivSelect = ivSelect;
    this.tvName = tvName;
    this.tvPlatformName = tvPlatformName;
    this.tvStatus = tvStatus;
    this.tvSymbol = tvSymbol;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketItemSearchV2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no parent layout parameters are applied to the inflated root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketItemSearchV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout's own root rather
    // than the parent, which is what bind needs. The parent here is only used to build layout
    // parameters.
    View root = inflater.inflate(R.layout.market_item_search_v2, parent, false);
    if (attachToParent) {
      // Passing true requires a non-null parent, because parent is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketItemSearchV2Binding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup leaves the labeled block early, with id still holding the ID that was not
    // found. Lookups run in field order, so only the first absent view is reported; for example,
    // if both tv_name and tv_symbol are absent, the message names tv_name.
    missingId: {
      id = R.id.iv_icon;
      RImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_select;
      AppCompatImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_name;
      GoogleTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_platform_name;
      GoogleTextView tvPlatformName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatformName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      GoogleTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_symbol;
      GoogleTextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the supplied root is not a ConstraintLayout.
      return new MarketItemSearchV2Binding((ConstraintLayout) rootView, ivIcon, ivSelect, tvName,
          tvPlatformName, tvStatus, tvSymbol);
    }
    // Converts the numeric ID into its full resource name, so the message shows a readable
    // identifier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
