/*
 * Gives typed access to a dialog layout whose ConstraintLayout root holds a content LinearLayout
 * and a title text view. The inflate overloads build the view tree and pass its root to bind. bind
 * finds the two children in order and returns a binding only when both exist.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MarketDialogMarginRatioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Children of this container are not bound here; anything placed in it has to be found or added
   * through the container itself.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final GoogleTextView tvTitle;

  private MarketDialogMarginRatioBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llContent, @NonNull GoogleTextView tvTitle) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketDialogMarginRatioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketDialogMarginRatioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflated root as the return value, and attaching is done by hand
    // afterwards. A null parent combined with attachToParent set to true therefore fails at
    // addView.
    View root = inflater.inflate(R.layout.market_dialog_margin_ratio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketDialogMarginRatioBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its ID, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws a ClassCastException if the layout's root is not a ConstraintLayout.
      return new MarketDialogMarginRatioBinding((ConstraintLayout) rootView, llContent, tvTitle);
    }
    // id still names whichever lookup broke out, so llContent is reported ahead of tv_title when
    // both are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
