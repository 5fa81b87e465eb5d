/*
 * Binds the chat-message layout for a shared chart to typed fields: an avatar, a chart image,
 * three text views and two plain views. Both inflate methods build the view tree from the layout
 * resource and pass its root to bind. bind looks up every required child by id, then either
 * returns a binding holding all of them or throws an exception naming the first one absent.
 * Instances come only from bind, so every field is non-null and stays fixed for the life of the
 * binding.
 */
package com.evretra.bls.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.chat.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.galvenia.common.ui.STLRoundImageView;

public final class ChatLayoutMsgItemChartShareBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final STLRoundImageView ivAvatar;

  @NonNull
  public final ImageView ivChart;

  @NonNull
  public final GoogleTextView tvCode;

  @NonNull
  public final GoogleTextView tvContent;

  @NonNull
  public final GoogleTextView tvNickname;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vLine2;

  /**
   * Private, so the only path to an instance is through bind, which has already checked each view;
   * the fields are assigned once here and never change.
   */
  private ChatLayoutMsgItemChartShareBinding(@NonNull FrameLayout rootView,
      @NonNull STLRoundImageView ivAvatar, @NonNull ImageView ivChart,
      @NonNull GoogleTextView tvCode, @NonNull GoogleTextView tvContent,
      @NonNull GoogleTextView tvNickname, @NonNull View vLine, @NonNull View vLine2) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivChart = ivChart;
    this.tvCode = tvCode;
    this.tvContent = tvContent;
    this.tvNickname = tvNickname;
    this.vLine = vLine;
    this.vLine2 = vLine2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatLayoutMsgItemChartShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attach set to false, so the root gets layout params sized
   * for that parent; addView is then called only when attachToParent is true, which requires a
   * non-null parent.
   */
  @NonNull
  public static ChatLayoutMsgItemChartShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_layout_msg_item_chart_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatLayoutMsgItemChartShareBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Lookups run in field order and stop at the first absent view; for example, if iv_avatar is
    // found but iv_chart is not, id still holds R.id.iv_chart when the block is left.
    missingId: {
      id = R.id.iv_avatar;
      STLRoundImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_chart;
      ImageView ivChart = ViewBindings.findChildViewById(rootView, id);
      if (ivChart == null) {
        break missingId;
      }

      id = R.id.tv_code;
      GoogleTextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_content;
      GoogleTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      GoogleTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.v_line_2;
      View vLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vLine2 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other type throws
      // ClassCastException here even when every child was found.
      return new ChatLayoutMsgItemChartShareBinding((FrameLayout) rootView, ivAvatar, ivChart,
          tvCode, tvContent, tvNickname, vLine, vLine2);
    }
    // getResourceName turns the stored int id into a readable package:id/name string, so the error
    // names the layout child that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
