/*
 * Binds the vip_fragment_ploy_ask_input layout, whose root is a LinearLayout, to eight fields.
 * They are a confirm image, two constraint containers, a BlExpressionEditText, an expression
 * image, an action frame, a top view and the root itself as llContain. inflate creates the tree
 * and calls bind. bind looks up seven children by ID, reuses the root for the eighth field, and
 * builds the binding only after all seven are found.
 */
package com.evretra.bls.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.widget.expression.util.BlExpressionEditText;
import com.evretra.bls.vip.R;

public final class VipFragmentPloyAskInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView btSure;

  @NonNull
  public final ConstraintLayout clInput;

  @NonNull
  public final BlExpressionEditText etInput;

  @NonNull
  public final ConstraintLayout inputGroup;

  @NonNull
  public final AppCompatImageView ivExpression;

  /**
   * Refers to the same object as rootView, because bind takes it from the root by a cast rather
   * than by an ID lookup.
   */
  @NonNull
  public final LinearLayout llContain;

  @NonNull
  public final FrameLayout vAction;

  @NonNull
  public final View vTop;

  private VipFragmentPloyAskInputBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView btSure, @NonNull ConstraintLayout clInput,
      @NonNull BlExpressionEditText etInput, @NonNull ConstraintLayout inputGroup,
      @NonNull AppCompatImageView ivExpression, @NonNull LinearLayout llContain,
      @NonNull FrameLayout vAction, @NonNull View vTop) {
    this.rootView = rootView;
    this.btSure = btSure;
    this.clInput = clInput;
    this.etInput = etInput;
    this.inputGroup = inputGroup;
    this.ivExpression = ivExpression;
    this.llContain = llContain;
    this.vAction = vAction;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns LinearLayout rather than ConstraintLayout because this layout's top element is a
    // LinearLayout.
    return rootView;
  }

  @NonNull
  public static VipFragmentPloyAskInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipFragmentPloyAskInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the LinearLayout root. Attaching is left to the
    // addView below.
    View root = inflater.inflate(R.layout.vip_fragment_ploy_ask_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipFragmentPloyAskInputBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.bt_sure;
      AppCompatImageView btSure = ViewBindings.findChildViewById(rootView, id);
      if (btSure == null) {
        break missingId;
      }

      id = R.id.cl_input;
      ConstraintLayout clInput = ViewBindings.findChildViewById(rootView, id);
      if (clInput == null) {
        break missingId;
      }

      id = R.id.et_input;
      BlExpressionEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.inputGroup;
      ConstraintLayout inputGroup = ViewBindings.findChildViewById(rootView, id);
      if (inputGroup == null) {
        break missingId;
      }

      id = R.id.iv_expression;
      AppCompatImageView ivExpression = ViewBindings.findChildViewById(rootView, id);
      if (ivExpression == null) {
        break missingId;
      }

      // No null check is needed because rootView is non-null. The cast throws ClassCastException
      // if the root is not a LinearLayout, and it runs before v_action and v_top are checked, so a
      // wrong root type is reported even when those two are also missing.
      LinearLayout llContain = (LinearLayout) rootView;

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

      // The root is cast a second time here. This cast cannot fail, because the same cast already
      // succeeded above.
      return new VipFragmentPloyAskInputBinding((LinearLayout) rootView, btSure, clInput, etInput,
          inputGroup, ivExpression, llContain, vAction, vTop);
    }
    // For example, if every view up to v_action exists but v_top is missing, id holds R.id.v_top
    // and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
