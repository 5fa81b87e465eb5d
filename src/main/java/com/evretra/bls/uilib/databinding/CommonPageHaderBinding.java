/*
 * Gives typed access to the five page-header views: an avatar, notice and search icons, a logo and
 * a notice red-dot text view. There is no standalone inflate. The layout is inflated into a
 * required parent, and that parent is passed to bind and kept as the root. bind checks each child
 * in a fixed order and throws a NullPointerException naming the first ID that is missing.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class CommonPageHaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivNotice;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final TextView tvNoticeRedDot;

  private CommonPageHaderBinding(@NonNull View rootView, @NonNull ShapeableImageView ivAvatar,
      @NonNull AppCompatImageView ivNotice, @NonNull AppCompatImageView ivSearch,
      @NonNull AppCompatImageView logo, @NonNull TextView tvNoticeRedDot) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivNotice = ivNotice;
    this.ivSearch = ivSearch;
    this.logo = logo;
    this.tvNoticeRedDot = tvNoticeRedDot;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Calling inflate(resource, root) with a non-null root attaches the new views to parent. bind
   * therefore searches parent, which may already hold other views, rather than a separate subtree.
   * The explicit null check fails with a clear NullPointerException before inflation, since a null
   * parent would leave nothing to attach to or bind.
   */
  @NonNull
  public static CommonPageHaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.common_page_hader, parent);
    return bind(parent);
  }

  /**
   * rootView is stored as-is with no cast, so any View works as long as all five IDs are found
   * beneath it. IDs are checked in the order avatar, notice, search, logo, red dot, and the first
   * one not found is the one reported.
   */
  @NonNull
  public static CommonPageHaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivNotice;
      AppCompatImageView ivNotice = ViewBindings.findChildViewById(rootView, id);
      if (ivNotice == null) {
        break missingId;
      }

      id = R.id.iv_search;
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.logo;
      AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.tvNoticeRedDot;
      TextView tvNoticeRedDot = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeRedDot == null) {
        break missingId;
      }

      return new CommonPageHaderBinding(rootView, ivAvatar, ivNotice, ivSearch, logo,
          tvNoticeRedDot);
    }
    // This is reached only by a break, when id still holds the ID whose lookup returned null.
    // getResourceName turns that ID into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
