/*
 * Wraps the chat_dialog_record layout: a nested panel, a cancel image, three text views and a
 * VoiceView are looked up once and kept in final fields. inflate creates the tree from the layout
 * resource and delegates to bind. bind checks the six children in order and throws
 * NullPointerException naming the first id it cannot find, so no instance ever holds a null view.
 * getRoot returns the top ConstraintLayout that holds all of them.
 */
package com.evretra.bls.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.chat.R;
import com.evretra.bls.chat.chat.bottompanel.record.VoiceView;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class ChatDialogRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRecordPanel;

  @NonNull
  public final ImageView ivRecordCancel;

  @NonNull
  public final GoogleTextView tvRecordBtn;

  @NonNull
  public final GoogleTextView tvRecordTip;

  @NonNull
  public final GoogleTextView tvTime;

  @NonNull
  public final VoiceView vRecordVolume;

  private ChatDialogRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRecordPanel, @NonNull ImageView ivRecordCancel,
      @NonNull GoogleTextView tvRecordBtn, @NonNull GoogleTextView tvRecordTip,
      @NonNull GoogleTextView tvTime, @NonNull VoiceView vRecordVolume) {
    this.rootView = rootView;
    this.clRecordPanel = clRecordPanel;
    this.ivRecordCancel = ivRecordCancel;
    this.tvRecordBtn = tvRecordBtn;
    this.tvRecordTip = tvRecordTip;
    this.tvTime = tvTime;
    this.vRecordVolume = vRecordVolume;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatDialogRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false; the returned root has
    // no parent yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatDialogRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here even when attaching, because addView below does the attaching;
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.chat_dialog_record, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatDialogRecordBinding bind(@NonNull View rootView) {
    // Any lookup that fails leaves the block with its id, reported below.
    int id;
    missingId: {
      // Lookups run in field order; if two ids are missing, only the first (here cl_record_panel
      // before iv_record_cancel) reaches the message.
      id = R.id.cl_record_panel;
      ConstraintLayout clRecordPanel = ViewBindings.findChildViewById(rootView, id);
      if (clRecordPanel == null) {
        break missingId;
      }

      id = R.id.iv_record_cancel;
      ImageView ivRecordCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordCancel == null) {
        break missingId;
      }

      id = R.id.tv_record_btn;
      GoogleTextView tvRecordBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordBtn == null) {
        break missingId;
      }

      id = R.id.tv_record_tip;
      GoogleTextView tvRecordTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTip == null) {
        break missingId;
      }

      id = R.id.tv_time;
      GoogleTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.v_record_volume;
      VoiceView vRecordVolume = ViewBindings.findChildViewById(rootView, id);
      if (vRecordVolume == null) {
        break missingId;
      }

      // Reached only after all six lookups return non-null; the root cast requires the layout's
      // top element to be a ConstraintLayout.
      return new ChatDialogRecordBinding((ConstraintLayout) rootView, clRecordPanel, ivRecordCancel,
          tvRecordBtn, tvRecordTip, tvTime, vRecordVolume);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
