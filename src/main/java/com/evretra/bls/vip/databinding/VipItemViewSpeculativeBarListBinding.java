/*
 * Holds typed references to a SpeculativeBarView and a GoogleTextView inside the
 * vip_item_view_speculative_bar_list layout, plus the ConstraintLayout root itself as clContain.
 * bind looks up barView and tv_item by id and throws for the first missing one. The inflate
 * overloads inflate the layout and defer to bind.
 */
package com.evretra.bls.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.SpeculativeBarView;
import com.evretra.bls.vip.R;

public final class VipItemViewSpeculativeBarListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SpeculativeBarView barView;

  /**
   * Refers to the same object as rootView; it is taken from the root rather than looked up.
   */
  @NonNull
  public final ConstraintLayout clContain;

  @NonNull
  public final GoogleTextView tvItem;

  private VipItemViewSpeculativeBarListBinding(@NonNull ConstraintLayout rootView,
      @NonNull SpeculativeBarView barView, @NonNull ConstraintLayout clContain,
      @NonNull GoogleTextView tvItem) {
    this.rootView = rootView;
    this.barView = barView;
    this.clContain = clContain;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipItemViewSpeculativeBarListBinding inflate(@NonNull LayoutInflater inflater) {
    // Standalone inflation: no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipItemViewSpeculativeBarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is this layout's root; attaching, if asked for,
    // follows and requires a non-null parent.
    View root = inflater.inflate(R.layout.vip_item_view_speculative_bar_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipItemViewSpeculativeBarListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.barView;
      SpeculativeBarView barView = ViewBindings.findChildViewById(rootView, id);
      if (barView == null) {
        break missingId;
      }

      // No lookup and no null check here: the root is used directly, so clContain can never be the
      // id reported as missing, and this cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout clContain = (ConstraintLayout) rootView;

      id = R.id.tv_item;
      GoogleTextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      return new VipItemViewSpeculativeBarListBinding((ConstraintLayout) rootView, barView,
          clContain, tvItem);
    }
    // Only barView or tv_item can be named here, whichever id was assigned just before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
