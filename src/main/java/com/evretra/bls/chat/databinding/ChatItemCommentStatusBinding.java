/*
 * Binds a status layout, rooted in a LinearLayout, holding an inner LinearLayout, a GoogleTextView
 * and a GoogleRTextView. The inflate overloads create the tree from
 * R.layout.chat_item_comment_status and pass it to bind. bind resolves the three children by id,
 * in constructor order, and builds the holder.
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
import com.evretra.bls.uilib.widget.GoogleRTextView;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class ChatItemCommentStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutNoData;

  @NonNull
  public final GoogleTextView tvAbnormal;

  @NonNull
  public final GoogleRTextView tvTitle;

  private ChatItemCommentStatusBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutNoData, @NonNull GoogleTextView tvAbnormal,
      @NonNull GoogleRTextView tvTitle) {
    this.rootView = rootView;
    this.layoutNoData = layoutNoData;
    this.tvAbnormal = tvAbnormal;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemCommentStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemCommentStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so only the addView below attaches the view. attachToParent true
    // with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.chat_item_comment_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemCommentStatusBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.layoutNoData;
      LinearLayout layoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoData == null) {
        break missingId;
      }

      // This id is snake_case while the field is tvAbnormal, so the id cannot be derived from the
      // field name.
      id = R.id.tv_abnormal;
      GoogleTextView tvAbnormal = ViewBindings.findChildViewById(rootView, id);
      if (tvAbnormal == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      GoogleRTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; otherwise ClassCastException is thrown after all
      // three lookups have succeeded.
      return new ChatItemCommentStatusBinding((LinearLayout) rootView, layoutNoData, tvAbnormal,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
