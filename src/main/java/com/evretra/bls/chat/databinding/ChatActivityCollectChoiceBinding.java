/*
 * Binds the chat_activity_collect_choice layout, whose root is a ConstraintLayout, to typed final
 * fields for an action bar, a bottom ConstraintLayout, delete and forward image views and a
 * RecyclerView. The inflate overloads build the tree without attaching it, add it to the parent
 * only on request, and pass the root to bind. bind looks up all five children by id and throws on
 * the first one that is missing.
 */
package com.evretra.bls.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.chat.R;

/**
 * Holds final references that are set once, all taken from the single root passed to bind.
 */
public final class ChatActivityCollectChoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout actionBar;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final AppCompatImageView ivForward;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Private, so instances come only from bind after all five lookups have returned non-null views.
   */
  private ChatActivityCollectChoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout actionBar, @NonNull ConstraintLayout clBottom,
      @NonNull AppCompatImageView ivDelete, @NonNull AppCompatImageView ivForward,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.clBottom = clBottom;
    this.ivDelete = ivDelete;
    this.ivForward = ivForward;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received, already cast, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ChatActivityCollectChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params are generated for the root, so its layout_ attributes are
    // ignored until it is added with params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatActivityCollectChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the layout root; a true attachToParent
    // with a null parent fails in addView with NullPointerException.
    View root = inflater.inflate(R.layout.chat_activity_collect_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatActivityCollectChoiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // These ids use camelCase names, unlike the snake_case ids in the room detail layout; the
    // order of lookups decides which id is reported when several views are absent.
    missingId: {
      id = R.id.actionBar;
      FrameLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.clBottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivForward;
      AppCompatImageView ivForward = ViewBindings.findChildViewById(rootView, id);
      if (ivForward == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view passed to bind is not a
      // ConstraintLayout.
      return new ChatActivityCollectChoiceBinding((ConstraintLayout) rootView, actionBar, clBottom,
          ivDelete, ivForward, recycler);
    }
    // Resolves the stored id to its full resource name, so a missing recycler yields a message
    // ending in id/recycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
