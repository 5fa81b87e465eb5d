/*
 * Binds a share panel with a linear-layout root holding three image views for the share targets.
 * The inflate overloads create the view and hand it to bind. bind looks up the three images in
 * order and stops at the first missing one, throwing with its resource name. Only then does it
 * cast the root and build the binding.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.R;

public final class UilibViewShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All three image fields are required, so a layout lacking any of them cannot be bound.
   */
  @NonNull
  public final ImageView ivShareDown;

  @NonNull
  public final ImageView ivShareWechat;

  @NonNull
  public final ImageView ivShareWechatCircle;

  private UilibViewShareBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivShareDown,
      @NonNull ImageView ivShareWechat, @NonNull ImageView ivShareWechatCircle) {
    this.rootView = rootView;
    this.ivShareDown = ivShareDown;
    this.ivShareWechat = ivShareWechat;
    this.ivShareWechatCircle = ivShareWechatCircle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UilibViewShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UilibViewShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only supplies layout params. Attaching is left to addView, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.uilib_view_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UilibViewShareBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup. For example, if the first image is found but the second is
    // not, the break leaves id at the second image's ID, and the third is never searched.
    missingId: {
      id = R.id.iv_share_down;
      ImageView ivShareDown = ViewBindings.findChildViewById(rootView, id);
      if (ivShareDown == null) {
        break missingId;
      }

      id = R.id.iv_share_wechat;
      ImageView ivShareWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivShareWechat == null) {
        break missingId;
      }

      id = R.id.iv_share_wechat_circle;
      ImageView ivShareWechatCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivShareWechatCircle == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; a root of another type fails this cast.
      return new UilibViewShareBinding((LinearLayout) rootView, ivShareDown, ivShareWechat,
          ivShareWechatCircle);
    }
    // The numeric ID is resolved to its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
