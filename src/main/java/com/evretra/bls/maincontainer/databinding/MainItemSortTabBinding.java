/*
 * Wraps the FrameLayout root of the layout main_item_sort_tab and its three required children
 * ivIcon, llContent and tvTitle. inflate builds the tree and calls bind. bind finds each child by
 * ID and either returns a full binding or throws a NullPointerException naming the first missing
 * one. It looks up the same IDs and types as MainItemSortSubTabBinding, except allow_tips.
 */
package com.evretra.bls.maincontainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.maincontainer.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.ruffian.library.widget.RLinearLayout;

public final class MainItemSortTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final RLinearLayout llContent;

  @NonNull
  public final GoogleTextView tvTitle;

  /**
   * Private, so every instance comes from bind with all views already found.
   */
  private MainItemSortTabBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView ivIcon,
      @NonNull RLinearLayout llContent, @NonNull GoogleTextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.llContent = llContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemSortTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainItemSortTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. A non-null parent only supplies layout parameters, and attachToParent
    // true requires one for addView below.
    View root = inflater.inflate(R.layout.main_item_sort_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemSortTabBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup in the order iv_icon, ll_content, tv_title, so the message
    // after the block names the view that was not found.
    missingId: {
      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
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

      return new MainItemSortTabBinding((FrameLayout) rootView, ivIcon, llContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
