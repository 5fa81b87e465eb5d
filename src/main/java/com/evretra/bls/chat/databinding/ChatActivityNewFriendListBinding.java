/*
 * Binds the chat_activity_new_friend_list layout, whose root is a LinearLayout, to typed
 * references for its action bar FrameLayout, RecyclerView and SmartRefreshLayout. Inflation always
 * ends in bind, which looks up the three ids in order. It either builds the instance or throws,
 * naming the first id it could not find.
 */
package com.evretra.bls.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.chat.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ChatActivityNewFriendListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout actionBar;

  @NonNull
  public final RecyclerView rvNewFriends;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  private ChatActivityNewFriendListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout actionBar, @NonNull RecyclerView rvNewFriends,
      @NonNull SmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.rvNewFriends = rvNewFriends;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatActivityNewFriendListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatActivityNewFriendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the root is added to parent by hand below,
    // which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.chat_activity_new_friend_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatActivityNewFriendListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookup uses the id action_bar, although the field is named actionBar. If a layout
      // renames this id, bind fails here before the other two lookups run.
      id = R.id.action_bar;
      FrameLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.rvNewFriends;
      RecyclerView rvNewFriends = ViewBindings.findChildViewById(rootView, id);
      if (rvNewFriends == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ChatActivityNewFriendListBinding((LinearLayout) rootView, actionBar, rvNewFriends,
          smartRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent view is reported; after it is restored, the next missing one, if any,
    // surfaces on the following call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
