/*
 * Binds the audio or video call message views, which are inflated directly into a parent the
 * caller supplies. That parent becomes the binding's root. inflate adds the views to parent and
 * calls bind on parent. bind finds the three required children there or throws naming the first
 * one it cannot find.
 */
package com.evretra.bls.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.chat.R;

public final class ChatLayoutMsgItemAvCallBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, not a view created by this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivAvCallType;

  @NonNull
  public final LinearLayout llAvCall;

  @NonNull
  public final TextView tvAvCallTip;

  private ChatLayoutMsgItemAvCallBinding(@NonNull View rootView, @NonNull ImageView ivAvCallType,
      @NonNull LinearLayout llAvCall, @NonNull TextView tvAvCallTip) {
    this.rootView = rootView;
    this.ivAvCallType = ivAvCallType;
    this.llAvCall = llAvCall;
    this.tvAvCallTip = tvAvCallTip;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatLayoutMsgItemAvCallBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails with a NullPointerException naming "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // LayoutInflater adds the inflated views to the non-null parent.
    inflater.inflate(R.layout.chat_layout_msg_item_av_call, parent);
    // Lookups scan parent's children in order, so an existing child with one of these IDs would
    // take priority over the new views.
    return bind(parent);
  }

  @NonNull
  public static ChatLayoutMsgItemAvCallBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the last ID tried, so when tv_av_call_tip is the first missing view, the error
    // names it.
    missingId: {
      id = R.id.iv_av_call_type;
      ImageView ivAvCallType = ViewBindings.findChildViewById(rootView, id);
      if (ivAvCallType == null) {
        break missingId;
      }

      id = R.id.ll_av_call;
      LinearLayout llAvCall = ViewBindings.findChildViewById(rootView, id);
      if (llAvCall == null) {
        break missingId;
      }

      id = R.id.tv_av_call_tip;
      TextView tvAvCallTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAvCallTip == null) {
        break missingId;
      }

      return new ChatLayoutMsgItemAvCallBinding(rootView, ivAvCallType, llAvCall, tvAvCallTip);
    }
    // The name has the package:id/entry form, for example ending in ":id/ll_av_call".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
