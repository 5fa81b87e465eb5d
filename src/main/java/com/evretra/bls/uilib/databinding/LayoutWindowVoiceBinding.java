/*
 * Wraps the layout_window_voice resource, exposing its Lottie animation view and the
 * RelativeLayout that contains it. inflate builds the tree and passes it to bind, which looks up
 * the one required child before building the binding, so an instance is created only once that
 * child is found.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.evretra.bls.uilib.R;

public final class LayoutWindowVoiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView ivVoice;

  /**
   * Holds the same object that getRoot returns, because bind fills it from the root rather than
   * from a lookup.
   */
  @NonNull
  public final RelativeLayout rlContainer;

  private LayoutWindowVoiceBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView ivVoice, @NonNull RelativeLayout rlContainer) {
    this.rootView = rootView;
    this.ivVoice = ivVoice;
    this.rlContainer = rlContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWindowVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWindowVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_window_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWindowVoiceBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_voice;
      LottieAnimationView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      // No lookup is needed here: the container is the root itself, so this step cannot fail and
      // only the iv_voice check can reach the error path.
      RelativeLayout rlContainer = (RelativeLayout) rootView;

      return new LayoutWindowVoiceBinding((RelativeLayout) rootView, ivVoice, rlContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
