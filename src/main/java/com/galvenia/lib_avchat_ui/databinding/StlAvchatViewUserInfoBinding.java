/*
 * Wraps the stl_avchat_view_user_info layout so callers get its round head image and two text
 * views as final fields instead of calling findViewById. Both inflate overloads end in bind, and
 * bind is where every required view is checked.
 */
package com.galvenia.lib_avchat_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvenia.common.ui.STLRoundImageView;
import com.galvenia.lib_avchat_ui.R;

public final class StlAvchatViewUserInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final STLRoundImageView head;

  @NonNull
  public final TextView inviteTip;

  @NonNull
  public final TextView userNickName;

  private StlAvchatViewUserInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull STLRoundImageView head, @NonNull TextView inviteTip,
      @NonNull TextView userNickName) {
    this.rootView = rootView;
    this.head = head;
    this.inviteTip = inviteTip;
    this.userNickName = userNickName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StlAvchatViewUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StlAvchatViewUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that fit it. Attaching happens
    // separately below, so when attachToParent is true the root is added with addView and the
    // binding is still returned.
    View root = inflater.inflate(R.layout.stl_avchat_view_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StlAvchatViewUserInfoBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing one
    int id;
    // Lookups run in the order head, invite_tip, user_nick_name, and the first view not found ends
    // the block. So if all three are absent, only head is reported.
    missingId: {
      id = R.id.head;
      STLRoundImageView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.invite_tip;
      TextView inviteTip = ViewBindings.findChildViewById(rootView, id);
      if (inviteTip == null) {
        break missingId;
      }

      id = R.id.user_nick_name;
      TextView userNickName = ViewBindings.findChildViewById(rootView, id);
      if (userNickName == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout. Any other root type fails here with a
      // ClassCastException, not with the missing-view error below.
      return new StlAvchatViewUserInfoBinding((ConstraintLayout) rootView, head, inviteTip,
          userNickName);
    }
    // getResourceName turns the numeric id into the package:type/entry form, so the message names
    // the view by its resource entry, for example ending in id/invite_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
