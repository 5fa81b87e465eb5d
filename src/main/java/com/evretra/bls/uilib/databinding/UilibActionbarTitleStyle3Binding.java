/*
 * Binds the uilib_actionbar_title_style3 layout, a ConstraintLayout root holding a filter arrow
 * view and a title text. Either inflate method builds the tree and passes its root to bind. bind
 * looks up the two children by id and returns a binding of final references, or throws naming the
 * first one it could not find.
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
import com.evretra.bls.uilib.widget.FilterArrowView;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class UilibActionbarTitleStyle3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root view itself, the same object getRoot returns, not a descendant.
   */
  @NonNull
  public final ConstraintLayout commonactionbar;

  @NonNull
  public final FilterArrowView filterView;

  @NonNull
  public final GoogleTextView tvTitle;

  private UilibActionbarTitleStyle3Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout commonactionbar, @NonNull FilterArrowView filterView,
      @NonNull GoogleTextView tvTitle) {
    this.rootView = rootView;
    this.commonactionbar = commonactionbar;
    this.filterView = filterView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UilibActionbarTitleStyle3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets attachToRoot false so parent only shapes the root's layout params. Attaching
   * is done by addView, which needs a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static UilibActionbarTitleStyle3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.uilib_actionbar_title_style3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UilibActionbarTitleStyle3Binding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // id is updated before each lookup, so the message after the block names the view that was
    // absent. For example, if filter_view is missing, id still holds R.id.filter_view and tv_title
    // is never searched.
    missingId: {
      // Cast first, so a non-ConstraintLayout root throws ClassCastException before any lookup.
      ConstraintLayout commonactionbar = (ConstraintLayout) rootView;

      id = R.id.filter_view;
      FilterArrowView filterView = ViewBindings.findChildViewById(rootView, id);
      if (filterView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when both children were found; the root is cast again for the private field.
      return new UilibActionbarTitleStyle3Binding((ConstraintLayout) rootView, commonactionbar,
          filterView, tvTitle);
    }
    // The resource name, not the raw integer, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
