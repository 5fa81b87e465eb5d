/*
 * Holds typed references to the children of the stl_avchat_user_info_left layout: a
 * ConstraintLayout root with two TextViews and an STLRoundImageView. Callers either inflate the
 * layout, which ends in bind, or pass an already inflated root straight to bind. bind looks up
 * each child by id and builds an instance only when all three exist; otherwise it throws a
 * NullPointerException naming the first id it could not find.
 */
package com.galvenia.lib_avchat_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvenia.common.ui.STLRoundImageView;
import com.galvenia.lib_avchat_ui.R;

public final class StlAvchatUserInfoLeftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView avchatVideoTipLeft;

  @NonNull
  public final STLRoundImageView avchatVideoUserHeadLeft;

  @NonNull
  public final TextView avchatVideoUserNickNameLeft;

  private StlAvchatUserInfoLeftBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView avchatVideoTipLeft, @NonNull STLRoundImageView avchatVideoUserHeadLeft,
      @NonNull TextView avchatVideoUserNickNameLeft) {
    this.rootView = rootView;
    this.avchatVideoTipLeft = avchatVideoTipLeft;
    this.avchatVideoUserHeadLeft = avchatVideoUserHeadLeft;
    this.avchatVideoUserNickNameLeft = avchatVideoUserNickNameLeft;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StlAvchatUserInfoLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StlAvchatUserInfoLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the inflater only uses parent for layout params;
    // attaching is done below by addView, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.stl_avchat_user_info_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StlAvchatUserInfoLeftBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so a break leaves it holding the id that failed;
    // lookups run tip, head, nickname, and the first missing one stops the rest.
    missingId: {
      id = R.id.avchat_video_tip_left;
      TextView avchatVideoTipLeft = ViewBindings.findChildViewById(rootView, id);
      if (avchatVideoTipLeft == null) {
        break missingId;
      }

      id = R.id.avchat_video_user_head_left;
      STLRoundImageView avchatVideoUserHeadLeft = ViewBindings.findChildViewById(rootView, id);
      if (avchatVideoUserHeadLeft == null) {
        break missingId;
      }

      id = R.id.avchat_video_user_nick_name_left;
      TextView avchatVideoUserNickNameLeft = ViewBindings.findChildViewById(rootView, id);
      if (avchatVideoUserNickNameLeft == null) {
        break missingId;
      }

      return new StlAvchatUserInfoLeftBinding((ConstraintLayout) rootView, avchatVideoTipLeft,
          avchatVideoUserHeadLeft, avchatVideoUserNickNameLeft);
    }
    // If avchat_video_user_head_left is absent, id still holds that id here, getResourceName gives
    // its full name such as <package>:id/avchat_video_user_head_left, and that text ends the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
