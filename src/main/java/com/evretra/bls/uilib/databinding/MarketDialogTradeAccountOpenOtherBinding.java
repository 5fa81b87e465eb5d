/*
 * Gives typed access to the views of the market_dialog_trade_account_open_other layout: a
 * ConstraintLayout root plus five required child views. Both inflate overloads build the view tree
 * and hand it to bind, which finds each child by ID and fails with a NullPointerException if any
 * is absent. Callers read the public view fields and use getRoot as the dialog's content view.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.utils.MirrorImageView;
import com.evretra.bls.uilib.widget.GoogleRTextView;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MarketDialogTradeAccountOpenOtherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MirrorImageView ivClose;

  @NonNull
  public final GoogleRTextView rtvSure;

  @NonNull
  public final GoogleTextView tvTitle;

  @NonNull
  public final GoogleTextView tvTopTitle;

  @NonNull
  public final GoogleTextView tvValue;

  private MarketDialogTradeAccountOpenOtherBinding(@NonNull ConstraintLayout rootView,
      @NonNull MirrorImageView ivClose, @NonNull GoogleRTextView rtvSure,
      @NonNull GoogleTextView tvTitle, @NonNull GoogleTextView tvTopTitle,
      @NonNull GoogleTextView tvValue) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rtvSure = rtvSure;
    this.tvTitle = tvTitle;
    this.tvTopTitle = tvTopTitle;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketDialogTradeAccountOpenOtherBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketDialogTradeAccountOpenOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false always returns the layout's own root. With true, it would
    // return the parent instead, which bind could not cast. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.market_dialog_trade_account_open_other, parent, false);
    if (attachToParent) {
      // If attachToParent is true but parent is null, this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketDialogTradeAccountOpenOtherBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before the lookup, so breaking out leaves the failing ID for
    // the error message. The search stops at the first missing view. For example, if tv_title is
    // absent, tv_top_title and tv_value are never looked up and the message names tv_title.
    missingId: {
      id = R.id.iv_close;
      MirrorImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rtv_sure;
      GoogleRTextView rtvSure = ViewBindings.findChildViewById(rootView, id);
      if (rtvSure == null) {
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

      // This cast throws a ClassCastException if the bound root is not a ConstraintLayout.
      return new MarketDialogTradeAccountOpenOtherBinding((ConstraintLayout) rootView, ivClose,
          rtvSure, tvTitle, tvTopTitle, tvValue);
    }
    // getResourceName yields the full package:type/entry form, so the message identifies the exact
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
