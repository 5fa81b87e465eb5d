/*
 * Binds the market_include_target_manager_title layout: a FrameLayout root with one required
 * MagicIndicator child under R.id.v_indicator. Both inflate overloads reach bind, which performs
 * the single lookup and returns a holder with both references, or throws naming the missing id.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class MarketIncludeTargetManagerTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as MagicIndicator, so the view found under v_indicator must be that class or a subclass;
   * the generic lookup result is cast on assignment and a different type raises
   * ClassCastException.
   */
  @NonNull
  public final MagicIndicator vIndicator;

  private MarketIncludeTargetManagerTitleBinding(@NonNull FrameLayout rootView,
      @NonNull MagicIndicator vIndicator) {
    this.rootView = rootView;
    this.vIndicator = vIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketIncludeTargetManagerTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketIncludeTargetManagerTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.market_include_target_manager_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketIncludeTargetManagerTitleBinding bind(@NonNull View rootView) {
    // Looks up the required child; a missing id is reported after the block.
    int id;
    missingId: {
      id = R.id.v_indicator;
      MagicIndicator vIndicator = ViewBindings.findChildViewById(rootView, id);
      if (vIndicator == null) {
        break missingId;
      }

      return new MarketIncludeTargetManagerTitleBinding((FrameLayout) rootView, vIndicator);
    }
    // With one lookup the block can only exit here for v_indicator; its resource name is put into
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
