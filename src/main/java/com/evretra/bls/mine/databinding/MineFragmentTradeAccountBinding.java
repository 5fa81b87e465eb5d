/*
 * Binds the trade-account layout's eight child views to typed fields held under a FrameLayout
 * root. inflate creates the tree from the layout and hands its root to bind. bind finds each child
 * by id and only then builds the object. If an id is absent, bind throws a NullPointerException
 * naming the first one missing, so a returned instance never has a null field.
 */
package com.evretra.bls.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.mine.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.galvenia.common.ui.STLRoundImageView;

public final class MineFragmentTradeAccountBinding implements ViewBinding {
  /**
   * The inflated root returned by getRoot. bind casts it to FrameLayout only after all eight
   * lookups succeed.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * A view type from the common UI library. If the view under iv_avatar has a different class, the
   * assignment in bind fails with ClassCastException rather than the missing-id error.
   */
  @NonNull
  public final STLRoundImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivSelectAccount;

  @NonNull
  public final LinearLayout llEquity;

  @NonNull
  public final LinearLayout llProfit;

  @NonNull
  public final GoogleTextView tvAccountNum;

  @NonNull
  public final GoogleTextView tvEquity;

  @NonNull
  public final GoogleTextView tvName;

  @NonNull
  public final GoogleTextView tvProfit;

  /**
   * Private, so bind is the only way to build one, and each argument has passed its null check by
   * then.
   */
  private MineFragmentTradeAccountBinding(@NonNull FrameLayout rootView,
      @NonNull STLRoundImageView ivAvatar, @NonNull AppCompatImageView ivSelectAccount,
      @NonNull LinearLayout llEquity, @NonNull LinearLayout llProfit,
      @NonNull GoogleTextView tvAccountNum, @NonNull GoogleTextView tvEquity,
      @NonNull GoogleTextView tvName, @NonNull GoogleTextView tvProfit) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivSelectAccount = ivSelectAccount;
    this.llEquity = llEquity;
    this.llProfit = llProfit;
    this.tvAccountNum = tvAccountNum;
    this.tvEquity = tvEquity;
    this.tvName = tvName;
    this.tvProfit = tvProfit;
  }

  /**
   * Returns the root as a FrameLayout so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and does not attach; adding getRoot() to a container is left to the
   * caller.
   */
  @NonNull
  public static MineFragmentTradeAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent for the addView call. When a parent is given,
   * the inflater uses it only for the root's layout parameters.
   */
  @NonNull
  public static MineFragmentTradeAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_fragment_trade_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a FrameLayout root for the final cast. The lookups run in a fixed order from
   * iv_avatar to tv_profit, so with several ids absent only the earliest one is reported.
   */
  @NonNull
  public static MineFragmentTradeAccountBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; a missing one breaks out with its id.
    int id;
    // Each break leaves this block with id still set to the lookup that just failed, which the
    // code after the block turns into the message.
    missingId: {
      id = R.id.iv_avatar;
      STLRoundImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_select_account;
      AppCompatImageView ivSelectAccount = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectAccount == null) {
        break missingId;
      }

      id = R.id.ll_equity;
      LinearLayout llEquity = ViewBindings.findChildViewById(rootView, id);
      if (llEquity == null) {
        break missingId;
      }

      id = R.id.ll_profit;
      LinearLayout llProfit = ViewBindings.findChildViewById(rootView, id);
      if (llProfit == null) {
        break missingId;
      }

      id = R.id.tv_account_num;
      GoogleTextView tvAccountNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNum == null) {
        break missingId;
      }

      id = R.id.tv_equity;
      GoogleTextView tvEquity = ViewBindings.findChildViewById(rootView, id);
      if (tvEquity == null) {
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

      // Runs only when all eight lookups returned views, so every constructor argument is
      // non-null.
      return new MineFragmentTradeAccountBinding((FrameLayout) rootView, ivAvatar,
          ivSelectAccount, llEquity, llProfit, tvAccountNum, tvEquity, tvName, tvProfit);
    }
    // getResourceName maps the numeric id back to its declared name, so the exception message
    // shows, e.g., tv_profit instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
