/*
 * Binds a filter control whose root constraint layout also serves as the container field,
 * alongside an arrow image and a filter label. bind finds the arrow and the label by ID, casting
 * the root between the two lookups to fill the container. It reports the first missing child by
 * resource name, and the inflate overloads produce the view and hand it to bind.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class UilibViewFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivArrow;

  /**
   * Refers to the same object as getRoot(), since bind assigns the root to it.
   */
  @NonNull
  public final ConstraintLayout llContain;

  @NonNull
  public final GoogleTextView tvFilter;

  private UilibViewFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivArrow, @NonNull ConstraintLayout llContain,
      @NonNull GoogleTextView tvFilter) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.llContain = llContain;
    this.tvFilter = tvFilter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UilibViewFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UilibViewFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added only if requested. attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.uilib_view_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UilibViewFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      // No lookup is needed for the container because it is the root. A root of another type fails
      // here with a ClassCastException before the label is checked.
      ConstraintLayout llContain = (ConstraintLayout) rootView;

      id = R.id.tv_filter;
      GoogleTextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      return new UilibViewFilterBinding((ConstraintLayout) rootView, ivArrow, llContain, tvFilter);
    }
    // If the arrow is present and the label is missing, id holds R.id.tv_filter and the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
