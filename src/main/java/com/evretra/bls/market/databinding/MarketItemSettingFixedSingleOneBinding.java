/*
 * Binds market_item_setting_fixed_single_one: a ConstraintLayout row with an STLRoundImageView
 * icon, an ImageView and a GoogleTextView name. inflate builds the tree and defers to bind, which
 * casts the root first, then resolves iv_icon, iv_select and tv_name in order and throws a
 * NullPointerException carrying the first missing id's resource name. On success clRoot and
 * rootView refer to the same layout.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.galvenia.common.ui.STLRoundImageView;

public final class MarketItemSettingFixedSingleOneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Alias of the root layout, set from the same cast as rootView.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final STLRoundImageView ivIcon;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final GoogleTextView tvName;

  private MarketItemSettingFixedSingleOneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull STLRoundImageView ivIcon,
      @NonNull ImageView ivSelect, @NonNull GoogleTextView tvName) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivIcon = ivIcon;
    this.ivSelect = ivSelect;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketItemSettingFixedSingleOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketItemSettingFixedSingleOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.market_item_setting_fixed_single_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketItemSettingFixedSingleOneBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Cast before the lookups, so a root of the wrong type fails with ClassCastException even
      // when every child is present.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.iv_icon;
      // findChildViewById returns null rather than throwing when the id is absent, which is what
      // lets each null check route to the error path below.
      STLRoundImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_name;
      GoogleTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new MarketItemSettingFixedSingleOneBinding((ConstraintLayout) rootView, clRoot, ivIcon,
          ivSelect, tvName);
    }
    // For example, if iv_icon and iv_select exist but tv_name does not, id is R.id.tv_name here
    // and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
