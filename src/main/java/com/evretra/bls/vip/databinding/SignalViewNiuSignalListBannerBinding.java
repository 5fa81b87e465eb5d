/*
 * Wraps the signal_view_niu_signal_list_banner layout, whose root is a Banner from the
 * pager2banner library; the binding holds that single view and looks up no children.
 */
package com.evretra.bls.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evretra.bls.vip.R;
import com.to.aboomy.pager2banner.Banner;

public final class SignalViewNiuSignalListBannerBinding implements ViewBinding {
  @NonNull
  private final Banner rootView;

  private SignalViewNiuSignalListBannerBinding(@NonNull Banner rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Banner getRoot() {
    return rootView;
  }

  @NonNull
  public static SignalViewNiuSignalListBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignalViewNiuSignalListBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the Banner itself, which bind needs for its
    // cast; addView then attaches it.
    View root = inflater.inflate(R.layout.signal_view_niu_signal_list_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignalViewNiuSignalListBannerBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast, since casting null succeeds in Java, and
    // getRoot would later return null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SignalViewNiuSignalListBannerBinding((Banner) rootView);
  }
}
