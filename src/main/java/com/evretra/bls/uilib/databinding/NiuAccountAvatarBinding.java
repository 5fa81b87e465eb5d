/*
 * Binds a merge-style avatar layout that has no root of its own: its two STLRoundImageView
 * children, iv_avatar and iv_flag, are inflated straight into a caller-supplied parent. inflate
 * therefore requires a parent and then binds that parent, so getRoot returns the caller's view,
 * not one created here.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.R;
import com.galvenia.common.ui.STLRoundImageView;

public final class NiuAccountAvatarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final STLRoundImageView ivAvatar;

  @NonNull
  public final STLRoundImageView ivFlag;

  private NiuAccountAvatarBinding(@NonNull View rootView, @NonNull STLRoundImageView ivAvatar,
      @NonNull STLRoundImageView ivFlag) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivFlag = ivFlag;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NiuAccountAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The runtime check backs up the annotation for callers that ignore it. Without a parent there
    // is nothing to hold the layout's children.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, the two-argument inflate attaches the children immediately. Binding
    // the parent afterwards finds them among its descendants.
    inflater.inflate(R.layout.niu_account_avatar, parent);
    return bind(parent);
  }

  @NonNull
  public static NiuAccountAvatarBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, avatar first. The first one that fails stops the search and is
    // the id reported.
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

      return new NiuAccountAvatarBinding(rootView, ivAvatar, ivFlag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
