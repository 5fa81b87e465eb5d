/*
 * Binds a dialog layout whose root LinearLayout is itself one of the exposed fields. bind checks
 * only for the bt_sure and tv_content text views. The lLayoutBg field is not looked up but taken
 * from the cast root, so only those two IDs can ever be reported missing.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MarketDialogOpenAccountPswTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GoogleTextView btSure;

  /**
   * Refers to the same object as rootView, so changes made through either reference affect a
   * single view.
   */
  @NonNull
  public final LinearLayout lLayoutBg;

  @NonNull
  public final GoogleTextView tvContent;

  private MarketDialogOpenAccountPswTipBinding(@NonNull LinearLayout rootView,
      @NonNull GoogleTextView btSure, @NonNull LinearLayout lLayoutBg,
      @NonNull GoogleTextView tvContent) {
    this.rootView = rootView;
    this.btSure = btSure;
    this.lLayoutBg = lLayoutBg;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketDialogOpenAccountPswTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketDialogOpenAccountPswTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation; calling with attachToParent set to true and a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.market_dialog_open_account_psw_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketDialogOpenAccountPswTipBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its ID, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.bt_sure;
      GoogleTextView btSure = ViewBindings.findChildViewById(rootView, id);
      if (btSure == null) {
        break missingId;
      }

      // No lookup happens here: the root itself is used for this field, so there is no ID check,
      // and a root that is not a LinearLayout fails with a ClassCastException.
      LinearLayout lLayoutBg = (LinearLayout) rootView;

      id = R.id.tv_content;
      GoogleTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The same root object is passed twice, once as rootView and once as lLayoutBg.
      return new MarketDialogOpenAccountPswTipBinding((LinearLayout) rootView, btSure, lLayoutBg,
          tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
