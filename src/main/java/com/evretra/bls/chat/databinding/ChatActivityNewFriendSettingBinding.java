/*
 * Binds the new-friend-setting layout, whose root is a LinearLayout, to two typed child views.
 * Both inflate overloads inflate the layout and end in bind, which looks up each required id in
 * turn and builds the binding only when all are found; otherwise it throws, naming the first id it
 * could not find.
 */
package com.evretra.bls.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.chat.R;
import com.evretra.bls.uilib.widget.GoogleEditText;

public final class ChatActivityNewFriendSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout actionBar;

  @NonNull
  public final GoogleEditText editTextNote;

  /**
   * Private, so bind is the only caller and every argument has already passed its null check.
   */
  private ChatActivityNewFriendSettingBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout actionBar, @NonNull GoogleEditText editTextNote) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.editTextNote = editTextNote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatActivityNewFriendSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatActivityNewFriendSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false so inflate returns the layout root rather than the parent, which
    // bind needs. Attaching is then done by hand, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.chat_activity_new_friend_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatActivityNewFriendSettingBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    missingId: {
      id = R.id.action_bar;
      FrameLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.editTextNote;
      GoogleEditText editTextNote = ViewBindings.findChildViewById(rootView, id);
      if (editTextNote == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root class throws ClassCastException
      // here.
      return new ChatActivityNewFriendSettingBinding((LinearLayout) rootView, actionBar,
          editTextNote);
    }
    // Reached only through a break. For example, with action_bar found and editTextNote absent, id
    // still holds R.id.editTextNote, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
