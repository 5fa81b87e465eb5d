/*
 * Binds the wallet_view_number_keyboard layout: a ConstraintLayout root with a FrameLayout delete
 * area and ten GoogleTextViews, one field per digit 0 to 9. Both inflate methods create the tree,
 * optionally attach it, and pass it to bind. bind resolves all eleven children before building the
 * instance, so no field is ever left null. The digit keys are separate fields rather than an
 * array, so code that wants to handle them uniformly has to gather them itself.
 */
package com.evretra.bls.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.wallet.R;

public final class WalletViewNumberKeyboardBinding implements ViewBinding {
  /**
   * Root returned by getRoot; no public field repeats it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * First view bind checks; if it is missing, the digit keys are never looked up and the message
   * names fl_delete.
   */
  @NonNull
  public final FrameLayout flDelete;

  /**
   * Each digit field matches the suffix of its id, for example tv_number_0 fills tvNumber0 and
   * tv_number_9 fills tvNumber9.
   */
  @NonNull
  public final GoogleTextView tvNumber0;

  @NonNull
  public final GoogleTextView tvNumber1;

  @NonNull
  public final GoogleTextView tvNumber2;

  @NonNull
  public final GoogleTextView tvNumber3;

  @NonNull
  public final GoogleTextView tvNumber4;

  @NonNull
  public final GoogleTextView tvNumber5;

  @NonNull
  public final GoogleTextView tvNumber6;

  @NonNull
  public final GoogleTextView tvNumber7;

  @NonNull
  public final GoogleTextView tvNumber8;

  @NonNull
  public final GoogleTextView tvNumber9;

  /**
   * Private and called only from bind after every lookup succeeds, which is what keeps the eleven
   * child fields non-null.
   */
  private WalletViewNumberKeyboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flDelete, @NonNull GoogleTextView tvNumber0,
      @NonNull GoogleTextView tvNumber1, @NonNull GoogleTextView tvNumber2,
      @NonNull GoogleTextView tvNumber3, @NonNull GoogleTextView tvNumber4,
      @NonNull GoogleTextView tvNumber5, @NonNull GoogleTextView tvNumber6,
      @NonNull GoogleTextView tvNumber7, @NonNull GoogleTextView tvNumber8,
      @NonNull GoogleTextView tvNumber9) {
    this.rootView = rootView;
    this.flDelete = flDelete;
    this.tvNumber0 = tvNumber0;
    this.tvNumber1 = tvNumber1;
    this.tvNumber2 = tvNumber2;
    this.tvNumber3 = tvNumber3;
    this.tvNumber4 = tvNumber4;
    this.tvNumber5 = tvNumber5;
    this.tvNumber6 = tvNumber6;
    this.tvNumber7 = tvNumber7;
    this.tvNumber8 = tvNumber8;
    this.tvNumber9 = tvNumber9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletViewNumberKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root has no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletViewNumberKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params only; the attach is a separate addView, which throws
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.wallet_view_number_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletViewNumberKeyboardBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves it naming the first missing view.
    // Lookups run delete first, then digits 0 through 9. Example: if tv_number_3 and tv_number_7
    // are both absent, the break happens at tv_number_3 and only that id is reported.
    missingId: {
      id = R.id.fl_delete;
      // findChildViewById searches the root's descendants and returns null when none carries the
      // id.
      FrameLayout flDelete = ViewBindings.findChildViewById(rootView, id);
      if (flDelete == null) {
        break missingId;
      }

      id = R.id.tv_number_0;
      GoogleTextView tvNumber0 = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber0 == null) {
        break missingId;
      }

      id = R.id.tv_number_1;
      GoogleTextView tvNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber1 == null) {
        break missingId;
      }

      id = R.id.tv_number_2;
      GoogleTextView tvNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber2 == null) {
        break missingId;
      }

      id = R.id.tv_number_3;
      GoogleTextView tvNumber3 = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber3 == null) {
        break missingId;
      }

      id = R.id.tv_number_4;
      GoogleTextView tvNumber4 = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber4 == null) {
        break missingId;
      }

      id = R.id.tv_number_5;
      GoogleTextView tvNumber5 = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber5 == null) {
        break missingId;
      }

      id = R.id.tv_number_6;
      GoogleTextView tvNumber6 = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber6 == null) {
        break missingId;
      }

      id = R.id.tv_number_7;
      GoogleTextView tvNumber7 = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber7 == null) {
        break missingId;
      }

      id = R.id.tv_number_8;
      GoogleTextView tvNumber8 = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber8 == null) {
        break missingId;
      }

      id = R.id.tv_number_9;
      GoogleTextView tvNumber9 = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber9 == null) {
        break missingId;
      }

      // The root is cast here, after all lookups, so a non-ConstraintLayout root that has every id
      // fails with ClassCastException rather than a missing-id error.
      return new WalletViewNumberKeyboardBinding((ConstraintLayout) rootView, flDelete, tvNumber0,
          tvNumber1, tvNumber2, tvNumber3, tvNumber4, tvNumber5, tvNumber6, tvNumber7, tvNumber8,
          tvNumber9);
    }
    // getResourceName maps the numeric id to its full resource name so the exception states which
    // key view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
