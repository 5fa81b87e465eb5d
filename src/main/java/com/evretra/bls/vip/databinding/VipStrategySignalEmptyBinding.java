/*
 * Wraps the vip_strategy_signal_empty layout, whose FrameLayout root has no id-bound children, so
 * the binding only holds and returns that root.
 */
package com.evretra.bls.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evretra.bls.vip.R;

public final class VipStrategySignalEmptyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private VipStrategySignalEmptyBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipStrategySignalEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipStrategySignalEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vip_strategy_signal_empty, parent, false);
    // With attachToParent true, a null parent throws, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipStrategySignalEmptyBinding bind(@NonNull View rootView) {
    // With no children to look up there is no missing-id path, so a null root is rejected
    // explicitly with a NullPointerException naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout fails here with ClassCastException.
    return new VipStrategySignalEmptyBinding((FrameLayout) rootView);
  }
}
