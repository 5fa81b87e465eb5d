/*
 * Binds a chat message item layout whose root is a ConstraintLayout holding two image views, three
 * text views and a divider view, and exposes each of them as a final field. Callers either inflate
 * the layout through one of the inflate overloads, which both end in bind, or hand an already
 * inflated root straight to bind. bind looks up every child by id in a fixed order. It builds the
 * instance only when all six are found, and otherwise throws naming the first id that was absent.
 * The fields are set once in the private constructor and never reassigned.
 */
package com.evretra.bls.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.chat.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class ChatLayoutMsgItemCommonShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivSubIcon;

  @NonNull
  public final GoogleTextView tvContent;

  @NonNull
  public final GoogleTextView tvSubTitle;

  @NonNull
  public final GoogleTextView tvTitle;

  /**
   * Typed as plain View, so whatever view class the layout puts under v_divider satisfies this
   * lookup.
   */
  @NonNull
  public final View vDivider;

  private ChatLayoutMsgItemCommonShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivIcon, @NonNull AppCompatImageView ivSubIcon,
      @NonNull GoogleTextView tvContent, @NonNull GoogleTextView tvSubTitle,
      @NonNull GoogleTextView tvTitle, @NonNull View vDivider) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivSubIcon = ivSubIcon;
    this.tvContent = tvContent;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatLayoutMsgItemCommonShareBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params derived from a parent, and no
    // parent is touched.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatLayoutMsgItemCommonShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params that suit it, but attaching is
    // always left false here and done by addView below. Because of that, attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.chat_layout_msg_item_common_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatLayoutMsgItemCommonShareBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_sub_icon;
      AppCompatImageView ivSubIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSubIcon == null) {
        break missingId;
      }

      id = R.id.tv_content;
      GoogleTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      GoogleTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all six children were found, and throws
      // ClassCastException if the given root is of another class.
      return new ChatLayoutMsgItemCommonShareBinding((ConstraintLayout) rootView, ivIcon, ivSubIcon,
          tvContent, tvSubTitle, tvTitle, vDivider);
    }
    // This is reached only through a break, so id still holds the id whose lookup returned null;
    // getResourceName turns it into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
