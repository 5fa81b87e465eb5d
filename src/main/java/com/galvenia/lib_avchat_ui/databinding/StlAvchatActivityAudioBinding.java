/*
 * Holds direct references to the views of the stl_avchat_activity_audio layout, so callers reach
 * them without repeated lookups. inflate builds the layout and hands the resulting root to bind.
 * bind finds each required child by id and throws if any is missing. The root must be a
 * ConstraintLayout.
 */
package com.galvenia.lib_avchat_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvenia.common.ui.STLRoundImageView;
import com.galvenia.lib_avchat_ui.R;

public final class StlAvchatActivityAudioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView avchatAudioNetworkTip;

  @NonNull
  public final TextView avchatAudioTip;

  @NonNull
  public final STLRoundImageView avchatAudioUserHead;

  @NonNull
  public final TextView avchatAudioUserNickName;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ViewStub stlAvchatAudioStub;

  @NonNull
  public final ViewStub stlAvchatReceiveStub;

  private StlAvchatActivityAudioBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView avchatAudioNetworkTip, @NonNull TextView avchatAudioTip,
      @NonNull STLRoundImageView avchatAudioUserHead, @NonNull TextView avchatAudioUserNickName,
      @NonNull ImageView background, @NonNull ViewStub stlAvchatAudioStub,
      @NonNull ViewStub stlAvchatReceiveStub) {
    this.rootView = rootView;
    this.avchatAudioNetworkTip = avchatAudioNetworkTip;
    this.avchatAudioTip = avchatAudioTip;
    this.avchatAudioUserHead = avchatAudioUserHead;
    this.avchatAudioUserNickName = avchatAudioUserNickName;
    this.background = background;
    this.stlAvchatAudioStub = stlAvchatAudioStub;
    this.stlAvchatReceiveStub = stlAvchatReceiveStub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StlAvchatActivityAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no container to resolve the root's layout params
    // against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StlAvchatActivityAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view by hand afterwards, so bind always receives the layout's
    // own root rather than the parent; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.stl_avchat_activity_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StlAvchatActivityAudioBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every failed lookup jump to one shared error path; id always holds
    // the id just tried, so the message names the first missing view.
    missingId: {
      id = R.id.avchat_audio_network_tip;
      TextView avchatAudioNetworkTip = ViewBindings.findChildViewById(rootView, id);
      if (avchatAudioNetworkTip == null) {
        break missingId;
      }

      id = R.id.avchat_audio_tip;
      TextView avchatAudioTip = ViewBindings.findChildViewById(rootView, id);
      if (avchatAudioTip == null) {
        break missingId;
      }

      id = R.id.avchat_audio_user_head;
      STLRoundImageView avchatAudioUserHead = ViewBindings.findChildViewById(rootView, id);
      if (avchatAudioUserHead == null) {
        break missingId;
      }

      id = R.id.avchat_audio_user_nick_name;
      TextView avchatAudioUserNickName = ViewBindings.findChildViewById(rootView, id);
      if (avchatAudioUserNickName == null) {
        break missingId;
      }

      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.stl_avchat_audio_stub;
      ViewStub stlAvchatAudioStub = ViewBindings.findChildViewById(rootView, id);
      if (stlAvchatAudioStub == null) {
        break missingId;
      }

      id = R.id.stl_avchat_receive_stub;
      ViewStub stlAvchatReceiveStub = ViewBindings.findChildViewById(rootView, id);
      if (stlAvchatReceiveStub == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root throws
      // ClassCastException.
      return new StlAvchatActivityAudioBinding((ConstraintLayout) rootView, avchatAudioNetworkTip,
          avchatAudioTip, avchatAudioUserHead, avchatAudioUserNickName, background,
          stlAvchatAudioStub, stlAvchatReceiveStub);
    }
    // Reached only through a break; converts the numeric id to its package:type/entry resource
    // name for a readable exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
