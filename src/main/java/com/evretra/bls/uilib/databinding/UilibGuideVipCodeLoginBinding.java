/*
 * Builds a typed holder for the uilib_guide_vip_code_login layout, whose root is a FrameLayout
 * containing a guide image, a RelativeLayout container and a notice view. inflate creates the
 * views, optionally attaches them, and passes the root to bind. bind resolves the three children
 * by id in a fixed order and wraps them with the root. Any missing child makes bind throw with
 * that child's resource name, so a holder never exists with a null field.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class UilibGuideVipCodeLoginBinding implements ViewBinding {
  /**
   * The root is kept as a FrameLayout, and getRoot returns that type, unlike the ConstraintLayout
   * roots of the other guide layouts.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivGuide;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final GoogleTextView tvNotice;

  private UilibGuideVipCodeLoginBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivGuide,
      @NonNull RelativeLayout rlContainer, @NonNull GoogleTextView tvNotice) {
    this.rootView = rootView;
    this.ivGuide = ivGuide;
    this.rlContainer = rlContainer;
    this.tvNotice = tvNotice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UilibGuideVipCodeLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UilibGuideVipCodeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent cannot be null, because addView below is called on it
    // without a check. The root is attached after inflation so that this method still returns a
    // binding for the layout itself.
    View root = inflater.inflate(R.layout.uilib_guide_vip_code_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UilibGuideVipCodeLoginBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // For example, if iv_guide and rl_container are found but tv_notice is not, id ends as
    // R.id.tv_notice after the third assignment, and the break carries that value to the throw.
    missingId: {
      id = R.id.iv_guide;
      ImageView ivGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide == null) {
        break missingId;
      }

      id = R.id.rl_container;
      RelativeLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      GoogleTextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      // Casting to FrameLayout means this binding accepts only the FrameLayout root. Passing a
      // child view or a differently rooted layout throws ClassCastException.
      return new UilibGuideVipCodeLoginBinding((FrameLayout) rootView, ivGuide, rlContainer,
          tvNotice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
