/*
 * Binds the common_wrap_recycleview layout, whose root is itself a WrapRecyclerView, so the
 * binding has no child views to look up and only holds that root.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.widget.listdataview.WrapRecyclerView;

public final class CommonWrapRecycleviewBinding implements ViewBinding {
  @NonNull
  private final WrapRecyclerView rootView;

  private CommonWrapRecycleviewBinding(@NonNull WrapRecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public WrapRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonWrapRecycleviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonWrapRecycleviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_wrap_recycleview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonWrapRecycleviewBinding bind(@NonNull View rootView) {
    // The explicit check raises a NullPointerException naming rootView, because the @NonNull
    // annotation is not enforced at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a WrapRecyclerView fails this cast with a ClassCastException.
    return new CommonWrapRecycleviewBinding((WrapRecyclerView) rootView);
  }
}
