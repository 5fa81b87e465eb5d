/*
 * Binds the expert ask input layout to typed fields, with an RLinearLayout as root. Inflate
 * creates the view tree and calls bind. Bind looks up four children by id and reuses the root as
 * llBottomComment, so that field and getRoot return the same object. Any missing child ends
 * binding with a NullPointerException naming its id.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.expression.util.BlExpressionTextView;
import com.ruffian.library.widget.RLinearLayout;

public final class MarketExpertAskInputBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivAddImage;

  @NonNull
  public final AppCompatImageView ivEdit;

  @NonNull
  public final AppCompatImageView ivExpression;

  /**
   * Not a child: bind assigns the root view here, so changes to it also change what getRoot
   * returns.
   */
  @NonNull
  public final RLinearLayout llBottomComment;

  @NonNull
  public final BlExpressionTextView tvComment;

  private MarketExpertAskInputBinding(@NonNull RLinearLayout rootView,
      @NonNull AppCompatImageView ivAddImage, @NonNull AppCompatImageView ivEdit,
      @NonNull AppCompatImageView ivExpression, @NonNull RLinearLayout llBottomComment,
      @NonNull BlExpressionTextView tvComment) {
    this.rootView = rootView;
    this.ivAddImage = ivAddImage;
    this.ivEdit = ivEdit;
    this.ivExpression = ivExpression;
    this.llBottomComment = llBottomComment;
    this.tvComment = tvComment;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketExpertAskInputBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false yield a detached root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketExpertAskInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the addView below needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.market_expert_ask_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketExpertAskInputBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.iv_add_image;
      // findChildViewById searches only below the root, so it could not find the root itself.
      AppCompatImageView ivAddImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAddImage == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      AppCompatImageView ivEdit = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_expression;
      AppCompatImageView ivExpression = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivExpression == null) {
        break missingId;
      }

      // The root view itself is the bottom comment layout.
      RLinearLayout llBottomComment = (RLinearLayout) rootView;

      // The root step above does not set id; its cast can fail only with ClassCastException.
      // Example: if tv_comment is missing, id is R.id.tv_comment at the break.
      id = R.id.tv_comment;
      BlExpressionTextView tvComment = (BlExpressionTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      // The same root object is passed twice, as rootView and as llBottomComment.
      return new MarketExpertAskInputBinding((RLinearLayout) rootView, ivAddImage, ivEdit,
          ivExpression, llBottomComment, tvComment);
    }
    // Reached only through a break, so id names the child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
