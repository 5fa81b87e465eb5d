/*
 * Inflates or wraps the reply-title item layout: a ConstraintLayout root with one required text
 * view. The view uses the same id, tv_reply_count, as the reply-count binding, but comes from the
 * market_item_reply_title layout. The inflate overloads inflate that layout and pass the root to
 * bind. bind either returns a binding holding both views or throws a NullPointerException naming
 * the missing id.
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

public final class MarketItemReplyTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GoogleTextView tvReplyCount;

  /**
   * Private; callers get instances only through inflate or bind.
   */
  private MarketItemReplyTitleBinding(@NonNull ConstraintLayout rootView,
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
  public static MarketItemReplyTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketItemReplyTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; the parent only informs layout params. When
    // attachToParent is true, parent.addView is called directly, so a null parent is not allowed
    // then.
    View root = inflater.inflate(R.layout.market_item_reply_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketItemReplyTitleBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the exception names the first missing view.
    int id;
    missingId: {
      id = R.id.tv_reply_count;
      GoogleTextView tvReplyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyCount == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the given view is not a
      // ConstraintLayout.
      return new MarketItemReplyTitleBinding((ConstraintLayout) rootView, tvReplyCount);
    }
    // Only the break path reaches this line; id is tv_reply_count, and its full resource name goes
    // into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
