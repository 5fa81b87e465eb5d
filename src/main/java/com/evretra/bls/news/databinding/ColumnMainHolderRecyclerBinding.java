/*
 * Binds the column_main_holder_recycler layout, whose root view is itself the HRecycleView, so no
 * child lookup is needed. bind checks for a null root, casts it, and stores the same object as
 * both rootView and recycle.
 */
package com.evretra.bls.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evretra.bls.news.R;
import com.evretra.bls.uilib.widget.listdataview.HRecycleView;

public final class ColumnMainHolderRecyclerBinding implements ViewBinding {
  @NonNull
  private final HRecycleView rootView;

  @NonNull
  public final HRecycleView recycle;

  private ColumnMainHolderRecyclerBinding(@NonNull HRecycleView rootView,
      @NonNull HRecycleView recycle) {
    this.rootView = rootView;
    this.recycle = recycle;
  }

  @Override
  @NonNull
  public HRecycleView getRoot() {
    return rootView;
  }

  @NonNull
  public static ColumnMainHolderRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColumnMainHolderRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.column_main_holder_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColumnMainHolderRecyclerBinding bind(@NonNull View rootView) {
    // Besides this explicit check, the only failure is the cast: a root of another type throws
    // ClassCastException on the next line.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    HRecycleView recycle = (HRecycleView) rootView;

    // rootView and recycle refer to one object, so changes through either field affect the same
    // view.
    return new ColumnMainHolderRecyclerBinding((HRecycleView) rootView, recycle);
  }
}
