/*
 * Wraps the market_item_select_options layout, a LinearLayout root holding a selection icon and a
 * content text. inflate inflates the layout and passes the root to bind. bind looks up both
 * children by ID and throws if either is absent, so a returned instance always has non-null views.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MarketItemSelectOptionsBinding implements ViewBinding {
  /**
   * 根布局
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivSelect;

  @NonNull
  public final GoogleTextView tvContent;

  private MarketItemSelectOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivSelect, @NonNull GoogleTextView tvContent) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketItemSelectOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no parent layout parameters are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketItemSelectOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added explicitly below, so bind receives the layout
    // root itself. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.market_item_select_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketItemSelectOptionsBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id set to the absent view's ID. iv_select is
    // checked before tv_content, so if both are absent, the message names iv_select.
    missingId: {
      id = R.id.iv_select;
      AppCompatImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_content;
      GoogleTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new MarketItemSelectOptionsBinding((LinearLayout) rootView, ivSelect, tvContent);
    }
    // Resolves the missing ID to its resource name, so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
