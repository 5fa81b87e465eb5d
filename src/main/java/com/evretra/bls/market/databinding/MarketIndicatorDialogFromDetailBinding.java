/*
 * Binds the market_indicator_dialog_from_detail layout: a ConstraintLayout root with five required
 * children, a MorphologyView, three GoogleTextViews and a DialogTitleBar. inflate produces the
 * root, and bind resolves the children by id in the order m_view, tv_introduce, tv_type, tv_zone,
 * v_titlebar. It passes them, with the cast root, to the private constructor. The resulting fields
 * never change and are non-null, so callers can use them without checks for the binding's
 * lifetime.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.market.detail.indicator.view.MorphologyView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.dialog.DialogTitleBar;

public final class MarketIndicatorDialogFromDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MorphologyView mView;

  @NonNull
  public final GoogleTextView tvIntroduce;

  @NonNull
  public final GoogleTextView tvType;

  @NonNull
  public final GoogleTextView tvZone;

  @NonNull
  public final DialogTitleBar vTitlebar;

  /**
   * Private; bind is the only caller, so every argument arrives already checked for null.
   */
  private MarketIndicatorDialogFromDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull MorphologyView mView, @NonNull GoogleTextView tvIntroduce,
      @NonNull GoogleTextView tvType, @NonNull GoogleTextView tvZone,
      @NonNull DialogTitleBar vTitlebar) {
    this.rootView = rootView;
    this.mView = mView;
    this.tvIntroduce = tvIntroduce;
    this.tvType = tvType;
    this.tvZone = tvZone;
    this.vTitlebar = vTitlebar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketIndicatorDialogFromDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketIndicatorDialogFromDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed for LayoutParams only; attachment happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.market_indicator_dialog_from_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketIndicatorDialogFromDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported after the block.
    int id;
    missingId: {
      id = R.id.m_view;
      // The assignment target decides the expected type: a view under m_view that is not a
      // MorphologyView causes a ClassCastException here, not the missing-id error.
      MorphologyView mView = ViewBindings.findChildViewById(rootView, id);
      if (mView == null) {
        break missingId;
      }

      id = R.id.tv_introduce;
      GoogleTextView tvIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_type;
      GoogleTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_zone;
      GoogleTextView tvZone = ViewBindings.findChildViewById(rootView, id);
      if (tvZone == null) {
        break missingId;
      }

      id = R.id.v_titlebar;
      DialogTitleBar vTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (vTitlebar == null) {
        break missingId;
      }

      return new MarketIndicatorDialogFromDetailBinding((ConstraintLayout) rootView, mView,
          tvIntroduce, tvType, tvZone, vTitlebar);
    }
    // Reached via break; id names the first absent child, so if tv_type and v_titlebar are both
    // missing, only tv_type is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
