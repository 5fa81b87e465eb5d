/*
 * Binds the chat_top_shortcut_menu layout by inflating it directly into a required parent and
 * using that parent as the root. bind then finds the iv_more FrameLayout and the rv_menu
 * RecyclerView beneath it, and throws naming the first id that is absent.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.R;

public final class ChatTopShortcutMenuBinding implements ViewBinding {
  /**
   * The parent given to inflate, not a view from the layout, so it is typed as plain View.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout ivMore;

  @NonNull
  public final RecyclerView rvMenu;

  private ChatTopShortcutMenuBinding(@NonNull View rootView, @NonNull FrameLayout ivMore,
      @NonNull RecyclerView rvMenu) {
    this.rootView = rootView;
    this.ivMore = ivMore;
    this.rvMenu = rvMenu;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatTopShortcutMenuBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails early with a message naming the argument, since the views cannot be attached to a null
    // container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent, which is why parent is what
    // gets bound.
    inflater.inflate(R.layout.chat_top_shortcut_menu, parent);
    return bind(parent);
  }

  @NonNull
  public static ChatTopShortcutMenuBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // iv_more is checked before rv_menu, so when both are absent the message names iv_more.
      id = R.id.iv_more;
      FrameLayout ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.rv_menu;
      RecyclerView rvMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvMenu == null) {
        break missingId;
      }

      return new ChatTopShortcutMenuBinding(rootView, ivMore, rvMenu);
    }
    // getResourceName gives package:id/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
