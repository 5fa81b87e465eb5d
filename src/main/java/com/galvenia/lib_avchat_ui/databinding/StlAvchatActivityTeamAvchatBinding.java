/*
 * Collects the views of the stl_avchat_activity_team_avchat layout, where several included button
 * layouts are wrapped in their own binding objects, so callers reach nested controls through
 * fields such as avchatHangUp. inflate creates the layout and passes its root to bind. bind looks
 * up each id in a fixed order and binds each included section as soon as it is found. It aborts
 * with the name of the first missing id. The root must be a ConstraintLayout.
 */
package com.galvenia.lib_avchat_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvenia.lib_avchat_ui.R;

public final class StlAvchatActivityTeamAvchatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields typed as another binding class wrap an included layout; its inner views are reached
   * through that binding, not directly from this class.
   */
  @NonNull
  public final StlAvchatBtnSmallWindowBinding avchatAudioSmallWindow;

  @NonNull
  public final StlAvchatBtnHangupBinding avchatHangUp;

  @NonNull
  public final StlAvchatInviteOtherBinding avchatInvitedOther;

  @NonNull
  public final StlAvchatBtnRecordBinding avchatRecord;

  @NonNull
  public final RecyclerView avchatTeamMemberList;

  @NonNull
  public final StlAvchatBtnMuteLocalAudioBinding avchatTeamMuteLocalAudio;

  @NonNull
  public final StlAvchatBtnMuteLocalVideoBinding avchatTeamOpenLocalVideo;

  @NonNull
  public final StlAvchatBtnSpeakerphoneBinding avchatTeamSpeakerphone;

  @NonNull
  public final StlAvchatBtnSwitchCameraBinding avchatTeamSwitchCamera;

  @NonNull
  public final ImageView background;

  @NonNull
  public final TextView timer;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView unfoldName;

  @NonNull
  public final FrameLayout unfoldSurfaceLayout;

  /**
   * Takes already-resolved views and nested bindings; only bind calls it, so every argument has
   * passed a null check.
   */
  private StlAvchatActivityTeamAvchatBinding(@NonNull ConstraintLayout rootView,
      @NonNull StlAvchatBtnSmallWindowBinding avchatAudioSmallWindow,
      @NonNull StlAvchatBtnHangupBinding avchatHangUp,
      @NonNull StlAvchatInviteOtherBinding avchatInvitedOther,
      @NonNull StlAvchatBtnRecordBinding avchatRecord, @NonNull RecyclerView avchatTeamMemberList,
      @NonNull StlAvchatBtnMuteLocalAudioBinding avchatTeamMuteLocalAudio,
      @NonNull StlAvchatBtnMuteLocalVideoBinding avchatTeamOpenLocalVideo,
      @NonNull StlAvchatBtnSpeakerphoneBinding avchatTeamSpeakerphone,
      @NonNull StlAvchatBtnSwitchCameraBinding avchatTeamSwitchCamera,
      @NonNull ImageView background, @NonNull TextView timer, @NonNull TextView tvTip,
      @NonNull TextView unfoldName, @NonNull FrameLayout unfoldSurfaceLayout) {
    this.rootView = rootView;
    this.avchatAudioSmallWindow = avchatAudioSmallWindow;
    this.avchatHangUp = avchatHangUp;
    this.avchatInvitedOther = avchatInvitedOther;
    this.avchatRecord = avchatRecord;
    this.avchatTeamMemberList = avchatTeamMemberList;
    this.avchatTeamMuteLocalAudio = avchatTeamMuteLocalAudio;
    this.avchatTeamOpenLocalVideo = avchatTeamOpenLocalVideo;
    this.avchatTeamSpeakerphone = avchatTeamSpeakerphone;
    this.avchatTeamSwitchCamera = avchatTeamSwitchCamera;
    this.background = background;
    this.timer = timer;
    this.tvTip = tvTip;
    this.unfoldName = unfoldName;
    this.unfoldSurfaceLayout = unfoldSurfaceLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StlAvchatActivityTeamAvchatBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root has no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StlAvchatActivityTeamAvchatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches by hand, so bind receives the layout root itself;
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.stl_avchat_activity_team_avchat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StlAvchatActivityTeamAvchatBinding bind(@NonNull View rootView) {
    int id;
    // Each failing lookup breaks out to the shared error path below; because id is updated just
    // before every lookup, it names the first view not found, for example R.id.avchat_hang_up when
    // the small-window view exists but the hang-up view does not.
    missingId: {
      id = R.id.avchat_audio_small_window;
      View avchatAudioSmallWindow = ViewBindings.findChildViewById(rootView, id);
      if (avchatAudioSmallWindow == null) {
        break missingId;
      }
      // Binding the included view immediately means any failure inside that nested bind surfaces
      // before the remaining ids here are checked.
      StlAvchatBtnSmallWindowBinding binding_avchatAudioSmallWindow = StlAvchatBtnSmallWindowBinding.bind(avchatAudioSmallWindow);

      id = R.id.avchat_hang_up;
      View avchatHangUp = ViewBindings.findChildViewById(rootView, id);
      if (avchatHangUp == null) {
        break missingId;
      }
      StlAvchatBtnHangupBinding binding_avchatHangUp = StlAvchatBtnHangupBinding.bind(avchatHangUp);

      id = R.id.avchat_invited_other;
      View avchatInvitedOther = ViewBindings.findChildViewById(rootView, id);
      if (avchatInvitedOther == null) {
        break missingId;
      }
      StlAvchatInviteOtherBinding binding_avchatInvitedOther = StlAvchatInviteOtherBinding.bind(avchatInvitedOther);

      id = R.id.avchat_record;
      View avchatRecord = ViewBindings.findChildViewById(rootView, id);
      if (avchatRecord == null) {
        break missingId;
      }
      StlAvchatBtnRecordBinding binding_avchatRecord = StlAvchatBtnRecordBinding.bind(avchatRecord);

      id = R.id.avchat_team_member_list;
      // Views used directly are typed by the assignment, so a view of another class under this id
      // fails with ClassCastException rather than the missing-id error.
      RecyclerView avchatTeamMemberList = ViewBindings.findChildViewById(rootView, id);
      if (avchatTeamMemberList == null) {
        break missingId;
      }

      id = R.id.avchat_team_mute_local_audio;
      View avchatTeamMuteLocalAudio = ViewBindings.findChildViewById(rootView, id);
      if (avchatTeamMuteLocalAudio == null) {
        break missingId;
      }
      StlAvchatBtnMuteLocalAudioBinding binding_avchatTeamMuteLocalAudio = StlAvchatBtnMuteLocalAudioBinding.bind(avchatTeamMuteLocalAudio);

      id = R.id.avchat_team_open_local_video;
      View avchatTeamOpenLocalVideo = ViewBindings.findChildViewById(rootView, id);
      if (avchatTeamOpenLocalVideo == null) {
        break missingId;
      }
      StlAvchatBtnMuteLocalVideoBinding binding_avchatTeamOpenLocalVideo = StlAvchatBtnMuteLocalVideoBinding.bind(avchatTeamOpenLocalVideo);

      id = R.id.avchat_team_speakerphone;
      View avchatTeamSpeakerphone = ViewBindings.findChildViewById(rootView, id);
      if (avchatTeamSpeakerphone == null) {
        break missingId;
      }
      StlAvchatBtnSpeakerphoneBinding binding_avchatTeamSpeakerphone = StlAvchatBtnSpeakerphoneBinding.bind(avchatTeamSpeakerphone);

      id = R.id.avchat_team_switch_camera;
      View avchatTeamSwitchCamera = ViewBindings.findChildViewById(rootView, id);
      if (avchatTeamSwitchCamera == null) {
        break missingId;
      }
      StlAvchatBtnSwitchCameraBinding binding_avchatTeamSwitchCamera = StlAvchatBtnSwitchCameraBinding.bind(avchatTeamSwitchCamera);

      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.timer;
      TextView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.unfold_name;
      TextView unfoldName = ViewBindings.findChildViewById(rootView, id);
      if (unfoldName == null) {
        break missingId;
      }

      id = R.id.unfold_surface_layout;
      // This is the last lookup; getting past it means all fourteen child ids were found.
      FrameLayout unfoldSurfaceLayout = ViewBindings.findChildViewById(rootView, id);
      if (unfoldSurfaceLayout == null) {
        break missingId;
      }

      // Passes the nested bindings in place of the raw included views, in the constructor's
      // parameter order; the root cast requires a ConstraintLayout.
      return new StlAvchatActivityTeamAvchatBinding((ConstraintLayout) rootView,
          binding_avchatAudioSmallWindow, binding_avchatHangUp, binding_avchatInvitedOther,
          binding_avchatRecord, avchatTeamMemberList, binding_avchatTeamMuteLocalAudio,
          binding_avchatTeamOpenLocalVideo, binding_avchatTeamSpeakerphone,
          binding_avchatTeamSwitchCamera, background, timer, tvTip, unfoldName, unfoldSurfaceLayout);
    }
    // Reached only through a break; getResourceName turns the saved id into package:type/entry
    // text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
