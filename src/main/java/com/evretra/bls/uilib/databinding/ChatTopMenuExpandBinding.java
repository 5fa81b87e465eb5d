/*
 * Binds the chat_top_menu_expand layout by inflating it directly into a caller-supplied parent and
 * treating that parent as the root. bind then finds five required children beneath the root: the
 * content container, the collapse row, the mask layer, the menu RecyclerView and the title. It
 * throws with the id of the first one not found. No inflate form without a parent exists, so the
 * views always end up inside the caller's container.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.ruffian.library.widget.RConstraintLayout;

public final class ChatTopMenuExpandBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate rather than a view from the layout, which is why its type
   * stays plain View.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RConstraintLayout content;

  @NonNull
  public final LinearLayout llCollapse;

  @NonNull
  public final View maskLayer;

  @NonNull
  public final RecyclerView rvMenu;

  @NonNull
  public final GoogleTextView title;

  private ChatTopMenuExpandBinding(@NonNull View rootView, @NonNull RConstraintLayout content,
      @NonNull LinearLayout llCollapse, @NonNull View maskLayer, @NonNull RecyclerView rvMenu,
      @NonNull GoogleTextView title) {
    this.rootView = rootView;
    this.content = content;
    this.llCollapse = llCollapse;
    this.maskLayer = maskLayer;
    this.rvMenu = rvMenu;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent is required because the layout's views are added straight into it; the explicit null
   * check fails early with a message naming the argument.
   */
  @NonNull
  public static ChatTopMenuExpandBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so bind searches parent for
    // the children.
    inflater.inflate(R.layout.chat_top_menu_expand, parent);
    return bind(parent);
  }

  @NonNull
  public static ChatTopMenuExpandBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Order decides which id is reported: content first, then ll_collapse, mask_layer, rv_menu
      // and title. With both content and title absent, the message names content.
      id = R.id.content;
      RConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.ll_collapse;
      LinearLayout llCollapse = ViewBindings.findChildViewById(rootView, id);
      if (llCollapse == null) {
        break missingId;
      }

      id = R.id.mask_layer;
      View maskLayer = ViewBindings.findChildViewById(rootView, id);
      if (maskLayer == null) {
        break missingId;
      }

      id = R.id.rv_menu;
      RecyclerView rvMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvMenu == null) {
        break missingId;
      }

      id = R.id.title;
      GoogleTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ChatTopMenuExpandBinding(rootView, content, llCollapse, maskLayer, rvMenu, title);
    }
    // getResourceName yields package:id/entry text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
