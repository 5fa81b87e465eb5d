/*
 * Binds the account card layout, whose root is a CardView, to fields for its fifteen child views.
 * These include images, an info row, six GoogleTextViews, a SuperTextView and three line views.
 * Both inflate overloads read the layout and pass its root to bind. bind looks up each child in
 * order and throws naming the first one missing, so any binding it returns has every field
 * non-null. Some IDs, such as tv_name and iv_avatar, also appear in other chat layouts, but bind
 * searches only below the root it is given, so a name clash in another layout has no effect here.
 */
package com.evretra.bls.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.chat.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.SuperTextView;
import com.galvenia.common.ui.STLRoundImageView;

/**
 * The constructor is private, so a binding exists only after bind has found all fifteen children.
 */
public final class ChatLayoutMsgItemAccountBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it as a CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivAccountType;

  @NonNull
  public final STLRoundImageView ivAvatar;

  @NonNull
  public final ImageView ivBrokerIcon;

  @NonNull
  public final ImageView ivSpace;

  @NonNull
  public final LinearLayout llAccountInfo;

  @NonNull
  public final SuperTextView tvConnectState;

  @NonNull
  public final GoogleTextView tvMaxRollback;

  @NonNull
  public final GoogleTextView tvName;

  @NonNull
  public final GoogleTextView tvNum;

  @NonNull
  public final GoogleTextView tvRank;

  @NonNull
  public final GoogleTextView tvTradingInfo;

  @NonNull
  public final GoogleTextView tvYield;

  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  @NonNull
  public final View vLine3;

  /**
   * Stores the views bind found. Six of the arguments are GoogleTextViews in a row and three are
   * plain Views, so passing them in the wrong order would compile but bind the wrong widgets.
   */
  private ChatLayoutMsgItemAccountBinding(@NonNull CardView rootView,
      @NonNull ImageView ivAccountType, @NonNull STLRoundImageView ivAvatar,
      @NonNull ImageView ivBrokerIcon, @NonNull ImageView ivSpace,
      @NonNull LinearLayout llAccountInfo, @NonNull SuperTextView tvConnectState,
      @NonNull GoogleTextView tvMaxRollback, @NonNull GoogleTextView tvName,
      @NonNull GoogleTextView tvNum, @NonNull GoogleTextView tvRank,
      @NonNull GoogleTextView tvTradingInfo, @NonNull GoogleTextView tvYield, @NonNull View vLine1,
      @NonNull View vLine2, @NonNull View vLine3) {
    this.rootView = rootView;
    this.ivAccountType = ivAccountType;
    this.ivAvatar = ivAvatar;
    this.ivBrokerIcon = ivBrokerIcon;
    this.ivSpace = ivSpace;
    this.llAccountInfo = llAccountInfo;
    this.tvConnectState = tvConnectState;
    this.tvMaxRollback = tvMaxRollback;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvRank = tvRank;
    this.tvTradingInfo = tvTradingInfo;
    this.tvYield = tvYield;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
    this.vLine3 = vLine3;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatLayoutMsgItemAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatLayoutMsgItemAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the CardView root itself, so bind receives the card and not
    // the parent.
    View root = inflater.inflate(R.layout.chat_layout_msg_item_account, parent, false);
    // Attaching is done by hand after inflating, so parent must be non-null when attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatLayoutMsgItemAccountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block, skipping construction, and falls through to the
    // error path with id intact.
    missingId: {
      id = R.id.iv_account_type;
      // findChildViewById searches the subtrees of rootView's children in order and returns the
      // first match; it never matches rootView itself.
      ImageView ivAccountType = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountType == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      STLRoundImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_broker_icon;
      ImageView ivBrokerIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBrokerIcon == null) {
        break missingId;
      }

      id = R.id.iv_space;
      ImageView ivSpace = ViewBindings.findChildViewById(rootView, id);
      if (ivSpace == null) {
        break missingId;
      }

      id = R.id.ll_account_info;
      LinearLayout llAccountInfo = ViewBindings.findChildViewById(rootView, id);
      if (llAccountInfo == null) {
        break missingId;
      }

      id = R.id.tv_connect_state;
      SuperTextView tvConnectState = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectState == null) {
        break missingId;
      }

      id = R.id.tv_max_rollback;
      GoogleTextView tvMaxRollback = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxRollback == null) {
        break missingId;
      }

      id = R.id.tv_name;
      GoogleTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      GoogleTextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      GoogleTextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_trading_info;
      GoogleTextView tvTradingInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTradingInfo == null) {
        break missingId;
      }

      id = R.id.tv_yield;
      GoogleTextView tvYield = ViewBindings.findChildViewById(rootView, id);
      if (tvYield == null) {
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

      // The cast throws ClassCastException if the bound root is not a CardView, even when every
      // child was found.
      return new ChatLayoutMsgItemAccountBinding((CardView) rootView, ivAccountType, ivAvatar,
          ivBrokerIcon, ivSpace, llAccountInfo, tvConnectState, tvMaxRollback, tvName, tvNum, tvRank,
          tvTradingInfo, tvYield, vLine1, vLine2, vLine3);
    }
    // For example, if v_line2 is missing, id equals R.id.v_line2 here and the message ends in
    // ":id/v_line2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
