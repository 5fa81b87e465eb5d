/*
 * Inflates or wraps the mine_item_message_list layout and exposes its container, two images, four
 * text views and a divider as typed fields. The inflate overloads feed into bind, which checks
 * each required child in a fixed order. It builds the binding only when all of them are present
 * and otherwise throws, naming the first missing ID. getRoot and clContain refer to the same
 * ConstraintLayout.
 */
package com.evretra.bls.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.mine.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MineItemMessageListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContain;

  @NonNull
  public final ImageView ivContentImage;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final GoogleTextView tvContext;

  @NonNull
  public final GoogleTextView tvDetail;

  @NonNull
  public final GoogleTextView tvTime;

  @NonNull
  public final GoogleTextView tvTitle;

  @NonNull
  public final View viewLine;

  private MineItemMessageListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContain, @NonNull ImageView ivContentImage,
      @NonNull ImageView ivType, @NonNull GoogleTextView tvContext,
      @NonNull GoogleTextView tvDetail, @NonNull GoogleTextView tvTime,
      @NonNull GoogleTextView tvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.clContain = clContain;
    this.ivContentImage = ivContentImage;
    this.ivType = ivType;
    this.tvContext = tvContext;
    this.tvDetail = tvDetail;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineItemMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the root free to be added later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given, with attach set to false, so the inflater builds layout parameters for
    // it without adding the view. The addView below does the attaching and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.mine_item_message_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemMessageListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException ahead of every missing-view check.
      ConstraintLayout clContain = (ConstraintLayout) rootView;

      // Lookups run in this order and stop at the first null, and id then still holds that view's
      // ID. For example, if both images and tv_context are found but tv_detail is not, the message
      // names tv_detail.
      id = R.id.iv_content_image;
      ImageView ivContentImage = ViewBindings.findChildViewById(rootView, id);
      if (ivContentImage == null) {
        break missingId;
      }

      id = R.id.iv_type;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.tv_context;
      GoogleTextView tvContext = ViewBindings.findChildViewById(rootView, id);
      if (tvContext == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      GoogleTextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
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

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new MineItemMessageListBinding((ConstraintLayout) rootView, clContain, ivContentImage,
          ivType, tvContext, tvDetail, tvTime, tvTitle, viewLine);
    }
    // Converts the stored ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
