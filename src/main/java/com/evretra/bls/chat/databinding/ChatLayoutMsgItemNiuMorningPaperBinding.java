/*
 * Binds the morning-paper chat item layout, whose root is a FrameLayout, to typed fields. inflate
 * loads the layout and passes its root to bind, which looks up four child views by ID. The
 * container field reuses the root itself instead of a lookup. A failed lookup leaves its ID in id
 * and ends in an exception naming that resource.
 */
package com.evretra.bls.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.chat.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class ChatLayoutMsgItemNiuMorningPaperBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clBanner;

  /**
   * Refers to the same object as rootView, so changes made through either field affect one view.
   */
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final GoogleTextView tvTitle;

  @NonNull
  public final GoogleTextView tvUpdateTime;

  @NonNull
  public final GoogleTextView tvUpdateValue;

  private ChatLayoutMsgItemNiuMorningPaperBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clBanner, @NonNull FrameLayout flContainer,
      @NonNull LinearLayout llContent, @NonNull GoogleTextView tvTitle,
      @NonNull GoogleTextView tvUpdateTime, @NonNull GoogleTextView tvUpdateValue) {
    this.rootView = rootView;
    this.clBanner = clBanner;
    this.flContainer = flContainer;
    this.llContent = llContent;
    this.tvTitle = tvTitle;
    this.tvUpdateTime = tvUpdateTime;
    this.tvUpdateValue = tvUpdateValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatLayoutMsgItemNiuMorningPaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatLayoutMsgItemNiuMorningPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params. Attaching happens below, so
    // the returned root is the inflated layout and not the parent.
    View root = inflater.inflate(R.layout.chat_layout_msg_item_niu_morning_paper, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatLayoutMsgItemNiuMorningPaperBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress so the code after the block can report which one
    // failed. For example, a layout lacking tv_title passes cl_banner and ll_content, then throws
    // naming tv_title.
    int id;
    missingId: {
      id = R.id.cl_banner;
      ConstraintLayout clBanner = ViewBindings.findChildViewById(rootView, id);
      if (clBanner == null) {
        break missingId;
      }

      // The container is the root view itself.
      FrameLayout flContainer = (FrameLayout) rootView;

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_update_time;
      GoogleTextView tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      id = R.id.tv_update_value;
      GoogleTextView tvUpdateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateValue == null) {
        break missingId;
      }

      // flContainer and the root argument are the same cast of rootView. A root that is not a
      // FrameLayout already fails at the earlier flContainer cast.
      return new ChatLayoutMsgItemNiuMorningPaperBinding((FrameLayout) rootView, clBanner,
          flContainer, llContent, tvTitle, tvUpdateTime, tvUpdateValue);
    }
    // Only a break reaches here, so id is always the first ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
