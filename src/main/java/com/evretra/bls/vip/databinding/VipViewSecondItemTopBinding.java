/*
 * Binds the vip_view_second_item_top layout, a ConstraintLayout root holding an image view and two
 * text views. inflate builds the tree, attaches it if asked, and delegates to bind. bind fails on
 * the first required view it cannot find, in the order iv_notice, tv_item, tv_more.
 */
package com.evretra.bls.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.vip.R;

public final class VipViewSecondItemTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNotice;

  @NonNull
  public final GoogleTextView tvItem;

  @NonNull
  public final GoogleTextView tvMore;

  private VipViewSecondItemTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivNotice, @NonNull GoogleTextView tvItem, @NonNull GoogleTextView tvMore) {
    this.rootView = rootView;
    this.ivNotice = ivNotice;
    this.tvItem = tvItem;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipViewSecondItemTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipViewSecondItemTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because the view is added to it directly
    // instead of through the inflater.
    View root = inflater.inflate(R.layout.vip_view_second_item_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipViewSecondItemTopBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides which id is reported: with both iv_notice and tv_more absent, only
    // iv_notice appears in the exception.
    missingId: {
      id = R.id.iv_notice;
      ImageView ivNotice = ViewBindings.findChildViewById(rootView, id);
      if (ivNotice == null) {
        break missingId;
      }

      id = R.id.tv_item;
      GoogleTextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      id = R.id.tv_more;
      GoogleTextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      // The constructor gets the root cast to ConstraintLayout; a different root type throws
      // ClassCastException only at this point.
      return new VipViewSecondItemTopBinding((ConstraintLayout) rootView, ivNotice, tvItem, tvMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
