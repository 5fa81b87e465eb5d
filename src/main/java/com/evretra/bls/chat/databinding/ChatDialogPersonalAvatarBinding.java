/*
 * Binds the chat_dialog_personal_avatar layout, a ConstraintLayout holding a close icon, a
 * RecyclerView, an RView, a BLStateLayout and a title text. inflate loads the layout and hands its
 * root to bind. bind resolves the five children in order and throws on the first one missing. Once
 * bind returns, every public field holds a view.
 */
package com.evretra.bls.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.chat.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.statelayout.BLStateLayout;
import com.ruffian.library.widget.RView;

public final class ChatDialogPersonalAvatarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RView rvLine;

  @NonNull
  public final BLStateLayout stateLayout;

  @NonNull
  public final GoogleTextView tvTitle;

  private ChatDialogPersonalAvatarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull RecyclerView recycler, @NonNull RView rvLine,
      @NonNull BLStateLayout stateLayout, @NonNull GoogleTextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.recycler = recycler;
    this.rvLine = rvLine;
    this.stateLayout = stateLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatDialogPersonalAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so parent-dependent layout_ attributes on the root are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatDialogPersonalAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects, not the
    // parent. When attachToParent is true the root is added manually, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.chat_dialog_personal_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatDialogPersonalAvatarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each id is stored before its lookup, so a break carries out the id that failed. For example,
    // with ivClose and recycler present but rvLine absent, id is R.id.rvLine and the exception
    // names that entry.
    missingId: {
      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.rvLine;
      RView rvLine = ViewBindings.findChildViewById(rootView, id);
      if (rvLine == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      BLStateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All five children are confirmed non-null here, matching the @NonNull fields. The cast
      // throws ClassCastException if the root is not a ConstraintLayout.
      return new ChatDialogPersonalAvatarBinding((ConstraintLayout) rootView, ivClose, recycler,
          rvLine, stateLayout, tvTitle);
    }
    // Converts the failing numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
