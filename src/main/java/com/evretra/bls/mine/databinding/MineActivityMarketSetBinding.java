/*
 * Maps the mine_activity_market_set layout onto typed fields under a LinearLayout root: an
 * include_top header bound through MineIncludeTopActionBarAndLineBinding, four ImageViews and four
 * RelativeLayouts. The inflate overloads create the tree and pass its root to bind. bind resolves
 * the include first, then the four ImageViews, then the four RelativeLayouts. It throws a
 * NullPointerException naming the first view it cannot find, so a binding is returned only when
 * all nine are present.
 */
package com.evretra.bls.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.mine.R;

public final class MineActivityMarketSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Wraps the include_top child; the views inside it are reached through this nested binding.
   */
  @NonNull
  public final MineIncludeTopActionBarAndLineBinding includeTop;

  @NonNull
  public final ImageView ivKGreen;

  @NonNull
  public final ImageView ivKRed;

  @NonNull
  public final ImageView ivPriceColor;

  @NonNull
  public final ImageView ivPriceValue;

  @NonNull
  public final RelativeLayout rlGeneralKGreen;

  @NonNull
  public final RelativeLayout rlGeneralKRed;

  @NonNull
  public final RelativeLayout rlPriceColor;

  @NonNull
  public final RelativeLayout rlPriceValue;

  private MineActivityMarketSetBinding(@NonNull LinearLayout rootView,
      @NonNull MineIncludeTopActionBarAndLineBinding includeTop, @NonNull ImageView ivKGreen,
      @NonNull ImageView ivKRed, @NonNull ImageView ivPriceColor, @NonNull ImageView ivPriceValue,
      @NonNull RelativeLayout rlGeneralKGreen, @NonNull RelativeLayout rlGeneralKRed,
      @NonNull RelativeLayout rlPriceColor, @NonNull RelativeLayout rlPriceValue) {
    this.rootView = rootView;
    this.includeTop = includeTop;
    this.ivKGreen = ivKGreen;
    this.ivKRed = ivKRed;
    this.ivPriceColor = ivPriceColor;
    this.ivPriceValue = ivPriceValue;
    this.rlGeneralKGreen = rlGeneralKGreen;
    this.rlGeneralKRed = rlGeneralKRed;
    this.rlPriceColor = rlPriceColor;
    this.rlPriceValue = rlPriceValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityMarketSetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent layout params, and the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityMarketSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root. The addView afterward
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.mine_activity_market_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityMarketSetBinding bind(@NonNull View rootView) {
    int id;
    // Order matters for the error, because checks stop at the first null. If both iv_k_red and
    // rl_price_value are missing, only iv_k_red is reported, because it is looked up earlier.
    missingId: {
      id = R.id.include_top;
      View includeTop = ViewBindings.findChildViewById(rootView, id);
      if (includeTop == null) {
        break missingId;
      }
      // Binding the include checks its own required children, so a view missing inside include_top
      // surfaces here before any of the image views is looked up.
      MineIncludeTopActionBarAndLineBinding binding_includeTop = MineIncludeTopActionBarAndLineBinding.bind(includeTop);

      id = R.id.iv_k_green;
      ImageView ivKGreen = ViewBindings.findChildViewById(rootView, id);
      if (ivKGreen == null) {
        break missingId;
      }

      id = R.id.iv_k_red;
      ImageView ivKRed = ViewBindings.findChildViewById(rootView, id);
      if (ivKRed == null) {
        break missingId;
      }

      id = R.id.iv_price_color;
      ImageView ivPriceColor = ViewBindings.findChildViewById(rootView, id);
      if (ivPriceColor == null) {
        break missingId;
      }

      id = R.id.iv_price_value;
      ImageView ivPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (ivPriceValue == null) {
        break missingId;
      }

      id = R.id.rl_general_k_green;
      RelativeLayout rlGeneralKGreen = ViewBindings.findChildViewById(rootView, id);
      if (rlGeneralKGreen == null) {
        break missingId;
      }

      id = R.id.rl_general_k_red;
      RelativeLayout rlGeneralKRed = ViewBindings.findChildViewById(rootView, id);
      if (rlGeneralKRed == null) {
        break missingId;
      }

      id = R.id.rl_price_color;
      RelativeLayout rlPriceColor = ViewBindings.findChildViewById(rootView, id);
      if (rlPriceColor == null) {
        break missingId;
      }

      id = R.id.rl_price_value;
      RelativeLayout rlPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (rlPriceValue == null) {
        break missingId;
      }

      // Reached once all nine lookups succeed; the cast needs the root to be a LinearLayout.
      return new MineActivityMarketSetBinding((LinearLayout) rootView, binding_includeTop, ivKGreen,
          ivKRed, ivPriceColor, ivPriceValue, rlGeneralKGreen, rlGeneralKRed, rlPriceColor,
          rlPriceValue);
    }
    // getResourceName turns the numeric ID held in id into a package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
