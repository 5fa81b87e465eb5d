/*
 * Binds a news item layout that is inflated straight into a caller-supplied parent, then locates
 * its bottom mask and expand button there. Unlike inflate variants that return a new root, here
 * the parent itself becomes the binding's root.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MarketNewsItemViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout bottomMask;

  @NonNull
  public final GoogleTextView btnExpand;

  private MarketNewsItemViewBinding(@NonNull View rootView, @NonNull FrameLayout bottomMask,
      @NonNull GoogleTextView btnExpand) {
    this.rootView = rootView;
    this.bottomMask = bottomMask;
    this.btnExpand = btnExpand;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketNewsItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the layout is added into it and then used as the root for the
    // lookups.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.market_news_item_view, parent);
    // bind receives the parent rather than an inflated root. As a result, getRoot returns the
    // parent, and the lookups search all of its children, including any it held before.
    return bind(parent);
  }

  @NonNull
  public static MarketNewsItemViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.bottom_mask;
      FrameLayout bottomMask = ViewBindings.findChildViewById(rootView, id);
      if (bottomMask == null) {
        break missingId;
      }

      id = R.id.btn_expand;
      GoogleTextView btnExpand = ViewBindings.findChildViewById(rootView, id);
      if (btnExpand == null) {
        break missingId;
      }

      // rootView is stored as a plain View with no cast, so any parent type is accepted.
      return new MarketNewsItemViewBinding(rootView, bottomMask, btnExpand);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
