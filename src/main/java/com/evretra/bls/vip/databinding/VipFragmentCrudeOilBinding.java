/*
 * Binds the vip_fragment_crude_oil layout under a LinearLayoutCompat root. It needs only one
 * child, a FrameLayout with ID fragment_root. Both inflate overloads end in bind, which fails fast
 * if that child is absent.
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

public final class VipFragmentCrudeOilBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout fragmentRoot;

  private VipFragmentCrudeOilBinding(@NonNull LinearLayoutCompat rootView,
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
  public static VipFragmentCrudeOilBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipFragmentCrudeOilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation is followed by an explicit addView when attachToParent is true; parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.vip_fragment_crude_oil, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipFragmentCrudeOilBinding bind(@NonNull View rootView) {
    // With a single required view, the lookup and its failure branch sit inline, with no labeled
    // block.
    int id = R.id.fragment_root;
    FrameLayout fragmentRoot = ViewBindings.findChildViewById(rootView, id);
    if (fragmentRoot == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the layout's root to be a LinearLayoutCompat; any other root type throws
    // ClassCastException here.
    return new VipFragmentCrudeOilBinding((LinearLayoutCompat) rootView, fragmentRoot);
  }
}
