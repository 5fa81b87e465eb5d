/*
 * Turns the stl_avchat_activity_team_receive layout into one holder of typed view references.
 * inflate builds the view tree and hands it to bind, which looks up each required child by id and
 * wraps three of them in their own button bindings. All fields are final and set once in the
 * private constructor, so an instance comes only from inflate or bind. A missing child stops bind
 * with a NullPointerException naming the first absent id, so the layout and this class must keep
 * the same ids.
 */
package com.galvenia.lib_avchat_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvenia.lib_avchat_ui.R;

public final class StlAvchatActivityTeamReceiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding built by StlAvchatBtnHangupBinding.bind from the view found under
   * avchat_audio_receive_hangup, so that view must itself hold hangup_icon and hangup_text.
   */
  @NonNull
  public final StlAvchatBtnHangupBinding avchatAudioReceiveHangup;

  /**
   * Nested binding built from the view under avchat_audio_receive_pickup, which must contain
   * pickup_icon.
   */
  @NonNull
  public final StlAvchatBtnPickupBinding avchatAudioReceivePickup;

  @NonNull
  public final StlAvchatBtnSmallWindowBinding avchatReceiveSmallWindow;

  @NonNull
  public final ImageView background;

  /**
   * Only located here; no adapter or layout manager is set by this class, so the caller must
   * supply them before the list shows anything.
   */
  @NonNull
  public final RecyclerView invitedList;

  @NonNull
  public final TextView memberTip;

  @NonNull
  public final TextView receivedCallTip;

  @NonNull
  public final ImageView sponsorHead;

  @NonNull
  public final TextView sponsorName;

  private StlAvchatActivityTeamReceiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull StlAvchatBtnHangupBinding avchatAudioReceiveHangup,
      @NonNull StlAvchatBtnPickupBinding avchatAudioReceivePickup,
      @NonNull StlAvchatBtnSmallWindowBinding avchatReceiveSmallWindow,
      @NonNull ImageView background, @NonNull RecyclerView invitedList, @NonNull TextView memberTip,
      @NonNull TextView receivedCallTip, @NonNull ImageView sponsorHead,
      @NonNull TextView sponsorName) {
    this.rootView = rootView;
    this.avchatAudioReceiveHangup = avchatAudioReceiveHangup;
    this.avchatAudioReceivePickup = avchatAudioReceivePickup;
    this.avchatReceiveSmallWindow = avchatReceiveSmallWindow;
    this.background = background;
    this.invitedList = invitedList;
    this.memberTip = memberTip;
    this.receivedCallTip = receivedCallTip;
    this.sponsorHead = sponsorHead;
    this.sponsorName = sponsorName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not resolved against any
   * container and the root is left unattached; the caller must place getRoot() in the window
   * itself.
   */
  @NonNull
  public static StlAvchatActivityTeamReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StlAvchatActivityTeamReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent,
    // while attaching is left to the explicit addView below; parent must be non-null whenever
    // attachToParent is true, since it is dereferenced there.
    View root = inflater.inflate(R.layout.stl_avchat_activity_team_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's ConstraintLayout root, or the cast in the constructor call
   * fails. Lookups run in field order, so if both avchat_audio_receive_hangup and invited_list are
   * absent, only the hangup id is reported.
   */
  @NonNull
  public static StlAvchatActivityTeamReceiveBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.avchat_audio_receive_hangup;
      View avchatAudioReceiveHangup = ViewBindings.findChildViewById(rootView, id);
      if (avchatAudioReceiveHangup == null) {
        break missingId;
      }
      // The nested bind can throw its own missing-view exception, for example when hangup_icon is
      // absent inside the found view, before any of the ids below are checked.
      StlAvchatBtnHangupBinding binding_avchatAudioReceiveHangup = StlAvchatBtnHangupBinding.bind(avchatAudioReceiveHangup);

      id = R.id.avchat_audio_receive_pickup;
      View avchatAudioReceivePickup = ViewBindings.findChildViewById(rootView, id);
      if (avchatAudioReceivePickup == null) {
        break missingId;
      }
      StlAvchatBtnPickupBinding binding_avchatAudioReceivePickup = StlAvchatBtnPickupBinding.bind(avchatAudioReceivePickup);

      id = R.id.avchat_receive_small_window;
      View avchatReceiveSmallWindow = ViewBindings.findChildViewById(rootView, id);
      if (avchatReceiveSmallWindow == null) {
        break missingId;
      }
      StlAvchatBtnSmallWindowBinding binding_avchatReceiveSmallWindow = StlAvchatBtnSmallWindowBinding.bind(avchatReceiveSmallWindow);

      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.invited_list;
      RecyclerView invitedList = ViewBindings.findChildViewById(rootView, id);
      if (invitedList == null) {
        break missingId;
      }

      id = R.id.member_tip;
      TextView memberTip = ViewBindings.findChildViewById(rootView, id);
      if (memberTip == null) {
        break missingId;
      }

      id = R.id.received_call_tip;
      TextView receivedCallTip = ViewBindings.findChildViewById(rootView, id);
      if (receivedCallTip == null) {
        break missingId;
      }

      id = R.id.sponsor_head;
      ImageView sponsorHead = ViewBindings.findChildViewById(rootView, id);
      if (sponsorHead == null) {
        break missingId;
      }

      id = R.id.sponsor_name;
      TextView sponsorName = ViewBindings.findChildViewById(rootView, id);
      if (sponsorName == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view.
      return new StlAvchatActivityTeamReceiveBinding((ConstraintLayout) rootView,
          binding_avchatAudioReceiveHangup, binding_avchatAudioReceivePickup,
          binding_avchatReceiveSmallWindow, background, invitedList, memberTip, receivedCallTip,
          sponsorHead, sponsorName);
    }
    // getResourceName turns the numeric id into its full resource name, so a missing list gives a
    // message ending in id/invited_list rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
