/*
 * Holds typed references to the views of the chat AI-share message item layout, whose root is a
 * CardView. Callers either inflate the layout through an inflate overload or pass an already
 * inflated root to bind. Both paths end in bind, which looks up thirteen child views by id in a
 * fixed order and builds the holder only when every one is found. A missing view makes bind throw
 * rather than return a partial holder, so every public field is non-null once an instance exists.
 */
package com.evretra.bls.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.chat.R;
import com.evretra.bls.uilib.niu.view.NiuAccountTagsView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.galvenia.common.ui.STLRoundImageView;

public final class ChatLayoutMsgItemAiShareBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so callers get the CardView type without a cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivAi;

  @NonNull
  public final STLRoundImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivSubIcon;

  @NonNull
  public final LinearLayout llAccountInfo;

  @NonNull
  public final NiuAccountTagsView tagsView;

  @NonNull
  public final GoogleTextView tvName;

  @NonNull
  public final GoogleTextView tvScores;

  @NonNull
  public final GoogleTextView tvScoresTitle;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final GoogleTextView tvTradingInfo;

  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  @NonNull
  public final View vLine3;

  /**
   * Private, so instances come only from bind, after each view has been checked for presence.
   */
  private ChatLayoutMsgItemAiShareBinding(@NonNull CardView rootView, @NonNull ImageView ivAi,
      @NonNull STLRoundImageView ivAvatar, @NonNull AppCompatImageView ivSubIcon,
      @NonNull LinearLayout llAccountInfo, @NonNull NiuAccountTagsView tagsView,
      @NonNull GoogleTextView tvName, @NonNull GoogleTextView tvScores,
      @NonNull GoogleTextView tvScoresTitle, @NonNull TextView tvSubTitle,
      @NonNull GoogleTextView tvTradingInfo, @NonNull View vLine1, @NonNull View vLine2,
      @NonNull View vLine3) {
    this.rootView = rootView;
    this.ivAi = ivAi;
    this.ivAvatar = ivAvatar;
    this.ivSubIcon = ivSubIcon;
    this.llAccountInfo = llAccountInfo;
    this.tagsView = tagsView;
    this.tvName = tvName;
    this.tvScores = tvScores;
    this.tvScoresTitle = tvScoresTitle;
    this.tvSubTitle = tvSubTitle;
    this.tvTradingInfo = tvTradingInfo;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
    this.vLine3 = vLine3;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static ChatLayoutMsgItemAiShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatLayoutMsgItemAiShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params that match it. Passing false
    // keeps the returned view the layout root itself, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.chat_layout_msg_item_ai_share, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the children of rootView with ViewBindings.findChildViewById. The root itself must be
   * the layout's CardView.
   */
  @NonNull
  public static ChatLayoutMsgItemAiShareBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup stores its id before searching, so after a break id still names the view that
    // was not found. For example, if iv_avatar is absent, iv_sub_icon and the later ids are never
    // checked and id holds R.id.iv_avatar.
    missingId: {
      id = R.id.iv_ai;
      ImageView ivAi = ViewBindings.findChildViewById(rootView, id);
      if (ivAi == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      STLRoundImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_sub_icon;
      AppCompatImageView ivSubIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSubIcon == null) {
        break missingId;
      }

      id = R.id.ll_account_info;
      LinearLayout llAccountInfo = ViewBindings.findChildViewById(rootView, id);
      if (llAccountInfo == null) {
        break missingId;
      }

      id = R.id.tagsView;
      NiuAccountTagsView tagsView = ViewBindings.findChildViewById(rootView, id);
      if (tagsView == null) {
        break missingId;
      }

      id = R.id.tv_name;
      GoogleTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_scores;
      GoogleTextView tvScores = ViewBindings.findChildViewById(rootView, id);
      if (tvScores == null) {
        break missingId;
      }

      id = R.id.tv_scores_title;
      GoogleTextView tvScoresTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScoresTitle == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_trading_info;
      GoogleTextView tvTradingInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTradingInfo == null) {
        break missingId;
      }

      id = R.id.v_line1;
      View vLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vLine1 == null) {
        break missingId;
      }

      id = R.id.v_line2;
      View vLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vLine2 == null) {
        break missingId;
      }

      id = R.id.v_line3;
      View vLine3 = ViewBindings.findChildViewById(rootView, id);
      if (vLine3 == null) {
        break missingId;
      }

      // The cast requires rootView to be a CardView. Any other root type fails here with
      // ClassCastException, even when all children are present.
      return new ChatLayoutMsgItemAiShareBinding((CardView) rootView, ivAi, ivAvatar, ivSubIcon,
          llAccountInfo, tagsView, tvName, tvScores, tvScoresTitle, tvSubTitle, tvTradingInfo,
          vLine1, vLine2, vLine3);
    }
    // Turns the numeric id into its resource name, so the exception message names the missing view
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
