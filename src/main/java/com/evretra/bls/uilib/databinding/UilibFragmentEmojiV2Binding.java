/*
 * Binds the views of the emoji fragment layout: a FrameLayout root holding a delete image view and
 * an emoji ViewPager. Both inflate paths end in bind, which looks up each child by ID and throws
 * if any is absent.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.evretra.bls.uilib.R;

public final class UilibFragmentEmojiV2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final ViewPager vpEmoji;

  private UilibFragmentEmojiV2Binding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivDelete, @NonNull ViewPager vpEmoji) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.vpEmoji = vpEmoji;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UilibFragmentEmojiV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UilibFragmentEmojiV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done separately so the inflated
    // root, not the parent, is bound. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.uilib_fragment_emoji_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UilibFragmentEmojiV2Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.iv_delete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.vp_emoji;
      ViewPager vpEmoji = ViewBindings.findChildViewById(rootView, id);
      if (vpEmoji == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout, otherwise a ClassCastException is
      // thrown.
      return new UilibFragmentEmojiV2Binding((FrameLayout) rootView, ivDelete, vpEmoji);
    }
    // The id still holds the last ID tried, so the message names the first missing view, e.g.
    // vp_emoji when iv_delete was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
