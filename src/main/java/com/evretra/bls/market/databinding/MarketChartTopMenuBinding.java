/*
 * Gives typed access to the chart menu views of market_chart_top_menu. These are two ImageViews
 * and a RelativeLayout for the price area, a LinearLayout selection container, a help
 * RelativeLayout, and five type groups. Each group has a RelativeLayout container, a
 * GoogleTextView and a line View, and the type_h and type_m groups also have an ImageView. inflate
 * adds the layout's contents to a parent the caller supplies and binds against that parent. bind
 * resolves all 22 ids and stops at the first missing one. Every field is final and non-null once
 * constructed.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MarketChartTopMenuBinding implements ViewBinding {
  /**
   * This holds the view that bind searched, with no cast. After inflate it is the parent that was
   * passed in.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivPrice;

  @NonNull
  public final ImageView ivPriceArrow;

  @NonNull
  public final RelativeLayout priceV;

  @NonNull
  public final LinearLayout selectV;

  /**
   * The line views are typed as plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View typeDLine;

  @NonNull
  public final GoogleTextView typeDTv;

  @NonNull
  public final RelativeLayout typeDV;

  /**
   * Only the type_h and type_m groups carry an icon field. The type_d, type_month and type_w
   * groups have only a line, a text view and a container.
   */
  @NonNull
  public final ImageView typeHIv;

  @NonNull
  public final View typeHLine;

  @NonNull
  public final GoogleTextView typeHTv;

  @NonNull
  public final RelativeLayout typeHV;

  @NonNull
  public final ImageView typeMIv;

  @NonNull
  public final View typeMLine;

  @NonNull
  public final GoogleTextView typeMTv;

  @NonNull
  public final RelativeLayout typeMV;

  @NonNull
  public final View typeMonthLine;

  @NonNull
  public final GoogleTextView typeMonthTv;

  @NonNull
  public final RelativeLayout typeMonthV;

  @NonNull
  public final View typeWLine;

  @NonNull
  public final GoogleTextView typeWTv;

  @NonNull
  public final RelativeLayout typeWV;

  @NonNull
  public final RelativeLayout vHelp;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null.
   */
  private MarketChartTopMenuBinding(@NonNull View rootView, @NonNull ImageView ivPrice,
      @NonNull ImageView ivPriceArrow, @NonNull RelativeLayout priceV,
      @NonNull LinearLayout selectV, @NonNull View typeDLine, @NonNull GoogleTextView typeDTv,
      @NonNull RelativeLayout typeDV, @NonNull ImageView typeHIv, @NonNull View typeHLine,
      @NonNull GoogleTextView typeHTv, @NonNull RelativeLayout typeHV, @NonNull ImageView typeMIv,
      @NonNull View typeMLine, @NonNull GoogleTextView typeMTv, @NonNull RelativeLayout typeMV,
      @NonNull View typeMonthLine, @NonNull GoogleTextView typeMonthTv,
      @NonNull RelativeLayout typeMonthV, @NonNull View typeWLine, @NonNull GoogleTextView typeWTv,
      @NonNull RelativeLayout typeWV, @NonNull RelativeLayout vHelp) {
    this.rootView = rootView;
    this.ivPrice = ivPrice;
    this.ivPriceArrow = ivPriceArrow;
    this.priceV = priceV;
    this.selectV = selectV;
    this.typeDLine = typeDLine;
    this.typeDTv = typeDTv;
    this.typeDV = typeDV;
    this.typeHIv = typeHIv;
    this.typeHLine = typeHLine;
    this.typeHTv = typeHTv;
    this.typeHV = typeHV;
    this.typeMIv = typeMIv;
    this.typeMLine = typeMLine;
    this.typeMTv = typeMTv;
    this.typeMV = typeMV;
    this.typeMonthLine = typeMonthLine;
    this.typeMonthTv = typeMonthTv;
    this.typeMonthV = typeMonthV;
    this.typeWLine = typeWLine;
    this.typeWTv = typeWTv;
    this.typeWV = typeWV;
    this.vHelp = vHelp;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketChartTopMenuBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is mandatory because the layout is added to it, and it then becomes the root that
    // bind searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The returned view is not used, because bind looks up the ids directly under parent.
    inflater.inflate(R.layout.market_chart_top_menu, parent);
    return bind(parent);
  }

  @NonNull
  public static MarketChartTopMenuBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    // The ids are checked in alphabetical order, from iv_price to v_help, so the reported id is
    // the first missing one in that order.
    missingId: {
      id = R.id.iv_price;
      // For the typed fields, a view with the right id but an unrelated class fails here with
      // ClassCastException, not with the missing-view exception.
      ImageView ivPrice = ViewBindings.findChildViewById(rootView, id);
      if (ivPrice == null) {
        break missingId;
      }

      id = R.id.iv_price_arrow;
      ImageView ivPriceArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivPriceArrow == null) {
        break missingId;
      }

      id = R.id.price_v;
      RelativeLayout priceV = ViewBindings.findChildViewById(rootView, id);
      if (priceV == null) {
        break missingId;
      }

      id = R.id.select_v;
      LinearLayout selectV = ViewBindings.findChildViewById(rootView, id);
      if (selectV == null) {
        break missingId;
      }

      // A missing divider line fails the whole bind, the same as a missing container or text view.
      id = R.id.type_d_line;
      View typeDLine = ViewBindings.findChildViewById(rootView, id);
      if (typeDLine == null) {
        break missingId;
      }

      id = R.id.type_d_tv;
      GoogleTextView typeDTv = ViewBindings.findChildViewById(rootView, id);
      if (typeDTv == null) {
        break missingId;
      }

      id = R.id.type_d_v;
      RelativeLayout typeDV = ViewBindings.findChildViewById(rootView, id);
      if (typeDV == null) {
        break missingId;
      }

      id = R.id.type_h_iv;
      ImageView typeHIv = ViewBindings.findChildViewById(rootView, id);
      if (typeHIv == null) {
        break missingId;
      }

      id = R.id.type_h_line;
      View typeHLine = ViewBindings.findChildViewById(rootView, id);
      if (typeHLine == null) {
        break missingId;
      }

      id = R.id.type_h_tv;
      GoogleTextView typeHTv = ViewBindings.findChildViewById(rootView, id);
      if (typeHTv == null) {
        break missingId;
      }

      id = R.id.type_h_v;
      RelativeLayout typeHV = ViewBindings.findChildViewById(rootView, id);
      if (typeHV == null) {
        break missingId;
      }

      id = R.id.type_m_iv;
      ImageView typeMIv = ViewBindings.findChildViewById(rootView, id);
      if (typeMIv == null) {
        break missingId;
      }

      id = R.id.type_m_line;
      View typeMLine = ViewBindings.findChildViewById(rootView, id);
      if (typeMLine == null) {
        break missingId;
      }

      id = R.id.type_m_tv;
      GoogleTextView typeMTv = ViewBindings.findChildViewById(rootView, id);
      if (typeMTv == null) {
        break missingId;
      }

      id = R.id.type_m_v;
      RelativeLayout typeMV = ViewBindings.findChildViewById(rootView, id);
      if (typeMV == null) {
        break missingId;
      }

      id = R.id.type_month_line;
      View typeMonthLine = ViewBindings.findChildViewById(rootView, id);
      if (typeMonthLine == null) {
        break missingId;
      }

      id = R.id.type_month_tv;
      GoogleTextView typeMonthTv = ViewBindings.findChildViewById(rootView, id);
      if (typeMonthTv == null) {
        break missingId;
      }

      id = R.id.type_month_v;
      RelativeLayout typeMonthV = ViewBindings.findChildViewById(rootView, id);
      if (typeMonthV == null) {
        break missingId;
      }

      id = R.id.type_w_line;
      View typeWLine = ViewBindings.findChildViewById(rootView, id);
      if (typeWLine == null) {
        break missingId;
      }

      id = R.id.type_w_tv;
      GoogleTextView typeWTv = ViewBindings.findChildViewById(rootView, id);
      if (typeWTv == null) {
        break missingId;
      }

      id = R.id.type_w_v;
      RelativeLayout typeWV = ViewBindings.findChildViewById(rootView, id);
      if (typeWV == null) {
        break missingId;
      }

      // v_help is checked last, so its absence is reported only when all 21 earlier ids were
      // found.
      id = R.id.v_help;
      RelativeLayout vHelp = ViewBindings.findChildViewById(rootView, id);
      if (vHelp == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameters. Many arguments share a type,
      // so a swapped pair would still compile but would bind the wrong views.
      return new MarketChartTopMenuBinding(rootView, ivPrice, ivPriceArrow, priceV, selectV,
          typeDLine, typeDTv, typeDV, typeHIv, typeHLine, typeHTv, typeHV, typeMIv, typeMLine,
          typeMTv, typeMV, typeMonthLine, typeMonthTv, typeMonthV, typeWLine, typeWTv, typeWV,
          vHelp);
    }
    // Example: a tree missing both type_h_tv and v_help stops at type_h_tv, the tenth lookup, and
    // reports only that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
