/*
 * Gives typed access to the market_item_stock layout, a ConstraintLayout root with image,
 * LinearLayout and text-view children plus a vLine view. inflate creates the tree and delegates to
 * bind. bind resolves thirteen children by id in a fixed order and stops at the first missing one
 * with a NullPointerException that names it. vContent is not looked up; it is the root itself, so
 * vContent and getRoot() return the same object. Callers read the public fields instead of
 * searching the tree again.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MarketItemStockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivSelect;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llPreAfter;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final AppCompatImageView marketIvMark;

  @NonNull
  public final GoogleTextView tvCn;

  @NonNull
  public final GoogleTextView tvEn;

  @NonNull
  public final GoogleTextView tvOffPercent;

  @NonNull
  public final GoogleTextView tvPreAfterChgRate;

  @NonNull
  public final GoogleTextView tvPreAfterPrice;

  @NonNull
  public final GoogleTextView tvPreAfterTag;

  @NonNull
  public final GoogleTextView tvValue;

  /**
   * Same object as rootView: bind takes it by casting the root, not by an id lookup, so both
   * references always point to one view.
   */
  @NonNull
  public final ConstraintLayout vContent;

  /**
   * Typed only as View, so a caller needs a cast to use anything beyond the base View methods.
   */
  @NonNull
  public final View vLine;

  /**
   * Called only from bind, and only after every required child has been found, so none of these
   * arguments is null.
   */
  private MarketItemStockBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivSelect, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llPreAfter, @NonNull LinearLayout llPrice,
      @NonNull AppCompatImageView marketIvMark, @NonNull GoogleTextView tvCn,
      @NonNull GoogleTextView tvEn, @NonNull GoogleTextView tvOffPercent,
      @NonNull GoogleTextView tvPreAfterChgRate, @NonNull GoogleTextView tvPreAfterPrice,
      @NonNull GoogleTextView tvPreAfterTag, @NonNull GoogleTextView tvValue,
      @NonNull ConstraintLayout vContent, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.llBottom = llBottom;
    this.llPreAfter = llPreAfter;
    this.llPrice = llPrice;
    this.marketIvMark = marketIvMark;
    this.tvCn = tvCn;
    this.tvEn = tvEn;
    this.tvOffPercent = tvOffPercent;
    this.tvPreAfterChgRate = tvPreAfterChgRate;
    this.tvPreAfterPrice = tvPreAfterPrice;
    this.tvPreAfterTag = tvPreAfterTag;
    this.tvValue = tvValue;
    this.vContent = vContent;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketItemStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketItemStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to derive layout parameters for the root. Attachment happens
    // through addView, so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.market_item_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketItemStockBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its resource id in id, and a failed lookup breaks out of this block
    // with that id intact. Example: if tv_cn and v_line are both absent, tv_cn is checked first
    // and is the one named in the exception.
    missingId: {
      id = R.id.iv_select;
      AppCompatImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_pre_after;
      LinearLayout llPreAfter = ViewBindings.findChildViewById(rootView, id);
      if (llPreAfter == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.market_iv_mark;
      AppCompatImageView marketIvMark = ViewBindings.findChildViewById(rootView, id);
      if (marketIvMark == null) {
        break missingId;
      }

      id = R.id.tv_cn;
      GoogleTextView tvCn = ViewBindings.findChildViewById(rootView, id);
      if (tvCn == null) {
        break missingId;
      }

      id = R.id.tv_en;
      GoogleTextView tvEn = ViewBindings.findChildViewById(rootView, id);
      if (tvEn == null) {
        break missingId;
      }

      id = R.id.tv_off_percent;
      GoogleTextView tvOffPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvOffPercent == null) {
        break missingId;
      }

      id = R.id.tv_pre_after_chgRate;
      GoogleTextView tvPreAfterChgRate = ViewBindings.findChildViewById(rootView, id);
      if (tvPreAfterChgRate == null) {
        break missingId;
      }

      id = R.id.tv_pre_after_price;
      GoogleTextView tvPreAfterPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPreAfterPrice == null) {
        break missingId;
      }

      id = R.id.tv_pre_after_tag;
      GoogleTextView tvPreAfterTag = ViewBindings.findChildViewById(rootView, id);
      if (tvPreAfterTag == null) {
        break missingId;
      }

      id = R.id.tv_value;
      GoogleTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // There is no lookup or null check here: the root must itself be a ConstraintLayout, or this
      // cast throws ClassCastException before v_line is checked.
      ConstraintLayout vContent = (ConstraintLayout) rootView;

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new MarketItemStockBinding((ConstraintLayout) rootView, ivSelect, llBottom, llPreAfter,
          llPrice, marketIvMark, tvCn, tvEn, tvOffPercent, tvPreAfterChgRate, tvPreAfterPrice,
          tvPreAfterTag, tvValue, vContent, vLine);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
