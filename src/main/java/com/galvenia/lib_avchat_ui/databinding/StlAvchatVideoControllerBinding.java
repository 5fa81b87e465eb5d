/*
 * Holds typed references into the stl_avchat_video_controller layout: one TextView plus three
 * child views that are each wrapped in their own binding type (hang up, switch camera, to audio).
 * bind searches rootView for each id in order, and for the three wrapped children it hands the
 * found view to that type's bind before moving on, so the nested bindings are built from the same
 * view tree. If any id is not found, no instance is made and a NullPointerException names the
 * first missing id.
 */
package com.galvenia.lib_avchat_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvenia.lib_avchat_ui.R;

public final class StlAvchatVideoControllerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StlAvchatBtnHangupBinding avchatVideoHangUp;

  @NonNull
  public final StlAvchatBtnSwitchCameraBinding avchatVideoSwitchCamera;

  @NonNull
  public final TextView avchatVideoTime;

  @NonNull
  public final StlAvchatBtnToAudioBinding avchatVideoToAudio;

  private StlAvchatVideoControllerBinding(@NonNull ConstraintLayout rootView,
      @NonNull StlAvchatBtnHangupBinding avchatVideoHangUp,
      @NonNull StlAvchatBtnSwitchCameraBinding avchatVideoSwitchCamera,
      @NonNull TextView avchatVideoTime, @NonNull StlAvchatBtnToAudioBinding avchatVideoToAudio) {
    this.rootView = rootView;
    this.avchatVideoHangUp = avchatVideoHangUp;
    this.avchatVideoSwitchCamera = avchatVideoSwitchCamera;
    this.avchatVideoTime = avchatVideoTime;
    this.avchatVideoToAudio = avchatVideoToAudio;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StlAvchatVideoControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StlAvchatVideoControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the view through addView, so with attachToParent
    // true a null parent fails at addView.
    View root = inflater.inflate(R.layout.stl_avchat_video_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StlAvchatVideoControllerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The block is left by break as soon as a lookup returns null; id then still holds that
    // lookup's id for the message below.
    missingId: {
      id = R.id.avchat_video_hang_up;
      View avchatVideoHangUp = ViewBindings.findChildViewById(rootView, id);
      if (avchatVideoHangUp == null) {
        break missingId;
      }
      // The nested bind runs before the next lookup, so any failure it raises surfaces ahead of
      // the checks on switch camera, time and to audio.
      StlAvchatBtnHangupBinding binding_avchatVideoHangUp = StlAvchatBtnHangupBinding.bind(avchatVideoHangUp);

      id = R.id.avchat_video_switch_camera;
      View avchatVideoSwitchCamera = ViewBindings.findChildViewById(rootView, id);
      if (avchatVideoSwitchCamera == null) {
        break missingId;
      }
      StlAvchatBtnSwitchCameraBinding binding_avchatVideoSwitchCamera = StlAvchatBtnSwitchCameraBinding.bind(avchatVideoSwitchCamera);

      // The time view is a plain TextView, so it is stored as found with no nested binding.
      id = R.id.avchat_video_time;
      TextView avchatVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (avchatVideoTime == null) {
        break missingId;
      }

      id = R.id.avchat_video_to_audio;
      View avchatVideoToAudio = ViewBindings.findChildViewById(rootView, id);
      if (avchatVideoToAudio == null) {
        break missingId;
      }
      StlAvchatBtnToAudioBinding binding_avchatVideoToAudio = StlAvchatBtnToAudioBinding.bind(avchatVideoToAudio);

      return new StlAvchatVideoControllerBinding((ConstraintLayout) rootView,
          binding_avchatVideoHangUp, binding_avchatVideoSwitchCamera, avchatVideoTime,
          binding_avchatVideoToAudio);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
