/*
 * Binds the chat_team_menu layout, whose root is a ConstraintLayout, to eleven typed child views.
 * These are four ConstraintLayouts, a FrameLayout, a round image, two AppCompatImageViews, a
 * RecyclerView and two GoogleTextViews. Creation always goes through bind, either directly or
 * after an inflate overload builds the tree. bind verifies each ID in declaration order and only
 * then builds the instance. A layout missing any of these IDs therefore fails at bind time with
 * the ID's name, instead of later at first use.
 */
package com.evretra.bls.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.chat.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.galvenia.common.ui.STLRoundImageView;

public final class ChatTeamMenuBinding implements ViewBinding {
  /**
   * Held as ConstraintLayout so getRoot can return that type through ViewBinding without a cast at
   * the call site.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clMore;

  @NonNull
  public final ConstraintLayout clRank;

  @NonNull
  public final ConstraintLayout clTip;

  @NonNull
  public final FrameLayout flBind;

  @NonNull
  public final STLRoundImageView ivAvatar2;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivStatus;

  /**
   * The RecyclerView shows nothing until a caller supplies an adapter and a layout manager. This
   * binding only exposes the view.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final GoogleTextView tvNoRank;

  @NonNull
  public final GoogleTextView tvTip;

  /**
   * The constructor is private, so only bind creates instances, and only after all eleven lookups
   * succeed.
   */
  private ChatTeamMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clMore,
      @NonNull ConstraintLayout clRank, @NonNull ConstraintLayout clTip,
      @NonNull FrameLayout flBind, @NonNull STLRoundImageView ivAvatar2,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivStatus,
      @NonNull RecyclerView recyclerView, @NonNull GoogleTextView tvNoRank,
      @NonNull GoogleTextView tvTip) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.clMore = clMore;
    this.clRank = clRank;
    this.clTip = clTip;
    this.flBind = flBind;
    this.ivAvatar2 = ivAvatar2;
    this.ivClose = ivClose;
    this.ivStatus = ivStatus;
    this.recyclerView = recyclerView;
    this.tvNoRank = tvNoRank;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatTeamMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent overload means layout_ attributes on the root element are not applied. It
    // suits roots whose size is set elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatTeamMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so that the inflater returns the menu root itself. Attaching,
    // when requested, happens separately through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_team_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatTeamMenuBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns the eleven checks into a single early exit. id always holds the most
    // recent ID tried, so the catch-all below can report it. Example: with cl_more missing, the
    // second check breaks and the error names cl_more, even if later IDs are also absent.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_more;
      ConstraintLayout clMore = ViewBindings.findChildViewById(rootView, id);
      if (clMore == null) {
        break missingId;
      }

      id = R.id.cl_rank;
      ConstraintLayout clRank = ViewBindings.findChildViewById(rootView, id);
      if (clRank == null) {
        break missingId;
      }

      id = R.id.cl_tip;
      ConstraintLayout clTip = ViewBindings.findChildViewById(rootView, id);
      if (clTip == null) {
        break missingId;
      }

      id = R.id.fl_bind;
      FrameLayout flBind = ViewBindings.findChildViewById(rootView, id);
      if (flBind == null) {
        break missingId;
      }

      id = R.id.iv_avatar2;
      STLRoundImageView ivAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar2 == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_status;
      AppCompatImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      // This resource ID is named recyclerView in camel case, unlike the snake_case IDs around it.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_no_rank;
      GoogleTextView tvNoRank = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRank == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      GoogleTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout at the top of the view passed in. Any other type
      // throws ClassCastException.
      return new ChatTeamMenuBinding((ConstraintLayout) rootView, clContent, clMore, clRank, clTip,
          flBind, ivAvatar2, ivClose, ivStatus, recyclerView, tvNoRank, tvTip);
    }
    // The numeric ID is converted to its resource name only on failure, so the lookup cost is paid
    // only when a view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
