/*
 * Binds the market switch-quote-field guide layout to typed fields for its guide image, rtvNext
 * and notice text. The inflate overloads inflate the layout and call bind, which looks up the
 * three children in order. It builds the binding only when all are found, so callers never see a
 * null field.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.widget.GoogleRTextView;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class UilibGuideMarketSwitchQuoteFieldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivGuide;

  @NonNull
  public final GoogleRTextView rtvNext;

  @NonNull
  public final GoogleTextView tvNotice;

  private UilibGuideMarketSwitchQuoteFieldBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivGuide, @NonNull GoogleRTextView rtvNext,
      @NonNull GoogleTextView tvNotice) {
    this.rootView = rootView;
    this.ivGuide = ivGuide;
    this.rtvNext = rtvNext;
    this.tvNotice = tvNotice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UilibGuideMarketSwitchQuoteFieldBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment, so no container layout params are applied to the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UilibGuideMarketSwitchQuoteFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so a supplied parent only shapes layout params. attachToParent
    // true requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.uilib_guide_market_switch_quote_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UilibGuideMarketSwitchQuoteFieldBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // rtv_next sits between iv_guide and tv_notice in the lookup order, so if both rtv_next and
    // tv_notice are missing the error names rtv_next.
    missingId: {
      id = R.id.iv_guide;
      AppCompatImageView ivGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide == null) {
        break missingId;
      }

      id = R.id.rtv_next;
      GoogleRTextView rtvNext = ViewBindings.findChildViewById(rootView, id);
      if (rtvNext == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      GoogleTextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new UilibGuideMarketSwitchQuoteFieldBinding((ConstraintLayout) rootView, ivGuide,
          rtvNext, tvNotice);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
