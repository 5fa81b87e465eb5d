/*
 * Binds the market_include_time layout, a RelativeLayout root holding lineTime and tvTimeTag.
 * inflate builds the root and bind looks up line_time, then tv_time_tag. It returns an immutable
 * holder only when both exist; otherwise it throws with the name of the first id not found.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MarketIncludeTimeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Held as a plain View, so any widget type under R.id.line_time satisfies the lookup.
   */
  @NonNull
  public final View lineTime;

  @NonNull
  public final GoogleTextView tvTimeTag;

  private MarketIncludeTimeBinding(@NonNull RelativeLayout rootView, @NonNull View lineTime,
      @NonNull GoogleTextView tvTimeTag) {
    this.rootView = rootView;
    this.lineTime = lineTime;
    this.tvTimeTag = tvTimeTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketIncludeTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout_* attributes on the root are not turned into LayoutParams;
    // they take effect only once the caller adds the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketIncludeTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.market_include_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketIncludeTimeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported after the block.
    int id;
    missingId: {
      id = R.id.line_time;
      View lineTime = ViewBindings.findChildViewById(rootView, id);
      if (lineTime == null) {
        break missingId;
      }

      id = R.id.tv_time_tag;
      GoogleTextView tvTimeTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTag == null) {
        break missingId;
      }

      // The root is taken as given and cast to RelativeLayout; it is not searched for by id.
      return new MarketIncludeTimeBinding((RelativeLayout) rootView, lineTime, tvTimeTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
