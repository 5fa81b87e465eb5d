/*
 * Gives typed access to the vip_fragment_forex_basics_and_tech layout under a ConstraintLayout
 * root: a MagicIndicator, two ImageViews and a BlsDataListView. The inflate overloads build the
 * tree and call bind. bind returns an instance only when all four children exist; otherwise it
 * throws with the first missing ID.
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

public final class VipFragmentForexBasicsAndTechBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MagicIndicator indicator;

  /**
   * ivLeftMask and ivRightMask are separate required views. bind checks the left one first, so a
   * layout missing both reports iv_left_mask.
   */
  @NonNull
  public final ImageView ivLeftMask;

  @NonNull
  public final ImageView ivRightMask;

  /**
   * The field name recycle comes from the layout ID recycle. Its declared type is BlsDataListView,
   * so the layout must use that class or a subclass for this ID.
   */
  @NonNull
  public final BlsDataListView recycle;

  private VipFragmentForexBasicsAndTechBinding(@NonNull ConstraintLayout rootView,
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
  public static VipFragmentForexBasicsAndTechBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipFragmentForexBasicsAndTechBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, then added to parent only on request; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.vip_fragment_forex_basics_and_tech, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipFragmentForexBasicsAndTechBinding bind(@NonNull View rootView) {
    int id;
    // Each miss breaks out with id left at the failed ID, which getResourceName below turns into
    // readable text for the exception message.
    missingId: {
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

      return new VipFragmentForexBasicsAndTechBinding((ConstraintLayout) rootView, indicator,
          ivLeftMask, ivRightMask, recycle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
