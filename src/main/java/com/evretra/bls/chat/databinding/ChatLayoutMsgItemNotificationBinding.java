/*
 * Binds a layout inflated straight into a caller's ViewGroup. inflate adds the inflated content to
 * parent and then binds parent itself, so getRoot returns that parent rather than a new view. bind
 * needs only a descendant TextView with ID tv_notification, and it throws, naming that ID, when
 * none exists.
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

public final class ChatLayoutMsgItemNotificationBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvNotification;

  private ChatLayoutMsgItemNotificationBinding(@NonNull View rootView,
      @NonNull TextView tvNotification) {
    this.rootView = rootView;
    this.tvNotification = tvNotification;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatLayoutMsgItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because parent is both the inflate target and the view handed to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.chat_layout_msg_item_notification, parent);
    // Binds parent, not the inflater's result. Calling this twice on one parent therefore adds the
    // content a second time.
    return bind(parent);
  }

  @NonNull
  public static ChatLayoutMsgItemNotificationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_notification;
      TextView tvNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvNotification == null) {
        break missingId;
      }

      return new ChatLayoutMsgItemNotificationBinding(rootView, tvNotification);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
