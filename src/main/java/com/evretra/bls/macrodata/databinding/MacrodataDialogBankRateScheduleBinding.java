/*
 * Binds the views of a dialog layout to typed fields so callers can reach them without repeated
 * lookups. Both inflate overloads inflate the layout and pass its root to bind. bind finds each
 * child by id, reuses the root itself as the dialog container, and builds an instance through the
 * private constructor. If a child is absent, bind throws with that id's resource name.
 */
package com.evretra.bls.macrodata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.macrodata.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.SuperTextView;

public final class MacrodataDialogBankRateScheduleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final LinearLayout llDialog;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final SuperTextView top;

  @NonNull
  public final GoogleTextView tvContent;

  @NonNull
  public final GoogleTextView tvTitle;

  private MacrodataDialogBankRateScheduleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCancel, @NonNull LinearLayout llDialog,
      @NonNull NestedScrollView nestedScrollView, @NonNull SuperTextView top,
      @NonNull GoogleTextView tvContent, @NonNull GoogleTextView tvTitle) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.llDialog = llDialog;
    this.nestedScrollView = nestedScrollView;
    this.top = top;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object that llDialog holds, because bind passes the root for both.
    return rootView;
  }

  @NonNull
  public static MacrodataDialogBankRateScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root layout parameters have nothing to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MacrodataDialogBankRateScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes this call return the layout root rather than the
    // parent, so bind gets the right view. A true attachToParent requires a non-null parent, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.macrodata_dialog_bank_rate_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MacrodataDialogBankRateScheduleBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      // The dialog container is the root itself, so it needs no lookup or missing check. The cast
      // fails with ClassCastException if the layout root is not a LinearLayout.
      LinearLayout llDialog = (LinearLayout) rootView;

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.top;
      SuperTextView top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_content;
      GoogleTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new MacrodataDialogBankRateScheduleBinding((LinearLayout) rootView, ivCancel, llDialog,
          nestedScrollView, top, tvContent, tvTitle);
    }
    // id still holds the value set just before the failed lookup. If tv_content is absent, id was
    // set at that step, so the message names tv_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
