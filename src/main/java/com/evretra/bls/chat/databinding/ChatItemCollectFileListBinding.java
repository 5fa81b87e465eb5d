/*
 * Binds the chat_item_collect_file_list layout, a ConstraintLayout root, to fields for two image
 * views, a LinearLayout and four text views. Each inflate overload finishes in bind. bind looks up
 * the seven children in sequence and throws a NullPointerException naming the first one absent;
 * otherwise it casts the root and passes everything to the private constructor. The fields are
 * final and set once, so a returned binding keeps the same views for its lifetime.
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

public final class ChatItemCollectFileListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivSelect;

  @NonNull
  public final AppCompatImageView ivType;

  @NonNull
  public final LinearLayout llSelect;

  @NonNull
  public final GoogleTextView tvSourceName;

  @NonNull
  public final GoogleTextView tvSubTitle;

  @NonNull
  public final GoogleTextView tvTime;

  @NonNull
  public final GoogleTextView tvTitle;

  /**
   * The constructor is private and called only by bind, once each lookup has returned a non-null
   * view.
   */
  private ChatItemCollectFileListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivSelect, @NonNull AppCompatImageView ivType,
      @NonNull LinearLayout llSelect, @NonNull GoogleTextView tvSourceName,
      @NonNull GoogleTextView tvSubTitle, @NonNull GoogleTextView tvTime,
      @NonNull GoogleTextView tvTitle) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.ivType = ivType;
    this.llSelect = llSelect;
    this.tvSourceName = tvSourceName;
    this.tvSubTitle = tvSubTitle;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemCollectFileListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root is neither given parent layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemCollectFileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind always receives the inflated root. When attachToParent
    // is true, the parent is joined only through addView below.
    View root = inflater.inflate(R.layout.chat_item_collect_file_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemCollectFileListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // id is updated before each lookup, so after a break it identifies the child that returned
      // null. With several absent, ivSelect is checked and reported first.
      id = R.id.ivSelect;
      AppCompatImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.ivType;
      AppCompatImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.llSelect;
      LinearLayout llSelect = ViewBindings.findChildViewById(rootView, id);
      if (llSelect == null) {
        break missingId;
      }

      id = R.id.tvSourceName;
      GoogleTextView tvSourceName = ViewBindings.findChildViewById(rootView, id);
      if (tvSourceName == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      GoogleTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTime;
      GoogleTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens after all lookups, so a missing child is reported
      // before a root of another type would throw ClassCastException.
      return new ChatItemCollectFileListBinding((ConstraintLayout) rootView, ivSelect, ivType,
          llSelect, tvSourceName, tvSubTitle, tvTime, tvTitle);
    }
    // For example, if every lookup succeeds except tvTime, id equals R.id.tvTime, and the
    // exception message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
