/*
 * Binds the vip_item_vip_news layout to its ConstraintLayout root and four required child views,
 * one image view and three text views. The inflate methods create the layout and hand the root to
 * bind. bind resolves the children in a fixed order and either builds an instance or throws for
 * the first id that is missing.
 */
package com.evretra.bls.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.SuperTextView;
import com.evretra.bls.vip.R;

public final class VipItemVipNewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled by casting the root itself, so clContain and getRoot return the same object.
   */
  @NonNull
  public final ConstraintLayout clContain;

  @NonNull
  public final AppCompatImageView ivVipStatus;

  @NonNull
  public final GoogleTextView tvContent;

  @NonNull
  public final GoogleTextView tvIndex;

  @NonNull
  public final SuperTextView tvLink;

  private VipItemVipNewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContain, @NonNull AppCompatImageView ivVipStatus,
      @NonNull GoogleTextView tvContent, @NonNull GoogleTextView tvIndex,
      @NonNull SuperTextView tvLink) {
    this.rootView = rootView;
    this.clContain = clContain;
    this.ivVipStatus = ivVipStatus;
    this.tvContent = tvContent;
    this.tvIndex = tvIndex;
    this.tvLink = tvLink;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipItemVipNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipItemVipNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to inflate and adding afterwards means parent only supplies layout params;
    // with attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.vip_item_vip_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipItemVipNewsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks here with id set to that view's id. For example, if tv_content and
    // tvLink are both absent, only tv_content is reported, since lookups stop at the first
    // failure.
    missingId: {
      // This cast comes before any child lookup, so a root that is not a ConstraintLayout fails
      // with ClassCastException even when all children exist.
      ConstraintLayout clContain = (ConstraintLayout) rootView;

      id = R.id.iv_vip_status;
      AppCompatImageView ivVipStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivVipStatus == null) {
        break missingId;
      }

      id = R.id.tv_content;
      GoogleTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_index;
      GoogleTextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tvLink;
      SuperTextView tvLink = ViewBindings.findChildViewById(rootView, id);
      if (tvLink == null) {
        break missingId;
      }

      // Reached only after all four lookups returned non-null views, so no field of the new
      // binding is null.
      return new VipItemVipNewsBinding((ConstraintLayout) rootView, clContain, ivVipStatus,
          tvContent, tvIndex, tvLink);
    }
    // Builds the message from the full resource name of the id that failed, such as one ending in
    // id/tv_index.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
