/*
 * Binds the chat_item_trade_order_footer layout, whose root is a single GoogleTextView. Both
 * inflate and bind reduce to checking and casting that root, with no child lookups and no
 * missing-id path.
 */
package com.evretra.bls.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evretra.bls.chat.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class ChatItemTradeOrderFooterBinding implements ViewBinding {
  @NonNull
  private final GoogleTextView rootView;

  /**
   * Refers to the same object as rootView, since the layout's root is this text view.
   */
  @NonNull
  public final GoogleTextView tvEnd;

  private ChatItemTradeOrderFooterBinding(@NonNull GoogleTextView rootView,
      @NonNull GoogleTextView tvEnd) {
    this.rootView = rootView;
    this.tvEnd = tvEnd;
  }

  @Override
  @NonNull
  public GoogleTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemTradeOrderFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemTradeOrderFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added to parent afterward, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.chat_item_trade_order_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemTradeOrderFooterBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check bind would return a binding whose views
    // are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here.
    GoogleTextView tvEnd = (GoogleTextView) rootView;

    return new ChatItemTradeOrderFooterBinding((GoogleTextView) rootView, tvEnd);
  }
}
