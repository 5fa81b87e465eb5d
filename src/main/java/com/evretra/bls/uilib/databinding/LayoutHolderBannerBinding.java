/*
 * Wraps the layout_holder_banner layout, whose single view is a CycleViewPager that serves as both
 * the root and the banner field. bind searches for no children; it rejects null and casts, and
 * both inflate overloads end in it.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.widget.banner.CycleViewPager;

public final class LayoutHolderBannerBinding implements ViewBinding {
  @NonNull
  private final CycleViewPager rootView;

  @NonNull
  public final CycleViewPager banner;

  private LayoutHolderBannerBinding(@NonNull CycleViewPager rootView,
      @NonNull CycleViewPager banner) {
    this.rootView = rootView;
    this.banner = banner;
  }

  @Override
  @NonNull
  public CycleViewPager getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHolderBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHolderBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the pager itself; when attachToParent is true,
    // parent must be non-null for the addView.
    View root = inflater.inflate(R.layout.layout_holder_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHolderBannerBinding bind(@NonNull View rootView) {
    // There is no lookup here that would fail on a null view, so null is rejected before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same object as the root, so banner and getRoot() are interchangeable; a different root type
    // throws ClassCastException.
    CycleViewPager banner = (CycleViewPager) rootView;

    return new LayoutHolderBannerBinding((CycleViewPager) rootView, banner);
  }
}
