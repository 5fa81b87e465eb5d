/*
 * Holds typed references into the stl_avchat_view_receive layout: four child views, each wrapped
 * in its own binding type, and the ConstraintLayout root exposed a second time as
 * stlAvchatReceive. bind looks up the hang up, pick up, avchat_audio_receive_to_video and small
 * window ids in that order and builds each nested binding as soon as its view is found. inflate
 * creates the layout and routes through the same bind, so both paths end with the same checks.
 */
package com.galvenia.lib_avchat_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvenia.lib_avchat_ui.R;

public final class StlAvchatViewReceiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StlAvchatBtnHangupBinding avchatAudioReceiveHangup;

  @NonNull
  public final StlAvchatBtnPickupBinding avchatAudioReceivePickup;

  @NonNull
  public final StlAvchatBtnToAudioBinding avchatAudioReceiveToVideo;

  @NonNull
  public final StlAvchatBtnSmallWindowBinding avchatReceiveSmallWindow;

  /**
   * Same object as the root returned by getRoot, not a separate child.
   */
  @NonNull
  public final ConstraintLayout stlAvchatReceive;

  private StlAvchatViewReceiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull StlAvchatBtnHangupBinding avchatAudioReceiveHangup,
      @NonNull StlAvchatBtnPickupBinding avchatAudioReceivePickup,
      @NonNull StlAvchatBtnToAudioBinding avchatAudioReceiveToVideo,
      @NonNull StlAvchatBtnSmallWindowBinding avchatReceiveSmallWindow,
      @NonNull ConstraintLayout stlAvchatReceive) {
    this.rootView = rootView;
    this.avchatAudioReceiveHangup = avchatAudioReceiveHangup;
    this.avchatAudioReceivePickup = avchatAudioReceivePickup;
    this.avchatAudioReceiveToVideo = avchatAudioReceiveToVideo;
    this.avchatReceiveSmallWindow = avchatReceiveSmallWindow;
    this.stlAvchatReceive = stlAvchatReceive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StlAvchatViewReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StlAvchatViewReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the inflater only applies parent's layout params; a
    // null parent together with attachToParent true fails at addView below.
    View root = inflater.inflate(R.layout.stl_avchat_view_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StlAvchatViewReceiveBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first null lookup breaks out with id still holding that lookup's id; later children are
    // neither looked up nor bound.
    missingId: {
      id = R.id.avchat_audio_receive_hangup;
      View avchatAudioReceiveHangup = ViewBindings.findChildViewById(rootView, id);
      if (avchatAudioReceiveHangup == null) {
        break missingId;
      }
      // The found view is handed to the nested type's bind here, before the pick up lookup starts.
      StlAvchatBtnHangupBinding binding_avchatAudioReceiveHangup = StlAvchatBtnHangupBinding.bind(avchatAudioReceiveHangup);

      id = R.id.avchat_audio_receive_pickup;
      View avchatAudioReceivePickup = ViewBindings.findChildViewById(rootView, id);
      if (avchatAudioReceivePickup == null) {
        break missingId;
      }
      StlAvchatBtnPickupBinding binding_avchatAudioReceivePickup = StlAvchatBtnPickupBinding.bind(avchatAudioReceivePickup);

      id = R.id.avchat_audio_receive_to_video;
      View avchatAudioReceiveToVideo = ViewBindings.findChildViewById(rootView, id);
      if (avchatAudioReceiveToVideo == null) {
        break missingId;
      }
      StlAvchatBtnToAudioBinding binding_avchatAudioReceiveToVideo = StlAvchatBtnToAudioBinding.bind(avchatAudioReceiveToVideo);

      id = R.id.avchat_receive_small_window;
      View avchatReceiveSmallWindow = ViewBindings.findChildViewById(rootView, id);
      if (avchatReceiveSmallWindow == null) {
        break missingId;
      }
      StlAvchatBtnSmallWindowBinding binding_avchatReceiveSmallWindow = StlAvchatBtnSmallWindowBinding.bind(avchatReceiveSmallWindow);

      // Not looked up by id, since it is the root; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      ConstraintLayout stlAvchatReceive = (ConstraintLayout) rootView;

      return new StlAvchatViewReceiveBinding((ConstraintLayout) rootView,
          binding_avchatAudioReceiveHangup, binding_avchatAudioReceivePickup,
          binding_avchatAudioReceiveToVideo, binding_avchatReceiveSmallWindow, stlAvchatReceive);
    }
    // Example: if avchat_receive_small_window is the only id absent, the first three nested
    // bindings are built and then discarded, and the message ends with the full resource name of
    // that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
