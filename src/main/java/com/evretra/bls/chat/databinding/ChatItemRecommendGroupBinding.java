/*
 * Turns the chat_item_recommend_group layout into an object holding its ConstraintLayout root and
 * eight children: a Button, two STLRoundImageView, two ImageView, a LinearLayout and two
 * GoogleTextView. Inflate creates the view and hands it to bind. bind looks the children up one by
 * one and calls the private constructor only when all eight are present. The public fields are
 * final and set once, so a holder keeps pointing at the same views.
 */
package com.evretra.bls.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.chat.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.galvenia.common.ui.STLRoundImageView;

public final class ChatItemRecommendGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final STLRoundImageView ivAvatar;

  @NonNull
  public final STLRoundImageView ivFlag;

  @NonNull
  public final ImageView ivHotFlag;

  @NonNull
  public final ImageView ivOfficialFlag;

  @NonNull
  public final LinearLayout llTags;

  @NonNull
  public final GoogleTextView tvIntroduce;

  @NonNull
  public final GoogleTextView tvName;

  /**
   * Takes the views in the same order bind finds them; private, so no instance can hold a null
   * child.
   */
  private ChatItemRecommendGroupBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAdd,
      @NonNull STLRoundImageView ivAvatar, @NonNull STLRoundImageView ivFlag,
      @NonNull ImageView ivHotFlag, @NonNull ImageView ivOfficialFlag, @NonNull LinearLayout llTags,
      @NonNull GoogleTextView tvIntroduce, @NonNull GoogleTextView tvName) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.ivAvatar = ivAvatar;
    this.ivFlag = ivFlag;
    this.ivHotFlag = ivHotFlag;
    this.ivOfficialFlag = ivOfficialFlag;
    this.llTags = llTags;
    this.tvIntroduce = tvIntroduce;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemRecommendGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemRecommendGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_item_recommend_group, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemRecommendGroupBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its ID kept for the error message.
    int id;
    missingId: {
      // The search order decides the error. If btn_add is present but iv_flag and ll_tags are both
      // absent, the break happens at iv_flag and only that ID is named.
      id = R.id.btn_add;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      STLRoundImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_flag;
      STLRoundImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.iv_hot_flag;
      ImageView ivHotFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivHotFlag == null) {
        break missingId;
      }

      id = R.id.iv_official_flag;
      ImageView ivOfficialFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivOfficialFlag == null) {
        break missingId;
      }

      id = R.id.ll_tags;
      LinearLayout llTags = ViewBindings.findChildViewById(rootView, id);
      if (llTags == null) {
        break missingId;
      }

      id = R.id.tv_introduce;
      GoogleTextView tvIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_name;
      GoogleTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast to ConstraintLayout fails with a ClassCastException if the layout root is of
      // another class.
      return new ChatItemRecommendGroupBinding((ConstraintLayout) rootView, btnAdd, ivAvatar,
          ivFlag, ivHotFlag, ivOfficialFlag, llTags, tvIntroduce, tvName);
    }
    // getResourceName turns the kept integer ID into a readable name, so the message names the
    // missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
