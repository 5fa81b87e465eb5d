/*
 * Wraps a layout whose root view is itself a BlsDataListView, so no child lookup is needed. bind
 * casts the root and stores it both as the root and as recycler, and the inflate overloads pass
 * freshly inflated views into bind.
 */
package com.evretra.bls.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evretra.bls.uilib.widget.BlsDataListView;
import com.evretra.bls.vip.R;

public final class SignalFragmentMainSignalBinding implements ViewBinding {
  @NonNull
  private final BlsDataListView rootView;

  @NonNull
  public final BlsDataListView recycler;

  private SignalFragmentMainSignalBinding(@NonNull BlsDataListView rootView,
      @NonNull BlsDataListView recycler) {
    this.rootView = rootView;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public BlsDataListView getRoot() {
    return rootView;
  }

  @NonNull
  public static SignalFragmentMainSignalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignalFragmentMainSignalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.signal_fragment_main_signal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignalFragmentMainSignalBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast without error and produce a binding that
    // holds nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields reference the same object, and a root of any other type throws
    // ClassCastException here.
    BlsDataListView recycler = (BlsDataListView) rootView;

    return new SignalFragmentMainSignalBinding((BlsDataListView) rootView, recycler);
  }
}
