/*
 * Binds the notice banner's close icon and notice text. Inflation goes straight into a required
 * parent, which then serves as the root for bind, so the banner's views sit in the parent
 * alongside whatever it already holds. bind throws a NullPointerException naming iv_close or
 * tv_notice, whichever is found missing first.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class CommonViewNoticeBannerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final GoogleTextView tvNotice;

  private CommonViewNoticeBannerBinding(@NonNull View rootView,
      @NonNull AppCompatImageView ivClose, @NonNull GoogleTextView tvNotice) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvNotice = tvNotice;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The null check runs before inflation, so a missing parent fails at once. The returned
   * binding's getRoot() is parent itself.
   */
  @NonNull
  public static CommonViewNoticeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.common_view_notice_banner, parent);
    return bind(parent);
  }

  @NonNull
  public static CommonViewNoticeBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      GoogleTextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      // No cast is applied to the root, so any View type is accepted as long as both children are
      // found beneath it.
      return new CommonViewNoticeBannerBinding(rootView, ivClose, tvNotice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
