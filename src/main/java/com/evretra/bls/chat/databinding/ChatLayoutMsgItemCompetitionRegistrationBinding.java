/*
 * Binds the competition registration chat item, whose root is a CardView holding two
 * RConstraintLayout sections, a ConstraintLayout Group, a round avatar image, a SuperTextView and
 * ten GoogleTextViews. Both inflate overloads end in bind, which resolves fifteen children by id
 * in a fixed order and then builds the binding from them plus the root. The root is stored twice:
 * privately as rootView for getRoot, and publicly as flContainer, and both refer to the same
 * CardView object. If any lookup fails, bind throws naming the first missing id, and no instance
 * is created.
 */
package com.evretra.bls.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.chat.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.SuperTextView;
import com.ruffian.library.widget.RConstraintLayout;
import com.galvenia.common.ui.STLRoundImageView;

public final class ChatLayoutMsgItemCompetitionRegistrationBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RConstraintLayout clDetail;

  @NonNull
  public final RConstraintLayout clTitle;

  @NonNull
  public final CardView flContainer;

  @NonNull
  public final Group groupUserInfo;

  @NonNull
  public final STLRoundImageView ivAvatar;

  @NonNull
  public final GoogleTextView tvCode;

  @NonNull
  public final GoogleTextView tvDesc1;

  @NonNull
  public final GoogleTextView tvDesc2;

  @NonNull
  public final GoogleTextView tvDesc3;

  @NonNull
  public final SuperTextView tvGo;

  @NonNull
  public final GoogleTextView tvTip;

  @NonNull
  public final GoogleTextView tvTitle;

  @NonNull
  public final GoogleTextView tvUserName;

  @NonNull
  public final GoogleTextView tvValue1;

  @NonNull
  public final GoogleTextView tvValue2;

  @NonNull
  public final GoogleTextView tvValue3;

  private ChatLayoutMsgItemCompetitionRegistrationBinding(@NonNull CardView rootView,
      @NonNull RConstraintLayout clDetail, @NonNull RConstraintLayout clTitle,
      @NonNull CardView flContainer, @NonNull Group groupUserInfo,
      @NonNull STLRoundImageView ivAvatar, @NonNull GoogleTextView tvCode,
      @NonNull GoogleTextView tvDesc1, @NonNull GoogleTextView tvDesc2,
      @NonNull GoogleTextView tvDesc3, @NonNull SuperTextView tvGo, @NonNull GoogleTextView tvTip,
      @NonNull GoogleTextView tvTitle, @NonNull GoogleTextView tvUserName,
      @NonNull GoogleTextView tvValue1, @NonNull GoogleTextView tvValue2,
      @NonNull GoogleTextView tvValue3) {
    this.rootView = rootView;
    this.clDetail = clDetail;
    this.clTitle = clTitle;
    this.flContainer = flContainer;
    this.groupUserInfo = groupUserInfo;
    this.ivAvatar = ivAvatar;
    this.tvCode = tvCode;
    this.tvDesc1 = tvDesc1;
    this.tvDesc2 = tvDesc2;
    this.tvDesc3 = tvDesc3;
    this.tvGo = tvGo;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
    this.tvValue1 = tvValue1;
    this.tvValue2 = tvValue2;
    this.tvValue3 = tvValue3;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatLayoutMsgItemCompetitionRegistrationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatLayoutMsgItemCompetitionRegistrationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params during inflation. Attaching happens through
    // addView, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.chat_layout_msg_item_competition_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatLayoutMsgItemCompetitionRegistrationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cl_detail;
      // Each typed assignment casts the found view, so a view of the wrong class under this id
      // throws ClassCastException instead of being reported as missing.
      RConstraintLayout clDetail = ViewBindings.findChildViewById(rootView, id);
      if (clDetail == null) {
        break missingId;
      }

      id = R.id.cl_title;
      RConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      // The container is the root itself, so it is cast rather than looked up. Because this cast
      // comes before the remaining lookups, a root that is not a CardView fails here even when
      // later ids would also be missing.
      CardView flContainer = (CardView) rootView;

      id = R.id.group_user_info;
      Group groupUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (groupUserInfo == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      STLRoundImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_code;
      GoogleTextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_desc_1;
      GoogleTextView tvDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc1 == null) {
        break missingId;
      }

      id = R.id.tv_desc_2;
      GoogleTextView tvDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc2 == null) {
        break missingId;
      }

      id = R.id.tv_desc_3;
      GoogleTextView tvDesc3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc3 == null) {
        break missingId;
      }

      id = R.id.tv_go;
      SuperTextView tvGo = ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      GoogleTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      GoogleTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_value_1;
      GoogleTextView tvValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue1 == null) {
        break missingId;
      }

      id = R.id.tv_value_2;
      GoogleTextView tvValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue2 == null) {
        break missingId;
      }

      id = R.id.tv_value_3;
      GoogleTextView tvValue3 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue3 == null) {
        break missingId;
      }

      // rootView is cast a second time here and is the same object already stored as flContainer.
      return new ChatLayoutMsgItemCompetitionRegistrationBinding((CardView) rootView, clDetail,
          clTitle, flContainer, groupUserInfo, ivAvatar, tvCode, tvDesc1, tvDesc2, tvDesc3, tvGo,
          tvTip, tvTitle, tvUserName, tvValue1, tvValue2, tvValue3);
    }
    // id still equals the last value assigned, the one whose lookup returned null. For example, if
    // every lookup up to tv_tip succeeds and tv_tip fails, the message names the tv_tip resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
