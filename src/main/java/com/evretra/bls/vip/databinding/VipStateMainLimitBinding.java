/*
 * Gives typed access to the vip_state_main_limit layout: an ImageView, four GoogleTextView
 * children and an included layout, whose own views are reached through a nested
 * VipIncludeVipPermissionBinding. bind looks up the five direct views and the include root by id,
 * wraps the include root in its own binding, and builds this binding from the results. A missing
 * id ends in NullPointerException naming it.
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

import com.evretra.bls.uilib.databinding.VipIncludeVipPermissionBinding;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.vip.R;

public final class VipStateMainLimitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final GoogleTextView tvApply;

  @NonNull
  public final GoogleTextView tvHome;

  @NonNull
  public final GoogleTextView tvName;

  @NonNull
  public final GoogleTextView tvNotice;

  /**
   * A nested binding for the included layout rather than a View; callers reach the included views
   * through its fields, and its root is the view found under view_permission.
   */
  @NonNull
  public final VipIncludeVipPermissionBinding viewPermission;

  private VipStateMainLimitBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
      @NonNull GoogleTextView tvApply, @NonNull GoogleTextView tvHome,
      @NonNull GoogleTextView tvName, @NonNull GoogleTextView tvNotice,
      @NonNull VipIncludeVipPermissionBinding viewPermission) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvApply = tvApply;
    this.tvHome = tvHome;
    this.tvName = tvName;
    this.tvNotice = tvNotice;
    this.viewPermission = viewPermission;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipStateMainLimitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipStateMainLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only; if attachToParent is true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.vip_state_main_limit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipStateMainLimitBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_apply;
      GoogleTextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tv_home;
      GoogleTextView tvHome = ViewBindings.findChildViewById(rootView, id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tv_name;
      GoogleTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      GoogleTextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.view_permission;
      // The include is looked up as a plain View, since only its id is checked here; its inner
      // views are resolved by the nested bind call below.
      View viewPermission = ViewBindings.findChildViewById(rootView, id);
      if (viewPermission == null) {
        break missingId;
      }
      // Runs only once every direct lookup above has succeeded; any exception it raises propagates
      // out of this bind unchanged.
      VipIncludeVipPermissionBinding binding_viewPermission = VipIncludeVipPermissionBinding.bind(viewPermission);

      // The root cast requires a ConstraintLayout, and the nested binding is stored as is, not
      // unwrapped to its root view.
      return new VipStateMainLimitBinding((ConstraintLayout) rootView, ivIcon, tvApply, tvHome,
          tvName, tvNotice, binding_viewPermission);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
