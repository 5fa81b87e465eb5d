/*
 * Wraps the chat_item_game_head layout in typed fields for its root, guideline and four text
 * views, each set once by bind and never reassigned. Both inflate overloads route through bind.
 * bind checks each required child in turn and throws a NullPointerException naming the first one
 * it cannot find.
 */
package com.evretra.bls.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.chat.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class ChatItemGameHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound to the root view itself rather than found by id, so clHead and getRoot refer to one
   * object.
   */
  @NonNull
  public final ConstraintLayout clHead;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final GoogleTextView tvTimes;

  @NonNull
  public final GoogleTextView tvTimesTitle;

  @NonNull
  public final GoogleTextView tvUsd;

  @NonNull
  public final GoogleTextView tvUsdTitle;

  private ChatItemGameHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHead, @NonNull Guideline guideline,
      @NonNull GoogleTextView tvTimes, @NonNull GoogleTextView tvTimesTitle,
      @NonNull GoogleTextView tvUsd, @NonNull GoogleTextView tvUsdTitle) {
    this.rootView = rootView;
    this.clHead = clHead;
    this.guideline = guideline;
    this.tvTimes = tvTimes;
    this.tvTimesTitle = tvTimesTitle;
    this.tvUsd = tvUsd;
    this.tvUsdTitle = tvUsdTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemGameHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemGameHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself, and the root is added by hand afterwards. parent
    // therefore must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.chat_item_game_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemGameHeadBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is then reported below.
    int id;
    // Suppose guideline and tv_times are found but tv_times_title is not. The break then leaves id
    // at R.id.tv_times_title, so the message names it, and tv_usd and tv_usd_title are never
    // searched.
    missingId: {
      // The cast comes before any id is assigned, so a root of another type throws
      // ClassCastException here, and id is never read on that path.
      ConstraintLayout clHead = (ConstraintLayout) rootView;

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.tv_times;
      GoogleTextView tvTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvTimes == null) {
        break missingId;
      }

      id = R.id.tv_times_title;
      GoogleTextView tvTimesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTimesTitle == null) {
        break missingId;
      }

      id = R.id.tv_usd;
      GoogleTextView tvUsd = ViewBindings.findChildViewById(rootView, id);
      if (tvUsd == null) {
        break missingId;
      }

      id = R.id.tv_usd_title;
      GoogleTextView tvUsdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUsdTitle == null) {
        break missingId;
      }

      // The root is cast again for the private rootView field, and both casts yield the same
      // ConstraintLayout.
      return new ChatItemGameHeadBinding((ConstraintLayout) rootView, clHead, guideline, tvTimes,
          tvTimesTitle, tvUsd, tvUsdTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
