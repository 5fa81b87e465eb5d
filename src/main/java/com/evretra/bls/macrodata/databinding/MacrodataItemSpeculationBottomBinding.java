/*
 * Binds a layout whose root element is itself a single text view, so the root and the tv field are
 * the same object. inflate creates the view and passes it to bind, which only checks for null and
 * casts, with no child lookups.
 */
package com.evretra.bls.macrodata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evretra.bls.macrodata.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MacrodataItemSpeculationBottomBinding implements ViewBinding {
  @NonNull
  private final GoogleTextView rootView;

  @NonNull
  public final GoogleTextView tv;

  private MacrodataItemSpeculationBottomBinding(@NonNull GoogleTextView rootView,
      @NonNull GoogleTextView tv) {
    this.rootView = rootView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public GoogleTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MacrodataItemSpeculationBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MacrodataItemSpeculationBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.macrodata_item_speculation_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MacrodataItemSpeculationBottomBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the casts without error, and the binding would
    // hold nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The view is cast rather than searched for, because the root is the wanted view. A root that
    // is not a GoogleTextView throws ClassCastException.
    GoogleTextView tv = (GoogleTextView) rootView;

    return new MacrodataItemSpeculationBottomBinding((GoogleTextView) rootView, tv);
  }
}
