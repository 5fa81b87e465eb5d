/*
 * Binds the payment loading dialog's layout, exposing its single Lottie animation view: inflate
 * builds the tree from R.layout.wallet_dialog_pay_loading and bind looks up that one child,
 * failing with a NullPointerException that names the ID if it is absent.
 */
package com.evretra.bls.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.evretra.bls.wallet.R;

public final class WalletDialogPayLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView lottieAnimation;

  private WalletDialogPayLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView lottieAnimation) {
    this.rootView = rootView;
    this.lottieAnimation = lottieAnimation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletDialogPayLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletDialogPayLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment happens through addView below when
    // requested, before bind runs on the same root.
    View root = inflater.inflate(R.layout.wallet_dialog_pay_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletDialogPayLoadingBinding bind(@NonNull View rootView) {
    // With a single required child there is no labelled block; the check fails right away and the
    // message names lottie_animation through getResourceName.
    int id = R.id.lottie_animation;
    LottieAnimationView lottieAnimation = ViewBindings.findChildViewById(rootView, id);
    if (lottieAnimation == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the layout root to be a ConstraintLayout; another root type throws
    // ClassCastException after the lookup succeeded.
    return new WalletDialogPayLoadingBinding((ConstraintLayout) rootView, lottieAnimation);
  }
}
