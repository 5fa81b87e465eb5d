/*
 * Binds the market_dialog_trade_account_close_select layout to its root ConstraintLayout and six
 * children: two plain Views and four GoogleTextViews. inflate creates the view tree and hands it
 * to bind, which resolves each child by ID and stops at the first one missing.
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

public final class MarketDialogTradeAccountCloseSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * line and vLine are held as plain View, so only View methods are available on them without a
   * cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final GoogleTextView tvContent1;

  @NonNull
  public final GoogleTextView tvContent2;

  @NonNull
  public final GoogleTextView tvTitle1;

  @NonNull
  public final GoogleTextView tvTitle2;

  @NonNull
  public final View vLine;

  private MarketDialogTradeAccountCloseSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull View line, @NonNull GoogleTextView tvContent1, @NonNull GoogleTextView tvContent2,
      @NonNull GoogleTextView tvTitle1, @NonNull GoogleTextView tvTitle2, @NonNull View vLine) {
    this.rootView = rootView;
    this.line = line;
    this.tvContent1 = tvContent1;
    this.tvContent2 = tvContent2;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that was passed through bind, the same object on every call.
    return rootView;
  }

  @NonNull
  public static MarketDialogTradeAccountCloseSelectBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketDialogTradeAccountCloseSelectBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the parent, when given, only supplies LayoutParams here;
    // addView below does the attaching, at most once.
    View root = inflater.inflate(R.layout.market_dialog_trade_account_close_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketDialogTradeAccountCloseSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.line;
      // findChildViewById looks only below rootView, among its children and their descendants.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_content1;
      GoogleTextView tvContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent1 == null) {
        break missingId;
      }

      id = R.id.tv_content2;
      GoogleTextView tvContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      GoogleTextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      GoogleTextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The cast succeeds only when the layout's root element is a ConstraintLayout; otherwise
      // bind throws ClassCastException.
      return new MarketDialogTradeAccountCloseSelectBinding((ConstraintLayout) rootView, line,
          tvContent1, tvContent2, tvTitle1, tvTitle2, vLine);
    }
    // Example: if v_line is the only missing view, all five earlier lookups succeed, id ends as
    // R.id.v_line, and the exception message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
