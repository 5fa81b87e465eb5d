/*
 * Binds the uilib_common_list_fragment layout, whose root is itself a BlsDataListView. There are
 * no children to look up, so bind only checks and casts the root, and recycle and getRoot() return
 * the same view.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.widget.BlsDataListView;

public final class UilibCommonListFragmentBinding implements ViewBinding {
  @NonNull
  private final BlsDataListView rootView;

  @NonNull
  public final BlsDataListView recycle;

  private UilibCommonListFragmentBinding(@NonNull BlsDataListView rootView,
      @NonNull BlsDataListView recycle) {
    this.rootView = rootView;
    this.recycle = recycle;
  }

  @Override
  @NonNull
  public BlsDataListView getRoot() {
    return rootView;
  }

  @NonNull
  public static UilibCommonListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UilibCommonListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.uilib_common_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UilibCommonListFragmentBinding bind(@NonNull View rootView) {
    // In Java, casting null succeeds, so without this check a binding whose fields are null could
    // be built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A view that is not a BlsDataListView throws ClassCastException here.
    BlsDataListView recycle = (BlsDataListView) rootView;

    return new UilibCommonListFragmentBinding((BlsDataListView) rootView, recycle);
  }
}
