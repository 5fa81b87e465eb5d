/*
 * Wraps the chat_fragment_trade_order_child layout, a SmartRefreshLayout root that holds a
 * RecyclerView. The inflate overloads build the tree and pass its root to bind. bind finds the
 * list by id and reuses the root as the refresh layout. If the list is absent, it throws with that
 * id's name.
 */
package com.evretra.bls.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.chat.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ChatFragmentTradeOrderChildBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  private ChatFragmentTradeOrderChildBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatFragmentTradeOrderChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatFragmentTradeOrderChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params, and attaching is done below. That needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.chat_fragment_trade_order_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatFragmentTradeOrderChildBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, because findChildViewById searches only the
      // root's descendants and would never match the root itself.
      SmartRefreshLayout smartRefresh = (SmartRefreshLayout) rootView;

      return new ChatFragmentTradeOrderChildBinding((SmartRefreshLayout) rootView, recyclerView,
          smartRefresh);
    }
    // getResourceName gives the full package:type/entry name for the id, so the message shows
    // which layout entry is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
