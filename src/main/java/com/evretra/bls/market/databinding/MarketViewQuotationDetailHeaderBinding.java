/*
 * Binds the 17 views of the market_view_quotation_detail_header layout to typed final fields. They
 * include an AnnouncementsView, a QuoteInfoListView, a ConstraintLayout Group and nine
 * GoogleTextView labels. inflate adds the layout's views to a parent the caller supplies and binds
 * that parent, so getRoot returns the parent. bind looks up each child by ID in the order the
 * fields are declared and stops at the first one that is absent, throwing with that ID's resource
 * name. Otherwise it passes all 17 views to the private constructor, and the holder does not
 * change afterwards.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.market.detail.main.v2.view.AnnouncementsView;
import com.evretra.bls.market.detail.main.v2.view.QuoteInfoListView;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MarketViewQuotationDetailHeaderBinding implements ViewBinding {
  /**
   * This is the root the lookups ran against. When the holder is built by inflate, it is the
   * parent argument.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AnnouncementsView announcement;

  @NonNull
  public final AppCompatImageView ivPExpColl;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llAfterMarket;

  @NonNull
  public final LinearLayout marketPMore1;

  @NonNull
  public final LinearLayout marketPMore2;

  /**
   * A ConstraintLayout Group draws nothing itself. Changing its visibility changes every view its
   * layout entry references, so callers can show or hide those views in one call.
   */
  @NonNull
  public final Group marketPMoreGroup;

  @NonNull
  public final QuoteInfoListView quoteInfo;

  @NonNull
  public final GoogleTextView tvHighValue;

  @NonNull
  public final GoogleTextView tvLowValue;

  @NonNull
  public final GoogleTextView tvPChgRate;

  @NonNull
  public final GoogleTextView tvPChgValue;

  @NonNull
  public final GoogleTextView tvPCurPrice;

  @NonNull
  public final GoogleTextView tvPTime;

  @NonNull
  public final GoogleTextView tvPTitle;

  @NonNull
  public final GoogleTextView tvToValue;

  @NonNull
  public final GoogleTextView tvVolValue;

  /**
   * Parameter order must match the call at the end of bind exactly. Nine arguments share the
   * GoogleTextView type, so swapping two of them still compiles but puts each label in the other's
   * field.
   */
  private MarketViewQuotationDetailHeaderBinding(@NonNull View rootView,
      @NonNull AnnouncementsView announcement, @NonNull AppCompatImageView ivPExpColl,
      @NonNull View line, @NonNull LinearLayout llAfterMarket,
      @NonNull LinearLayout marketPMore1, @NonNull LinearLayout marketPMore2,
      @NonNull Group marketPMoreGroup, @NonNull QuoteInfoListView quoteInfo,
      @NonNull GoogleTextView tvHighValue, @NonNull GoogleTextView tvLowValue,
      @NonNull GoogleTextView tvPChgRate, @NonNull GoogleTextView tvPChgValue,
      @NonNull GoogleTextView tvPCurPrice, @NonNull GoogleTextView tvPTime,
      @NonNull GoogleTextView tvPTitle, @NonNull GoogleTextView tvToValue,
      @NonNull GoogleTextView tvVolValue) {
    this.rootView = rootView;
    this.announcement = announcement;
    this.ivPExpColl = ivPExpColl;
    this.line = line;
    this.llAfterMarket = llAfterMarket;
    this.marketPMore1 = marketPMore1;
    this.marketPMore2 = marketPMore2;
    this.marketPMoreGroup = marketPMoreGroup;
    this.quoteInfo = quoteInfo;
    this.tvHighValue = tvHighValue;
    this.tvLowValue = tvLowValue;
    this.tvPChgRate = tvPChgRate;
    this.tvPChgValue = tvPChgValue;
    this.tvPCurPrice = tvPCurPrice;
    this.tvPTime = tvPTime;
    this.tvPTitle = tvPTitle;
    this.tvToValue = tvToValue;
    this.tvVolValue = tvVolValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketViewQuotationDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A @NonNull annotation is only a hint, so a null parent is refused here with the message
    // "parent" instead of failing inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, inflate(int, ViewGroup) attaches the new views to parent. They are
    // therefore descendants of parent when bind searches it.
    inflater.inflate(R.layout.market_view_quotation_detail_header, parent);
    return bind(parent);
  }

  @NonNull
  public static MarketViewQuotationDetailHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before searching, so a break leaves id naming the view that failed
    // and control jumps past the return to the throw. For example, if market_p_more_group is
    // missing, the six earlier lookups succeed and id is R.id.market_p_more_group when the break
    // fires. quote_info and the nine text lookups are never tried.
    missingId: {
      id = R.id.announcement;
      // findChildViewById is generic, so the cast to each declared type happens at this
      // assignment. A layout entry with the right ID but another class fails here with a
      // ClassCastException, not with the missing-view message.
      AnnouncementsView announcement = ViewBindings.findChildViewById(rootView, id);
      if (announcement == null) {
        break missingId;
      }

      id = R.id.iv_p_exp_coll;
      AppCompatImageView ivPExpColl = ViewBindings.findChildViewById(rootView, id);
      if (ivPExpColl == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_after_market;
      LinearLayout llAfterMarket = ViewBindings.findChildViewById(rootView, id);
      if (llAfterMarket == null) {
        break missingId;
      }

      id = R.id.market_p_more_1;
      LinearLayout marketPMore1 = ViewBindings.findChildViewById(rootView, id);
      if (marketPMore1 == null) {
        break missingId;
      }

      id = R.id.market_p_more_2;
      LinearLayout marketPMore2 = ViewBindings.findChildViewById(rootView, id);
      if (marketPMore2 == null) {
        break missingId;
      }

      id = R.id.market_p_more_group;
      Group marketPMoreGroup = ViewBindings.findChildViewById(rootView, id);
      if (marketPMoreGroup == null) {
        break missingId;
      }

      id = R.id.quote_info;
      QuoteInfoListView quoteInfo = ViewBindings.findChildViewById(rootView, id);
      if (quoteInfo == null) {
        break missingId;
      }

      id = R.id.tv_high_value;
      GoogleTextView tvHighValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHighValue == null) {
        break missingId;
      }

      id = R.id.tv_low_value;
      GoogleTextView tvLowValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLowValue == null) {
        break missingId;
      }

      id = R.id.tv_p_chg_rate;
      GoogleTextView tvPChgRate = ViewBindings.findChildViewById(rootView, id);
      if (tvPChgRate == null) {
        break missingId;
      }

      id = R.id.tv_p_chg_value;
      GoogleTextView tvPChgValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPChgValue == null) {
        break missingId;
      }

      id = R.id.tv_p_cur_price;
      GoogleTextView tvPCurPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPCurPrice == null) {
        break missingId;
      }

      id = R.id.tv_p_time;
      GoogleTextView tvPTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPTime == null) {
        break missingId;
      }

      id = R.id.tv_p_title;
      GoogleTextView tvPTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPTitle == null) {
        break missingId;
      }

      id = R.id.tv_to_value;
      GoogleTextView tvToValue = ViewBindings.findChildViewById(rootView, id);
      if (tvToValue == null) {
        break missingId;
      }

      id = R.id.tv_vol_value;
      GoogleTextView tvVolValue = ViewBindings.findChildViewById(rootView, id);
      if (tvVolValue == null) {
        break missingId;
      }

      return new MarketViewQuotationDetailHeaderBinding(rootView, announcement, ivPExpColl, line,
          llAfterMarket, marketPMore1, marketPMore2, marketPMoreGroup, quoteInfo, tvHighValue,
          tvLowValue, tvPChgRate, tvPChgValue, tvPCurPrice, tvPTime, tvPTitle, tvToValue,
          tvVolValue);
    }
    // This is reached only through a break. getResourceName converts the numeric ID to its
    // qualified package:type/entry name, so the exception states which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
