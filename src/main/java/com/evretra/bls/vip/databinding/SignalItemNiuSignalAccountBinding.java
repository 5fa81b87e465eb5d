/*
 * Wraps the signal_item_niu_signal_account layout in an object whose final fields point straight
 * at its views, so callers skip repeated id lookups. Both inflate overloads inflate the layout
 * unattached, add it to a parent if asked, and then pass the root to bind. bind looks up all
 * seventeen child views by id in a fixed order and builds the instance through the private
 * constructor. Each binding stays tied to the one view tree it was built from, and getRoot hands
 * back that tree's ConstraintLayout root.
 */
package com.evretra.bls.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.niu.view.NiuAccountAvatarView;
import com.evretra.bls.uilib.niu.view.NiuAccountTagsView;
import com.evretra.bls.uilib.widget.GoogleRTextView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.vip.R;

public final class SignalItemNiuSignalAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Space avatarSpace;

  @NonNull
  public final NiuAccountAvatarView avatarView;

  @NonNull
  public final AppCompatImageView ivGreetChat;

  @NonNull
  public final AppCompatImageView ivNum;

  @NonNull
  public final AppCompatImageView ivPriceCoin;

  @NonNull
  public final FrameLayout layoutNum;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final GoogleRTextView rtvFollow;

  @NonNull
  public final NiuAccountTagsView tagsView;

  @NonNull
  public final GoogleTextView tvDown;

  @NonNull
  public final GoogleTextView tvName;

  @NonNull
  public final GoogleTextView tvNetProfit;

  @NonNull
  public final GoogleRTextView tvNum;

  @NonNull
  public final GoogleRTextView tvPriceMonth;

  @NonNull
  public final GoogleRTextView tvPriceNum;

  @NonNull
  public final GoogleTextView tvTicketCount;

  @NonNull
  public final GoogleTextView tvTwr;

  /**
   * Only bind calls this, after every view has been found, so no argument reaching here is null.
   */
  private SignalItemNiuSignalAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull Space avatarSpace, @NonNull NiuAccountAvatarView avatarView,
      @NonNull AppCompatImageView ivGreetChat, @NonNull AppCompatImageView ivNum,
      @NonNull AppCompatImageView ivPriceCoin, @NonNull FrameLayout layoutNum,
      @NonNull LinearLayout llContent, @NonNull GoogleRTextView rtvFollow,
      @NonNull NiuAccountTagsView tagsView, @NonNull GoogleTextView tvDown,
      @NonNull GoogleTextView tvName, @NonNull GoogleTextView tvNetProfit,
      @NonNull GoogleRTextView tvNum, @NonNull GoogleRTextView tvPriceMonth,
      @NonNull GoogleRTextView tvPriceNum, @NonNull GoogleTextView tvTicketCount,
      @NonNull GoogleTextView tvTwr) {
    this.rootView = rootView;
    this.avatarSpace = avatarSpace;
    this.avatarView = avatarView;
    this.ivGreetChat = ivGreetChat;
    this.ivNum = ivNum;
    this.ivPriceCoin = ivPriceCoin;
    this.layoutNum = layoutNum;
    this.llContent = llContent;
    this.rtvFollow = rtvFollow;
    this.tagsView = tagsView;
    this.tvDown = tvDown;
    this.tvName = tvName;
    this.tvNetProfit = tvNetProfit;
    this.tvNum = tvNum;
    this.tvPriceMonth = tvPriceMonth;
    this.tvPriceNum = tvPriceNum;
    this.tvTicketCount = tvTicketCount;
    this.tvTwr = tvTwr;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignalItemNiuSignalAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params for the root, so the
    // root's layout_* attributes are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignalItemNiuSignalAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so inflate returns the inflated root rather than the parent,
    // while the parent still supplies matching layout params for it.
    View root = inflater.inflate(R.layout.signal_item_niu_signal_account, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root goes through the same lookups as an externally inflated view, so a layout lacking
    // any required id fails here too.
    return bind(root);
  }

  @NonNull
  public static SignalItemNiuSignalAccountBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below with its id.
    int id;
    // Lookups run in field order and stop at the first miss, so only that one id is reported. If
    // the layout has the first sixteen views but no tv_twr, all sixteen lookups succeed and the
    // message names tv_twr.
    missingId: {
      id = R.id.avatar_space;
      Space avatarSpace = ViewBindings.findChildViewById(rootView, id);
      if (avatarSpace == null) {
        break missingId;
      }

      id = R.id.avatar_view;
      NiuAccountAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.iv_greet_chat;
      AppCompatImageView ivGreetChat = ViewBindings.findChildViewById(rootView, id);
      if (ivGreetChat == null) {
        break missingId;
      }

      id = R.id.ivNum;
      AppCompatImageView ivNum = ViewBindings.findChildViewById(rootView, id);
      if (ivNum == null) {
        break missingId;
      }

      id = R.id.iv_price_coin;
      AppCompatImageView ivPriceCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivPriceCoin == null) {
        break missingId;
      }

      id = R.id.layoutNum;
      FrameLayout layoutNum = ViewBindings.findChildViewById(rootView, id);
      if (layoutNum == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rtv_follow;
      GoogleRTextView rtvFollow = ViewBindings.findChildViewById(rootView, id);
      if (rtvFollow == null) {
        break missingId;
      }

      id = R.id.tags_view;
      NiuAccountTagsView tagsView = ViewBindings.findChildViewById(rootView, id);
      if (tagsView == null) {
        break missingId;
      }

      id = R.id.tv_down;
      GoogleTextView tvDown = ViewBindings.findChildViewById(rootView, id);
      if (tvDown == null) {
        break missingId;
      }

      id = R.id.tv_name;
      GoogleTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_net_profit;
      GoogleTextView tvNetProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvNetProfit == null) {
        break missingId;
      }

      id = R.id.tvNum;
      GoogleRTextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_price_month;
      GoogleRTextView tvPriceMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceMonth == null) {
        break missingId;
      }

      id = R.id.tv_price_num;
      GoogleRTextView tvPriceNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceNum == null) {
        break missingId;
      }

      id = R.id.tv_ticket_count;
      GoogleTextView tvTicketCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketCount == null) {
        break missingId;
      }

      id = R.id.tv_twr;
      GoogleTextView tvTwr = ViewBindings.findChildViewById(rootView, id);
      if (tvTwr == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups found a view. The cast throws ClassCastException
      // if the view passed to bind is not a ConstraintLayout.
      return new SignalItemNiuSignalAccountBinding((ConstraintLayout) rootView, avatarSpace,
          avatarView, ivGreetChat, ivNum, ivPriceCoin, layoutNum, llContent, rtvFollow, tagsView,
          tvDown, tvName, tvNetProfit, tvNum, tvPriceMonth, tvPriceNum, tvTicketCount, tvTwr);
    }
    // id still holds the id of the lookup that failed, and getResourceName turns it into a
    // readable package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
