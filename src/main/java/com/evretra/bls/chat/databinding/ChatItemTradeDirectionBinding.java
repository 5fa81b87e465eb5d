/*
 * Binds the chat_item_trade_direction layout, whose root is a ConstraintLayout with two required
 * children. Inflating always runs through bind, which looks up both children by ID. bind builds
 * the binding only if both are present and throws otherwise.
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
import com.evretra.bls.uilib.widget.SpeculativeBarView;

public final class ChatItemTradeDirectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SpeculativeBarView barview;

  @NonNull
  public final GoogleTextView tvItem;

  private ChatItemTradeDirectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull SpeculativeBarView barview, @NonNull GoogleTextView tvItem) {
    this.rootView = rootView;
    this.barview = barview;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemTradeDirectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemTradeDirectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; the parent only supplies layout params, and attaching is done by
    // the addView below.
    View root = inflater.inflate(R.layout.chat_item_trade_direction, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemTradeDirectionBinding bind(@NonNull View rootView) {
    int id;
    // If barview is missing, the block exits with id still R.id.barview, and tvItem is never
    // looked up.
    missingId: {
      id = R.id.barview;
      SpeculativeBarView barview = ViewBindings.findChildViewById(rootView, id);
      if (barview == null) {
        break missingId;
      }

      id = R.id.tvItem;
      GoogleTextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ChatItemTradeDirectionBinding((ConstraintLayout) rootView, barview, tvItem);
    }
    // Turns the missing view's ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
