/*
 * Inflates or wraps the mine_dialog_select_k_color_mode layout and holds typed references to its
 * root, four image views and two linear layouts, paired as green-up and red-up. inflate builds the
 * tree and passes it to bind, which resolves the six children in field order. bind returns a
 * binding only when all six are present and otherwise throws with the resource name of the first
 * one missing. Fields are final and set once in the private constructor, so a binding never
 * changes which views it points at.
 */
package com.evretra.bls.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.mine.R;
import com.ruffian.library.widget.RConstraintLayout;

public final class MineDialogSelectKColorModeBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivGreenUp;

  @NonNull
  public final AppCompatImageView ivGreenUpSelect;

  @NonNull
  public final AppCompatImageView ivRedUp;

  @NonNull
  public final AppCompatImageView ivRedUpSelect;

  @NonNull
  public final LinearLayout llGreenUp;

  @NonNull
  public final LinearLayout llRedUp;

  private MineDialogSelectKColorModeBinding(@NonNull RConstraintLayout rootView,
      @NonNull AppCompatImageView ivGreenUp, @NonNull AppCompatImageView ivGreenUpSelect,
      @NonNull AppCompatImageView ivRedUp, @NonNull AppCompatImageView ivRedUpSelect,
      @NonNull LinearLayout llGreenUp, @NonNull LinearLayout llRedUp) {
    this.rootView = rootView;
    this.ivGreenUp = ivGreenUp;
    this.ivGreenUpSelect = ivGreenUpSelect;
    this.ivRedUp = ivRedUp;
    this.ivRedUpSelect = ivRedUpSelect;
    this.llGreenUp = llGreenUp;
    this.llRedUp = llRedUp;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineDialogSelectKColorModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineDialogSelectKColorModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded; the inflater uses parent only for layout parameters, and
    // adding to the parent happens in the next step, before bind runs.
    View root = inflater.inflate(R.layout.mine_dialog_select_k_color_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineDialogSelectKColorModeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order iv_green_up, iv_green_up_select, iv_red_up, iv_red_up_select,
    // ll_green_up, ll_red_up, and the first null exits the block with id left at that view's ID.
    // For example, if only ll_green_up is absent, four lookups succeed, id equals R.id.ll_green_up
    // and ll_red_up is never searched.
    missingId: {
      id = R.id.iv_green_up;
      AppCompatImageView ivGreenUp = ViewBindings.findChildViewById(rootView, id);
      if (ivGreenUp == null) {
        break missingId;
      }

      id = R.id.iv_green_up_select;
      AppCompatImageView ivGreenUpSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivGreenUpSelect == null) {
        break missingId;
      }

      id = R.id.iv_red_up;
      AppCompatImageView ivRedUp = ViewBindings.findChildViewById(rootView, id);
      if (ivRedUp == null) {
        break missingId;
      }

      id = R.id.iv_red_up_select;
      AppCompatImageView ivRedUpSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivRedUpSelect == null) {
        break missingId;
      }

      id = R.id.ll_green_up;
      LinearLayout llGreenUp = ViewBindings.findChildViewById(rootView, id);
      if (llGreenUp == null) {
        break missingId;
      }

      id = R.id.ll_red_up;
      LinearLayout llRedUp = ViewBindings.findChildViewById(rootView, id);
      if (llRedUp == null) {
        break missingId;
      }

      // The root must be an RConstraintLayout for this cast to succeed.
      return new MineDialogSelectKColorModeBinding((RConstraintLayout) rootView, ivGreenUp,
          ivGreenUpSelect, ivRedUp, ivRedUpSelect, llGreenUp, llRedUp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
