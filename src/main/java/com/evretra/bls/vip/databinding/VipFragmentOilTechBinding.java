/*
 * Gives typed access to the views of the vip_fragment_oil_tech layout: a MagicIndicator, left and
 * right mask images and a BlsDataListView under a ConstraintLayout root. Callers either call
 * inflate, which parses the layout and calls bind on the result, or call bind directly on a tree
 * they already inflated. Both paths reach the private constructor only after every lookup
 * succeeds.
 */
package com.evretra.bls.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.widget.BlsDataListView;
import com.evretra.bls.vip.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class VipFragmentOilTechBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ImageView ivLeftMask;

  @NonNull
  public final ImageView ivRightMask;

  @NonNull
  public final BlsDataListView recycle;

  private VipFragmentOilTechBinding(@NonNull ConstraintLayout rootView,
      @NonNull MagicIndicator indicator, @NonNull ImageView ivLeftMask,
      @NonNull ImageView ivRightMask, @NonNull BlsDataListView recycle) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.ivLeftMask = ivLeftMask;
    this.ivRightMask = ivRightMask;
    this.recycle = recycle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipFragmentOilTechBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new tree detached, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipFragmentOilTechBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vip_fragment_oil_tech, parent, false);
    if (attachToParent) {
      // Attaching happens after inflation and before bind. If bind then throws, the root has
      // already been added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipFragmentOilTechBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.indicator;
      // findChildViewById searches only the views below rootView, so a root that itself carried
      // this ID would not satisfy the lookup.
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_left_mask;
      ImageView ivLeftMask = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftMask == null) {
        break missingId;
      }

      id = R.id.iv_right_mask;
      ImageView ivRightMask = ViewBindings.findChildViewById(rootView, id);
      if (ivRightMask == null) {
        break missingId;
      }

      id = R.id.recycle;
      BlsDataListView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      return new VipFragmentOilTechBinding((ConstraintLayout) rootView, indicator, ivLeftMask,
          ivRightMask, recycle);
    }
    // Turns the numeric ID into its package:type/entry resource name, so the message identifies
    // the missing view by the name used in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
