/*
 * Holds typed references to the views of the market_dialog_currency_list layout: a close icon, a
 * search row with a clearable edit field, a RecyclerView and a title, all under an
 * RConstraintLayout root. inflate creates the layout and hands it to bind, which resolves the five
 * children by id in order and builds the holder only when all of them are present. clRoot and the
 * private root are the same object, so a change made through either one is seen through both.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.ClearEditTextView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.ruffian.library.widget.RConstraintLayout;

public final class MarketDialogCurrencyListBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  /**
   * This field is filled from the cast root in bind rather than from a child lookup, which gives
   * callers a typed public handle on the outer layout.
   */
  @NonNull
  public final RConstraintLayout clRoot;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final ClearEditTextView searchEt;

  @NonNull
  public final GoogleTextView tvTitle;

  private MarketDialogCurrencyListBinding(@NonNull RConstraintLayout rootView,
      @NonNull RConstraintLayout clRoot, @NonNull AppCompatImageView ivClose,
      @NonNull LinearLayout llSearch, @NonNull RecyclerView rvList,
      @NonNull ClearEditTextView searchEt, @NonNull GoogleTextView tvTitle) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivClose = ivClose;
    this.llSearch = llSearch;
    this.rvList = rvList;
    this.searchEt = searchEt;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketDialogCurrencyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketDialogCurrencyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same inflation pattern as the other overloads: the inflater never attaches the view, and
    // addView runs only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.market_dialog_currency_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketDialogCurrencyListBinding bind(@NonNull View rootView) {
    // The root layout doubles as clRoot; the block is left with the id of the first missing child view.
    final RConstraintLayout rootView1 = (RConstraintLayout) rootView;
    int id;
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // This id keeps the camel-case name searchEt, unlike the snake_case ids of the views around
      // it.
      id = R.id.searchEt;
      ClearEditTextView searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new MarketDialogCurrencyListBinding(rootView1, rootView1, ivClose, llSearch, rvList,
          searchEt, tvTitle);
    }
    // Lookups stop at the first miss, so only one id is reported even when several views are
    // absent; for example, if iv_close is missing, rv_list is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
