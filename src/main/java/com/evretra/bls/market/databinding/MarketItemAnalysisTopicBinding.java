/*
 * Binds market_item_analysis_topic, a ConstraintLayout holding an STLRoundImageView, a
 * SuperTextView and a GoogleTextView title. bind resolves riv_icon, stv_look and tv_title in that
 * order and returns a binding only when all three exist; otherwise it throws with the resource
 * name of the first missing id. The two inflate overloads differ only in whether a parent is
 * supplied and the root is added to it.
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
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.SuperTextView;
import com.galvenia.common.ui.STLRoundImageView;

public final class MarketItemAnalysisTopicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final STLRoundImageView rivIcon;

  @NonNull
  public final SuperTextView stvLook;

  @NonNull
  public final GoogleTextView tvTitle;

  private MarketItemAnalysisTopicBinding(@NonNull ConstraintLayout rootView,
      @NonNull STLRoundImageView rivIcon, @NonNull SuperTextView stvLook,
      @NonNull GoogleTextView tvTitle) {
    this.rootView = rootView;
    this.rivIcon = rivIcon;
    this.stvLook = stvLook;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketItemAnalysisTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketItemAnalysisTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the root is added afterwards instead, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.market_item_analysis_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketItemAnalysisTopicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.riv_icon;
      STLRoundImageView rivIcon = ViewBindings.findChildViewById(rootView, id);
      if (rivIcon == null) {
        break missingId;
      }

      id = R.id.stv_look;
      SuperTextView stvLook = ViewBindings.findChildViewById(rootView, id);
      if (stvLook == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast rather than searched, so a root of another class throws
      // ClassCastException here even when all three children were found.
      return new MarketItemAnalysisTopicBinding((ConstraintLayout) rootView, rivIcon, stvLook,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
