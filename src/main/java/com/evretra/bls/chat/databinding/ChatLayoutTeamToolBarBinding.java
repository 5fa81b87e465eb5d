/*
 * Binds chat_layout_team_tool_bar, a ConstraintLayout root with eight required children: a
 * MirrorImageView, two ImageViews, two LinearLayouts and three GoogleTextViews. It uses the same
 * ids iv_back, iv_more, tv_cancel and tv_name as the p2p tool bar binding, and adds iv_pull_down,
 * ll_title, team_layout and tv_rank. The inflate overloads lead into bind, which checks the eight
 * ids one after another. It builds the binding only when every lookup succeeds.
 */
package com.evretra.bls.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.chat.R;
import com.evretra.bls.uilib.utils.MirrorImageView;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class ChatLayoutTeamToolBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MirrorImageView ivBack;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivPullDown;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final LinearLayout teamLayout;

  @NonNull
  public final GoogleTextView tvCancel;

  @NonNull
  public final GoogleTextView tvName;

  @NonNull
  public final GoogleTextView tvRank;

  private ChatLayoutTeamToolBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull MirrorImageView ivBack, @NonNull ImageView ivMore, @NonNull ImageView ivPullDown,
      @NonNull LinearLayout llTitle, @NonNull LinearLayout teamLayout,
      @NonNull GoogleTextView tvCancel, @NonNull GoogleTextView tvName,
      @NonNull GoogleTextView tvRank) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivMore = ivMore;
    this.ivPullDown = ivPullDown;
    this.llTitle = llTitle;
    this.teamLayout = teamLayout;
    this.tvCancel = tvCancel;
    this.tvName = tvName;
    this.tvRank = tvRank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatLayoutTeamToolBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no container layout parameters are applied and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatLayoutTeamToolBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot must stay false here: with true, inflate would return the parent, and bind
    // would receive the parent instead of this layout's root.
    View root = inflater.inflate(R.layout.chat_layout_team_tool_bar, parent, false);
    if (attachToParent) {
      // parent is dereferenced only when attachToParent is true, so a null parent works together
      // with false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatLayoutTeamToolBarBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.iv_back;
      MirrorImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_pull_down;
      ImageView ivPullDown = ViewBindings.findChildViewById(rootView, id);
      if (ivPullDown == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.team_layout;
      LinearLayout teamLayout = ViewBindings.findChildViewById(rootView, id);
      if (teamLayout == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      GoogleTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      GoogleTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      // tv_rank is the last lookup, so a failure here means the other seven ids were all found.
      GoogleTextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      // Several arguments share a type (two ImageViews, two LinearLayouts, three GoogleTextViews),
      // so swapping their positions would still compile but would point fields at the wrong views.
      return new ChatLayoutTeamToolBarBinding((ConstraintLayout) rootView, ivBack, ivMore,
          ivPullDown, llTitle, teamLayout, tvCancel, tvName, tvRank);
    }
    // getResourceName turns the stored int id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
