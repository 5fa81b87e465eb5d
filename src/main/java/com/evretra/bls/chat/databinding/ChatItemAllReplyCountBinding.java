/*
 * Binds the chat_item_all_reply_count layout, whose root is a LinearLayout, to fields for one
 * LinearLayout child and two text children. Both inflate overloads end in bind. bind looks up the
 * three children in a fixed order and throws with the resource name of the first one it cannot
 * find. Otherwise it returns an instance built around the root cast to LinearLayout.
 */
package com.evretra.bls.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.chat.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class ChatItemAllReplyCountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutNoData;

  @NonNull
  public final GoogleTextView tvAbnormal;

  @NonNull
  public final GoogleTextView tvReplyCount;

  /**
   * The constructor is reachable only from bind, after all three children were found.
   */
  private ChatItemAllReplyCountBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutNoData, @NonNull GoogleTextView tvAbnormal,
      @NonNull GoogleTextView tvReplyCount) {
    this.rootView = rootView;
    this.layoutNoData = layoutNoData;
    this.tvAbnormal = tvAbnormal;
    this.tvReplyCount = tvReplyCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemAllReplyCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemAllReplyCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params, so the value returned here is the
    // inflated root itself. Attachment is done by addView below.
    View root = inflater.inflate(R.layout.chat_item_all_reply_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemAllReplyCountBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Lookup order decides which id is reported when several are absent, and layoutNoData is
      // checked first.
      id = R.id.layoutNoData;
      LinearLayout layoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoData == null) {
        break missingId;
      }

      id = R.id.tv_abnormal;
      GoogleTextView tvAbnormal = ViewBindings.findChildViewById(rootView, id);
      if (tvAbnormal == null) {
        break missingId;
      }

      id = R.id.tv_reply_count;
      GoogleTextView tvReplyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyCount == null) {
        break missingId;
      }

      // The cast comes only after all three lookups succeed. A missing child is therefore reported
      // before a root of the wrong type would raise ClassCastException.
      return new ChatItemAllReplyCountBinding((LinearLayout) rootView, layoutNoData, tvAbnormal,
          tvReplyCount);
    }
    // id still holds the value set just before the lookup that returned null, so the message names
    // exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
