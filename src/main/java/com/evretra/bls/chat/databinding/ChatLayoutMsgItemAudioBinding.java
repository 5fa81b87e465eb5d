/*
 * Binds the audio message views, which are inflated straight into a container the caller supplies.
 * That container becomes the binding's root. inflate adds the layout's views to the parent and
 * then binds the parent, and bind finds three children there or throws naming the first one
 * missing.
 */
package com.evretra.bls.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.evretra.bls.chat.R;

public final class ChatLayoutMsgItemAudioBinding implements ViewBinding {
  /**
   * This is the caller's parent container, not a view the layout created, so getRoot gives back
   * that container.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout llAudio;

  @NonNull
  public final LottieAnimationView lottieAnimation;

  @NonNull
  public final TextView tvDuration;

  private ChatLayoutMsgItemAudioBinding(@NonNull View rootView, @NonNull LinearLayout llAudio,
      @NonNull LottieAnimationView lottieAnimation, @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.llAudio = llAudio;
    this.lottieAnimation = lottieAnimation;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatLayoutMsgItemAudioBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent before inflating, for callers that ignore the annotation, with
    // "parent" as the message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater adds the inflated views to parent.
    inflater.inflate(R.layout.chat_layout_msg_item_audio, parent);
    // bind searches parent's children in order, so an earlier child of parent with the same ID
    // would be found before the views just added.
    return bind(parent);
  }

  @NonNull
  public static ChatLayoutMsgItemAudioBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ll_audio;
      LinearLayout llAudio = ViewBindings.findChildViewById(rootView, id);
      if (llAudio == null) {
        break missingId;
      }

      id = R.id.lottie_animation;
      LottieAnimationView lottieAnimation = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimation == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      // No cast is needed, because the root is kept as a plain View.
      return new ChatLayoutMsgItemAudioBinding(rootView, llAudio, lottieAnimation, tvDuration);
    }
    // For example, if lottie_animation is absent, the message ends in ":id/lottie_animation".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
