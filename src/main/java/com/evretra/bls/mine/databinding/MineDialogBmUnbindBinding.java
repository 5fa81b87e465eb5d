/*
 * Wraps the inflated mine_dialog_bm_unbind layout, whose root is an RConstraintLayout, and exposes
 * tv_close, tv_detail, tv_title, tv_unbind and v_divider as final fields. Creation runs from
 * inflate to bind to the private constructor, so a binding exists only once all five ids have been
 * found under the root. The lookup order decides which id is named when several are missing.
 */
package com.evretra.bls.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.mine.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.ruffian.library.widget.RConstraintLayout;

public final class MineDialogBmUnbindBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final GoogleTextView tvClose;

  @NonNull
  public final GoogleTextView tvDetail;

  @NonNull
  public final GoogleTextView tvTitle;

  @NonNull
  public final GoogleTextView tvUnbind;

  /**
   * It is typed as a plain View, so any view type carrying v_divider satisfies the lookup.
   */
  @NonNull
  public final View vDivider;

  private MineDialogBmUnbindBinding(@NonNull RConstraintLayout rootView,
      @NonNull GoogleTextView tvClose, @NonNull GoogleTextView tvDetail,
      @NonNull GoogleTextView tvTitle, @NonNull GoogleTextView tvUnbind, @NonNull View vDivider) {
    this.rootView = rootView;
    this.tvClose = tvClose;
    this.tvDetail = tvDetail;
    this.tvTitle = tvTitle;
    this.tvUnbind = tvUnbind;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineDialogBmUnbindBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineDialogBmUnbindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the dialog root rather than parent. Passing attachToParent
    // as true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.mine_dialog_bm_unbind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineDialogBmUnbindBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_close;
      GoogleTextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      GoogleTextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unbind;
      GoogleTextView tvUnbind = ViewBindings.findChildViewById(rootView, id);
      if (tvUnbind == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // When all five ids are present, the cast root and the five views are passed in the
      // constructor's parameter order. A root that is not an RConstraintLayout throws
      // ClassCastException here.
      return new MineDialogBmUnbindBinding((RConstraintLayout) rootView, tvClose, tvDetail, tvTitle,
          tvUnbind, vDivider);
    }
    // This is reached only through a break. getResourceName turns the stored int id back into its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
