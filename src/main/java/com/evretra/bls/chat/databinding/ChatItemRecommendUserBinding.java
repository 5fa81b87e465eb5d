/*
 * Turns the chat_item_recommend_user layout into an object holding its ConstraintLayout root, a
 * Button, an STLRoundImageView and two GoogleTextView fields, tvContent and tvName. The no-parent
 * inflate delegates to the three-argument one, which inflates, optionally attaches and calls bind.
 * bind finds the four children in order and constructs the holder only when all exist. Otherwise
 * it throws a NullPointerException with the first missing ID's name.
 */
package com.evretra.bls.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.chat.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.galvenia.common.ui.STLRoundImageView;

public final class ChatItemRecommendUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final STLRoundImageView ivAvatar;

  @NonNull
  public final GoogleTextView tvContent;

  @NonNull
  public final GoogleTextView tvName;

  /**
   * Reached only from bind, after each argument was checked for null.
   */
  private ChatItemRecommendUserBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAdd,
      @NonNull STLRoundImageView ivAvatar, @NonNull GoogleTextView tvContent,
      @NonNull GoogleTextView tvName) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.ivAvatar = ivAvatar;
    this.tvContent = tvContent;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemRecommendUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemRecommendUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root, not the parent. Attaching
    // happens next if asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.chat_item_recommend_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemRecommendUserBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its ID kept for the error message.
    int id;
    missingId: {
      // The IDs btn_add, iv_avatar and tv_name also appear in other bindings in this package. Each
      // lookup searches under this rootView, so matches come only from this layout's views.
      id = R.id.btn_add;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      STLRoundImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_content;
      GoogleTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      GoogleTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ChatItemRecommendUserBinding((ConstraintLayout) rootView, btnAdd, ivAvatar,
          tvContent, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
