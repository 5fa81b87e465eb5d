/*
 * Inflates or wraps the mine_item_follow_user layout and keeps typed references to its six child
 * views. Both inflate overloads end in bind, which looks up each child by ID and passes them all
 * to the private constructor. A caller therefore gets either a binding whose views are all
 * non-null or an exception, and the references stay tied to the view tree they were found in.
 */
package com.evretra.bls.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.mine.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.SuperTextView;
import com.galvenia.common.ui.STLRoundImageView;

public final class MineItemFollowUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final STLRoundImageView ivAvatar;

  @NonNull
  public final STLRoundImageView ivFlag;

  @NonNull
  public final SuperTextView tvFollowed;

  @NonNull
  public final GoogleTextView tvIntroduce;

  @NonNull
  public final GoogleTextView tvIntroduceFlag;

  @NonNull
  public final GoogleTextView tvName;

  private MineItemFollowUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull STLRoundImageView ivAvatar, @NonNull STLRoundImageView ivFlag,
      @NonNull SuperTextView tvFollowed, @NonNull GoogleTextView tvIntroduce,
      @NonNull GoogleTextView tvIntroduceFlag, @NonNull GoogleTextView tvName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivFlag = ivFlag;
    this.tvFollowed = tvFollowed;
    this.tvIntroduce = tvIntroduce;
    this.tvIntroduceFlag = tvIntroduceFlag;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineItemFollowUserBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemFollowUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater builds layout parameters that suit it. Attaching
    // is done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.mine_item_follow_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemFollowUserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its ID into id before searching, so a failed lookup leaves that ID behind
    // when control breaks out. For example, if iv_avatar is found but iv_flag is not, id holds
    // R.id.iv_flag and the remaining four lookups are skipped.
    missingId: {
      id = R.id.iv_avatar;
      STLRoundImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_flag;
      STLRoundImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.tv_followed;
      SuperTextView tvFollowed = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowed == null) {
        break missingId;
      }

      id = R.id.tv_introduce;
      GoogleTextView tvIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_introduce_flag;
      GoogleTextView tvIntroduceFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduceFlag == null) {
        break missingId;
      }

      id = R.id.tv_name;
      GoogleTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all six lookups pass, so a root of another type
      // fails here with ClassCastException instead of the missing-view error.
      return new MineItemFollowUserBinding((ConstraintLayout) rootView, ivAvatar, ivFlag,
          tvFollowed, tvIntroduce, tvIntroduceFlag, tvName);
    }
    // Resolves the numeric ID to its resource name so the message names the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
