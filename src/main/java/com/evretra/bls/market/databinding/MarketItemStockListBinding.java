/*
 * Gives typed access to the market_item_stock_list layout: a ConstraintLayout root with a
 * LinearLayout, a Guideline, an image, six text views and a vLine view. inflate creates the tree
 * and hands its root to bind. bind resolves ten children by id in a fixed order and throws for the
 * first absent one. vContent is not looked up; it is the root itself, so it and getRoot() return
 * the same object.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MarketItemStockListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * A Guideline is a ConstraintLayout helper placed by its constraints. It is still a required
   * lookup, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline marketIteguideLine;

  @NonNull
  public final AppCompatImageView marketIvMark;

  @NonNull
  public final GoogleTextView tvCn;

  @NonNull
  public final GoogleTextView tvEn;

  @NonNull
  public final GoogleTextView tvOff;

  @NonNull
  public final GoogleTextView tvOffPercent;

  @NonNull
  public final GoogleTextView tvSuspension;

  @NonNull
  public final GoogleTextView tvValue;

  /**
   * Same object as rootView, because bind casts the root instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout vContent;

  @NonNull
  public final View vLine;

  /**
   * Private and called only from bind, so a binding exists only after all ten children were found
   * and the root was cast.
   */
  private MarketItemStockListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llBottom, @NonNull Guideline marketIteguideLine,
      @NonNull AppCompatImageView marketIvMark, @NonNull GoogleTextView tvCn,
      @NonNull GoogleTextView tvEn, @NonNull GoogleTextView tvOff,
      @NonNull GoogleTextView tvOffPercent, @NonNull GoogleTextView tvSuspension,
      @NonNull GoogleTextView tvValue, @NonNull ConstraintLayout vContent, @NonNull View vLine) {
    this.rootView = rootView;
    this.llBottom = llBottom;
    this.marketIteguideLine = marketIteguideLine;
    this.marketIvMark = marketIvMark;
    this.tvCn = tvCn;
    this.tvEn = tvEn;
    this.tvOff = tvOff;
    this.tvOffPercent = tvOffPercent;
    this.tvSuspension = tvSuspension;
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
  public static MarketItemStockListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketItemStockListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only, and addView below does the attaching, so passing
    // true with a null parent fails there.
    View root = inflater.inflate(R.layout.market_item_stock_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketItemStockListBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup and left unchanged on a break, so the exception names the
    // first missing view in this order. For example, with tv_off and v_line both absent, tv_off is
    // reported.
    missingId: {
      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.market_iteguide_line;
      Guideline marketIteguideLine = ViewBindings.findChildViewById(rootView, id);
      if (marketIteguideLine == null) {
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

      id = R.id.tv_off;
      GoogleTextView tvOff = ViewBindings.findChildViewById(rootView, id);
      if (tvOff == null) {
        break missingId;
      }

      id = R.id.tv_off_percent;
      GoogleTextView tvOffPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvOffPercent == null) {
        break missingId;
      }

      id = R.id.tv_suspension;
      GoogleTextView tvSuspension = ViewBindings.findChildViewById(rootView, id);
      if (tvSuspension == null) {
        break missingId;
      }

      id = R.id.tv_value;
      GoogleTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // This is not a lookup: if the root is not a ConstraintLayout, the cast throws
      // ClassCastException before v_line is tried.
      ConstraintLayout vContent = (ConstraintLayout) rootView;

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new MarketItemStockListBinding((ConstraintLayout) rootView, llBottom,
          marketIteguideLine, marketIvMark, tvCn, tvEn, tvOff, tvOffPercent, tvSuspension, tvValue,
          vContent, vLine);
    }
    // getResourceName renders the id as package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
