/*
 * Binds a row with a ConstraintLayout root and one item text view. Both inflate overloads create
 * the row and finish in bind, which resolves the text view and returns the binding.
 */
package com.evretra.bls.macrodata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.macrodata.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MacrodataItemPairRelativeFirstBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GoogleTextView tvItem;

  private MacrodataItemPairRelativeFirstBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoogleTextView tvItem) {
    this.rootView = rootView;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MacrodataItemPairRelativeFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MacrodataItemPairRelativeFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is the row itself. Attaching, when requested, is done
    // afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.macrodata_item_pair_relative_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MacrodataItemPairRelativeFirstBinding bind(@NonNull View rootView) {
    // With a single required child there is only one id to report, so the check throws directly
    // instead of leaving a labeled block as the multi-view bindings here do.
    int id = R.id.tv_item;
    GoogleTextView tvItem = ViewBindings.findChildViewById(rootView, id);
    if (tvItem == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the top element to be a ConstraintLayout.
    return new MacrodataItemPairRelativeFirstBinding((ConstraintLayout) rootView, tvItem);
  }
}
