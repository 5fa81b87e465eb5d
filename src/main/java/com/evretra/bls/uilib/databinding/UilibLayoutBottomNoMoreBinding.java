/*
 * Gives typed access to the uilib_layout_bottom_no_more layout: a GoogleTextView inside a
 * ConstraintLayout root. Both inflate overloads finish in bind. bind resolves tv_abnormal by id
 * and returns a binding only if it exists; otherwise it throws a NullPointerException with the
 * resource name.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class UilibLayoutBottomNoMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GoogleTextView tvAbnormal;

  private UilibLayoutBottomNoMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoogleTextView tvAbnormal) {
    this.rootView = rootView;
    this.tvAbnormal = tvAbnormal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UilibLayoutBottomNoMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so nothing is attached and the root's layout_ attributes lack
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UilibLayoutBottomNoMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the ConstraintLayout root rather than the parent, and
    // the root is attached by hand when requested. A null parent with attachToParent true fails in
    // addView.
    View root = inflater.inflate(R.layout.uilib_layout_bottom_no_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UilibLayoutBottomNoMoreBinding bind(@NonNull View rootView) {
    // Breaks out to the error below with the id of the first missing view.
    int id;
    // Reaching the error below means tv_abnormal was the missing id, since it is the sole lookup.
    missingId: {
      id = R.id.tv_abnormal;
      GoogleTextView tvAbnormal = ViewBindings.findChildViewById(rootView, id);
      if (tvAbnormal == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new UilibLayoutBottomNoMoreBinding((ConstraintLayout) rootView, tvAbnormal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
