/*
 * Binds the wallet_item_card_name layout, whose whole content is one GoogleTextView. The root and
 * tvCardName are the same object, so bind makes no child lookup and can fail only on a null or
 * wrongly typed view.
 */
package com.evretra.bls.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.wallet.R;

public final class WalletItemCardNameBinding implements ViewBinding {
  @NonNull
  private final GoogleTextView rootView;

  @NonNull
  public final GoogleTextView tvCardName;

  private WalletItemCardNameBinding(@NonNull GoogleTextView rootView,
      @NonNull GoogleTextView tvCardName) {
    this.rootView = rootView;
    this.tvCardName = tvCardName;
  }

  @Override
  @NonNull
  public GoogleTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletItemCardNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletItemCardNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; addView below attaches only when asked and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.wallet_item_card_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletItemCardNameBinding bind(@NonNull View rootView) {
    // Stands in for the id lookups other bindings do; the message is the parameter name, not a
    // resource name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a GoogleTextView.
    GoogleTextView tvCardName = (GoogleTextView) rootView;

    return new WalletItemCardNameBinding((GoogleTextView) rootView, tvCardName);
  }
}
