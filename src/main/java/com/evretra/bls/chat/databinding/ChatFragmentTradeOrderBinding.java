/*
 * Wraps the chat_fragment_trade_order layout, whose root is itself the ViewPager2, so binding
 * needs no child lookups: inflate builds the tree and bind simply casts the root.
 */
package com.evretra.bls.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.evretra.bls.chat.R;

public final class ChatFragmentTradeOrderBinding implements ViewBinding {
  @NonNull
  private final ViewPager2 rootView;

  @NonNull
  public final ViewPager2 vpContent;

  private ChatFragmentTradeOrderBinding(@NonNull ViewPager2 rootView,
      @NonNull ViewPager2 vpContent) {
    this.rootView = rootView;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public ViewPager2 getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatFragmentTradeOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatFragmentTradeOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_fragment_trade_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatFragmentTradeOrderBinding bind(@NonNull View rootView) {
    // Casting null succeeds silently, so without this check a null root would produce a binding
    // with null fields. A non-null root of another type fails with ClassCastException at the cast
    // below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ViewPager2 vpContent = (ViewPager2) rootView;

    return new ChatFragmentTradeOrderBinding((ViewPager2) rootView, vpContent);
  }
}
