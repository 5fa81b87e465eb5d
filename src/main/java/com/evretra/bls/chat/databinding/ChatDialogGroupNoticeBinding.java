/*
 * Binds the chat_dialog_group_notice layout, whose root is a ConstraintLayout. inflate creates the
 * view tree, and bind looks up eight required child ids in order. bind builds the binding only
 * when all eight are found; otherwise it throws with the name of the first missing id. Since bind
 * is the only caller of the private constructor, the fields of a constructed binding are never
 * null.
 */
package com.evretra.bls.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.chat.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class ChatDialogGroupNoticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * There are three ImageView and five GoogleTextView fields. bind's generic lookups cast to these
   * types, so a view of another class under one of these ids fails with ClassCastException rather
   * than the missing-view error.
   */
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final GoogleTextView tvContent;

  @NonNull
  public final GoogleTextView tvDetail;

  @NonNull
  public final GoogleTextView tvName;

  @NonNull
  public final GoogleTextView tvTime;

  @NonNull
  public final GoogleTextView tvTitle;

  /**
   * Private and called only from bind once every lookup is non-null; the arguments follow the
   * field order.
   */
  private ChatDialogGroupNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivContent, @NonNull ImageView ivLine,
      @NonNull GoogleTextView tvContent, @NonNull GoogleTextView tvDetail,
      @NonNull GoogleTextView tvName, @NonNull GoogleTextView tvTime,
      @NonNull GoogleTextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivContent = ivContent;
    this.ivLine = ivLine;
    this.tvContent = tvContent;
    this.tvDetail = tvDetail;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatDialogGroupNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params during inflation. The root is added to parent only when
   * attachToParent is true, which then needs a non-null parent, and the add happens before bind
   * checks the ids.
   */
  @NonNull
  public static ChatDialogGroupNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_dialog_group_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatDialogGroupNoticeBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error below.
    int id;
    // Lookup order decides which id gets reported. With iv_content and tv_title both absent, the
    // block breaks at iv_content, because it is searched third from last while tv_title is
    // searched last.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_content;
      ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.iv_line;
      ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.tv_content;
      GoogleTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      GoogleTextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_name;
      GoogleTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      GoogleTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Constructs only after the eighth lookup, tv_title, succeeds. The ConstraintLayout cast of
      // rootView happens here, after all the lookups.
      return new ChatDialogGroupNoticeBinding((ConstraintLayout) rootView, ivClose, ivContent,
          ivLine, tvContent, tvDetail, tvName, tvTime, tvTitle);
    }
    // Reached only by a break, with id still set to the failed lookup; the resource name makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
