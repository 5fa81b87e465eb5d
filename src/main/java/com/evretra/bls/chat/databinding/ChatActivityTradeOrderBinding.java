/*
 * Binds the chat_activity_trade_order layout to typed fields. inflate loads the layout and passes
 * its root to bind. bind finds the FrameLayout with id fragment and the toolbar view, then wraps
 * the toolbar in its own MockIncludeTradingToolBarBinding. If a required view is absent, bind
 * throws a NullPointerException naming that view's resource.
 */
package com.evretra.bls.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.chat.R;
import com.evretra.bls.uilib.databinding.MockIncludeTradingToolBarBinding;

public final class ChatActivityTradeOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragment;

  @NonNull
  public final MockIncludeTradingToolBarBinding toolbar;

  private ChatActivityTradeOrderBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragment, @NonNull MockIncludeTradingToolBarBinding toolbar) {
    this.rootView = rootView;
    this.fragment = fragment;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatActivityTradeOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatActivityTradeOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated root, not the parent, which is what
    // bind must search. The parent then only supplies layout params, and the view is added by
    // hand; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_activity_trade_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatActivityTradeOrderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup sets id before testing, so a break leaves id at the first missing view. For
    // example, if fragment is found but toolbar is not, id stays R.id.toolbar and the message ends
    // with that entry's name.
    missingId: {
      id = R.id.fragment;
      FrameLayout fragment = ViewBindings.findChildViewById(rootView, id);
      if (fragment == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is an included layout, so its own subviews are reached through a nested
      // binding built from the found view.
      MockIncludeTradingToolBarBinding binding_toolbar = MockIncludeTradingToolBarBinding.bind(toolbar);

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ChatActivityTradeOrderBinding((LinearLayout) rootView, fragment, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
