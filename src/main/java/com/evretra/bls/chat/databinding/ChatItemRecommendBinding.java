/*
 * Binds a layout whose root is a CardView containing an add button, a delete image, a round head
 * image and two text views. Inflation funnels into bind, which fetches five children by id in
 * order, reuses the root as layoutRoot and builds the binding. If a child is missing, it throws a
 * NullPointerException naming the first id it could not find.
 */
package com.evretra.bls.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.chat.R;
import com.galvenia.common.ui.STLRoundImageView;

public final class ChatItemRecommendBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final STLRoundImageView ivHeadImg;

  /**
   * Same object as rootView, because bind assigns the cast root to both.
   */
  @NonNull
  public final CardView layoutRoot;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRecommendReason;

  private ChatItemRecommendBinding(@NonNull CardView rootView, @NonNull Button btnAdd,
      @NonNull ImageView ivDelete, @NonNull STLRoundImageView ivHeadImg,
      @NonNull CardView layoutRoot, @NonNull TextView tvName,
      @NonNull TextView tvRecommendReason) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.ivDelete = ivDelete;
    this.ivHeadImg = ivHeadImg;
    this.layoutRoot = layoutRoot;
    this.tvName = tvName;
    this.tvRecommendReason = tvRecommendReason;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only provides layout params; the addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.chat_item_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemRecommendBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then names it in the exception.
    int id;
    missingId: {
      // Ids here mix camelCase (btnAdd, ivDelete, tvName, tvRecommendReason) with snake_case
      // (iv_head_img), and each must match the layout resource exactly.
      id = R.id.btnAdd;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_head_img;
      STLRoundImageView ivHeadImg = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadImg == null) {
        break missingId;
      }

      // Cast rather than looked up, once the first three checks pass; a root of another type
      // throws ClassCastException here.
      CardView layoutRoot = (CardView) rootView;

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Example: if only tvRecommendReason is missing, the earlier lookups succeed, id ends as
      // tvRecommendReason, and the exception names it.
      id = R.id.tvRecommendReason;
      TextView tvRecommendReason = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendReason == null) {
        break missingId;
      }

      return new ChatItemRecommendBinding((CardView) rootView, btnAdd, ivDelete, ivHeadImg,
          layoutRoot, tvName, tvRecommendReason);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
