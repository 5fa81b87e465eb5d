/*
 * Binds the views of the chat_layout_msg_item_trade_report layout to typed final fields, with a
 * ConstraintLayout as root. Both inflate methods hand the new view to bind, which can also be
 * called on a root inflated elsewhere. bind finds the fifteen required children in a fixed order
 * and builds the binding only when every one is present. If any is missing, it throws a
 * NullPointerException naming the first missing id.
 */
package com.evretra.bls.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.chat.R;
import com.evretra.bls.uilib.niu.view.NiuAccountTagsView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.galvenia.common.ui.STLRoundImageView;

/**
 * 交易战报
 */
public final class ChatLayoutMsgItemTradeReportBinding implements ViewBinding {
  /**
   * Top-level view of the layout, cast to ConstraintLayout in bind and exposed only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field here, set once from the lookup in bind and never null on a constructed
   * binding.
   */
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
  public final GoogleTextView tvProfit;

  @NonNull
  public final GoogleTextView tvProfitRate;

  @NonNull
  public final GoogleTextView tvProfitUnit;

  @NonNull
  public final GoogleTextView tvSubTitle;

  @NonNull
  public final GoogleTextView tvTradingCount;

  @NonNull
  public final GoogleTextView tvTradingWeekly;

  @NonNull
  public final GoogleTextView tvWinRate;

  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  @NonNull
  public final View vLine3;

  /**
   * Only bind calls this, after all fifteen lookups have returned a view, so no argument reaches
   * it as null.
   */
  private ChatLayoutMsgItemTradeReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull STLRoundImageView ivAvatar, @NonNull AppCompatImageView ivSubIcon,
      @NonNull LinearLayout llAccountInfo, @NonNull NiuAccountTagsView tagsView,
      @NonNull GoogleTextView tvName, @NonNull GoogleTextView tvProfit,
      @NonNull GoogleTextView tvProfitRate, @NonNull GoogleTextView tvProfitUnit,
      @NonNull GoogleTextView tvSubTitle, @NonNull GoogleTextView tvTradingCount,
      @NonNull GoogleTextView tvTradingWeekly, @NonNull GoogleTextView tvWinRate,
      @NonNull View vLine1, @NonNull View vLine2, @NonNull View vLine3) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivSubIcon = ivSubIcon;
    this.llAccountInfo = llAccountInfo;
    this.tagsView = tagsView;
    this.tvName = tvName;
    this.tvProfit = tvProfit;
    this.tvProfitRate = tvProfitRate;
    this.tvProfitUnit = tvProfitUnit;
    this.tvSubTitle = tvSubTitle;
    this.tvTradingCount = tvTradingCount;
    this.tvTradingWeekly = tvTradingWeekly;
    this.tvWinRate = tvWinRate;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
    this.vLine3 = vLine3;
  }

  /**
   * Gives back the ConstraintLayout stored at construction for the caller to place in a hierarchy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with a null parent and no attach; the root's layout params are then left for the
   * caller to set or for the later parent to supply.
   */
  @NonNull
  public static ChatLayoutMsgItemTradeReportBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatLayoutMsgItemTradeReportBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater; when attachToParent is true the root is added
    // through addView, which needs parent to be non-null, and bind then runs on the same root
    // either way.
    View root = inflater.inflate(R.layout.chat_layout_msg_item_trade_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatLayoutMsgItemTradeReportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores the id before searching, so after a break id holds the first one not found;
    // for example, if iv_avatar and iv_sub_icon are found but ll_account_info is not, the error
    // names ll_account_info and the remaining ids are skipped.
    missingId: {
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

      // This id is written tagsView in camel case, unlike the others, and must match the layout
      // exactly or bind stops here.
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

      id = R.id.tv_profit;
      GoogleTextView tvProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvProfit == null) {
        break missingId;
      }

      id = R.id.tv_profit_rate;
      GoogleTextView tvProfitRate = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitRate == null) {
        break missingId;
      }

      id = R.id.tv_profit_unit;
      GoogleTextView tvProfitUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitUnit == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      GoogleTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_trading_count;
      GoogleTextView tvTradingCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTradingCount == null) {
        break missingId;
      }

      id = R.id.tv_trading_weekly;
      GoogleTextView tvTradingWeekly = ViewBindings.findChildViewById(rootView, id);
      if (tvTradingWeekly == null) {
        break missingId;
      }

      id = R.id.tv_win_rate;
      GoogleTextView tvWinRate = ViewBindings.findChildViewById(rootView, id);
      if (tvWinRate == null) {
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

      // Runs only after every lookup succeeded; a root view that is not a ConstraintLayout throws
      // ClassCastException at this cast.
      return new ChatLayoutMsgItemTradeReportBinding((ConstraintLayout) rootView, ivAvatar,
          ivSubIcon, llAccountInfo, tagsView, tvName, tvProfit, tvProfitRate, tvProfitUnit,
          tvSubTitle, tvTradingCount, tvTradingWeekly, tvWinRate, vLine1, vLine2, vLine3);
    }
    // Resolves the stored id to its resource name for the error text, so a missing view is
    // reported by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
