/*
 * Binds the text chat item by inflating its content directly into a caller-supplied ViewGroup and
 * then binding that ViewGroup, so getRoot returns the parent passed in. bind needs a descendant
 * TextView with ID tv_body and throws, naming that resource, if it is missing.
 */
package com.evretra.bls.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.chat.R;

public final class ChatLayoutMsgItemTextBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvBody;

  private ChatLayoutMsgItemTextBinding(@NonNull View rootView, @NonNull TextView tvBody) {
    this.rootView = rootView;
    this.tvBody = tvBody;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatLayoutMsgItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects null before inflating, since parent is both the attach target and the view passed to
    // bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.chat_layout_msg_item_text, parent);
    return bind(parent);
  }

  @NonNull
  public static ChatLayoutMsgItemTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_body;
      TextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      // rootView is stored uncast, so any View type can act as the root here.
      return new ChatLayoutMsgItemTextBinding(rootView, tvBody);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
