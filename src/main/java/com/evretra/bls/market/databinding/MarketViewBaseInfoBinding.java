/*
 * Holds typed references to the views of the market_view_base_info layout so callers can reach
 * each one without their own lookups. inflate adds the layout's children directly into the given
 * parent and then passes that parent to bind. bind resolves every id in a fixed order and either
 * returns a fully populated binding or throws an exception naming the first id it could not find.
 * All references are final and set once in the private constructor, so a binding reflects the view
 * tree as it was when bind ran, and views replaced afterwards are not picked up.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.market.detail.main.v2.view.IconsView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;

/**
 * The root of this binding is whatever container bind receives rather than a view created by the
 * layout, which is why getRoot is typed as plain View.
 */
public final class MarketViewBaseInfoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final Flow flow;

  @NonNull
  public final Flow flowStatus;

  @NonNull
  public final LinearLayout llChg;

  @NonNull
  public final IconsView llImage;

  @NonNull
  public final ConstraintLayout llStatus;

  @NonNull
  public final RImageView logo;

  @NonNull
  public final RImageView logo1;

  @NonNull
  public final RImageView logo2;

  @NonNull
  public final FrameLayout multiLogo;

  @NonNull
  public final GoogleTextView tvChange;

  @NonNull
  public final GoogleTextView tvChgRate;

  @NonNull
  public final GoogleTextView tvCurPrice;

  @NonNull
  public final RTextView tvLogo;

  @NonNull
  public final GoogleTextView tvMarketStatus;

  @NonNull
  public final GoogleTextView tvName;

  @NonNull
  public final GoogleTextView tvSubName;

  @NonNull
  public final GoogleTextView tvTime;

  /**
   * Private, so instances come only from bind, which supplies every argument only after checking
   * that none is null.
   */
  private MarketViewBaseInfoBinding(@NonNull View rootView, @NonNull ConstraintLayout clHeader,
      @NonNull Flow flow, @NonNull Flow flowStatus, @NonNull LinearLayout llChg,
      @NonNull IconsView llImage, @NonNull ConstraintLayout llStatus, @NonNull RImageView logo,
      @NonNull RImageView logo1, @NonNull RImageView logo2, @NonNull FrameLayout multiLogo,
      @NonNull GoogleTextView tvChange, @NonNull GoogleTextView tvChgRate,
      @NonNull GoogleTextView tvCurPrice, @NonNull RTextView tvLogo,
      @NonNull GoogleTextView tvMarketStatus, @NonNull GoogleTextView tvName,
      @NonNull GoogleTextView tvSubName, @NonNull GoogleTextView tvTime) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.flow = flow;
    this.flowStatus = flowStatus;
    this.llChg = llChg;
    this.llImage = llImage;
    this.llStatus = llStatus;
    this.logo = logo;
    this.logo1 = logo1;
    this.logo2 = logo2;
    this.multiLogo = multiLogo;
    this.tvChange = tvChange;
    this.tvChgRate = tvChgRate;
    this.tvCurPrice = tvCurPrice;
    this.tvLogo = tvLogo;
    this.tvMarketStatus = tvMarketStatus;
    this.tvName = tvName;
    this.tvSubName = tvSubName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketViewBaseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at runtime, so a null parent is rejected explicitly before
    // inflating, because the layout's children need an existing container to be added to.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a non-null root and the default attach behaviour adds the children to parent,
    // so the returned view is ignored and parent is what gets bound.
    inflater.inflate(R.layout.market_view_base_info, parent);
    return bind(parent);
  }

  @NonNull
  public static MarketViewBaseInfoBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed.
    int id;
    // Each step sets id and then breaks out on null, and the lookups run in field order, so only
    // the first missing view in this order is reported; if both tv_name and tv_time are absent,
    // the message names tv_name.
    missingId: {
      id = R.id.cl_header;
      // The lookup result is cast to the declared type on assignment, so a view with this id but a
      // different class throws ClassCastException instead of reaching the null check.
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.flow;
      Flow flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      id = R.id.flow_status;
      Flow flowStatus = ViewBindings.findChildViewById(rootView, id);
      if (flowStatus == null) {
        break missingId;
      }

      id = R.id.ll_chg;
      LinearLayout llChg = ViewBindings.findChildViewById(rootView, id);
      if (llChg == null) {
        break missingId;
      }

      id = R.id.ll_image;
      IconsView llImage = ViewBindings.findChildViewById(rootView, id);
      if (llImage == null) {
        break missingId;
      }

      id = R.id.ll_status;
      ConstraintLayout llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.logo;
      RImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.logo_1;
      RImageView logo1 = ViewBindings.findChildViewById(rootView, id);
      if (logo1 == null) {
        break missingId;
      }

      id = R.id.logo_2;
      RImageView logo2 = ViewBindings.findChildViewById(rootView, id);
      if (logo2 == null) {
        break missingId;
      }

      id = R.id.multi_logo;
      FrameLayout multiLogo = ViewBindings.findChildViewById(rootView, id);
      if (multiLogo == null) {
        break missingId;
      }

      id = R.id.tv_change;
      GoogleTextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_chg_rate;
      GoogleTextView tvChgRate = ViewBindings.findChildViewById(rootView, id);
      if (tvChgRate == null) {
        break missingId;
      }

      id = R.id.tv_cur_price;
      GoogleTextView tvCurPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCurPrice == null) {
        break missingId;
      }

      id = R.id.tv_logo;
      RTextView tvLogo = ViewBindings.findChildViewById(rootView, id);
      if (tvLogo == null) {
        break missingId;
      }

      id = R.id.tv_market_status;
      GoogleTextView tvMarketStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketStatus == null) {
        break missingId;
      }

      id = R.id.tv_name;
      GoogleTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sub_name;
      GoogleTextView tvSubName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      GoogleTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups found a view.
      return new MarketViewBaseInfoBinding(rootView, clHeader, flow, flowStatus, llChg, llImage,
          llStatus, logo, logo1, logo2, multiLogo, tvChange, tvChgRate, tvCurPrice, tvLogo,
          tvMarketStatus, tvName, tvSubName, tvTime);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message
    // identifies the layout id, and the failure surfaces as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
