/*
 * Binds market_item_market_setting, a ConstraintLayout root exposed again as clRoot, holding a
 * help image, a title text view and a divider view. bind takes clRoot from the root, then looks up
 * iv_help, tv_title and v_line_title in that order. It builds the binding only when all three are
 * found. The inflate overloads inflate the layout and then rely on bind for these checks.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MarketItemMarketSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final GoogleTextView tvTitle;

  @NonNull
  public final View vLineTitle;

  /**
   * bind passes the same object as rootView and clRoot, so getRoot and clRoot are one view.
   */
  private MarketItemMarketSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView ivHelp,
      @NonNull GoogleTextView tvTitle, @NonNull View vLineTitle) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivHelp = ivHelp;
    this.tvTitle = tvTitle;
    this.vLineTitle = vLineTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketItemMarketSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketItemMarketSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params. The addView below attaches the
    // view only when attachToParent is true, and then the parent must not be null.
    View root = inflater.inflate(R.layout.market_item_market_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketItemMarketSettingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the ID of the first missing one is reported.
    int id;
    missingId: {
      // clRoot is the root cast to ConstraintLayout, so a root of another type throws
      // ClassCastException before any lookup runs.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.iv_help;
      // findChildViewById returns a generic type, so a view with this ID that is not an ImageView
      // throws ClassCastException at this assignment rather than leading to the missing-view path.
      ImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_line_title;
      // vLineTitle is typed as a plain View, so any view carrying v_line_title is accepted.
      View vLineTitle = ViewBindings.findChildViewById(rootView, id);
      if (vLineTitle == null) {
        break missingId;
      }

      return new MarketItemMarketSettingBinding((ConstraintLayout) rootView, clRoot, ivHelp, tvTitle,
          vLineTitle);
    }
    // If iv_help and tv_title are found but v_line_title is missing, id equals R.id.v_line_title,
    // and the exception names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
