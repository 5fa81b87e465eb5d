/*
 * Binds the chat_guide_dialog layout, whose ConstraintLayout root contains the
 * chat_free_form_enter layout as a nested view. bind finds that nested view by id and hands it to
 * ChatFreeFormEnterBinding.bind, then resolves three more ids. Failures in either bind surface as
 * a NullPointerException naming the missing id.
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
import com.evretra.bls.uilib.widget.SuperTextView;
import com.ruffian.library.widget.RConstraintLayout;

public final class ChatGuideDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a view. Its own fields reach the views inside the included
   * layout, and its getRoot is the view found under the chat_free_form_enter id.
   */
  @NonNull
  public final ChatFreeFormEnterBinding chatFreeFormEnter;

  @NonNull
  public final RConstraintLayout clEnter;

  @NonNull
  public final ImageView ivGuide;

  @NonNull
  public final SuperTextView tvGuideTitle;

  private ChatGuideDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChatFreeFormEnterBinding chatFreeFormEnter,
      @NonNull RConstraintLayout clEnter, @NonNull ImageView ivGuide,
      @NonNull SuperTextView tvGuideTitle) {
    this.rootView = rootView;
    this.chatFreeFormEnter = chatFreeFormEnter;
    this.clEnter = clEnter;
    this.ivGuide = ivGuide;
    this.tvGuideTitle = tvGuideTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatGuideDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatGuideDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_guide_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatGuideDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Checks run in order: the nested view, then cl_enter, iv_guide and tv_guide_title. The first
    // one missing decides the message.
    missingId: {
      id = R.id.chat_free_form_enter;
      // Looked up as a plain View because only the nested bind needs its concrete type.
      View chatFreeFormEnter = ViewBindings.findChildViewById(rootView, id);
      if (chatFreeFormEnter == null) {
        break missingId;
      }
      // Runs before cl_enter is checked. A missing view inside the nested layout therefore throws
      // from ChatFreeFormEnterBinding.bind, naming an inner id such as tv_quote, before any of the
      // remaining ids here are tried.
      ChatFreeFormEnterBinding binding_chatFreeFormEnter = ChatFreeFormEnterBinding.bind(chatFreeFormEnter);

      id = R.id.cl_enter;
      RConstraintLayout clEnter = ViewBindings.findChildViewById(rootView, id);
      if (clEnter == null) {
        break missingId;
      }

      id = R.id.iv_guide;
      ImageView ivGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide == null) {
        break missingId;
      }

      id = R.id.tv_guide_title;
      SuperTextView tvGuideTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideTitle == null) {
        break missingId;
      }

      // Casting the root happens only after the nested binding and all three direct views exist.
      return new ChatGuideDialogBinding((ConstraintLayout) rootView, binding_chatFreeFormEnter,
          clEnter, ivGuide, tvGuideTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
