/*
 * Binds the vip_view_factor_money_item layout, a ConstraintLayout holding a single GoogleTextView,
 * tvNewTitle. inflate creates the view tree, and bind checks that the child exists before wrapping
 * it.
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
import com.evretra.bls.vip.R;

public final class VipViewFactorMoneyItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Must be a descendant of the root with id tv_new_title, since bind finds it that way.
   */
  @NonNull
  public final GoogleTextView tvNewTitle;

  private VipViewFactorMoneyItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoogleTextView tvNewTitle) {
    this.rootView = rootView;
    this.tvNewTitle = tvNewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipViewFactorMoneyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipViewFactorMoneyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true a non-null parent is required, because addView is called on it. The
    // parent passed here only shapes the root's layout params.
    View root = inflater.inflate(R.layout.vip_view_factor_money_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipViewFactorMoneyItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.tv_new_title;
      GoogleTextView tvNewTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new VipViewFactorMoneyItemBinding((ConstraintLayout) rootView, tvNewTitle);
    }
    // Only the single tv_new_title lookup can lead here, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
