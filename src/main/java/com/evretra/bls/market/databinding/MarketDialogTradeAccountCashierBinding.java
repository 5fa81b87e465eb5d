/*
 * Binds the trade account cashier dialog layout to typed fields. Inflate creates the view tree
 * from the layout resource and calls bind. Bind finds eight child views by id in a fixed order and
 * passes them, with the ConstraintLayout root, to the private constructor. Each field is final and
 * holds its view for the life of the binding. A missing child ends binding with a
 * NullPointerException naming the first id that was not found.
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
import com.evretra.bls.uilib.widget.GoogleEditText;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.SuperTextView;

public final class MarketDialogTradeAccountCashierBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View borderView;

  @NonNull
  public final View line;

  /**
   * A LinearLayout child, so the view under ll_num must be that class for the cast in bind to
   * succeed.
   */
  @NonNull
  public final LinearLayout llNum;

  @NonNull
  public final GoogleTextView numText;

  /**
   * Typed GoogleEditText, the only editable field in this binding.
   */
  @NonNull
  public final GoogleEditText passwordEdit;

  /**
   * The view under sure_button must be a SuperTextView, or bind throws ClassCastException.
   */
  @NonNull
  public final SuperTextView sureButton;

  @NonNull
  public final GoogleTextView titleText;

  @NonNull
  public final GoogleTextView tvCurrency;

  private MarketDialogTradeAccountCashierBinding(@NonNull ConstraintLayout rootView,
      @NonNull View borderView, @NonNull View line, @NonNull LinearLayout llNum,
      @NonNull GoogleTextView numText, @NonNull GoogleEditText passwordEdit,
      @NonNull SuperTextView sureButton, @NonNull GoogleTextView titleText,
      @NonNull GoogleTextView tvCurrency) {
    this.rootView = rootView;
    this.borderView = borderView;
    this.line = line;
    this.llNum = llNum;
    this.numText = numText;
    this.passwordEdit = passwordEdit;
    this.sureButton = sureButton;
    this.titleText = titleText;
    this.tvCurrency = tvCurrency;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketDialogTradeAccountCashierBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, returning a detached root without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketDialogTradeAccountCashierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; a non-null parent only supplies layout params, and the addView
    // below attaches when asked.
    View root = inflater.inflate(R.layout.market_dialog_trade_account_cashier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding follows the add, so a missing child throws after the root has been placed in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static MarketDialogTradeAccountCashierBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.border_view;
      // border_view and line are bound as plain View, so no cast is applied and any view type
      // passes.
      View borderView = ViewBindings.findChildViewById(rootView, id);
      if (borderView == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_num;
      LinearLayout llNum = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llNum == null) {
        break missingId;
      }

      id = R.id.num_text;
      GoogleTextView numText = (GoogleTextView) ViewBindings.findChildViewById(rootView, id);
      if (numText == null) {
        break missingId;
      }

      // Example: if border_view, line, ll_num and num_text are found but password_edit is not, id
      // is R.id.password_edit at the break and the message names that resource.
      id = R.id.password_edit;
      GoogleEditText passwordEdit = (GoogleEditText) ViewBindings.findChildViewById(rootView, id);
      if (passwordEdit == null) {
        break missingId;
      }

      id = R.id.sure_button;
      SuperTextView sureButton = (SuperTextView) ViewBindings.findChildViewById(rootView, id);
      if (sureButton == null) {
        break missingId;
      }

      id = R.id.title_text;
      GoogleTextView titleText = (GoogleTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      GoogleTextView tvCurrency = (GoogleTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; the child checks above do not cover it.
      return new MarketDialogTradeAccountCashierBinding((ConstraintLayout) rootView, borderView,
          line, llNum, numText, passwordEdit, sureButton, titleText, tvCurrency);
    }
    // id still holds the value set just before the failing lookup, which getResourceName turns
    // into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
