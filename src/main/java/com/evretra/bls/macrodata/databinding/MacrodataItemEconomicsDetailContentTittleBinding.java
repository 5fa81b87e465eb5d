/*
 * Gives typed access to the arrow image and the item text inside
 * macrodata_item_economics_detail_content_tittle, whose root must be a ConstraintLayout. Inflation
 * goes through the three-argument inflate, which hands the new root to bind. bind can also be
 * called alone on a root inflated elsewhere. A binding comes back only when both children exist;
 * otherwise bind throws, naming the missing id.
 */
package com.evretra.bls.macrodata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.macrodata.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MacrodataItemEconomicsDetailContentTittleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final GoogleTextView tvItem;

  private MacrodataItemEconomicsDetailContentTittleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivArrow, @NonNull GoogleTextView tvItem) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root passed to bind, typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static MacrodataItemEconomicsDetailContentTittleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience form with no parent; the resulting view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MacrodataItemEconomicsDetailContentTittleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attachToRoot false lets inflate derive layout params from it yet
    // return the item root. Adding to parent is a separate step below and needs a non-null parent.
    View root = inflater.inflate(R.layout.macrodata_item_economics_detail_content_tittle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MacrodataItemEconomicsDetailContentTittleBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run iv_arrow, then tv_item. A break leaves id at the failed lookup, so the message
    // below names that view.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tv_item;
      GoogleTextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      // The cast happens after both lookups succeed, so a wrong root type shows up as
      // ClassCastException only when both children are present.
      return new MacrodataItemEconomicsDetailContentTittleBinding((ConstraintLayout) rootView,
          ivArrow, tvItem);
    }
    // Only the break path reaches here; a successful bind has already returned above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
