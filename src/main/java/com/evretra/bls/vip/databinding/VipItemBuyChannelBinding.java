/*
 * Wraps the vip_item_buy_channel layout, whose only view is its STLRoundImageView root. The
 * binding therefore exposes no child fields, and bind performs no id lookups.
 */
package com.evretra.bls.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evretra.bls.vip.R;
import com.galvenia.common.ui.STLRoundImageView;

public final class VipItemBuyChannelBinding implements ViewBinding {
  @NonNull
  private final STLRoundImageView rootView;

  private VipItemBuyChannelBinding(@NonNull STLRoundImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public STLRoundImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static VipItemBuyChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipItemBuyChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so the returned view is the image itself.
    // attachToParent adds it afterwards and then needs a non-null parent.
    View root = inflater.inflate(R.layout.vip_item_buy_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipItemBuyChannelBinding bind(@NonNull View rootView) {
    // With no children to search, the only check bind can make is that a view was given. A null
    // rootView is reported as a NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the passed view to be the STLRoundImageView itself, not a container that
    // holds one.
    return new VipItemBuyChannelBinding((STLRoundImageView) rootView);
  }
}
