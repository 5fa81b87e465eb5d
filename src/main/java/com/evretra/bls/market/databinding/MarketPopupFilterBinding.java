/*
 * Gives typed access to a filter popup layout: a ConstraintLayout root with two image views, a
 * LinearLayout and three text views. inflate creates the layout and passes its root to bind. bind
 * finds all six children in a fixed order and returns a binding only when each is present.
 * Otherwise a NullPointerException names the first missing id, and the children after it are never
 * checked.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MarketPopupFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLine1;

  @NonNull
  public final ImageView ivLine2;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final GoogleTextView tvDelete;

  @NonNull
  public final GoogleTextView tvEditIndicator;

  @NonNull
  public final GoogleTextView tvEditName;

  private MarketPopupFilterBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLine1,
      @NonNull ImageView ivLine2, @NonNull LinearLayout llMore,
      @NonNull GoogleTextView tvDelete, @NonNull GoogleTextView tvEditIndicator,
      @NonNull GoogleTextView tvEditName) {
    this.rootView = rootView;
    this.ivLine1 = ivLine1;
    this.ivLine2 = ivLine2;
    this.llMore = llMore;
    this.tvDelete = tvDelete;
    this.tvEditIndicator = tvEditIndicator;
    this.tvEditName = tvEditName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketPopupFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketPopupFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout params. Attaching happens manually
    // below, so attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.market_popup_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketPopupFilterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Lookup order is iv_line1, iv_line2, ll_more, tv_delete, tv_edit_indicator, tv_edit_name.
    // Reordering it changes which id is reported when several are missing.
    missingId: {
      id = R.id.iv_line1;
      ImageView ivLine1 = ViewBindings.findChildViewById(rootView, id);
      if (ivLine1 == null) {
        break missingId;
      }

      id = R.id.iv_line2;
      ImageView ivLine2 = ViewBindings.findChildViewById(rootView, id);
      if (ivLine2 == null) {
        break missingId;
      }

      id = R.id.ll_more;
      LinearLayout llMore = ViewBindings.findChildViewById(rootView, id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      GoogleTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_edit_indicator;
      GoogleTextView tvEditIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvEditIndicator == null) {
        break missingId;
      }

      id = R.id.tv_edit_name;
      GoogleTextView tvEditName = ViewBindings.findChildViewById(rootView, id);
      if (tvEditName == null) {
        break missingId;
      }

      // All six children were found at this point. The root is cast to ConstraintLayout, so a
      // layout with another root type fails here with a ClassCastException.
      return new MarketPopupFilterBinding((ConstraintLayout) rootView, ivLine1, ivLine2, llMore,
          tvDelete, tvEditIndicator, tvEditName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if ll_more and tv_delete are both absent, the break at ll_more fires first, and
    // only ll_more appears in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
