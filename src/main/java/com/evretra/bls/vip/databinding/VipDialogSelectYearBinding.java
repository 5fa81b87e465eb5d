/*
 * Gives typed access to the vip_dialog_select_year layout, whose root is a LinearLayout. The
 * inflate overloads build the tree and call bind. bind resolves five required children, including
 * the Wheel3DView, and returns them in one object with final fields or throws for the first one
 * missing.
 */
package com.evretra.bls.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.wheel.view.Wheel3DView;
import com.evretra.bls.vip.R;

public final class VipDialogSelectYearBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its argument to LinearLayout, so the layout's top element must
   * be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContain;

  @NonNull
  public final GoogleTextView tvCancel;

  @NonNull
  public final GoogleTextView tvConfirm;

  @NonNull
  public final View vLine;

  /**
   * Typed as Wheel3DView, so the view found under year_wheel_view must be that class or a
   * subclass; otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Wheel3DView yearWheelView;

  private VipDialogSelectYearBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContain, @NonNull GoogleTextView tvCancel,
      @NonNull GoogleTextView tvConfirm, @NonNull View vLine,
      @NonNull Wheel3DView yearWheelView) {
    this.rootView = rootView;
    this.llContain = llContain;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.vLine = vLine;
    this.yearWheelView = yearWheelView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipDialogSelectYearBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipDialogSelectYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and then adds the root manually when asked; parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.vip_dialog_select_year, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipDialogSelectYearBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and the first null breaks here with id unchanged. If tv_confirm
    // is absent, the error names tv_confirm even when v_line is also absent.
    missingId: {
      id = R.id.ll_contain;
      LinearLayout llContain = ViewBindings.findChildViewById(rootView, id);
      if (llContain == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      GoogleTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      GoogleTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.year_wheel_view;
      Wheel3DView yearWheelView = ViewBindings.findChildViewById(rootView, id);
      if (yearWheelView == null) {
        break missingId;
      }

      return new VipDialogSelectYearBinding((LinearLayout) rootView, llContain, tvCancel,
          tvConfirm, vLine, yearWheelView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
