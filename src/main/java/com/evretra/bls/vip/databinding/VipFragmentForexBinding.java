/*
 * Binds the vip_fragment_forex layout: a LinearLayoutCompat root with one required FrameLayout
 * child, fragment_root. It has the same shape as the crude-oil binding but points at its own
 * layout resource. bind accepts any tree that has a fragment_root FrameLayout under a
 * LinearLayoutCompat root.
 */
package com.evretra.bls.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.vip.R;

public final class VipFragmentForexBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout fragmentRoot;

  private VipFragmentForexBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FrameLayout fragmentRoot) {
    this.rootView = rootView;
    this.fragmentRoot = fragmentRoot;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static VipFragmentForexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipFragmentForexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that addView below does the attaching; a null parent with
    // attachToParent true throws there.
    View root = inflater.inflate(R.layout.vip_fragment_forex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipFragmentForexBinding bind(@NonNull View rootView) {
    // A missing fragment_root throws at once with the resolved ID name, rather than returning a
    // binding with a null field.
    int id = R.id.fragment_root;
    FrameLayout fragmentRoot = ViewBindings.findChildViewById(rootView, id);
    if (fragmentRoot == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new VipFragmentForexBinding((LinearLayoutCompat) rootView, fragmentRoot);
  }
}
