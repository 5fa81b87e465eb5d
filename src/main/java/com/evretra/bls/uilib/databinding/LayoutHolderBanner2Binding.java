/*
 * Wraps the layout_holder_banner2 layout, whose root is the BannerView itself, so getRoot and the
 * banner field return the same object. No children are looked up: bind only rejects null and
 * casts, and both inflate overloads funnel into it.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.widget.banner2.BannerView;

public final class LayoutHolderBanner2Binding implements ViewBinding {
  @NonNull
  private final BannerView rootView;

  @NonNull
  public final BannerView banner;

  private LayoutHolderBanner2Binding(@NonNull BannerView rootView, @NonNull BannerView banner) {
    this.rootView = rootView;
    this.banner = banner;
  }

  @Override
  @NonNull
  public BannerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHolderBanner2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHolderBanner2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the banner itself; attachToParent true requires
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_holder_banner2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHolderBanner2Binding bind(@NonNull View rootView) {
    // There is no child lookup here that would fail on a null view, so null is rejected
    // explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the banner, so one reference fills both constructor arguments; a root of another
    // type throws ClassCastException.
    BannerView banner = (BannerView) rootView;

    return new LayoutHolderBanner2Binding((BannerView) rootView, banner);
  }
}
