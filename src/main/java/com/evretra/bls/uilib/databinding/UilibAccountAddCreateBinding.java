/*
 * Binds the add-or-create account layout, a ConstraintLayout root holding a View line, an
 * AppCompatImageView close button, two GoogleRTextViews (stv_add and stv_create) and a
 * GoogleTextView title. inflate builds the layout and passes its root to bind. bind resolves the
 * five ids in order and builds the holder only when all are present, otherwise throwing with the
 * missing id's name. Each instance is immutable, so callers keep the same references for as long
 * as they hold the binding.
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

public final class UilibAccountAddCreateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so any widget class at add_account_line satisfies the lookup.
   */
  @NonNull
  public final View addAccountLine;

  @NonNull
  public final AppCompatImageView closeButton;

  /**
   * stvAdd and stvCreate share a type, so the compiler cannot catch the two being swapped wherever
   * they are passed together.
   */
  @NonNull
  public final GoogleRTextView stvAdd;

  @NonNull
  public final GoogleRTextView stvCreate;

  @NonNull
  public final GoogleTextView tvAddTradeTitle;

  private UilibAccountAddCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull View addAccountLine, @NonNull AppCompatImageView closeButton,
      @NonNull GoogleRTextView stvAdd, @NonNull GoogleRTextView stvCreate,
      @NonNull GoogleTextView tvAddTradeTitle) {
    this.rootView = rootView;
    this.addAccountLine = addAccountLine;
    this.closeButton = closeButton;
    this.stvAdd = stvAdd;
    this.stvCreate = stvCreate;
    this.tvAddTradeTitle = tvAddTradeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UilibAccountAddCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UilibAccountAddCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params, with attachToParent false. The manual addView
    // below then attaches the root when asked, so the binding's root is never the parent.
    View root = inflater.inflate(R.layout.uilib_account_add_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UilibAccountAddCreateBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the constructor's parameter order. The first null jumps out of the labeled
    // block with id still set to that view's id.
    missingId: {
      id = R.id.add_account_line;
      View addAccountLine = ViewBindings.findChildViewById(rootView, id);
      if (addAccountLine == null) {
        break missingId;
      }

      id = R.id.close_button;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.stv_add;
      GoogleRTextView stvAdd = ViewBindings.findChildViewById(rootView, id);
      if (stvAdd == null) {
        break missingId;
      }

      id = R.id.stv_create;
      GoogleRTextView stvCreate = ViewBindings.findChildViewById(rootView, id);
      if (stvCreate == null) {
        break missingId;
      }

      id = R.id.tv_add_trade_title;
      GoogleTextView tvAddTradeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTradeTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check, so a layout with another root type
      // throws ClassCastException here after all five lookups have succeeded.
      return new UilibAccountAddCreateBinding((ConstraintLayout) rootView, addAccountLine,
          closeButton, stvAdd, stvCreate, tvAddTradeTitle);
    }
    // getResourceName turns the integer id into a readable resource name, so the exception points
    // to the missing view in the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
