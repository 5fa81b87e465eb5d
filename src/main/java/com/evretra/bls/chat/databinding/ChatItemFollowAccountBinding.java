/*
 * Holds typed references to the views of the chat_item_follow_account layout, so callers reach
 * them without their own id lookups. Either inflate overload builds the layout and hands its root
 * to bind. bind finds each required child by id and passes them all to the private constructor, so
 * an instance never has an unset field. If any child is absent, bind throws instead of returning a
 * partial object, and the root must be a ConstraintLayout.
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
import com.evretra.bls.uilib.niu.view.NiuAccountTagsView;
import com.evretra.bls.uilib.widget.GoogleRTextView;
import com.google.android.flexbox.FlexboxLayout;
import com.galvenia.common.ui.STLRoundImageView;

public final class ChatItemFollowAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FlexboxLayout flexboxLayout;

  @NonNull
  public final STLRoundImageView ivHead;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final NiuAccountTagsView tagsView;

  @NonNull
  public final GoogleRTextView tvEndTime;

  @NonNull
  public final GoogleRTextView tvFollowAccount;

  @NonNull
  public final GoogleRTextView tvName;

  @NonNull
  public final View viewLine;

  private ChatItemFollowAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlexboxLayout flexboxLayout, @NonNull STLRoundImageView ivHead,
      @NonNull ConstraintLayout layoutRoot, @NonNull NiuAccountTagsView tagsView,
      @NonNull GoogleRTextView tvEndTime, @NonNull GoogleRTextView tvFollowAccount,
      @NonNull GoogleRTextView tvName, @NonNull View viewLine) {
    this.rootView = rootView;
    this.flexboxLayout = flexboxLayout;
    this.ivHead = ivHead;
    this.layoutRoot = layoutRoot;
    this.tagsView = tagsView;
    this.tvEndTime = tvEndTime;
    this.tvFollowAccount = tvFollowAccount;
    this.tvName = tvName;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemFollowAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, and there is nothing to
    // attach to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemFollowAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own, and the root is added afterwards when attachToParent is
    // true. In that case parent must be non-null, or addView throws a NullPointerException.
    // Passing a parent still lets the inflater take layout params from it.
    View root = inflater.inflate(R.layout.chat_item_follow_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemFollowAccountBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is then reported below.
    int id;
    // Lookups run in declaration order and stop at the first miss. For example, if flexboxLayout
    // and ivHead exist but tagsView does not, id still holds R.id.tagsView when the break lands
    // below. tvEndTime and every later child are then never searched.
    missingId: {
      id = R.id.flexboxLayout;
      FlexboxLayout flexboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (flexboxLayout == null) {
        break missingId;
      }

      id = R.id.ivHead;
      STLRoundImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      // This cast does not set id, so a root that is not a ConstraintLayout fails here with
      // ClassCastException rather than the missing-view message.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = R.id.tagsView;
      NiuAccountTagsView tagsView = ViewBindings.findChildViewById(rootView, id);
      if (tagsView == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      GoogleRTextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_follow_account;
      GoogleRTextView tvFollowAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowAccount == null) {
        break missingId;
      }

      id = R.id.tvName;
      GoogleRTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new ChatItemFollowAccountBinding((ConstraintLayout) rootView, flexboxLayout, ivHead,
          layoutRoot, tagsView, tvEndTime, tvFollowAccount, tvName, viewLine);
    }
    // The block label and this local share a name, but Java keeps labels and variables in separate
    // namespaces. getResourceName turns the int id into its full resource name, which ends in
    // id/tagsView for the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
