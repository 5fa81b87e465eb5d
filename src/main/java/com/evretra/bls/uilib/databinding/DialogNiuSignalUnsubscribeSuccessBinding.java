/*
 * Binds the dialog_niu_signal_unsubscribe_success layout, whose root must be an RConstraintLayout,
 * to an icon, three text views and one plain View. Both inflate overloads end in bind. bind checks
 * five ids in a fixed order and constructs the binding only when all are present. Otherwise it
 * throws NullPointerException naming the first absent id.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.ruffian.library.widget.RConstraintLayout;

public final class DialogNiuSignalUnsubscribeSuccessBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final GoogleTextView tvComplete;

  @NonNull
  public final GoogleTextView tvResult;

  @NonNull
  public final GoogleTextView tvTitle;

  @NonNull
  public final View vLine;

  private DialogNiuSignalUnsubscribeSuccessBinding(@NonNull RConstraintLayout rootView,
      @NonNull AppCompatImageView ivIcon, @NonNull GoogleTextView tvComplete,
      @NonNull GoogleTextView tvResult, @NonNull GoogleTextView tvTitle, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvComplete = tvComplete;
    this.tvResult = tvResult;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNiuSignalUnsubscribeSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNiuSignalUnsubscribeSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even when attaching: the parent supplies layout params, and addView below
    // attaches, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_niu_signal_unsubscribe_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNiuSignalUnsubscribeSuccessBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Each failed lookup leaves this block for the throw, so the constructor sees only non-null
    // views.
    missingId: {
      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      GoogleTextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_result;
      GoogleTextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_line;
      // Plain View type, so any view class declared under v_line passes.
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The root cast follows the lookups, so a root of another type fails here with
      // ClassCastException, not with the missing-view error.
      return new DialogNiuSignalUnsubscribeSuccessBinding((RConstraintLayout) rootView, ivIcon,
          tvComplete, tvResult, tvTitle, vLine);
    }
    // Example: with iv_icon and tv_complete found but tv_result missing, id is tv_result and its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
