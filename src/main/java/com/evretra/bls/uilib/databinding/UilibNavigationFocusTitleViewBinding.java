/*
 * Wraps the root of the navigation focus title layout in a binding that exposes only the root view
 * and no child fields. inflate loads the layout and passes the root to bind, which just checks it
 * for null and constructs the binding.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evretra.bls.uilib.R;

public final class UilibNavigationFocusTitleViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private UilibNavigationFocusTitleViewBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UilibNavigationFocusTitleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UilibNavigationFocusTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.uilib_navigation_focus_title_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UilibNavigationFocusTitleViewBinding bind(@NonNull View rootView) {
    // The NonNull annotation is not enforced at runtime, so this explicit check turns a null root
    // into an immediate exception rather than a binding holding null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new UilibNavigationFocusTitleViewBinding(rootView);
  }
}
