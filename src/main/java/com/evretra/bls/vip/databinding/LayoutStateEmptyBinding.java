/*
 * Binds the empty-state layout and exposes an image and a text view found under it. Its
 * LinearLayout root is exposed both through getRoot and as llEmptyRoot. inflate builds the layout
 * and passes its root to bind, which throws with the resource name if either child is missing.
 */
package com.evretra.bls.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.vip.R;

public final class LayoutStateEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAbnormal;

  /**
   * Same object as rootView, obtained by a cast rather than a lookup.
   */
  @NonNull
  public final LinearLayout llEmptyRoot;

  @NonNull
  public final GoogleTextView tvAbnormal;

  private LayoutStateEmptyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAbnormal,
      @NonNull LinearLayout llEmptyRoot, @NonNull GoogleTextView tvAbnormal) {
    this.rootView = rootView;
    this.ivAbnormal = ivAbnormal;
    this.llEmptyRoot = llEmptyRoot;
    this.tvAbnormal = tvAbnormal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStateEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStateEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_state_empty, parent, false);
    // A null parent with attachToParent true makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStateEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_abnormal;
      ImageView ivAbnormal = ViewBindings.findChildViewById(rootView, id);
      if (ivAbnormal == null) {
        break missingId;
      }

      // This cast runs only after the image lookup succeeds, and it throws ClassCastException if
      // the root is not a LinearLayout.
      LinearLayout llEmptyRoot = (LinearLayout) rootView;

      id = R.id.tv_abnormal;
      GoogleTextView tvAbnormal = ViewBindings.findChildViewById(rootView, id);
      if (tvAbnormal == null) {
        break missingId;
      }

      return new LayoutStateEmptyBinding((LinearLayout) rootView, ivAbnormal, llEmptyRoot,
          tvAbnormal);
    }
    // id is R.id.iv_abnormal or R.id.tv_abnormal, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
