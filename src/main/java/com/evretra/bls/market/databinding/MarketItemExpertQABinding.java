/*
 * Binds the market_item_expert_q_a layout: a LinearLayout root holding two views of the same
 * ExpertCommentView type, found under ask_view and reply_view. Both inflate overloads end in bind,
 * which checks them in that order and throws naming the first missing id.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.market.widget.ExpertCommentView;

public final class MarketItemExpertQABinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpertCommentView askView;

  @NonNull
  public final ExpertCommentView replyView;

  /**
   * Private, so both views are non-null in every binding; askView and replyView differ only by the
   * id each was found under.
   */
  private MarketItemExpertQABinding(@NonNull LinearLayout rootView,
      @NonNull ExpertCommentView askView, @NonNull ExpertCommentView replyView) {
    this.rootView = rootView;
    this.askView = askView;
    this.replyView = replyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketItemExpertQABinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketItemExpertQABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind always runs on the new root; with attachToParent true the root
    // is then added to parent, which must not be null.
    View root = inflater.inflate(R.layout.market_item_expert_q_a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketItemExpertQABinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported after the block.
    int id;
    // If ask_view is missing, the block breaks before reply_view is checked, so only ask_view is
    // reported even when both are absent.
    missingId: {
      id = R.id.ask_view;
      ExpertCommentView askView = ViewBindings.findChildViewById(rootView, id);
      if (askView == null) {
        break missingId;
      }

      id = R.id.reply_view;
      ExpertCommentView replyView = ViewBindings.findChildViewById(rootView, id);
      if (replyView == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new MarketItemExpertQABinding((LinearLayout) rootView, askView, replyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
