/*
 * Binds a speculation row: a ConstraintLayout root containing a SpeculativeBarView and an item
 * text. inflate creates the row, and bind resolves both children in the order bar_item, tv_item.
 * bind stops at the first child that is missing and throws an exception that names it.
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
import com.evretra.bls.uilib.widget.SpeculativeBarView;

public final class MacrodataItemSpeculationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as SpeculativeBarView, so the element with id bar_item in the layout must be that class
   * or a subclass. Otherwise assigning the lookup result in bind throws ClassCastException.
   */
  @NonNull
  public final SpeculativeBarView barItem;

  @NonNull
  public final GoogleTextView tvItem;

  private MacrodataItemSpeculationBinding(@NonNull ConstraintLayout rootView,
      @NonNull SpeculativeBarView barItem, @NonNull GoogleTextView tvItem) {
    this.rootView = rootView;
    this.barItem = barItem;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MacrodataItemSpeculationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MacrodataItemSpeculationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the row. Attaching afterwards needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.macrodata_item_speculation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MacrodataItemSpeculationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.bar_item;
      SpeculativeBarView barItem = ViewBindings.findChildViewById(rootView, id);
      if (barItem == null) {
        break missingId;
      }

      id = R.id.tv_item;
      GoogleTextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The root cast requires a ConstraintLayout.
      return new MacrodataItemSpeculationBinding((ConstraintLayout) rootView, barItem, tvItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
