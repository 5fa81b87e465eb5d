/*
 * Inflates or wraps the reply-count item layout and gives typed access to its ConstraintLayout
 * root and one required text view, tvReplyCount. Both inflate overloads end in bind. bind looks
 * the text view up under the root and throws a NullPointerException that names the resource if the
 * view is absent. A binding object therefore exists only once every field is non-null.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MarketItemReplyCountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GoogleTextView tvReplyCount;

  private MarketItemReplyCountBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoogleTextView tvReplyCount) {
    this.rootView = rootView;
    this.tvReplyCount = tvReplyCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketItemReplyCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketItemReplyCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params. Attaching is
    // done by hand below, so a caller passing true for attachToParent must also pass a non-null
    // parent.
    View root = inflater.inflate(R.layout.market_item_reply_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketItemReplyCountBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the exception names the first missing view.
    int id;
    missingId: {
      id = R.id.tv_reply_count;
      GoogleTextView tvReplyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyCount == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout, and
      // this happens after the child lookup succeeds.
      return new MarketItemReplyCountBinding((ConstraintLayout) rootView, tvReplyCount);
    }
    // Reached only through the break, so id still holds tv_reply_count. getResourceName turns the
    // int into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
