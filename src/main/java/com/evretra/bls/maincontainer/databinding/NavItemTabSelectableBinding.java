/*
 * Holds typed references to the views of the nav_item_tab_selectable layout: a FrameLayout root
 * with an icon, an extra ImageView named ivOperate, a content container and a title. Both inflate
 * overloads inflate that layout and hand the result to bind. bind resolves the four children in a
 * fixed order (icon, operate, content, title). On the first missing one it stops and throws a
 * NullPointerException with that view's resource name. Callers reach the views through the public
 * final fields and getRoot.
 */
package com.evretra.bls.maincontainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.maincontainer.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.ruffian.library.widget.RLinearLayout;

public final class NavItemTabSelectableBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final ImageView ivOperate;

  @NonNull
  public final RLinearLayout llContent;

  @NonNull
  public final GoogleTextView tvTitle;

  private NavItemTabSelectableBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivIcon, @NonNull ImageView ivOperate,
      @NonNull RLinearLayout llContent, @NonNull GoogleTextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivOperate = ivOperate;
    this.llContent = llContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavItemTabSelectableBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent with no attaching, so the view comes back detached and without a parent's
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavItemTabSelectableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the inflated root itself; attaching
    // is done separately just below.
    View root = inflater.inflate(R.layout.nav_item_tab_selectable, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws on addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavItemTabSelectableBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Labeled block: each null lookup breaks out with id set to the view that was missing, and the
    // code after the block builds the error from it.
    missingId: {
      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_operate;
      ImageView ivOperate = ViewBindings.findChildViewById(rootView, id);
      if (ivOperate == null) {
        break missingId;
      }

      id = R.id.ll_content;
      RLinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The cast requires the layout root to be a
      // FrameLayout.
      return new NavItemTabSelectableBinding((FrameLayout) rootView, ivIcon, ivOperate, llContent,
          tvTitle);
    }
    // Converts the failing numeric id into its "package:type/name" resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
