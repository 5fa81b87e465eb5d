/*
 * Binds the chat tab layout: an icon, a title, an unread-count label and the ConstraintLayout root
 * that contains them. inflate loads R.layout.maincontainer_tab_main_chat and passes the root to
 * bind, which looks up the children and returns a binding only when all are present. llMarket is
 * not a separate child but the root itself, so it and getRoot return the same view.
 */
package com.evretra.bls.maincontainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.maincontainer.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MaincontainerTabMainChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  /**
   * Filled by bind with the root view, not found by ID, so it is identical to getRoot.
   */
  @NonNull
  public final ConstraintLayout llMarket;

  @NonNull
  public final GoogleTextView tvTitle;

  @NonNull
  public final TextView tvUnreadCount;

  private MaincontainerTabMainChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivIcon, @NonNull ConstraintLayout llMarket,
      @NonNull GoogleTextView tvTitle, @NonNull TextView tvUnreadCount) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.llMarket = llMarket;
    this.tvTitle = tvTitle;
    this.tvUnreadCount = tvUnreadCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaincontainerTabMainChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaincontainerTabMainChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.maincontainer_tab_main_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaincontainerTabMainChatBinding bind(@NonNull View rootView) {
    // Required child views are looked up in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // The cast comes after the iv_icon lookup. A missing icon is reported by name first; a root
      // of another type throws ClassCastException only once the icon was found.
      ConstraintLayout llMarket = (ConstraintLayout) rootView;

      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unread_count;
      TextView tvUnreadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadCount == null) {
        break missingId;
      }

      return new MaincontainerTabMainChatBinding((ConstraintLayout) rootView, ivIcon, llMarket,
          tvTitle, tvUnreadCount);
    }
    // The label is left holding the ID whose lookup failed, and getResourceName turns it into the
    // name shown in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
