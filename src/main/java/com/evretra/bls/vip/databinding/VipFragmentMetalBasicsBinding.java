/*
 * Gives typed access to four required views of the vip_fragment_metal_basics layout: a
 * MagicIndicator, two ImageViews and a BlsDataListView. The inflate overloads inflate that layout
 * and pass its root to bind. bind looks up the ids in order under the root and builds the
 * immutable binding only when all four exist. Otherwise it throws a NullPointerException naming
 * the first missing id.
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

/**
 * Fields are final and assigned only through bind, so none is null in a returned binding.
 */
public final class VipFragmentMetalBasicsBinding implements ViewBinding {
  /**
   * Holds the layout root, which bind requires to be a ConstraintLayout.
   */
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

  private VipFragmentMetalBasicsBinding(@NonNull ConstraintLayout rootView,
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
  public static VipFragmentMetalBasicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipFragmentMetalBasicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's own root is returned for bind; a non-null parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.vip_fragment_metal_basics, parent, false);
    // attachToParent true needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipFragmentMetalBasicsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is overwritten before each lookup. If indicator is found but iv_left_mask is not, the
      // break leaves id at R.id.iv_left_mask, and the later masks and recycle are never checked.
      id = R.id.indicator;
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

      // Reached only when all four lookups succeed; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new VipFragmentMetalBasicsBinding((ConstraintLayout) rootView, indicator, ivLeftMask,
          ivRightMask, recycle);
    }
    // Converts the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
