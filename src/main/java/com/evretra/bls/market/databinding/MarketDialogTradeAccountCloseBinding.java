/*
 * Turns the market_dialog_trade_account_close layout into a typed holder for its root
 * ConstraintLayout and seven child views. Both inflate overloads end in bind. bind looks the
 * children up by ID in a fixed order, then either builds the holder or throws for the first ID it
 * cannot find. Every field is set once in the private constructor.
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
import com.evretra.bls.uilib.widget.GoogleRTextView;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MarketDialogTradeAccountCloseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final GoogleRTextView rtvClose;

  @NonNull
  public final GoogleRTextView rtvThink;

  @NonNull
  public final GoogleTextView tvContent;

  @NonNull
  public final GoogleTextView tvPunish1;

  @NonNull
  public final GoogleTextView tvPunish2;

  @NonNull
  public final GoogleTextView tvTitle;

  /**
   * Private, so instances only come from bind, after every argument has been checked for null.
   */
  private MarketDialogTradeAccountCloseBinding(@NonNull ConstraintLayout rootView,
      @NonNull View line, @NonNull GoogleRTextView rtvClose, @NonNull GoogleRTextView rtvThink,
      @NonNull GoogleTextView tvContent, @NonNull GoogleTextView tvPunish1,
      @NonNull GoogleTextView tvPunish2, @NonNull GoogleTextView tvTitle) {
    this.rootView = rootView;
    this.line = line;
    this.rtvClose = rtvClose;
    this.rtvThink = rtvThink;
    this.tvContent = tvContent;
    this.tvPunish1 = tvPunish1;
    this.tvPunish2 = tvPunish2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketDialogTradeAccountCloseBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no LayoutParams from a parent, so layout_* attributes on
    // the layout's root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketDialogTradeAccountCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; it is done by hand below. With attachToParent true,
    // a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.market_dialog_trade_account_close, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketDialogTradeAccountCloseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves the labelled block, skipping the return and reaching the throw while id still
    // holds the ID just looked up.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rtv_close;
      GoogleRTextView rtvClose = ViewBindings.findChildViewById(rootView, id);
      if (rtvClose == null) {
        break missingId;
      }

      id = R.id.rtv_think;
      GoogleRTextView rtvThink = ViewBindings.findChildViewById(rootView, id);
      if (rtvThink == null) {
        break missingId;
      }

      id = R.id.tv_content;
      GoogleTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_punish1;
      GoogleTextView tvPunish1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPunish1 == null) {
        break missingId;
      }

      id = R.id.tv_punish2;
      GoogleTextView tvPunish2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPunish2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new MarketDialogTradeAccountCloseBinding((ConstraintLayout) rootView, line, rtvClose,
          rtvThink, tvContent, tvPunish1, tvPunish2, tvTitle);
    }
    // Example: with tv_punish1 absent, id equals R.id.tv_punish1 when the block is left, so the
    // message names that resource, and tv_punish2 and tv_title are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
