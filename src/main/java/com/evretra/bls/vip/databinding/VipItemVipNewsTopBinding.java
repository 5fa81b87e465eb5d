/*
 * Binds the vip_item_vip_news_top layout, a ConstraintLayout root with three required children:
 * one image view and two text views. inflate creates the layout and calls bind. bind can also be
 * called on an already inflated root, and it returns an instance only if all three ids are found
 * under it.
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
import com.evretra.bls.vip.R;

public final class VipItemVipNewsTopBinding implements ViewBinding {
  /**
   * The root is reachable only through getRoot; no public field refers to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivNews;

  @NonNull
  public final GoogleTextView tvMore;

  @NonNull
  public final GoogleTextView tvNews;

  private VipItemVipNewsTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivNews, @NonNull GoogleTextView tvMore,
      @NonNull GoogleTextView tvNews) {
    this.rootView = rootView;
    this.ivNews = ivNews;
    this.tvMore = tvMore;
    this.tvNews = tvNews;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipItemVipNewsTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is detached and its layout attributes meant
    // for a parent are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipItemVipNewsTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater; attachToParent true with a null
    // parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.vip_item_vip_news_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipItemVipNewsTopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run iv_news, tv_more, tv_news; the first one that returns null breaks out with id
    // still set to it.
    missingId: {
      id = R.id.iv_news;
      AppCompatImageView ivNews = ViewBindings.findChildViewById(rootView, id);
      if (ivNews == null) {
        break missingId;
      }

      id = R.id.tv_more;
      GoogleTextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_news;
      GoogleTextView tvNews = ViewBindings.findChildViewById(rootView, id);
      if (tvNews == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a root that is not a ConstraintLayout
      // but has all three children throws ClassCastException at this line.
      return new VipItemVipNewsTopBinding((ConstraintLayout) rootView, ivNews, tvMore, tvNews);
    }
    // The message carries the full resource name of the first absent id, for example one ending in
    // id/tv_more.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
