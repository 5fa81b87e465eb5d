/*
 * Binds the views of the market_dialog_trade_account_open layout to public final fields of one
 * object. Both inflate overloads inflate the layout and pass its root to bind. bind looks up 22
 * child views by ID in a fixed order and stops with a NullPointerException at the first ID it
 * cannot find. Otherwise it returns an instance holding the root, cast to ConstraintLayout, and
 * every found view, so calling code reads these fields instead of searching the hierarchy itself.
 */
package com.evretra.bls.uilib.databinding;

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

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.account.TradeAccountOpenOtherDialog;
import com.evretra.bls.uilib.widget.GoogleRTextView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.ruffian.library.widget.RView;

public final class MarketDialogTradeAccountOpenBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; its declared type means the layout's top element must be a
   * ConstraintLayout, or bind fails at its cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each field's declared type must match the class the layout uses for that ID: findChildViewById
   * returns an unchecked generic result, so a mismatch surfaces as a ClassCastException inside
   * bind, not as the missing-view NullPointerException.
   */
  @NonNull
  public final AppCompatImageView ivAbnormal;

  @NonNull
  public final AppCompatImageView ivOther;

  @NonNull
  public final AppCompatImageView ivOtherExplain;

  @NonNull
  public final AppCompatImageView ivStatus;

  @NonNull
  public final AppCompatImageView ivValue;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llAbnormal;

  @NonNull
  public final LinearLayout llOther;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final LinearLayout llValue;

  @NonNull
  public final GoogleRTextView rtvSure;

  @NonNull
  public final RView rvAbnormal;

  @NonNull
  public final RView rvOther;

  @NonNull
  public final RView rvStatus;

  @NonNull
  public final RView rvValue;

  @NonNull
  public final GoogleTextView tvAbnormal;

  @NonNull
  public final GoogleTextView tvOther;

  @NonNull
  public final GoogleTextView tvStatus;

  @NonNull
  public final GoogleTextView tvTitle;

  @NonNull
  public final GoogleTextView tvTopTitle;

  @NonNull
  public final GoogleTextView tvValue;

  /**
   * Although its type is TradeAccountOpenOtherDialog, it is found by ID as a child view like the
   * others, so that class must be a View subtype placed in this layout.
   */
  @NonNull
  public final TradeAccountOpenOtherDialog vOtherTip;

  private MarketDialogTradeAccountOpenBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivAbnormal, @NonNull AppCompatImageView ivOther,
      @NonNull AppCompatImageView ivOtherExplain, @NonNull AppCompatImageView ivStatus,
      @NonNull AppCompatImageView ivValue, @NonNull View line, @NonNull LinearLayout llAbnormal,
      @NonNull LinearLayout llOther, @NonNull LinearLayout llStatus, @NonNull LinearLayout llValue,
      @NonNull GoogleRTextView rtvSure, @NonNull RView rvAbnormal, @NonNull RView rvOther,
      @NonNull RView rvStatus, @NonNull RView rvValue, @NonNull GoogleTextView tvAbnormal,
      @NonNull GoogleTextView tvOther, @NonNull GoogleTextView tvStatus,
      @NonNull GoogleTextView tvTitle, @NonNull GoogleTextView tvTopTitle,
      @NonNull GoogleTextView tvValue, @NonNull TradeAccountOpenOtherDialog vOtherTip) {
    this.rootView = rootView;
    this.ivAbnormal = ivAbnormal;
    this.ivOther = ivOther;
    this.ivOtherExplain = ivOtherExplain;
    this.ivStatus = ivStatus;
    this.ivValue = ivValue;
    this.line = line;
    this.llAbnormal = llAbnormal;
    this.llOther = llOther;
    this.llStatus = llStatus;
    this.llValue = llValue;
    this.rtvSure = rtvSure;
    this.rvAbnormal = rvAbnormal;
    this.rvOther = rvOther;
    this.rvStatus = rvStatus;
    this.rvValue = rvValue;
    this.tvAbnormal = tvAbnormal;
    this.tvOther = tvOther;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
    this.tvTopTitle = tvTopTitle;
    this.tvValue = tvValue;
    this.vOtherTip = vOtherTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketDialogTradeAccountOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketDialogTradeAccountOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when the caller asked to attach, so parent is used
    // only to create matching LayoutParams; the addView below does the attaching. A true flag with
    // a null parent reaches parent.addView and throws.
    View root = inflater.inflate(R.layout.market_dialog_trade_account_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already attached before bind runs, so if an ID is missing the exception is
    // thrown after the view was added to parent.
    return bind(root);
  }

  @NonNull
  public static MarketDialogTradeAccountOpenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: every failed lookup breaks to the code after it, which reports the ID; the
    // return inside the block is reached only when all 22 lookups succeed.
    missingId: {
      // id is overwritten before every lookup, so at a break it holds the ID that failed; this
      // order decides which view is reported when several are missing, e.g. iv_abnormal before
      // vOtherTip.
      id = R.id.iv_abnormal;
      AppCompatImageView ivAbnormal = ViewBindings.findChildViewById(rootView, id);
      if (ivAbnormal == null) {
        break missingId;
      }

      id = R.id.iv_other;
      AppCompatImageView ivOther = ViewBindings.findChildViewById(rootView, id);
      if (ivOther == null) {
        break missingId;
      }

      id = R.id.iv_other_explain;
      AppCompatImageView ivOtherExplain = ViewBindings.findChildViewById(rootView, id);
      if (ivOtherExplain == null) {
        break missingId;
      }

      id = R.id.iv_status;
      AppCompatImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.iv_value;
      AppCompatImageView ivValue = ViewBindings.findChildViewById(rootView, id);
      if (ivValue == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_abnormal;
      LinearLayout llAbnormal = ViewBindings.findChildViewById(rootView, id);
      if (llAbnormal == null) {
        break missingId;
      }

      id = R.id.ll_other;
      LinearLayout llOther = ViewBindings.findChildViewById(rootView, id);
      if (llOther == null) {
        break missingId;
      }

      id = R.id.ll_status;
      LinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.ll_value;
      LinearLayout llValue = ViewBindings.findChildViewById(rootView, id);
      if (llValue == null) {
        break missingId;
      }

      id = R.id.rtv_sure;
      GoogleRTextView rtvSure = ViewBindings.findChildViewById(rootView, id);
      if (rtvSure == null) {
        break missingId;
      }

      id = R.id.rv_abnormal;
      RView rvAbnormal = ViewBindings.findChildViewById(rootView, id);
      if (rvAbnormal == null) {
        break missingId;
      }

      id = R.id.rv_other;
      RView rvOther = ViewBindings.findChildViewById(rootView, id);
      if (rvOther == null) {
        break missingId;
      }

      id = R.id.rv_status;
      RView rvStatus = ViewBindings.findChildViewById(rootView, id);
      if (rvStatus == null) {
        break missingId;
      }

      id = R.id.rv_value;
      RView rvValue = ViewBindings.findChildViewById(rootView, id);
      if (rvValue == null) {
        break missingId;
      }

      id = R.id.tv_abnormal;
      GoogleTextView tvAbnormal = ViewBindings.findChildViewById(rootView, id);
      if (tvAbnormal == null) {
        break missingId;
      }

      id = R.id.tv_other;
      GoogleTextView tvOther = ViewBindings.findChildViewById(rootView, id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tv_status;
      GoogleTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_top_title;
      GoogleTextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      id = R.id.tv_value;
      GoogleTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.vOtherTip;
      TradeAccountOpenOtherDialog vOtherTip = ViewBindings.findChildViewById(rootView, id);
      if (vOtherTip == null) {
        break missingId;
      }

      // The cast runs only after all children were found, so a layout with another root type fails
      // here with a ClassCastException.
      return new MarketDialogTradeAccountOpenBinding((ConstraintLayout) rootView, ivAbnormal,
          ivOther, ivOtherExplain, ivStatus, ivValue, line, llAbnormal, llOther, llStatus, llValue,
          rtvSure, rvAbnormal, rvOther, rvStatus, rvValue, tvAbnormal, tvOther, tvStatus, tvTitle,
          tvTopTitle, tvValue, vOtherTip);
    }
    // Example: if only tv_top_title is missing, id equals R.id.tv_top_title at the break,
    // getResourceName turns it into its full name in package:id/tv_top_title form, and that name
    // follows the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
