/*
 * Wraps the uilib_item_table_right layout, whose root is a single GoogleTextView with no child
 * fields. bind only null-checks and casts the root, so no id lookup can fail.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class UilibItemTableRightBinding implements ViewBinding {
  @NonNull
  private final GoogleTextView rootView;

  private UilibItemTableRightBinding(@NonNull GoogleTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public GoogleTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static UilibItemTableRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UilibItemTableRightBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the GoogleTextView root itself, not the parent.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.uilib_item_table_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UilibItemTableRightBinding bind(@NonNull View rootView) {
    // A null argument fails here with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a GoogleTextView throws ClassCastException.
    return new UilibItemTableRightBinding((GoogleTextView) rootView);
  }
}
