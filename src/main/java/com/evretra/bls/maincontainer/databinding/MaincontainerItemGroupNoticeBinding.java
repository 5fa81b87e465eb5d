/*
 * Gives typed access to the views of the maincontainer_item_group_notice layout. Inflation follows
 * the same path as the other binding: inflate builds the layout, and bind resolves each child by
 * ID or throws with the first missing ID. Its difference is llRoot, which is not a child lookup
 * but the root LinearLayout itself. As a result, llRoot and getRoot return the same object.
 */
package com.evretra.bls.maincontainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.maincontainer.R;
import com.galvenia.common.ui.STLRoundImageView;

public final class MaincontainerItemGroupNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAdd;

  @NonNull
  public final STLRoundImageView ivHeadImg;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvTitle;

  private MaincontainerItemGroupNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnAdd, @NonNull STLRoundImageView ivHeadImg, @NonNull LinearLayout llRoot,
      @NonNull TextView tvAction, @NonNull TextView tvDes, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.ivHeadImg = ivHeadImg;
    this.llRoot = llRoot;
    this.tvAction = tvAction;
    this.tvDes = tvDes;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaincontainerItemGroupNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaincontainerItemGroupNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same detached-inflate-then-add pattern as the other binding, so the item root, not the
    // parent, is what gets bound. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.maincontainer_item_group_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaincontainerItemGroupNoticeBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup that can fail, so the thrown message always names the
    // first view found missing in this order.
    missingId: {
      id = R.id.btn_add;
      TextView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.iv_head_img;
      STLRoundImageView ivHeadImg = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadImg == null) {
        break missingId;
      }

      // llRoot is taken from the root itself rather than searched for, so it can never trigger the
      // missing-ID path. The cast throws ClassCastException if the layout root is not a
      // LinearLayout.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tvAction;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvDes;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new MaincontainerItemGroupNoticeBinding((LinearLayout) rootView, btnAdd, ivHeadImg,
          llRoot, tvAction, tvDes, tvTitle);
    }
    // Reached only through a break. At that point id holds the unresolved ID, and it is turned
    // into a readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
