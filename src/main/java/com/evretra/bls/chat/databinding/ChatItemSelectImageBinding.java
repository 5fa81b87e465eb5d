/*
 * Holds typed references to the views of the chat_item_select_image layout, which are an
 * RFrameLayout root and two AppCompatImageView children. Callers can inflate the layout through
 * either inflate overload, both of which hand the new tree to bind, or they can pass an existing
 * view straight to bind. In both cases bind resolves every child before the constructor runs, so
 * every field of an instance is non-null.
 */
package com.evretra.bls.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.chat.R;
import com.ruffian.library.widget.RFrameLayout;

public final class ChatItemSelectImageBinding implements ViewBinding {
  @NonNull
  private final RFrameLayout rootView;

  @NonNull
  public final RFrameLayout flRoot;

  @NonNull
  public final AppCompatImageView ivDeleteImage;

  @NonNull
  public final AppCompatImageView ivImage;

  private ChatItemSelectImageBinding(@NonNull RFrameLayout rootView, @NonNull RFrameLayout flRoot,
      @NonNull AppCompatImageView ivDeleteImage, @NonNull AppCompatImageView ivImage) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.ivDeleteImage = ivDeleteImage;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public RFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemSelectImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemSelectImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets layout params built from its layout attributes, and
    // attaching is left to the next step. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.chat_item_select_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemSelectImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_delete_image;
      AppCompatImageView ivDeleteImage = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteImage == null) {
        break missingId;
      }

      id = R.id.iv_image;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      RFrameLayout flRoot = (RFrameLayout) rootView;

      return new ChatItemSelectImageBinding((RFrameLayout) rootView, flRoot, ivDeleteImage, ivImage
      );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
