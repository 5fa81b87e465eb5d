/*
 * Binds the default loading layout, a ConstraintLayout root with an image and an animation view,
 * to typed fields. inflate builds the tree and bind resolves iv_abnormal and then
 * lottie_animation. bind returns a binding only when both are found, and otherwise throws naming
 * the first one missing.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.evretra.bls.uilib.R;

public final class UilibLayoutStateLoadingDefBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAbnormal;

  @NonNull
  public final LottieAnimationView lottieAnimation;

  private UilibLayoutStateLoadingDefBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAbnormal, @NonNull LottieAnimationView lottieAnimation) {
    this.rootView = rootView;
    this.ivAbnormal = ivAbnormal;
    this.lottieAnimation = lottieAnimation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UilibLayoutStateLoadingDefBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UilibLayoutStateLoadingDefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout takes layout params from parent but is attached only through addView, and only
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.uilib_layout_state_loading_def, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UilibLayoutStateLoadingDefBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_abnormal;
      ImageView ivAbnormal = ViewBindings.findChildViewById(rootView, id);
      if (ivAbnormal == null) {
        break missingId;
      }

      id = R.id.lottie_animation;
      LottieAnimationView lottieAnimation = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimation == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a missing ID is reported before a
      // root of the wrong type would raise ClassCastException.
      return new UilibLayoutStateLoadingDefBinding((ConstraintLayout) rootView, ivAbnormal,
          lottieAnimation);
    }
    // If iv_abnormal is absent, the lookup stops there and lottie_animation is never tried. id
    // then holds iv_abnormal for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
