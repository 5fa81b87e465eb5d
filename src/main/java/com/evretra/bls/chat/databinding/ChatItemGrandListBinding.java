/*
 * Binds the chat_item_grand_list layout. bind finds four required text children under a
 * ConstraintLayout root, then either returns a holder with all of them or throws, naming the first
 * one missing. Both inflate overloads funnel into bind.
 */
package com.evretra.bls.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.chat.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

/**
 * Binds chat_item_grand_list, whose root must be a ConstraintLayout.
 */
public final class ChatItemGrandListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GoogleTextView tvLots;

  @NonNull
  public final GoogleTextView tvProfitLoss;

  @NonNull
  public final GoogleTextView tvTicket;

  @NonNull
  public final GoogleTextView tvTime;

  private ChatItemGrandListBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoogleTextView tvLots, @NonNull GoogleTextView tvProfitLoss,
      @NonNull GoogleTextView tvTicket, @NonNull GoogleTextView tvTime) {
    this.rootView = rootView;
    this.tvLots = tvLots;
    this.tvProfitLoss = tvProfitLoss;
    this.tvTicket = tvTicket;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemGrandListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemGrandListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching only sizes the root's layout params for it.
    // Adding happens below, only when attachToParent is true, and that path needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.chat_item_grand_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemGrandListBinding bind(@NonNull View rootView) {
    // On the first missing child the labelled block is left early; id then holds that child's id.
    int id;
    // Lookups run in the order tv_lots, tvProfitLoss, tv_ticket, tv_time, so with two children
    // absent the message names whichever comes first in that order.
    missingId: {
      id = R.id.tv_lots;
      GoogleTextView tvLots = ViewBindings.findChildViewById(rootView, id);
      if (tvLots == null) {
        break missingId;
      }

      // This id is camelCase while the others use underscores, so the layout must declare it
      // exactly as tvProfitLoss or bind stops here.
      id = R.id.tvProfitLoss;
      GoogleTextView tvProfitLoss = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitLoss == null) {
        break missingId;
      }

      id = R.id.tv_ticket;
      GoogleTextView tvTicket = ViewBindings.findChildViewById(rootView, id);
      if (tvTicket == null) {
        break missingId;
      }

      id = R.id.tv_time;
      GoogleTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a ConstraintLayout.
      return new ChatItemGrandListBinding((ConstraintLayout) rootView, tvLots, tvProfitLoss,
          tvTicket, tvTime);
    }
    // The message carries the full resource name of the missing id, for example one ending in
    // :id/tv_ticket.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
