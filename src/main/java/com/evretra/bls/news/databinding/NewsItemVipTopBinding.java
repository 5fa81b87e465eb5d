/*
 * Binds the VIP top banner layout: a ConstraintLayout root containing a GoogleTextView dataTag and
 * a LinearLayout llVipTips. bind checks dataTag first, then ll_vip_tips, and throws on the first
 * that is absent, so a layout lacking both reports only dataTag. vTop is not a separate child but
 * the root itself.
 */
package com.evretra.bls.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.news.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class NewsItemVipTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GoogleTextView dataTag;

  @NonNull
  public final LinearLayout llVipTips;

  /**
   * Same instance that getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout vTop;

  private NewsItemVipTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoogleTextView dataTag, @NonNull LinearLayout llVipTips,
      @NonNull ConstraintLayout vTop) {
    this.rootView = rootView;
    this.dataTag = dataTag;
    this.llVipTips = llVipTips;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemVipTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the returned root is detached and the layout params written
    // on its root in XML are not applied until something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemVipTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_item_vip_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemVipTopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.dataTag;
      GoogleTextView dataTag = ViewBindings.findChildViewById(rootView, id);
      if (dataTag == null) {
        break missingId;
      }

      id = R.id.ll_vip_tips;
      LinearLayout llVipTips = ViewBindings.findChildViewById(rootView, id);
      if (llVipTips == null) {
        break missingId;
      }

      // Taken by casting rather than by lookup. Because it aliases the root, any change made
      // through vTop also changes getRoot().
      ConstraintLayout vTop = (ConstraintLayout) rootView;

      return new NewsItemVipTopBinding((ConstraintLayout) rootView, dataTag, llVipTips, vTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
