/*
 * Binds chat_layout_session_header, a LinearLayout root holding a plain View with id divider, a
 * ChatTopShortcutMenu and an AdView. The static inflate methods create the view tree and pass its
 * root to bind, and bind also accepts a root inflated elsewhere. The three children are looked up
 * in the order divider, top_menu, view_ad. The binding is built only when all three exist.
 */
package com.evretra.bls.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.chat.R;
import com.evretra.bls.uilib.ad.widget.AdView;
import com.evretra.bls.uilib.shortcut.ChatTopShortcutMenu;

public final class ChatLayoutSessionHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ChatTopShortcutMenu topMenu;

  @NonNull
  public final AdView viewAd;

  private ChatLayoutSessionHeaderBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull ChatTopShortcutMenu topMenu, @NonNull AdView viewAd) {
    this.rootView = rootView;
    this.divider = divider;
    this.topMenu = topMenu;
    this.viewAd = viewAd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatLayoutSessionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatLayoutSessionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_layout_session_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatLayoutSessionHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.divider;
      // divider is looked up as a plain View, so a view of any type with this id meets the
      // requirement.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.top_menu;
      ChatTopShortcutMenu topMenu = ViewBindings.findChildViewById(rootView, id);
      if (topMenu == null) {
        break missingId;
      }

      id = R.id.view_ad;
      AdView viewAd = ViewBindings.findChildViewById(rootView, id);
      if (viewAd == null) {
        break missingId;
      }

      // Reached only after all three lookups returned non-null; the cast throws if the root is not
      // a LinearLayout.
      return new ChatLayoutSessionHeaderBinding((LinearLayout) rootView, divider, topMenu, viewAd);
    }
    // Lookups run in order, so a layout missing both top_menu and view_ad reports only top_menu.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
