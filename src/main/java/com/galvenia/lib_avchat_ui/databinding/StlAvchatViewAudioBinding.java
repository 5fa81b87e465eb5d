/*
 * Holds typed references into the stl_avchat_view_audio layout: a time TextView and six child
 * views each wrapped in its own binding type (hang up, mute local audio, record, small window,
 * speakerphone, to video). bind walks the ids in that order, jumping to the throw at the end as
 * soon as one is missing, and builds each nested binding right after its view is found. The root
 * itself is also exposed as stlAvchatAudioChatting, so that field and getRoot refer to one object.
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

public final class StlAvchatViewAudioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StlAvchatBtnHangupBinding avchatAudioHangUp;

  @NonNull
  public final StlAvchatBtnMuteLocalAudioBinding avchatAudioMuteLocalAudio;

  @NonNull
  public final StlAvchatBtnRecordBinding avchatAudioRecord;

  @NonNull
  public final StlAvchatBtnSmallWindowBinding avchatAudioSmallWindow;

  @NonNull
  public final StlAvchatBtnSpeakerphoneBinding avchatAudioSpeakerphone;

  @NonNull
  public final TextView avchatAudioTime;

  @NonNull
  public final StlAvchatBtnToVideoBinding avchatAudioToVideo;

  /**
   * Set from the same cast of rootView as the root field, so changes made through it, such as
   * visibility, affect the whole layout.
   */
  @NonNull
  public final ConstraintLayout stlAvchatAudioChatting;

  private StlAvchatViewAudioBinding(@NonNull ConstraintLayout rootView,
      @NonNull StlAvchatBtnHangupBinding avchatAudioHangUp,
      @NonNull StlAvchatBtnMuteLocalAudioBinding avchatAudioMuteLocalAudio,
      @NonNull StlAvchatBtnRecordBinding avchatAudioRecord,
      @NonNull StlAvchatBtnSmallWindowBinding avchatAudioSmallWindow,
      @NonNull StlAvchatBtnSpeakerphoneBinding avchatAudioSpeakerphone,
      @NonNull TextView avchatAudioTime, @NonNull StlAvchatBtnToVideoBinding avchatAudioToVideo,
      @NonNull ConstraintLayout stlAvchatAudioChatting) {
    this.rootView = rootView;
    this.avchatAudioHangUp = avchatAudioHangUp;
    this.avchatAudioMuteLocalAudio = avchatAudioMuteLocalAudio;
    this.avchatAudioRecord = avchatAudioRecord;
    this.avchatAudioSmallWindow = avchatAudioSmallWindow;
    this.avchatAudioSpeakerphone = avchatAudioSpeakerphone;
    this.avchatAudioTime = avchatAudioTime;
    this.avchatAudioToVideo = avchatAudioToVideo;
    this.stlAvchatAudioChatting = stlAvchatAudioChatting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StlAvchatViewAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StlAvchatViewAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params; attaching happens through
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.stl_avchat_view_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StlAvchatViewAudioBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from anywhere in this block skips every later lookup and lands on the throw with id
    // unchanged, so at most one missing id is reported even when several are absent.
    missingId: {
      id = R.id.avchat_audio_hang_up;
      View avchatAudioHangUp = ViewBindings.findChildViewById(rootView, id);
      if (avchatAudioHangUp == null) {
        break missingId;
      }
      // Each wrapped child goes through its own type's bind here, before the next id is looked up.
      StlAvchatBtnHangupBinding binding_avchatAudioHangUp = StlAvchatBtnHangupBinding.bind(avchatAudioHangUp);

      id = R.id.avchat_audio_mute_local_audio;
      View avchatAudioMuteLocalAudio = ViewBindings.findChildViewById(rootView, id);
      if (avchatAudioMuteLocalAudio == null) {
        break missingId;
      }
      StlAvchatBtnMuteLocalAudioBinding binding_avchatAudioMuteLocalAudio = StlAvchatBtnMuteLocalAudioBinding.bind(avchatAudioMuteLocalAudio);

      id = R.id.avchat_audio_record;
      View avchatAudioRecord = ViewBindings.findChildViewById(rootView, id);
      if (avchatAudioRecord == null) {
        break missingId;
      }
      StlAvchatBtnRecordBinding binding_avchatAudioRecord = StlAvchatBtnRecordBinding.bind(avchatAudioRecord);

      id = R.id.avchat_audio_small_window;
      View avchatAudioSmallWindow = ViewBindings.findChildViewById(rootView, id);
      if (avchatAudioSmallWindow == null) {
        break missingId;
      }
      StlAvchatBtnSmallWindowBinding binding_avchatAudioSmallWindow = StlAvchatBtnSmallWindowBinding.bind(avchatAudioSmallWindow);

      id = R.id.avchat_audio_speakerphone;
      View avchatAudioSpeakerphone = ViewBindings.findChildViewById(rootView, id);
      if (avchatAudioSpeakerphone == null) {
        break missingId;
      }
      StlAvchatBtnSpeakerphoneBinding binding_avchatAudioSpeakerphone = StlAvchatBtnSpeakerphoneBinding.bind(avchatAudioSpeakerphone);

      // avchat_audio_time is the only child kept as a bare view rather than wrapped in a binding.
      id = R.id.avchat_audio_time;
      TextView avchatAudioTime = ViewBindings.findChildViewById(rootView, id);
      if (avchatAudioTime == null) {
        break missingId;
      }

      id = R.id.avchat_audio_to_video;
      View avchatAudioToVideo = ViewBindings.findChildViewById(rootView, id);
      if (avchatAudioToVideo == null) {
        break missingId;
      }
      StlAvchatBtnToVideoBinding binding_avchatAudioToVideo = StlAvchatBtnToVideoBinding.bind(avchatAudioToVideo);

      // No lookup is done for this one: it is the root itself, so it cannot be missing, though the
      // cast fails with ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout stlAvchatAudioChatting = (ConstraintLayout) rootView;

      return new StlAvchatViewAudioBinding((ConstraintLayout) rootView, binding_avchatAudioHangUp,
          binding_avchatAudioMuteLocalAudio, binding_avchatAudioRecord,
          binding_avchatAudioSmallWindow, binding_avchatAudioSpeakerphone, avchatAudioTime,
          binding_avchatAudioToVideo, stlAvchatAudioChatting);
    }
    // Example: with avchat_audio_record absent, the hang up and mute lookups succeed, id is set to
    // R.id.avchat_audio_record, the break lands here, and the message ends with that id's full
    // resource name; small window and later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
