/*
 * Holds typed references to the id-carrying views of the market_include_detail_top layout, so
 * screen code reads fields instead of calling findViewById. Callers get an instance either by
 * inflating the layout through one of the two inflate overloads or by wrapping an already inflated
 * root with bind. Both inflate paths end in bind, which looks up each child by id and hands them
 * all to the private constructor. All fields are final and set once, so a binding reflects the
 * view tree as it was when bind ran. If any id is absent below the root, no binding is built and
 * bind throws instead.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

/**
 * Immutable after construction. Code that holds the binding can change the views' state but cannot
 * swap which view a field points to.
 */
public final class MarketIncludeDetailTopBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same object passed to bind, cast to
   * ConstraintLayout there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is one descendant of rootView. Its declared type must match the class
   * the layout gives that id, or bind fails with a ClassCastException.
   */
  @NonNull
  public final FrameLayout flVipTips;

  @NonNull
  public final ImageView ivPrice;

  @NonNull
  public final ImageView ivPriceArrow;

  @NonNull
  public final RelativeLayout priceV;

  @NonNull
  public final LinearLayout selectV;

  @NonNull
  public final GoogleTextView turnoverTitle;

  @NonNull
  public final GoogleTextView tvBuy;

  @NonNull
  public final GoogleTextView tvClose;

  @NonNull
  public final GoogleTextView tvHigh;

  @NonNull
  public final GoogleTextView tvLow;

  @NonNull
  public final GoogleTextView tvMarketStatus;

  @NonNull
  public final GoogleTextView tvOff;

  @NonNull
  public final GoogleTextView tvOffPercent;

  @NonNull
  public final GoogleTextView tvOpen;

  @NonNull
  public final GoogleTextView tvSame;

  @NonNull
  public final GoogleTextView tvSell;

  @NonNull
  public final GoogleTextView tvSuspension;

  @NonNull
  public final GoogleTextView tvTime;

  @NonNull
  public final GoogleTextView tvTurnover;

  @NonNull
  public final GoogleTextView tvTurnoverUnit;

  @NonNull
  public final GoogleTextView tvVipTips;

  @NonNull
  public final GoogleTextView tvVol;

  @NonNull
  public final GoogleTextView tvVolUnit;

  /**
   * Typed as plain View, so only View methods are available on it without a cast. The same holds
   * for typeHLine, typeMLine, typeMonthLine, typeWLine, vHelp and vTopBand.
   */
  @NonNull
  public final View typeDLine;

  @NonNull
  public final GoogleTextView typeDTv;

  /**
   * Each typeXV container here comes with a matching Tv and Line field. Only the H and M sets also
   * carry an ImageView (typeHIv, typeMIv); the D, Month and W sets have none in this binding.
   */
  @NonNull
  public final RelativeLayout typeDV;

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
  public final LinearLayout vBuy;

  @NonNull
  public final LinearLayout vClose;

  /**
   * A ConstraintLayout Group helper rather than a drawn view. Setting its visibility applies to
   * every view it references in the layout, so per-view visibility changes on those members can be
   * overridden by it.
   */
  @NonNull
  public final Group vGroupVol;

  @NonNull
  public final View vHelp;

  @NonNull
  public final LinearLayout vHight;

  @NonNull
  public final LinearLayout vLow;

  /**
   * vOffset, vTurnover and vVol are ConstraintLayouts found below the root, so they are nested
   * inside the root ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout vOffset;

  @NonNull
  public final LinearLayout vOpen;

  @NonNull
  public final LinearLayout vSell;

  @NonNull
  public final View vTopBand;

  @NonNull
  public final ConstraintLayout vTurnover;

  @NonNull
  public final ConstraintLayout vVol;

  @NonNull
  public final GoogleTextView volumeTitle;

  /**
   * Only bind calls this. Many parameters share the type GoogleTextView, LinearLayout or View, so
   * if this list and the argument list in bind drift out of step, the code still compiles but
   * fields point at the wrong views.
   */
  private MarketIncludeDetailTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flVipTips, @NonNull ImageView ivPrice, @NonNull ImageView ivPriceArrow,
      @NonNull RelativeLayout priceV, @NonNull LinearLayout selectV,
      @NonNull GoogleTextView turnoverTitle, @NonNull GoogleTextView tvBuy,
      @NonNull GoogleTextView tvClose, @NonNull GoogleTextView tvHigh,
      @NonNull GoogleTextView tvLow, @NonNull GoogleTextView tvMarketStatus,
      @NonNull GoogleTextView tvOff, @NonNull GoogleTextView tvOffPercent,
      @NonNull GoogleTextView tvOpen, @NonNull GoogleTextView tvSame,
      @NonNull GoogleTextView tvSell, @NonNull GoogleTextView tvSuspension,
      @NonNull GoogleTextView tvTime, @NonNull GoogleTextView tvTurnover,
      @NonNull GoogleTextView tvTurnoverUnit, @NonNull GoogleTextView tvVipTips,
      @NonNull GoogleTextView tvVol, @NonNull GoogleTextView tvVolUnit, @NonNull View typeDLine,
      @NonNull GoogleTextView typeDTv, @NonNull RelativeLayout typeDV, @NonNull ImageView typeHIv,
      @NonNull View typeHLine, @NonNull GoogleTextView typeHTv, @NonNull RelativeLayout typeHV,
      @NonNull ImageView typeMIv, @NonNull View typeMLine, @NonNull GoogleTextView typeMTv,
      @NonNull RelativeLayout typeMV, @NonNull View typeMonthLine,
      @NonNull GoogleTextView typeMonthTv, @NonNull RelativeLayout typeMonthV,
      @NonNull View typeWLine, @NonNull GoogleTextView typeWTv, @NonNull RelativeLayout typeWV,
      @NonNull LinearLayout vBuy, @NonNull LinearLayout vClose, @NonNull Group vGroupVol,
      @NonNull View vHelp, @NonNull LinearLayout vHight, @NonNull LinearLayout vLow,
      @NonNull ConstraintLayout vOffset, @NonNull LinearLayout vOpen, @NonNull LinearLayout vSell,
      @NonNull View vTopBand, @NonNull ConstraintLayout vTurnover, @NonNull ConstraintLayout vVol,
      @NonNull GoogleTextView volumeTitle) {
    // Plain assignment in field order; no view is checked, copied or modified here, since bind has
    // already rejected null lookups.
    this.rootView = rootView;
    this.flVipTips = flVipTips;
    this.ivPrice = ivPrice;
    this.ivPriceArrow = ivPriceArrow;
    this.priceV = priceV;
    this.selectV = selectV;
    this.turnoverTitle = turnoverTitle;
    this.tvBuy = tvBuy;
    this.tvClose = tvClose;
    this.tvHigh = tvHigh;
    this.tvLow = tvLow;
    this.tvMarketStatus = tvMarketStatus;
    this.tvOff = tvOff;
    this.tvOffPercent = tvOffPercent;
    this.tvOpen = tvOpen;
    this.tvSame = tvSame;
    this.tvSell = tvSell;
    this.tvSuspension = tvSuspension;
    this.tvTime = tvTime;
    this.tvTurnover = tvTurnover;
    this.tvTurnoverUnit = tvTurnoverUnit;
    this.tvVipTips = tvVipTips;
    this.tvVol = tvVol;
    this.tvVolUnit = tvVolUnit;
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
    this.vBuy = vBuy;
    this.vClose = vClose;
    this.vGroupVol = vGroupVol;
    this.vHelp = vHelp;
    this.vHight = vHight;
    this.vLow = vLow;
    this.vOffset = vOffset;
    this.vOpen = vOpen;
    this.vSell = vSell;
    this.vTopBand = vTopBand;
    this.vTurnover = vTurnover;
    this.vVol = vVol;
    this.volumeTitle = volumeTitle;
  }

  /**
   * Narrows the ViewBinding return type from View to ConstraintLayout, so callers can use
   * constraint-specific methods on the root without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes from XML have nothing to resolve
   * against. The caller must attach the returned root to a container itself.
   */
  @NonNull
  public static MarketIncludeDetailTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With a parent, the layout params of the
   * root are generated from it even when it is not attached.
   */
  @NonNull
  public static MarketIncludeDetailTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that inflate returns the inflated root itself rather than the parent.
    // Passing true would return the parent, and bind would then search the wrong tree and cast the
    // wrong view.
    View root = inflater.inflate(R.layout.market_include_detail_top, parent, false);
    // Attaching is done by hand after inflation. Calling with attachToParent true and a null
    // parent throws a NullPointerException at addView before any binding exists.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads funnel here, so any id check failure surfaces from bind whichever
    // entry point the caller used.
    return bind(root);
  }

  /**
   * Accepts any view, but only a root that holds all the ids below and is itself a
   * ConstraintLayout yields a binding. Otherwise it throws a NullPointerException for a missing id
   * or a ClassCastException for a wrong type. findChildViewById searches the views below rootView.
   */
  @NonNull
  public static MarketIncludeDetailTopBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    // A break from this labeled block skips the return and lands on the error code after it.
    // Reaching that code therefore always means one lookup returned null, and id still holds that
    // lookup's id.
    missingId: {
      id = R.id.fl_vip_tips;
      // The generic return type is fixed by the local variable, so a view of another class under
      // this id throws a ClassCastException here rather than being reported as missing.
      FrameLayout flVipTips = ViewBindings.findChildViewById(rootView, id);
      if (flVipTips == null) {
        break missingId;
      }

      // Lookups run in the same order as the fields, and the first null stops the scan. For
      // example, if both tv_high and v_low are absent, the error names tv_high and v_low is never
      // checked.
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

      id = R.id.turnover_title;
      GoogleTextView turnoverTitle = ViewBindings.findChildViewById(rootView, id);
      if (turnoverTitle == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      GoogleTextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_close;
      GoogleTextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_high;
      GoogleTextView tvHigh = ViewBindings.findChildViewById(rootView, id);
      if (tvHigh == null) {
        break missingId;
      }

      id = R.id.tv_low;
      GoogleTextView tvLow = ViewBindings.findChildViewById(rootView, id);
      if (tvLow == null) {
        break missingId;
      }

      id = R.id.tv_market_status;
      GoogleTextView tvMarketStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketStatus == null) {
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

      id = R.id.tv_open;
      GoogleTextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tv_same;
      GoogleTextView tvSame = ViewBindings.findChildViewById(rootView, id);
      if (tvSame == null) {
        break missingId;
      }

      id = R.id.tv_sell;
      GoogleTextView tvSell = ViewBindings.findChildViewById(rootView, id);
      if (tvSell == null) {
        break missingId;
      }

      id = R.id.tv_suspension;
      GoogleTextView tvSuspension = ViewBindings.findChildViewById(rootView, id);
      if (tvSuspension == null) {
        break missingId;
      }

      id = R.id.tv_time;
      GoogleTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_turnover;
      GoogleTextView tvTurnover = ViewBindings.findChildViewById(rootView, id);
      if (tvTurnover == null) {
        break missingId;
      }

      id = R.id.tv_turnover_unit;
      GoogleTextView tvTurnoverUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTurnoverUnit == null) {
        break missingId;
      }

      id = R.id.tv_vip_tips;
      GoogleTextView tvVipTips = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTips == null) {
        break missingId;
      }

      id = R.id.tv_vol;
      GoogleTextView tvVol = ViewBindings.findChildViewById(rootView, id);
      if (tvVol == null) {
        break missingId;
      }

      id = R.id.tv_vol_unit;
      GoogleTextView tvVolUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvVolUnit == null) {
        break missingId;
      }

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

      id = R.id.v_buy;
      LinearLayout vBuy = ViewBindings.findChildViewById(rootView, id);
      if (vBuy == null) {
        break missingId;
      }

      id = R.id.v_close;
      LinearLayout vClose = ViewBindings.findChildViewById(rootView, id);
      if (vClose == null) {
        break missingId;
      }

      // Found by id like the drawn views, so a layout that drops this helper fails bind just as a
      // missing text view would.
      id = R.id.v_group_vol;
      Group vGroupVol = ViewBindings.findChildViewById(rootView, id);
      if (vGroupVol == null) {
        break missingId;
      }

      id = R.id.v_help;
      View vHelp = ViewBindings.findChildViewById(rootView, id);
      if (vHelp == null) {
        break missingId;
      }

      id = R.id.v_hight;
      LinearLayout vHight = ViewBindings.findChildViewById(rootView, id);
      if (vHight == null) {
        break missingId;
      }

      id = R.id.v_low;
      LinearLayout vLow = ViewBindings.findChildViewById(rootView, id);
      if (vLow == null) {
        break missingId;
      }

      id = R.id.v_offset;
      ConstraintLayout vOffset = ViewBindings.findChildViewById(rootView, id);
      if (vOffset == null) {
        break missingId;
      }

      id = R.id.v_open;
      LinearLayout vOpen = ViewBindings.findChildViewById(rootView, id);
      if (vOpen == null) {
        break missingId;
      }

      id = R.id.v_sell;
      LinearLayout vSell = ViewBindings.findChildViewById(rootView, id);
      if (vSell == null) {
        break missingId;
      }

      id = R.id.v_top_band;
      View vTopBand = ViewBindings.findChildViewById(rootView, id);
      if (vTopBand == null) {
        break missingId;
      }

      id = R.id.v_turnover;
      ConstraintLayout vTurnover = ViewBindings.findChildViewById(rootView, id);
      if (vTurnover == null) {
        break missingId;
      }

      id = R.id.v_vol;
      ConstraintLayout vVol = ViewBindings.findChildViewById(rootView, id);
      if (vVol == null) {
        break missingId;
      }

      // Last lookup. Once it passes, every field has a non-null view, matching the NonNull
      // annotations on the fields and constructor parameters.
      id = R.id.volume_title;
      GoogleTextView volumeTitle = ViewBindings.findChildViewById(rootView, id);
      if (volumeTitle == null) {
        break missingId;
      }

      // The cast happens only after all lookups succeed, so a root of another type passes every id
      // check and then fails here with a ClassCastException. Argument order must match the
      // constructor's parameter order one for one.
      return new MarketIncludeDetailTopBinding((ConstraintLayout) rootView, flVipTips, ivPrice,
          ivPriceArrow, priceV, selectV, turnoverTitle, tvBuy, tvClose, tvHigh, tvLow,
          tvMarketStatus, tvOff, tvOffPercent, tvOpen, tvSame, tvSell, tvSuspension, tvTime,
          tvTurnover, tvTurnoverUnit, tvVipTips, tvVol, tvVolUnit, typeDLine, typeDTv, typeDV,
          typeHIv, typeHLine, typeHTv, typeHV, typeMIv, typeMLine, typeMTv, typeMV, typeMonthLine,
          typeMonthTv, typeMonthV, typeWLine, typeWTv, typeWV, vBuy, vClose, vGroupVol, vHelp,
          vHight, vLow, vOffset, vOpen, vSell, vTopBand, vTurnover, vVol, volumeTitle);
    }
    // Converts the numeric id of the failed lookup into its full resource name, in the form
    // package:id/entry such as …:id/tv_high. Resources throws a NotFoundException if the id cannot
    // be resolved, and that exception then replaces the one below.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to recover from a layout lacking a required view must catch
    // NullPointerException. The message carries the resource name built above, not the raw integer
    // id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
