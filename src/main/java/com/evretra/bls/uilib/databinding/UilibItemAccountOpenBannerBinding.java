/*
 * Wraps the uilib_item_account_open_banner layout, a FrameLayout root holding one
 * TradeAccountOpenBannerView. inflate creates the tree and passes its root to bind, which finds
 * that single child by id or throws an exception naming its id.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.account.TradeAccountOpenBannerView;

/**
 * Binds uilib_item_account_open_banner, whose root must be a FrameLayout.
 */
public final class UilibItemAccountOpenBannerBinding implements ViewBinding {
  /**
   * Typed as FrameLayout, unlike the other bindings in this package, and bind casts the given root
   * to it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TradeAccountOpenBannerView vAccountOpenBanner;

  private UilibItemAccountOpenBannerBinding(@NonNull FrameLayout rootView,
      @NonNull TradeAccountOpenBannerView vAccountOpenBanner) {
    this.rootView = rootView;
    this.vAccountOpenBanner = vAccountOpenBanner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UilibItemAccountOpenBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UilibItemAccountOpenBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the root itself for bind; attachToParent true requires a non-null
    // parent, which receives the root by hand.
    View root = inflater.inflate(R.layout.uilib_item_account_open_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UilibItemAccountOpenBannerBinding bind(@NonNull View rootView) {
    // On the first missing child the labelled block is left early; id then holds that child's id.
    int id;
    missingId: {
      id = R.id.v_account_open_banner;
      // v_account_open_banner is the only required child, so this is the only lookup that can
      // fail.
      TradeAccountOpenBannerView vAccountOpenBanner = ViewBindings.findChildViewById(rootView, id);
      if (vAccountOpenBanner == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a FrameLayout.
      return new UilibItemAccountOpenBannerBinding((FrameLayout) rootView, vAccountOpenBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
