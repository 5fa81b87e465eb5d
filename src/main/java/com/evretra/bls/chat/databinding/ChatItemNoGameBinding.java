/*
 * Wraps an inflated chat_item_no_game layout and keeps typed references to its ConstraintLayout
 * root and four child views, so callers do not repeat lookups. Both inflate overloads end in bind.
 * bind resolves every child by id and either builds the holder or throws, naming the first id it
 * could not find. Use inflate for a new view tree, or bind when the tree already exists.
 */
package com.evretra.bls.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.chat.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class ChatItemNoGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivAbnormal;

  @NonNull
  public final LinearLayout llAbnormal;

  @NonNull
  public final GoogleTextView tvAbnormal;

  @NonNull
  public final GoogleTextView tvMatch;

  private ChatItemNoGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivAbnormal, @NonNull LinearLayout llAbnormal,
      @NonNull GoogleTextView tvAbnormal, @NonNull GoogleTextView tvMatch) {
    this.rootView = rootView;
    this.ivAbnormal = ivAbnormal;
    this.llAbnormal = llAbnormal;
    this.tvAbnormal = tvAbnormal;
    this.tvMatch = tvMatch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemNoGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemNoGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent's layout params apply, but returns
    // the new root rather than parent, so bind gets the layout's own root. Attaching happens
    // separately below. A true attachToParent needs a non-null parent, or addView fails.
    View root = inflater.inflate(R.layout.chat_item_no_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemNoGameBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out with id still holding that lookup's id. Example: if ll_abnormal is
    // absent, iv_abnormal was already found, so the message names the resource ending in
    // id/ll_abnormal. The constructor runs only when all four are found.
    missingId: {
      id = R.id.iv_abnormal;
      AppCompatImageView ivAbnormal = ViewBindings.findChildViewById(rootView, id);
      if (ivAbnormal == null) {
        break missingId;
      }

      id = R.id.ll_abnormal;
      LinearLayout llAbnormal = ViewBindings.findChildViewById(rootView, id);
      if (llAbnormal == null) {
        break missingId;
      }

      id = R.id.tv_abnormal;
      GoogleTextView tvAbnormal = ViewBindings.findChildViewById(rootView, id);
      if (tvAbnormal == null) {
        break missingId;
      }

      id = R.id.tv_match;
      GoogleTextView tvMatch = ViewBindings.findChildViewById(rootView, id);
      if (tvMatch == null) {
        break missingId;
      }

      // The bound view must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ChatItemNoGameBinding((ConstraintLayout) rootView, ivAbnormal, llAbnormal,
          tvAbnormal, tvMatch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
