/*
 * Maps the views of the mine_activity_link_email layout onto typed fields, with a LinearLayout
 * root. The inflate overloads create the tree and call bind, which resolves et_email,
 * fl_actionbar, iv_clear, tv_link and v_code in that order. It throws a NullPointerException with
 * the resource name of the first missing one. v_code is not kept as a plain view but wrapped in a
 * MineIncludeGetCodeBinding built from it.
 */
package com.evretra.bls.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.mine.R;
import com.evretra.bls.uilib.widget.GoogleEditText;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MineActivityLinkEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GoogleEditText etEmail;

  @NonNull
  public final FrameLayout flActionbar;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final GoogleTextView tvLink;

  /**
   * Holds the binding of the v_code include, so its inner views are reached through this object.
   */
  @NonNull
  public final MineIncludeGetCodeBinding vCode;

  private MineActivityLinkEmailBinding(@NonNull LinearLayout rootView,
      @NonNull GoogleEditText etEmail, @NonNull FrameLayout flActionbar,
      @NonNull ImageView ivClear, @NonNull GoogleTextView tvLink,
      @NonNull MineIncludeGetCodeBinding vCode) {
    this.rootView = rootView;
    this.etEmail = etEmail;
    this.flActionbar = flActionbar;
    this.ivClear = ivClear;
    this.tvLink = tvLink;
    this.vCode = vCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityLinkEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityLinkEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the parent's layout params while returning this
    // layout's root. The explicit addView needs a non-null parent.
    View root = inflater.inflate(R.layout.mine_activity_link_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityLinkEmailBinding bind(@NonNull View rootView) {
    int id;
    // Storing id ahead of each lookup is what makes the error name the right view. If only
    // iv_clear is absent, the break leaves id equal to R.id.iv_clear.
    missingId: {
      id = R.id.et_email;
      GoogleEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.fl_actionbar;
      FrameLayout flActionbar = ViewBindings.findChildViewById(rootView, id);
      if (flActionbar == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.tv_link;
      GoogleTextView tvLink = ViewBindings.findChildViewById(rootView, id);
      if (tvLink == null) {
        break missingId;
      }

      id = R.id.v_code;
      View vCode = ViewBindings.findChildViewById(rootView, id);
      if (vCode == null) {
        break missingId;
      }
      // This nested bind runs its own checks on the include's children and can throw before this
      // binding is built.
      MineIncludeGetCodeBinding binding_vCode = MineIncludeGetCodeBinding.bind(vCode);

      return new MineActivityLinkEmailBinding((LinearLayout) rootView, etEmail, flActionbar,
          ivClear, tvLink, binding_vCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
