/*
 * Binds a layout whose root is a single text view with no children to look up, so bind only
 * null-checks and casts the given view. Both inflate overloads end in bind, and the one-argument
 * form inflates without a parent.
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

public final class UilibTemplateItemTableHeaderRightBinding implements ViewBinding {
  @NonNull
  private final GoogleTextView rootView;

  private UilibTemplateItemTableHeaderRightBinding(@NonNull GoogleTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public GoogleTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static UilibTemplateItemTableHeaderRightBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UilibTemplateItemTableHeaderRightBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply. Attaching is left to the explicit
    // addView call, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.uilib_template_item_table_header_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UilibTemplateItemTableHeaderRightBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with a ClassCastException if the view is of another type.
    return new UilibTemplateItemTableHeaderRightBinding((GoogleTextView) rootView);
  }
}
