/*
 * Binds the chat_item_personal_about_head layout: a LinearLayout root with twenty children, namely
 * seven ImageViews, six LinearLayouts and seven GoogleTextViews. The names group name, nickname,
 * occupation, position, sex, username and way repeat across the three kinds, but no ll_ id exists
 * for username and the group container is ll_group. inflate creates the tree and passes it to
 * bind. bind fetches all twenty children in a fixed order and builds a holder only if none is
 * missing; otherwise it throws with the name of the first missing id.
 */
package com.evretra.bls.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.chat.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class ChatItemPersonalAboutHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGroupName;

  @NonNull
  public final ImageView ivNickname;

  @NonNull
  public final ImageView ivOccupation;

  @NonNull
  public final ImageView ivPosition;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final ImageView ivUsername;

  @NonNull
  public final ImageView ivWay;

  @NonNull
  public final LinearLayout llGroup;

  @NonNull
  public final LinearLayout llNickname;

  @NonNull
  public final LinearLayout llOccupation;

  @NonNull
  public final LinearLayout llPosition;

  @NonNull
  public final LinearLayout llSex;

  @NonNull
  public final LinearLayout llWay;

  @NonNull
  public final GoogleTextView tvGroupName;

  @NonNull
  public final GoogleTextView tvNickname;

  @NonNull
  public final GoogleTextView tvOccupation;

  @NonNull
  public final GoogleTextView tvPosition;

  @NonNull
  public final GoogleTextView tvSex;

  @NonNull
  public final GoogleTextView tvUsername;

  @NonNull
  public final GoogleTextView tvWay;

  private ChatItemPersonalAboutHeadBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivGroupName, @NonNull ImageView ivNickname, @NonNull ImageView ivOccupation,
      @NonNull ImageView ivPosition, @NonNull ImageView ivSex, @NonNull ImageView ivUsername,
      @NonNull ImageView ivWay, @NonNull LinearLayout llGroup, @NonNull LinearLayout llNickname,
      @NonNull LinearLayout llOccupation, @NonNull LinearLayout llPosition,
      @NonNull LinearLayout llSex, @NonNull LinearLayout llWay,
      @NonNull GoogleTextView tvGroupName, @NonNull GoogleTextView tvNickname,
      @NonNull GoogleTextView tvOccupation, @NonNull GoogleTextView tvPosition,
      @NonNull GoogleTextView tvSex, @NonNull GoogleTextView tvUsername,
      @NonNull GoogleTextView tvWay) {
    this.rootView = rootView;
    this.ivGroupName = ivGroupName;
    this.ivNickname = ivNickname;
    this.ivOccupation = ivOccupation;
    this.ivPosition = ivPosition;
    this.ivSex = ivSex;
    this.ivUsername = ivUsername;
    this.ivWay = ivWay;
    this.llGroup = llGroup;
    this.llNickname = llNickname;
    this.llOccupation = llOccupation;
    this.llPosition = llPosition;
    this.llSex = llSex;
    this.llWay = llWay;
    this.tvGroupName = tvGroupName;
    this.tvNickname = tvNickname;
    this.tvOccupation = tvOccupation;
    this.tvPosition = tvPosition;
    this.tvSex = tvSex;
    this.tvUsername = tvUsername;
    this.tvWay = tvWay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemPersonalAboutHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root gets no layout params from a container, so whoever adds it
    // later supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemPersonalAboutHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root itself, which bind needs. The parent
    // still lends its layout params. When attachToParent is true, parent must be non-null or
    // addView fails.
    View root = inflater.inflate(R.layout.chat_item_personal_about_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemPersonalAboutHeadBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every lookup stores its id before searching. On a null result, the break leaves id pointing
    // at that view for the message. Example: if iv_sex and tv_way are both missing, the scan stops
    // at iv_sex, the fifth lookup. tv_way is never checked and does not appear in the message.
    missingId: {
      id = R.id.iv_group_name;
      ImageView ivGroupName = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupName == null) {
        break missingId;
      }

      id = R.id.iv_nickname;
      ImageView ivNickname = ViewBindings.findChildViewById(rootView, id);
      if (ivNickname == null) {
        break missingId;
      }

      id = R.id.iv_occupation;
      ImageView ivOccupation = ViewBindings.findChildViewById(rootView, id);
      if (ivOccupation == null) {
        break missingId;
      }

      id = R.id.iv_position;
      ImageView ivPosition = ViewBindings.findChildViewById(rootView, id);
      if (ivPosition == null) {
        break missingId;
      }

      id = R.id.iv_sex;
      ImageView ivSex = ViewBindings.findChildViewById(rootView, id);
      if (ivSex == null) {
        break missingId;
      }

      id = R.id.iv_username;
      ImageView ivUsername = ViewBindings.findChildViewById(rootView, id);
      if (ivUsername == null) {
        break missingId;
      }

      id = R.id.iv_way;
      ImageView ivWay = ViewBindings.findChildViewById(rootView, id);
      if (ivWay == null) {
        break missingId;
      }

      // Lookups switch here from ImageViews to containers. A view found under one of these ids but
      // of another type throws ClassCastException at the assignment, not the missing-view
      // exception.
      id = R.id.ll_group;
      LinearLayout llGroup = ViewBindings.findChildViewById(rootView, id);
      if (llGroup == null) {
        break missingId;
      }

      id = R.id.ll_nickname;
      LinearLayout llNickname = ViewBindings.findChildViewById(rootView, id);
      if (llNickname == null) {
        break missingId;
      }

      id = R.id.ll_occupation;
      LinearLayout llOccupation = ViewBindings.findChildViewById(rootView, id);
      if (llOccupation == null) {
        break missingId;
      }

      id = R.id.ll_position;
      LinearLayout llPosition = ViewBindings.findChildViewById(rootView, id);
      if (llPosition == null) {
        break missingId;
      }

      id = R.id.ll_sex;
      LinearLayout llSex = ViewBindings.findChildViewById(rootView, id);
      if (llSex == null) {
        break missingId;
      }

      id = R.id.ll_way;
      LinearLayout llWay = ViewBindings.findChildViewById(rootView, id);
      if (llWay == null) {
        break missingId;
      }

      // The last seven lookups fetch the text views. tv_way is the final one, so a holder is
      // created only after all twenty earlier checks pass.
      id = R.id.tv_group_name;
      GoogleTextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      GoogleTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_occupation;
      GoogleTextView tvOccupation = ViewBindings.findChildViewById(rootView, id);
      if (tvOccupation == null) {
        break missingId;
      }

      id = R.id.tv_position;
      GoogleTextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      GoogleTextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_username;
      GoogleTextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.tv_way;
      GoogleTextView tvWay = ViewBindings.findChildViewById(rootView, id);
      if (tvWay == null) {
        break missingId;
      }

      // The bound view must be a LinearLayout, or this cast throws ClassCastException.
      return new ChatItemPersonalAboutHeadBinding((LinearLayout) rootView, ivGroupName, ivNickname,
          ivOccupation, ivPosition, ivSex, ivUsername, ivWay, llGroup, llNickname, llOccupation,
          llPosition, llSex, llWay, tvGroupName, tvNickname, tvOccupation, tvPosition, tvSex,
          tvUsername, tvWay);
    }
    // Reached only through a break, so id always names a view that was not found. getResourceName
    // converts it to its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
