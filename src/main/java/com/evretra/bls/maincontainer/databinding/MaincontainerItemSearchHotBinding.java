/*
 * Binds one row of the hot-search list layout: a ConstraintLayout root holding two text views.
 * inflate loads R.layout.maincontainer_item_search_hot and passes the root to bind. bind finds
 * both text views and only then casts the root, so a missing view is reported by name before a
 * wrong root type can throw ClassCastException.
 */
package com.evretra.bls.maincontainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.maincontainer.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MaincontainerItemSearchHotBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GoogleTextView tvItem;

  @NonNull
  public final GoogleTextView tvNumber;

  private MaincontainerItemSearchHotBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoogleTextView tvItem, @NonNull GoogleTextView tvNumber) {
    this.rootView = rootView;
    this.tvItem = tvItem;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaincontainerItemSearchHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaincontainerItemSearchHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.maincontainer_item_search_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaincontainerItemSearchHotBinding bind(@NonNull View rootView) {
    // Required child views are looked up in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.tv_item;
      GoogleTextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      id = R.id.tv_number;
      GoogleTextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // The root is cast here for the first time, after both lookups succeeded.
      return new MaincontainerItemSearchHotBinding((ConstraintLayout) rootView, tvItem, tvNumber);
    }
    // Reached only by a break; id names the text view that was missing, e.g. tv_number when
    // tv_item was found but tv_number was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
