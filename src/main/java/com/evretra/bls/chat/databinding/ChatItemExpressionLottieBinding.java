/*
 * Gives typed access to a layout whose root view is itself a LottieAnimationView, so getRoot and
 * the lottie field return the same view. Both inflate overloads end in bind, which can also wrap a
 * view that was inflated elsewhere.
 */
package com.evretra.bls.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.evretra.bls.chat.R;

public final class ChatItemExpressionLottieBinding implements ViewBinding {
  @NonNull
  private final LottieAnimationView rootView;

  @NonNull
  public final LottieAnimationView lottie;

  private ChatItemExpressionLottieBinding(@NonNull LottieAnimationView rootView,
      @NonNull LottieAnimationView lottie) {
    this.rootView = rootView;
    this.lottie = lottie;
  }

  @Override
  @NonNull
  public LottieAnimationView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemExpressionLottieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemExpressionLottieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the parent only supplies layout params, and attaching is done below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_item_expression_lottie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemExpressionLottieBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the animation view, so a root of another type fails here with
    // ClassCastException.
    LottieAnimationView lottie = (LottieAnimationView) rootView;

    return new ChatItemExpressionLottieBinding((LottieAnimationView) rootView, lottie);
  }
}
