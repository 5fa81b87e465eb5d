/*
 * Binds the chat_activity_new_friend_home layout. inflate builds the view tree and passes its
 * LinearLayout root to bind, which resolves six required child ids in order. bind then either
 * constructs the binding or throws, naming the first id it could not find. The private constructor
 * is reached only from bind, so every field of a built binding is non-null and never reassigned.
 */
package com.evretra.bls.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.chat.R;

public final class ChatActivityNewFriendHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout actionBar;

  @NonNull
  public final ConstraintLayout clRecommendFriend;

  @NonNull
  public final LinearLayout llAllNewFriends;

  /**
   * rvNewFriends and rvRecommend are bound to the camel-case ids R.id.rvNewFriends and
   * R.id.rvRecommend, unlike the underscored ids behind the other fields, so these field names
   * match their ids exactly.
   */
  @NonNull
  public final RecyclerView rvNewFriends;

  @NonNull
  public final RecyclerView rvRecommend;

  /**
   * The only field typed as the platform TextView, so any TextView subclass under tv_no_new_friend
   * passes bind.
   */
  @NonNull
  public final TextView tvNoNewFriend;

  private ChatActivityNewFriendHomeBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout actionBar, @NonNull ConstraintLayout clRecommendFriend,
      @NonNull LinearLayout llAllNewFriends, @NonNull RecyclerView rvNewFriends,
      @NonNull RecyclerView rvRecommend, @NonNull TextView tvNoNewFriend) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.clRecommendFriend = clRecommendFriend;
    this.llAllNewFriends = llAllNewFriends;
    this.rvNewFriends = rvNewFriends;
    this.rvRecommend = rvRecommend;
    this.tvNoNewFriend = tvNoNewFriend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatActivityNewFriendHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent only to get matching layout params. The root is added to parent only
   * when attachToParent is true, and in that case parent must be non-null. bind runs after the
   * add.
   */
  @NonNull
  public static ChatActivityNewFriendHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_activity_new_friend_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatActivityNewFriendHomeBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error below.
    int id;
    // Lookups run in field order. If ll_all_new_friends and rvRecommend were both missing, id
    // would hold ll_all_new_friends when the block breaks, and only that name would be reported.
    missingId: {
      id = R.id.action_bar;
      FrameLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.cl_recommend_friend;
      ConstraintLayout clRecommendFriend = ViewBindings.findChildViewById(rootView, id);
      if (clRecommendFriend == null) {
        break missingId;
      }

      id = R.id.ll_all_new_friends;
      LinearLayout llAllNewFriends = ViewBindings.findChildViewById(rootView, id);
      if (llAllNewFriends == null) {
        break missingId;
      }

      id = R.id.rvNewFriends;
      RecyclerView rvNewFriends = ViewBindings.findChildViewById(rootView, id);
      if (rvNewFriends == null) {
        break missingId;
      }

      id = R.id.rvRecommend;
      RecyclerView rvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommend == null) {
        break missingId;
      }

      id = R.id.tv_no_new_friend;
      TextView tvNoNewFriend = ViewBindings.findChildViewById(rootView, id);
      if (tvNoNewFriend == null) {
        break missingId;
      }

      // Runs only after all six lookups succeeded. The LinearLayout cast of rootView is the final
      // check and throws ClassCastException for a root of any other class.
      return new ChatActivityNewFriendHomeBinding((LinearLayout) rootView, actionBar,
          clRecommendFriend, llAllNewFriends, rvNewFriends, rvRecommend, tvNoNewFriend);
    }
    // Converts the stored numeric id to its resource name so the exception names the view that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
