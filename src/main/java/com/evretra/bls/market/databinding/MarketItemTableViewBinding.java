/*
 * Wraps the market_item_table_view layout: a LinearLayout top view holding a header text view
 * (tvLeftHeader) and a PrioritySlidingRecycleView (rightRv). Callers inflate or bind once and then
 * reach both views through final fields. bind is the single place where the lookups and the
 * missing-view error happen, and both inflate overloads go through it.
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
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.listdataview.PrioritySlidingRecycleView;

public final class MarketItemTableViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PrioritySlidingRecycleView rightRv;

  @NonNull
  public final GoogleTextView tvLeftHeader;

  private MarketItemTableViewBinding(@NonNull LinearLayout rootView,
      @NonNull PrioritySlidingRecycleView rightRv, @NonNull GoogleTextView tvLeftHeader) {
    this.rootView = rootView;
    this.rightRv = rightRv;
    this.tvLeftHeader = tvLeftHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketItemTableViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketItemTableViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes root the LinearLayout itself, which bind casts.
    // attachToParent true then calls addView, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.market_item_table_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketItemTableViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // right_rv is searched first. If both views are absent, the break happens there and the
    // message names right_rv, not tv_left_header.
    missingId: {
      id = R.id.right_rv;
      PrioritySlidingRecycleView rightRv = ViewBindings.findChildViewById(rootView, id);
      if (rightRv == null) {
        break missingId;
      }

      id = R.id.tv_left_header;
      GoogleTextView tvLeftHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftHeader == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. The cast throws ClassCastException if the
      // layout's top view is not a LinearLayout.
      return new MarketItemTableViewBinding((LinearLayout) rootView, rightRv, tvLeftHeader);
    }
    // The integer id is resolved to its "package:id/entry" name so the exception reports, for
    // example, id/tv_left_header instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
