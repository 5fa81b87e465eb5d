/*
 * Binds the market_dialog_deltete_confirm layout: a LinearLayout root with a cancel text view and
 * a delete text view. Callers either inflate through one of the overloads or bind an existing
 * view. bind checks btn_cancel, then btn_delete, and builds the binding only when both exist.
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

public final class MarketDialogDelteteConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GoogleTextView btnCancel;

  @NonNull
  public final GoogleTextView btnDelete;

  private MarketDialogDelteteConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull GoogleTextView btnCancel, @NonNull GoogleTextView btnDelete) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDelete = btnDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketDialogDelteteConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached; with no parent, no parent-derived layout params are generated for
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketDialogDelteteConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.market_dialog_deltete_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketDialogDelteteConfirmBinding bind(@NonNull View rootView) {
    int id;
    // If both buttons are missing, only btn_cancel is reported. Its check runs first, and the
    // break happens before btn_delete is looked up.
    missingId: {
      id = R.id.btn_cancel;
      GoogleTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      GoogleTextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      return new MarketDialogDelteteConfirmBinding((LinearLayout) rootView, btnCancel, btnDelete);
    }
    // The resource name makes the error show the view's id name instead of its integer value. The
    // exception type is NullPointerException, so callers catching that type also catch this case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
