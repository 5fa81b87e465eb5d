/*
 * Binds the chat input layout, a LinearLayout root holding five views: a GoogleTextView button, a
 * BlExpressionEditText input, an ImageView, a FrameLayout and a plain View. inflate builds the
 * layout, optionally attaches it, and passes the root to bind. bind looks each id up in order,
 * stops at the first one missing, and reports it by resource name. Otherwise it returns a holder
 * whose five public fields are all non-null.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.expression.util.BlExpressionEditText;

public final class RadioActivityChatInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GoogleTextView btSure;

  @NonNull
  public final BlExpressionEditText etInput;

  @NonNull
  public final ImageView ivExpression;

  @NonNull
  public final FrameLayout vAction;

  /**
   * Declared as plain View, so any widget class at v_top passes the lookup. The other four lookups
   * also require their declared class.
   */
  @NonNull
  public final View vTop;

  private RadioActivityChatInputBinding(@NonNull LinearLayout rootView,
      @NonNull GoogleTextView btSure, @NonNull BlExpressionEditText etInput,
      @NonNull ImageView ivExpression, @NonNull FrameLayout vAction, @NonNull View vTop) {
    this.rootView = rootView;
    this.btSure = btSure;
    this.etInput = etInput;
    this.ivExpression = ivExpression;
    this.vAction = vAction;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioActivityChatInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadioActivityChatInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating, so the binding's root is the
    // LinearLayout, not the parent.
    View root = inflater.inflate(R.layout.radio_activity_chat_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioActivityChatInputBinding bind(@NonNull View rootView) {
    int id;
    // Each result is cast to the declared type on assignment. An id that exists but sits on a view
    // of another class throws ClassCastException rather than the missing-view error.
    missingId: {
      id = R.id.bt_sure;
      GoogleTextView btSure = ViewBindings.findChildViewById(rootView, id);
      if (btSure == null) {
        break missingId;
      }

      id = R.id.et_input;
      BlExpressionEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.iv_expression;
      ImageView ivExpression = ViewBindings.findChildViewById(rootView, id);
      if (ivExpression == null) {
        break missingId;
      }

      id = R.id.v_action;
      FrameLayout vAction = ViewBindings.findChildViewById(rootView, id);
      if (vAction == null) {
        break missingId;
      }

      id = R.id.v_top;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      // Argument order must match the constructor. Every parameter here has a different type, so a
      // mistake shows up when compiling rather than as a wrongly bound field.
      return new RadioActivityChatInputBinding((LinearLayout) rootView, btSure, etInput, ivExpression,
          vAction, vTop);
    }
    // id holds the lookup that failed, for example R.id.et_input if the input field is missing,
    // and getResourceName turns it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
