/*
 * Gives typed access to the uilib_guide_voice_float layout: a ConstraintLayout root with a voice
 * image, a RelativeLayout container and a notice view. The two inflate overloads share one path
 * that ends in bind. bind checks the three ids in order and builds the holder only once every one
 * of them is present. The holder just stores what bind found and keeps no other state beyond its
 * final fields.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class UilibGuideVoiceFloatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Unlike the other guide bindings with an image, this field is bound to iv_voice rather than
   * iv_guide, so its layout must declare that id.
   */
  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final GoogleTextView tvNotice;

  private UilibGuideVoiceFloatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivVoice, @NonNull RelativeLayout rlContainer,
      @NonNull GoogleTextView tvNotice) {
    this.rootView = rootView;
    this.ivVoice = ivVoice;
    this.rlContainer = rlContainer;
    this.tvNotice = tvNotice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UilibGuideVoiceFloatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UilibGuideVoiceFloatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for computing layout params. Attaching waits for the flag
    // below, so a caller can place the tree into parent later or somewhere else.
    View root = inflater.inflate(R.layout.uilib_guide_voice_float, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UilibGuideVoiceFloatBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The lookup order is iv_voice, rl_container, then tv_notice. Only the first missing view in
    // that order ever appears in an error, because each break ends the search.
    missingId: {
      id = R.id.iv_voice;
      ImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.rl_container;
      RelativeLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      GoogleTextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      return new UilibGuideVoiceFloatBinding((ConstraintLayout) rootView, ivVoice, rlContainer,
          tvNotice);
    }
    // getResourceName gives the readable entry name for the failing id, and the exception carries
    // it together with the fixed prefix text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
