/*
 * Binds the composition section layout, a linear layout holding a title text view and a
 * composition info view. Both inflate overloads lead into bind. bind looks the two children up by
 * ID under the root in a fixed order and throws with the absent view's resource name if either
 * cannot be found.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.market.detail.main.v2.view.colunm.CompositionInfoView;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MarketViewF10CompositionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GoogleTextView tvComposition;

  /**
   * The lookup is typed by this field, so a view with this ID but a different class fails with
   * ClassCastException at assignment rather than being reported as missing.
   */
  @NonNull
  public final CompositionInfoView vCompositionInfo;

  private MarketViewF10CompositionBinding(@NonNull LinearLayout rootView,
      @NonNull GoogleTextView tvComposition, @NonNull CompositionInfoView vCompositionInfo) {
    this.rootView = rootView;
    this.tvComposition = tvComposition;
    this.vCompositionInfo = vCompositionInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketViewF10CompositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketViewF10CompositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false borrows its layout params; attaching is left to the
    // explicit addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.market_view_f10_composition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketViewF10CompositionBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so the error can name the missing one.
    int id;
    // If tv_composition is absent the block is left at once, so v_composition_info is never looked
    // up and the message names tv_composition.
    missingId: {
      id = R.id.tv_composition;
      GoogleTextView tvComposition = ViewBindings.findChildViewById(rootView, id);
      if (tvComposition == null) {
        break missingId;
      }

      id = R.id.v_composition_info;
      CompositionInfoView vCompositionInfo = ViewBindings.findChildViewById(rootView, id);
      if (vCompositionInfo == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout.
      return new MarketViewF10CompositionBinding((LinearLayout) rootView, tvComposition,
          vCompositionInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
