/*
 * Maps the chat_team_dialog_bottom layout onto thirteen typed view fields plus its LinearLayout
 * root. An instance can only come from bind. bind is reached directly, or through the inflate
 * overloads after they create the view tree. bind checks every required ID under the root in the
 * same order as the fields are declared, then hands all the views to the private constructor in
 * one call. A single missing ID aborts the whole binding with an exception, so no partly filled
 * object can exist.
 */
package com.evretra.bls.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.chat.R;
import com.evretra.bls.uilib.widget.GoogleRTextView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.galvenia.common.ui.STLRoundImageView;

public final class ChatTeamDialogBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final STLRoundImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivRank;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final GoogleRTextView tvAccountDetails;

  @NonNull
  public final GoogleRTextView tvGroupRanking;

  @NonNull
  public final GoogleTextView tvName;

  @NonNull
  public final GoogleTextView tvProfit;

  @NonNull
  public final GoogleTextView tvProfitTitle;

  @NonNull
  public final GoogleTextView tvRank;

  @NonNull
  public final GoogleTextView tvSerialNumber;

  @NonNull
  public final GoogleTextView tvTicketCnt;

  @NonNull
  public final GoogleTextView tvTwr;

  /**
   * vSp is typed as a plain View, so only View methods such as setVisibility are available without
   * a cast.
   */
  @NonNull
  public final View vSp;

  private ChatTeamDialogBottomBinding(@NonNull LinearLayout rootView,
      @NonNull STLRoundImageView ivAvatar, @NonNull AppCompatImageView ivRank,
      @NonNull LinearLayout llClose, @NonNull GoogleRTextView tvAccountDetails,
      @NonNull GoogleRTextView tvGroupRanking, @NonNull GoogleTextView tvName,
      @NonNull GoogleTextView tvProfit, @NonNull GoogleTextView tvProfitTitle,
      @NonNull GoogleTextView tvRank, @NonNull GoogleTextView tvSerialNumber,
      @NonNull GoogleTextView tvTicketCnt, @NonNull GoogleTextView tvTwr, @NonNull View vSp) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivRank = ivRank;
    this.llClose = llClose;
    this.tvAccountDetails = tvAccountDetails;
    this.tvGroupRanking = tvGroupRanking;
    this.tvName = tvName;
    this.tvProfit = tvProfit;
    this.tvProfitTitle = tvProfitTitle;
    this.tvRank = tvRank;
    this.tvSerialNumber = tvSerialNumber;
    this.tvTicketCnt = tvTicketCnt;
    this.tvTwr = tvTwr;
    this.vSp = vSp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatTeamDialogBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // The same as calling the three-argument overload with no parent and no attach. The root
    // therefore loses any layout_ sizes from its XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatTeamDialogBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the inflated layout root comes back rather than the
    // parent. It is added afterwards only on request, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.chat_team_dialog_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatTeamDialogBottomBinding bind(@NonNull View rootView) {
    int id;
    // The thirteen lookups run one after another, and the first null ends the block. Example: if
    // both tv_profit and tv_rank were missing, id would hold R.id.tv_profit when the break
    // happens, so only tv_profit would appear in the error. Adding a view to this binding means
    // adding a lookup here, a field, and a constructor parameter in matching positions.
    missingId: {
      id = R.id.iv_avatar;
      STLRoundImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_rank;
      AppCompatImageView ivRank = ViewBindings.findChildViewById(rootView, id);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.ll_close;
      LinearLayout llClose = ViewBindings.findChildViewById(rootView, id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.tv_account_details;
      GoogleRTextView tvAccountDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountDetails == null) {
        break missingId;
      }

      id = R.id.tv_group_ranking;
      GoogleRTextView tvGroupRanking = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupRanking == null) {
        break missingId;
      }

      id = R.id.tv_name;
      GoogleTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_profit;
      GoogleTextView tvProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvProfit == null) {
        break missingId;
      }

      id = R.id.tv_profit_title;
      GoogleTextView tvProfitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitTitle == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      GoogleTextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_serial_number;
      GoogleTextView tvSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSerialNumber == null) {
        break missingId;
      }

      // The resource ID is tv_ticketCnt, with camel case in the XML name. A missing-view error
      // therefore prints that exact spelling.
      id = R.id.tv_ticketCnt;
      GoogleTextView tvTicketCnt = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketCnt == null) {
        break missingId;
      }

      id = R.id.tv_twr;
      GoogleTextView tvTwr = ViewBindings.findChildViewById(rootView, id);
      if (tvTwr == null) {
        break missingId;
      }

      id = R.id.v_sp;
      View vSp = ViewBindings.findChildViewById(rootView, id);
      if (vSp == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Several neighbours share the
      // type GoogleTextView, so a swap would still compile but bind the wrong views.
      return new ChatTeamDialogBottomBinding((LinearLayout) rootView, ivAvatar, ivRank, llClose,
          tvAccountDetails, tvGroupRanking, tvName, tvProfit, tvProfitTitle, tvRank,
          tvSerialNumber, tvTicketCnt, tvTwr, vSp);
    }
    // getResourceName turns the numeric ID into its package:id/name form for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
