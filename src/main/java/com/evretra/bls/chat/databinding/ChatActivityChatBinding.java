/*
 * Binds the chat screen's layout, chat_activity_chat, to nineteen typed child-view fields plus its
 * ConstraintLayout root. inflate creates the view tree, adds it to a parent only when asked, and
 * delegates to bind. bind resolves each ID in a fixed order. It then either builds the instance
 * through the private constructor or throws an exception naming the first absent view. Two fields
 * are ViewStub placeholders, whose real content exists only once ViewStub.inflate has been called
 * on them.
 */
package com.evretra.bls.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.chat.R;
import com.evretra.bls.chat.chat.bottompanel.MentionEditText;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ChatActivityChatBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, as the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clChoice;

  @NonNull
  public final ConstraintLayout clInputPanel;

  @NonNull
  public final MentionEditText etInput;

  @NonNull
  public final FrameLayout flActionbar;

  @NonNull
  public final FrameLayout flBottomContainer;

  @NonNull
  public final FrameLayout flTopContainer;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final ImageView ivEmoji;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final LinearLayoutCompat llCustomContainer;

  @NonNull
  public final LinearLayoutCompat llCustomContainerFollow;

  @NonNull
  public final RecyclerView rvMsg;

  /**
   * Pull-to-refresh container from the SmartRefreshLayout library; bind requires it to be present,
   * the same as every other field.
   */
  @NonNull
  public final SmartRefreshLayout srlMsgRefresh;

  /**
   * A ViewStub is a lazy placeholder. Calling inflate replaces it in the hierarchy, and afterwards
   * this field still refers to the detached stub, not to the new view.
   */
  @NonNull
  public final ViewStub stubMsgTrackDown;

  /**
   * The same ViewStub rule applies: the inflated content is the view that inflate returns, not
   * this field.
   */
  @NonNull
  public final ViewStub stubMsgTrackUp;

  @NonNull
  public final GoogleTextView tvDisableMsg;

  @NonNull
  public final GoogleTextView tvVoiceRecord;

  /**
   * Only bind calls this, after all nineteen lookups have succeeded, so every argument is non-null
   * and each field is assigned exactly once.
   */
  private ChatActivityChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clChoice, @NonNull ConstraintLayout clInputPanel,
      @NonNull MentionEditText etInput, @NonNull FrameLayout flActionbar,
      @NonNull FrameLayout flBottomContainer, @NonNull FrameLayout flTopContainer,
      @NonNull AppCompatImageView ivDelete, @NonNull ImageView ivEmoji, @NonNull ImageView ivMore,
      @NonNull ImageView ivSend, @NonNull ImageView ivVoice,
      @NonNull LinearLayoutCompat llCustomContainer,
      @NonNull LinearLayoutCompat llCustomContainerFollow, @NonNull RecyclerView rvMsg,
      @NonNull SmartRefreshLayout srlMsgRefresh, @NonNull ViewStub stubMsgTrackDown,
      @NonNull ViewStub stubMsgTrackUp, @NonNull GoogleTextView tvDisableMsg,
      @NonNull GoogleTextView tvVoiceRecord) {
    this.rootView = rootView;
    this.clChoice = clChoice;
    this.clInputPanel = clInputPanel;
    this.etInput = etInput;
    this.flActionbar = flActionbar;
    this.flBottomContainer = flBottomContainer;
    this.flTopContainer = flTopContainer;
    this.ivDelete = ivDelete;
    this.ivEmoji = ivEmoji;
    this.ivMore = ivMore;
    this.ivSend = ivSend;
    this.ivVoice = ivVoice;
    this.llCustomContainer = llCustomContainer;
    this.llCustomContainerFollow = llCustomContainerFollow;
    this.rvMsg = rvMsg;
    this.srlMsgRefresh = srlMsgRefresh;
    this.stubMsgTrackDown = stubMsgTrackDown;
    this.stubMsgTrackUp = stubMsgTrackUp;
    this.tvDisableMsg = tvDisableMsg;
    this.tvVoiceRecord = tvVoiceRecord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not resolved against any container, and the
    // view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the parent only supplies layout params and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.chat_activity_chat, parent, false);
    // Precondition: attachToParent true requires a non-null parent, since parent.addView is called
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatActivityChatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order, and each failed one jumps past the return with id left on that
    // view's ID. For example, if et_input were absent, cl_choice and cl_input_panel would resolve,
    // id would become R.id.et_input, and the remaining lookups would be skipped.
    missingId: {
      id = R.id.cl_choice;
      ConstraintLayout clChoice = ViewBindings.findChildViewById(rootView, id);
      if (clChoice == null) {
        break missingId;
      }

      id = R.id.cl_input_panel;
      ConstraintLayout clInputPanel = ViewBindings.findChildViewById(rootView, id);
      if (clInputPanel == null) {
        break missingId;
      }

      id = R.id.et_input;
      MentionEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.fl_actionbar;
      FrameLayout flActionbar = ViewBindings.findChildViewById(rootView, id);
      if (flActionbar == null) {
        break missingId;
      }

      id = R.id.fl_bottom_container;
      FrameLayout flBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (flBottomContainer == null) {
        break missingId;
      }

      id = R.id.fl_top_container;
      FrameLayout flTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (flTopContainer == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_emoji;
      ImageView ivEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivEmoji == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_send;
      ImageView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      ImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.ll_custom_container;
      LinearLayoutCompat llCustomContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCustomContainer == null) {
        break missingId;
      }

      id = R.id.ll_custom_container_follow;
      LinearLayoutCompat llCustomContainerFollow = ViewBindings.findChildViewById(rootView, id);
      if (llCustomContainerFollow == null) {
        break missingId;
      }

      id = R.id.rv_msg;
      RecyclerView rvMsg = ViewBindings.findChildViewById(rootView, id);
      if (rvMsg == null) {
        break missingId;
      }

      id = R.id.srl_msg_refresh;
      SmartRefreshLayout srlMsgRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlMsgRefresh == null) {
        break missingId;
      }

      // Stubs are looked up by their own IDs like ordinary views, so binding succeeds only on a
      // tree where each stub is still present.
      id = R.id.stub_msg_track_down;
      ViewStub stubMsgTrackDown = ViewBindings.findChildViewById(rootView, id);
      if (stubMsgTrackDown == null) {
        break missingId;
      }

      id = R.id.stub_msg_track_up;
      ViewStub stubMsgTrackUp = ViewBindings.findChildViewById(rootView, id);
      if (stubMsgTrackUp == null) {
        break missingId;
      }

      id = R.id.tv_disable_msg;
      GoogleTextView tvDisableMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvDisableMsg == null) {
        break missingId;
      }

      id = R.id.tv_voice_record;
      GoogleTextView tvVoiceRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceRecord == null) {
        break missingId;
      }

      // The cast relies on the layout's root being a ConstraintLayout; a root of any other type
      // throws ClassCastException here.
      return new ChatActivityChatBinding((ConstraintLayout) rootView, clChoice, clInputPanel,
          etInput, flActionbar, flBottomContainer, flTopContainer, ivDelete, ivEmoji, ivMore, ivSend,
          ivVoice, llCustomContainer, llCustomContainerFollow, rvMsg, srlMsgRefresh,
          stubMsgTrackDown, stubMsgTrackUp, tvDisableMsg, tvVoiceRecord);
    }
    // Reached only through break; getResourceName turns the failing ID into package:type/entry
    // text, for instance ending in id/rv_msg when the message list is missing. Every missing view
    // is reported as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
