/*
 * Binds the vip_view_k_line_form_title layout, whose root ConstraintLayout is also exposed as
 * clContain; nothing beneath the root is looked up.
 */
package com.evretra.bls.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evretra.bls.vip.R;

public final class VipViewKLineFormTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContain;

  private VipViewKLineFormTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContain) {
    this.rootView = rootView;
    this.clContain = clContain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipViewKLineFormTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipViewKLineFormTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root, not parent.
    // attachToParent true then needs a non-null parent for the add.
    View root = inflater.inflate(R.layout.vip_view_k_line_form_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipViewKLineFormTitleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // clContain is the root view itself, so it and getRoot return the same object. A root that is
    // not a ConstraintLayout fails this cast with ClassCastException.
    ConstraintLayout clContain = (ConstraintLayout) rootView;

    return new VipViewKLineFormTitleBinding((ConstraintLayout) rootView, clContain);
  }
}
