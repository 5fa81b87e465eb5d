/*
 * Binds market_include_detail_land_content, a LinearLayout-rooted layout with help, price and
 * visibility icons, target containers, two scroll views and a text view. bind resolves twelve
 * children by ID in a fixed order, throws on the first missing one, and then reuses the root
 * itself as vMainShare. Several IDs match MarketIncludeDetailContentBinding, but here
 * target_select_main must be a ScrollView rather than a HorizontalScrollView, and no nested chart
 * binding is created. Code that handles both bindings can't share typed references for that ID.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MarketIncludeDetailLandContentBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to LinearLayout, so a layout with a different top
   * element throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final ImageView ivPrice;

  @NonNull
  public final ImageView ivPriceArrow;

  @NonNull
  public final ImageView ivVisible;

  @NonNull
  public final LinearLayout llMainTarget;

  @NonNull
  public final LinearLayout llOtherTarget;

  @NonNull
  public final LinearLayout llSelect;

  @NonNull
  public final RelativeLayout priceV;

  @NonNull
  public final ScrollView sv2;

  @NonNull
  public final View targetSelectLine;

  /**
   * Typed ScrollView, unlike the HorizontalScrollView under the same ID in
   * MarketIncludeDetailContentBinding; the view at this ID in this layout must be a ScrollView.
   */
  @NonNull
  public final ScrollView targetSelectMain;

  @NonNull
  public final GoogleTextView tvReversion;

  /**
   * Same object as rootView; it is never looked up by ID, so it can't be the missing view.
   */
  @NonNull
  public final LinearLayout vMainShare;

  /**
   * Private; bind is the only caller and passes each argument only after its lookup succeeded, so
   * every field is non-null.
   */
  private MarketIncludeDetailLandContentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivHelp, @NonNull ImageView ivPrice, @NonNull ImageView ivPriceArrow,
      @NonNull ImageView ivVisible, @NonNull LinearLayout llMainTarget,
      @NonNull LinearLayout llOtherTarget, @NonNull LinearLayout llSelect,
      @NonNull RelativeLayout priceV, @NonNull ScrollView sv2, @NonNull View targetSelectLine,
      @NonNull ScrollView targetSelectMain, @NonNull GoogleTextView tvReversion,
      @NonNull LinearLayout vMainShare) {
    this.rootView = rootView;
    this.ivHelp = ivHelp;
    this.ivPrice = ivPrice;
    this.ivPriceArrow = ivPriceArrow;
    this.ivVisible = ivVisible;
    this.llMainTarget = llMainTarget;
    this.llOtherTarget = llOtherTarget;
    this.llSelect = llSelect;
    this.priceV = priceV;
    this.sv2 = sv2;
    this.targetSelectLine = targetSelectLine;
    this.targetSelectMain = targetSelectMain;
    this.tvReversion = tvReversion;
    this.vMainShare = vMainShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketIncludeDetailLandContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketIncludeDetailLandContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; attaching is done by the explicit addView, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.market_include_detail_land_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketIncludeDetailLandContentBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block to report its ID.
    int id;
    missingId: {
      // Lookups run in declaration order and id is overwritten before each one, so the exception
      // names the first ID not found.
      id = R.id.iv_help;
      ImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.iv_price;
      ImageView ivPrice = ViewBindings.findChildViewById(rootView, id);
      if (ivPrice == null) {
        break missingId;
      }

      id = R.id.iv_price_arrow;
      ImageView ivPriceArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivPriceArrow == null) {
        break missingId;
      }

      id = R.id.iv_visible;
      ImageView ivVisible = ViewBindings.findChildViewById(rootView, id);
      if (ivVisible == null) {
        break missingId;
      }

      id = R.id.ll_main_target;
      LinearLayout llMainTarget = ViewBindings.findChildViewById(rootView, id);
      if (llMainTarget == null) {
        break missingId;
      }

      id = R.id.ll_other_target;
      LinearLayout llOtherTarget = ViewBindings.findChildViewById(rootView, id);
      if (llOtherTarget == null) {
        break missingId;
      }

      // Unlike the other IDs this one is camel case, and the layout resource must use exactly the
      // name llSelect.
      id = R.id.llSelect;
      LinearLayout llSelect = ViewBindings.findChildViewById(rootView, id);
      if (llSelect == null) {
        break missingId;
      }

      id = R.id.price_v;
      RelativeLayout priceV = ViewBindings.findChildViewById(rootView, id);
      if (priceV == null) {
        break missingId;
      }

      id = R.id.sv2;
      ScrollView sv2 = ViewBindings.findChildViewById(rootView, id);
      if (sv2 == null) {
        break missingId;
      }

      id = R.id.target_select_line;
      View targetSelectLine = ViewBindings.findChildViewById(rootView, id);
      if (targetSelectLine == null) {
        break missingId;
      }

      id = R.id.target_select_main;
      ScrollView targetSelectMain = ViewBindings.findChildViewById(rootView, id);
      if (targetSelectMain == null) {
        break missingId;
      }

      id = R.id.tv_reversion;
      GoogleTextView tvReversion = ViewBindings.findChildViewById(rootView, id);
      if (tvReversion == null) {
        break missingId;
      }

      // The root doubles as vMainShare, so getRoot and vMainShare return the same view and changes
      // through either affect both.
      LinearLayout vMainShare = (LinearLayout) rootView;

      return new MarketIncludeDetailLandContentBinding((LinearLayout) rootView, ivHelp, ivPrice,
          ivPriceArrow, ivVisible, llMainTarget, llOtherTarget, llSelect, priceV, sv2,
          targetSelectLine, targetSelectMain, tvReversion, vMainShare);
    }
    // If iv_price is missing, id still holds R.id.iv_price, so the message names it, and
    // iv_price_arrow and later IDs are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
