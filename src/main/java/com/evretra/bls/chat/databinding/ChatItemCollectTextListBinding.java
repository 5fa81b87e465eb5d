/*
 * Binds a list-item layout, rooted in a ConstraintLayout, that holds an image view, a LinearLayout
 * and three GoogleTextViews to typed fields. Both inflate overloads build the tree from
 * R.layout.chat_item_collect_text_list and pass it to bind. bind can also be called on a view
 * inflated elsewhere. It looks up each child by id and builds the holder through the private
 * constructor, so each binding stays tied to the one view tree it was made from.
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

public final class ChatItemCollectTextListBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot(), whose return type is narrowed to ConstraintLayout
   * so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivSelect;

  @NonNull
  public final LinearLayout llSelect;

  @NonNull
  public final GoogleTextView tvContent;

  @NonNull
  public final GoogleTextView tvSourceName;

  @NonNull
  public final GoogleTextView tvTime;

  private ChatItemCollectTextListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivSelect, @NonNull LinearLayout llSelect,
      @NonNull GoogleTextView tvContent, @NonNull GoogleTextView tvSourceName,
      @NonNull GoogleTextView tvTime) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.llSelect = llSelect;
    this.tvContent = tvContent;
    this.tvSourceName = tvSourceName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemCollectTextListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params derived from a parent, and it
    // comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemCollectTextListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so parent only supplies layout params here and
    // the addView below does the attaching. parent must therefore be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.chat_item_collect_text_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemCollectTextListBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.ivSelect;
      AppCompatImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.llSelect;
      LinearLayout llSelect = ViewBindings.findChildViewById(rootView, id);
      if (llSelect == null) {
        break missingId;
      }

      id = R.id.tvContent;
      GoogleTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvSourceName;
      GoogleTextView tvSourceName = ViewBindings.findChildViewById(rootView, id);
      if (tvSourceName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      GoogleTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new ChatItemCollectTextListBinding((ConstraintLayout) rootView, ivSelect, llSelect,
          tvContent, tvSourceName, tvTime);
    }
    // id still holds the last id tried. If both ivSelect and tvTime are absent, the message names
    // ivSelect, the first in check order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
