/*
 * Gives typed access to the chat_fragment_expression_emoji layout, whose root is a FrameLayout
 * rather than the ConstraintLayout of the other bindings here. Inflating hands the new tree to
 * bind, which looks up six children in a fixed order: a MirrorImageView, two RecyclerView, two
 * TextView and a plain View. Binding either succeeds with all six set or throws
 * NullPointerException naming the first missing id, so callers may use every field without null
 * checks.
 */
package com.evretra.bls.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.chat.R;
import com.evretra.bls.uilib.utils.MirrorImageView;

public final class ChatFragmentExpressionEmojiBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MirrorImageView ivDelete;

  @NonNull
  public final RecyclerView rvAll;

  @NonNull
  public final RecyclerView rvRecentUse;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvRecentUse;

  @NonNull
  public final View vSpace;

  private ChatFragmentExpressionEmojiBinding(@NonNull FrameLayout rootView,
      @NonNull MirrorImageView ivDelete, @NonNull RecyclerView rvAll,
      @NonNull RecyclerView rvRecentUse, @NonNull TextView tvAll, @NonNull TextView tvRecentUse,
      @NonNull View vSpace) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.rvAll = rvAll;
    this.rvRecentUse = rvRecentUse;
    this.tvAll = tvAll;
    this.tvRecentUse = tvRecentUse;
    this.vSpace = vSpace;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatFragmentExpressionEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatFragmentExpressionEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps the inflater from attaching; the check below attaches by hand, and a
    // true flag with a null parent fails in addView.
    View root = inflater.inflate(R.layout.chat_fragment_expression_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatFragmentExpressionEmojiBinding bind(@NonNull View rootView) {
    // Any lookup that fails leaves the block with its id, reported below.
    int id;
    missingId: {
      // If both iv_delete and rv_all were missing, only iv_delete would be named, because the
      // block exits at the first null.
      id = R.id.iv_delete;
      MirrorImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.rv_all;
      RecyclerView rvAll = ViewBindings.findChildViewById(rootView, id);
      if (rvAll == null) {
        break missingId;
      }

      id = R.id.rv_recent_use;
      RecyclerView rvRecentUse = ViewBindings.findChildViewById(rootView, id);
      if (rvRecentUse == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_recent_use;
      TextView tvRecentUse = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentUse == null) {
        break missingId;
      }

      id = R.id.v_space;
      View vSpace = ViewBindings.findChildViewById(rootView, id);
      if (vSpace == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after all lookups have
      // passed.
      return new ChatFragmentExpressionEmojiBinding((FrameLayout) rootView, ivDelete, rvAll,
          rvRecentUse, tvAll, tvRecentUse, vSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
