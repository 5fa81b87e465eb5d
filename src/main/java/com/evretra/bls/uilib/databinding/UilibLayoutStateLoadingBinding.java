/*
 * Binds the loading-state layout, a LinearLayout root holding an animation view, to typed fields.
 * inflate creates the views and passes the root to bind. bind checks the one child ID and exposes
 * the root both through getRoot and as vLoadding.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.evretra.bls.uilib.R;

public final class UilibLayoutStateLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView lottieAnimation;

  @NonNull
  public final LinearLayout vLoadding;

  private UilibLayoutStateLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView lottieAnimation, @NonNull LinearLayout vLoadding) {
    this.rootView = rootView;
    this.lottieAnimation = lottieAnimation;
    this.vLoadding = vLoadding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UilibLayoutStateLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UilibLayoutStateLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params only; the root returned by inflate is the layout's own, and
    // addView with a non-null parent attaches it.
    View root = inflater.inflate(R.layout.uilib_layout_state_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UilibLayoutStateLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lottie_animation;
      LottieAnimationView lottieAnimation = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimation == null) {
        break missingId;
      }

      // vLoadding is the root view itself, so it is cast rather than looked up. This cast runs
      // only after lottie_animation has been found.
      LinearLayout vLoadding = (LinearLayout) rootView;

      return new UilibLayoutStateLoadingBinding((LinearLayout) rootView, lottieAnimation, vLoadding);
    }
    // The only ID that can be missing here is lottie_animation, so the message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
