/*
 * Binds a layout with a ConstraintLayout root holding two round images, four text views and two
 * plain divider views. The inflate overloads inflate that layout and pass the root to bind, which
 * resolves all eight children by id in declaration order before casting the root and constructing
 * the binding. A missing child ends the lookup with a NullPointerException naming the first absent
 * id, so no partial binding is ever returned.
 */
package com.evretra.bls.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.chat.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.SuperTextView;
import com.galvenia.common.ui.STLRoundImageView;

public final class ChatItemNiuMorningPaperChampionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final STLRoundImageView ivAvatar;

  @NonNull
  public final STLRoundImageView ivFlag;

  @NonNull
  public final GoogleTextView tvData;

  @NonNull
  public final GoogleTextView tvName;

  @NonNull
  public final GoogleTextView tvSerialNumber;

  @NonNull
  public final SuperTextView tvTag;

  /**
   * Plain View, so any view type under v_divider_1 satisfies the lookup.
   */
  @NonNull
  public final View vDivider1;

  @NonNull
  public final View vDivider2;

  private ChatItemNiuMorningPaperChampionBinding(@NonNull ConstraintLayout rootView,
      @NonNull STLRoundImageView ivAvatar, @NonNull STLRoundImageView ivFlag,
      @NonNull GoogleTextView tvData, @NonNull GoogleTextView tvName,
      @NonNull GoogleTextView tvSerialNumber, @NonNull SuperTextView tvTag,
      @NonNull View vDivider1, @NonNull View vDivider2) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivFlag = ivFlag;
    this.tvData = tvData;
    this.tvName = tvName;
    this.tvSerialNumber = tvSerialNumber;
    this.tvTag = tvTag;
    this.vDivider1 = vDivider1;
    this.vDivider2 = vDivider2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemNiuMorningPaperChampionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemNiuMorningPaperChampionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps parent for layout params only. With attachToParent true, the view is added to
    // the parent by hand, so the parent must not be null.
    View root = inflater.inflate(R.layout.chat_item_niu_morning_paper_champion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemNiuMorningPaperChampionBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      // The generic lookup is cast to the declared type, so a view with this id but of another
      // class throws ClassCastException instead of breaking out.
      STLRoundImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_flag;
      STLRoundImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.tv_data;
      GoogleTextView tvData = ViewBindings.findChildViewById(rootView, id);
      if (tvData == null) {
        break missingId;
      }

      id = R.id.tv_name;
      GoogleTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_serial_number;
      GoogleTextView tvSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSerialNumber == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      SuperTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // Example: if tv_tag exists but v_divider_1 and v_divider_2 are absent, id holds v_divider_1
      // when the block breaks, and the message names it.
      id = R.id.v_divider_1;
      View vDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (vDivider1 == null) {
        break missingId;
      }

      id = R.id.v_divider_2;
      View vDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (vDivider2 == null) {
        break missingId;
      }

      // Reached only with all eight children non-null; the root cast can still throw
      // ClassCastException if the root is not a ConstraintLayout.
      return new ChatItemNiuMorningPaperChampionBinding((ConstraintLayout) rootView, ivAvatar, ivFlag,
          tvData, tvName, tvSerialNumber, tvTag, vDivider1, vDivider2);
    }
    // getResourceName yields package:type/entry, for example package:id/tv_name for a missing name
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
