/*
 * Binds the chat_item_trade_order layout to typed fields so callers reach each of its views
 * without repeated lookups. Callers either call inflate, which builds the view tree and passes it
 * to bind, or call bind directly on a tree inflated elsewhere. bind looks up every view by id
 * below the root, in the same order as the fields, and stops at the first absent one with an
 * exception naming that id. It calls the private constructor only when all are found, so a
 * returned binding never holds a null view.
 */
package com.evretra.bls.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.chat.R;
import com.evretra.bls.uilib.utils.MirrorImageView;
import com.evretra.bls.uilib.widget.GoogleRTextView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.SuperTextView;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Instances come only from bind, since the constructor is private. All fields are final, so a
 * binding keeps pointing at the same views for its whole lifetime.
 */
public final class ChatItemTradeOrderBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the view passed to bind, cast to
   * ConstraintLayout, and is not one of the looked-up children.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View anchorTop;

  /**
   * A ConstraintLayout Barrier is a helper rather than a drawn view, but bind still requires it,
   * so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Barrier bNote;

  @NonNull
  public final ConstraintLayout clExpand;

  @NonNull
  public final ConstraintLayout clLeft;

  /**
   * Typed as FlexboxLayout even though its name uses the same prefix as the ConstraintLayout
   * fields. The assignment in bind casts to this type, so changing the view's class in the layout
   * shows up as a ClassCastException there.
   */
  @NonNull
  public final FlexboxLayout clPrices;

  @NonNull
  public final ConstraintLayout clRight;

  @NonNull
  public final ConstraintLayout clRightPending;

  @NonNull
  public final MirrorImageView ivPriceArrow;

  @NonNull
  public final LinearLayout layoutRight;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final LinearLayout llModify;

  @NonNull
  public final GoogleTextView tvAtOpenPrice;

  @NonNull
  public final SuperTextView tvClose;

  @NonNull
  public final GoogleTextView tvClosePrice;

  @NonNull
  public final SuperTextView tvDirectionTag;

  @NonNull
  public final GoogleTextView tvFollowInfoKey;

  @NonNull
  public final GoogleTextView tvFollowInfoValue;

  @NonNull
  public final SuperTextView tvFollowTag;

  @NonNull
  public final GoogleRTextView tvHistoryTime;

  /**
   * tvKey1 through tvKey9 and tvValue1 through tvValue9 are separate fields with matching number
   * suffixes. bind requires all eighteen, so a layout that drops any one of them fails to bind.
   */
  @NonNull
  public final GoogleTextView tvKey1;

  @NonNull
  public final GoogleTextView tvKey2;

  @NonNull
  public final GoogleTextView tvKey3;

  @NonNull
  public final GoogleTextView tvKey4;

  @NonNull
  public final GoogleTextView tvKey5;

  @NonNull
  public final GoogleTextView tvKey6;

  @NonNull
  public final GoogleTextView tvKey7;

  @NonNull
  public final GoogleTextView tvKey8;

  @NonNull
  public final GoogleTextView tvKey9;

  @NonNull
  public final SuperTextView tvModifyOrder;

  @NonNull
  public final GoogleTextView tvNote;

  @NonNull
  public final GoogleTextView tvNoteKey;

  @NonNull
  public final GoogleTextView tvOpenPrice;

  @NonNull
  public final GoogleTextView tvOrderLots;

  @NonNull
  public final GoogleTextView tvOrderPips;

  @NonNull
  public final GoogleTextView tvOrderProfit;

  @NonNull
  public final GoogleTextView tvOrderSymbol;

  @NonNull
  public final SuperTextView tvOrderType;

  @NonNull
  public final GoogleRTextView tvPendingPrice;

  @NonNull
  public final GoogleTextView tvValue1;

  @NonNull
  public final GoogleTextView tvValue2;

  @NonNull
  public final GoogleTextView tvValue3;

  @NonNull
  public final GoogleTextView tvValue4;

  @NonNull
  public final GoogleTextView tvValue5;

  @NonNull
  public final GoogleTextView tvValue6;

  @NonNull
  public final GoogleTextView tvValue7;

  @NonNull
  public final GoogleTextView tvValue8;

  @NonNull
  public final GoogleTextView tvValue9;

  @NonNull
  public final View vExpandLine;

  /**
   * Takes one argument per field, in declaration order, and only stores them. All null and type
   * checks happen in bind before this is reached.
   */
  private ChatItemTradeOrderBinding(@NonNull ConstraintLayout rootView, @NonNull View anchorTop,
      @NonNull Barrier bNote, @NonNull ConstraintLayout clExpand, @NonNull ConstraintLayout clLeft,
      @NonNull FlexboxLayout clPrices, @NonNull ConstraintLayout clRight,
      @NonNull ConstraintLayout clRightPending, @NonNull MirrorImageView ivPriceArrow,
      @NonNull LinearLayout layoutRight, @NonNull LinearLayout llClose,
      @NonNull LinearLayout llModify, @NonNull GoogleTextView tvAtOpenPrice,
      @NonNull SuperTextView tvClose, @NonNull GoogleTextView tvClosePrice,
      @NonNull SuperTextView tvDirectionTag, @NonNull GoogleTextView tvFollowInfoKey,
      @NonNull GoogleTextView tvFollowInfoValue, @NonNull SuperTextView tvFollowTag,
      @NonNull GoogleRTextView tvHistoryTime, @NonNull GoogleTextView tvKey1,
      @NonNull GoogleTextView tvKey2, @NonNull GoogleTextView tvKey3, @NonNull GoogleTextView tvKey4,
      @NonNull GoogleTextView tvKey5, @NonNull GoogleTextView tvKey6, @NonNull GoogleTextView tvKey7,
      @NonNull GoogleTextView tvKey8, @NonNull GoogleTextView tvKey9,
      @NonNull SuperTextView tvModifyOrder, @NonNull GoogleTextView tvNote,
      @NonNull GoogleTextView tvNoteKey, @NonNull GoogleTextView tvOpenPrice,
      @NonNull GoogleTextView tvOrderLots, @NonNull GoogleTextView tvOrderPips,
      @NonNull GoogleTextView tvOrderProfit, @NonNull GoogleTextView tvOrderSymbol,
      @NonNull SuperTextView tvOrderType, @NonNull GoogleRTextView tvPendingPrice,
      @NonNull GoogleTextView tvValue1, @NonNull GoogleTextView tvValue2,
      @NonNull GoogleTextView tvValue3, @NonNull GoogleTextView tvValue4,
      @NonNull GoogleTextView tvValue5, @NonNull GoogleTextView tvValue6,
      @NonNull GoogleTextView tvValue7, @NonNull GoogleTextView tvValue8,
      @NonNull GoogleTextView tvValue9, @NonNull View vExpandLine) {
    this.rootView = rootView;
    this.anchorTop = anchorTop;
    this.bNote = bNote;
    this.clExpand = clExpand;
    this.clLeft = clLeft;
    this.clPrices = clPrices;
    this.clRight = clRight;
    this.clRightPending = clRightPending;
    this.ivPriceArrow = ivPriceArrow;
    this.layoutRight = layoutRight;
    this.llClose = llClose;
    this.llModify = llModify;
    this.tvAtOpenPrice = tvAtOpenPrice;
    this.tvClose = tvClose;
    this.tvClosePrice = tvClosePrice;
    this.tvDirectionTag = tvDirectionTag;
    this.tvFollowInfoKey = tvFollowInfoKey;
    this.tvFollowInfoValue = tvFollowInfoValue;
    this.tvFollowTag = tvFollowTag;
    this.tvHistoryTime = tvHistoryTime;
    this.tvKey1 = tvKey1;
    this.tvKey2 = tvKey2;
    this.tvKey3 = tvKey3;
    this.tvKey4 = tvKey4;
    this.tvKey5 = tvKey5;
    this.tvKey6 = tvKey6;
    this.tvKey7 = tvKey7;
    this.tvKey8 = tvKey8;
    this.tvKey9 = tvKey9;
    this.tvModifyOrder = tvModifyOrder;
    this.tvNote = tvNote;
    this.tvNoteKey = tvNoteKey;
    this.tvOpenPrice = tvOpenPrice;
    this.tvOrderLots = tvOrderLots;
    this.tvOrderPips = tvOrderPips;
    this.tvOrderProfit = tvOrderProfit;
    this.tvOrderSymbol = tvOrderSymbol;
    this.tvOrderType = tvOrderType;
    this.tvPendingPrice = tvPendingPrice;
    this.tvValue1 = tvValue1;
    this.tvValue2 = tvValue2;
    this.tvValue3 = tvValue3;
    this.tvValue4 = tvValue4;
    this.tvValue5 = tvValue5;
    this.tvValue6 = tvValue6;
    this.tvValue7 = tvValue7;
    this.tvValue8 = tvValue8;
    this.tvValue9 = tvValue9;
    this.vExpandLine = vExpandLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout held since construction. The narrower return type lets callers
    // use it as a ConstraintLayout without a cast.
    return rootView;
  }

  @NonNull
  public static ChatItemTradeOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup to build layout parameters from, so the root's
    // own layout_* attributes are not applied. The three-argument overload with a parent keeps
    // them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemTradeOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false here, so inflate returns the layout's root rather
    // than the parent. The parent, if any, still supplies layout parameters.
    View root = inflater.inflate(R.layout.chat_item_trade_order, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ChatItemTradeOrderBinding bind(@NonNull View rootView) {
    // Holds the id of the view currently being looked up. After a break it still names the one
    // that was not found, which is what the error message reports.
    int id;
    // This labeled block is the single exit for every failed lookup. Any break jumps past the
    // constructor call to the error path below, and a normal finish returns from inside the block.
    missingId: {
      // Each step sets id before its lookup, which keeps id in step with the view being checked.
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and returns null when the id is absent.
      id = R.id.anchor_top;
      // The result is cast to the variable's type on assignment. A view with the right id but a
      // different class therefore throws ClassCastException here instead of failing the null
      // check.
      View anchorTop = ViewBindings.findChildViewById(rootView, id);
      if (anchorTop == null) {
        break missingId;
      }

      id = R.id.b_note;
      Barrier bNote = ViewBindings.findChildViewById(rootView, id);
      if (bNote == null) {
        break missingId;
      }

      id = R.id.cl_expand;
      ConstraintLayout clExpand = ViewBindings.findChildViewById(rootView, id);
      if (clExpand == null) {
        break missingId;
      }

      id = R.id.cl_left;
      ConstraintLayout clLeft = ViewBindings.findChildViewById(rootView, id);
      if (clLeft == null) {
        break missingId;
      }

      // Example: if cl_prices were absent, the four earlier lookups succeed and this one returns
      // null. id keeps R.id.cl_prices, the message names that entry, and later views are never
      // looked up.
      id = R.id.cl_prices;
      FlexboxLayout clPrices = ViewBindings.findChildViewById(rootView, id);
      if (clPrices == null) {
        break missingId;
      }

      id = R.id.cl_right;
      ConstraintLayout clRight = ViewBindings.findChildViewById(rootView, id);
      if (clRight == null) {
        break missingId;
      }

      id = R.id.cl_right_pending;
      ConstraintLayout clRightPending = ViewBindings.findChildViewById(rootView, id);
      if (clRightPending == null) {
        break missingId;
      }

      id = R.id.iv_price_arrow;
      MirrorImageView ivPriceArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivPriceArrow == null) {
        break missingId;
      }

      // Ids in this layout mix snake_case and camelCase, as with layoutRight here and cl_right
      // above. Each R.id constant must match the layout exactly, and the field name has no effect
      // on which id is searched.
      id = R.id.layoutRight;
      LinearLayout layoutRight = ViewBindings.findChildViewById(rootView, id);
      if (layoutRight == null) {
        break missingId;
      }

      id = R.id.llClose;
      LinearLayout llClose = ViewBindings.findChildViewById(rootView, id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.llModify;
      LinearLayout llModify = ViewBindings.findChildViewById(rootView, id);
      if (llModify == null) {
        break missingId;
      }

      id = R.id.tv_at_open_price;
      GoogleTextView tvAtOpenPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAtOpenPrice == null) {
        break missingId;
      }

      id = R.id.tvClose;
      SuperTextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_close_price;
      GoogleTextView tvClosePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvClosePrice == null) {
        break missingId;
      }

      id = R.id.tv_direction_tag;
      SuperTextView tvDirectionTag = ViewBindings.findChildViewById(rootView, id);
      if (tvDirectionTag == null) {
        break missingId;
      }

      id = R.id.tv_follow_info_key;
      GoogleTextView tvFollowInfoKey = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowInfoKey == null) {
        break missingId;
      }

      id = R.id.tv_follow_info_value;
      GoogleTextView tvFollowInfoValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowInfoValue == null) {
        break missingId;
      }

      id = R.id.tv_follow_tag;
      SuperTextView tvFollowTag = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowTag == null) {
        break missingId;
      }

      id = R.id.tvHistoryTime;
      // tvHistoryTime and tvPendingPrice are typed GoogleRTextView, not GoogleTextView. The layout
      // must declare that class for these two ids, or the assignment cast fails.
      GoogleRTextView tvHistoryTime = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryTime == null) {
        break missingId;
      }

      id = R.id.tvKey1;
      GoogleTextView tvKey1 = ViewBindings.findChildViewById(rootView, id);
      if (tvKey1 == null) {
        break missingId;
      }

      id = R.id.tvKey2;
      GoogleTextView tvKey2 = ViewBindings.findChildViewById(rootView, id);
      if (tvKey2 == null) {
        break missingId;
      }

      id = R.id.tvKey3;
      GoogleTextView tvKey3 = ViewBindings.findChildViewById(rootView, id);
      if (tvKey3 == null) {
        break missingId;
      }

      id = R.id.tvKey4;
      GoogleTextView tvKey4 = ViewBindings.findChildViewById(rootView, id);
      if (tvKey4 == null) {
        break missingId;
      }

      id = R.id.tvKey5;
      GoogleTextView tvKey5 = ViewBindings.findChildViewById(rootView, id);
      if (tvKey5 == null) {
        break missingId;
      }

      id = R.id.tvKey6;
      GoogleTextView tvKey6 = ViewBindings.findChildViewById(rootView, id);
      if (tvKey6 == null) {
        break missingId;
      }

      id = R.id.tvKey7;
      GoogleTextView tvKey7 = ViewBindings.findChildViewById(rootView, id);
      if (tvKey7 == null) {
        break missingId;
      }

      id = R.id.tvKey8;
      GoogleTextView tvKey8 = ViewBindings.findChildViewById(rootView, id);
      if (tvKey8 == null) {
        break missingId;
      }

      id = R.id.tvKey9;
      GoogleTextView tvKey9 = ViewBindings.findChildViewById(rootView, id);
      if (tvKey9 == null) {
        break missingId;
      }

      id = R.id.tv_modify_order;
      SuperTextView tvModifyOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyOrder == null) {
        break missingId;
      }

      id = R.id.tv_note;
      GoogleTextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_note_key;
      GoogleTextView tvNoteKey = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteKey == null) {
        break missingId;
      }

      id = R.id.tv_open_price;
      GoogleTextView tvOpenPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenPrice == null) {
        break missingId;
      }

      id = R.id.tv_order_lots;
      GoogleTextView tvOrderLots = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderLots == null) {
        break missingId;
      }

      id = R.id.tv_order_pips;
      GoogleTextView tvOrderPips = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPips == null) {
        break missingId;
      }

      id = R.id.tv_order_profit;
      GoogleTextView tvOrderProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderProfit == null) {
        break missingId;
      }

      id = R.id.tv_order_symbol;
      GoogleTextView tvOrderSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderSymbol == null) {
        break missingId;
      }

      id = R.id.tv_order_type;
      SuperTextView tvOrderType = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderType == null) {
        break missingId;
      }

      id = R.id.tvPendingPrice;
      GoogleRTextView tvPendingPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPendingPrice == null) {
        break missingId;
      }

      id = R.id.tvValue1;
      GoogleTextView tvValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue1 == null) {
        break missingId;
      }

      id = R.id.tvValue2;
      GoogleTextView tvValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue2 == null) {
        break missingId;
      }

      id = R.id.tvValue3;
      GoogleTextView tvValue3 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue3 == null) {
        break missingId;
      }

      id = R.id.tvValue4;
      GoogleTextView tvValue4 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue4 == null) {
        break missingId;
      }

      id = R.id.tvValue5;
      GoogleTextView tvValue5 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue5 == null) {
        break missingId;
      }

      id = R.id.tvValue6;
      GoogleTextView tvValue6 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue6 == null) {
        break missingId;
      }

      id = R.id.tvValue7;
      GoogleTextView tvValue7 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue7 == null) {
        break missingId;
      }

      id = R.id.tvValue8;
      GoogleTextView tvValue8 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue8 == null) {
        break missingId;
      }

      id = R.id.tvValue9;
      GoogleTextView tvValue9 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue9 == null) {
        break missingId;
      }

      // This is the last required view. Reaching the return below means all forty-eight children
      // were found.
      id = R.id.vExpandLine;
      View vExpandLine = ViewBindings.findChildViewById(rootView, id);
      if (vExpandLine == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only now, after all lookups. A root of another type
      // throws ClassCastException here even when every child exists.
      return new ChatItemTradeOrderBinding((ConstraintLayout) rootView, anchorTop, bNote,
          clExpand, clLeft, clPrices, clRight, clRightPending, ivPriceArrow, layoutRight, llClose,
          llModify, tvAtOpenPrice, tvClose, tvClosePrice, tvDirectionTag, tvFollowInfoKey,
          tvFollowInfoValue, tvFollowTag, tvHistoryTime, tvKey1, tvKey2, tvKey3, tvKey4, tvKey5,
          tvKey6, tvKey7, tvKey8, tvKey9, tvModifyOrder, tvNote, tvNoteKey, tvOpenPrice,
          tvOrderLots, tvOrderPips, tvOrderProfit, tvOrderSymbol, tvOrderType, tvPendingPrice,
          tvValue1, tvValue2, tvValue3, tvValue4, tvValue5, tvValue6, tvValue7, tvValue8, tvValue9,
          vExpandLine);
    }
    // getResourceName returns the full resource name in package:type/entry form, so the message
    // identifies exactly which id was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate get either a complete
    // binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
