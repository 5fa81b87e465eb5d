/*
 * Binds the message-track layout, a ConstraintLayout holding a content frame, a flag image and a
 * text view, to typed fields. inflate loads the layout detached, attaches it only when asked, and
 * passes the root to bind. bind looks up fl_content, iv_flag and tv_content in that order and
 * throws with the name of the first ID it cannot find.
 */
package com.evretra.bls.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.chat.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class ChatLayoutMsgTrackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Lookups are limited to descendants of this root, so the fl_content and tv_content IDs, also
   * used by the message-reference layout, cannot pick up views from another item.
   */
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final GoogleTextView tvContent;

  private ChatLayoutMsgTrackBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flContent, @NonNull ImageView ivFlag,
      @NonNull GoogleTextView tvContent) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.ivFlag = ivFlag;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatLayoutMsgTrackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatLayoutMsgTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached. addView below runs only for attachToParent true and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.chat_layout_msg_track, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatLayoutMsgTrackBinding bind(@NonNull View rootView) {
    // Holds the current lookup's ID. After a break it names the first missing view, for example
    // iv_flag when the frame exists but the flag image does not.
    int id;
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.iv_flag;
      ImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.tv_content;
      GoogleTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // All three views were found. The root cast throws ClassCastException if the view given to
      // bind is not a ConstraintLayout.
      return new ChatLayoutMsgTrackBinding((ConstraintLayout) rootView, flContent, ivFlag,
          tvContent);
    }
    // Only a break reaches this point, so id always names a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
