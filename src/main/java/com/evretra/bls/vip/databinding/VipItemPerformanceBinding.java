/*
 * Holds typed references to the three GoogleTextView children of the vip_item_performance layout,
 * whose root is a FrameLayout. Both inflate overloads inflate that layout and pass its root to
 * bind. bind finds tv_profit, tv_signal_count and tv_time by id and returns the holder, or throws
 * naming the first of them that is absent.
 */
package com.evretra.bls.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.vip.R;

public final class VipItemPerformanceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GoogleTextView tvProfit;

  @NonNull
  public final GoogleTextView tvSignalCount;

  @NonNull
  public final GoogleTextView tvTime;

  private VipItemPerformanceBinding(@NonNull FrameLayout rootView,
      @NonNull GoogleTextView tvProfit, @NonNull GoogleTextView tvSignalCount,
      @NonNull GoogleTextView tvTime) {
    this.rootView = rootView;
    this.tvProfit = tvProfit;
    this.tvSignalCount = tvSignalCount;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipItemPerformanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a standalone root: no parent, no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipItemPerformanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return this layout's root, which bind needs,
    // rather than the parent.
    View root = inflater.inflate(R.layout.vip_item_performance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipItemPerformanceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With tv_signal_count and tv_time both missing, the block is left at tv_signal_count, so only
    // that id appears in the error.
    missingId: {
      id = R.id.tv_profit;
      GoogleTextView tvProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvProfit == null) {
        break missingId;
      }

      id = R.id.tv_signal_count;
      GoogleTextView tvSignalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSignalCount == null) {
        break missingId;
      }

      id = R.id.tv_time;
      GoogleTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // All three views were found; the root must be a FrameLayout for this cast to succeed.
      return new VipItemPerformanceBinding((FrameLayout) rootView, tvProfit, tvSignalCount, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
