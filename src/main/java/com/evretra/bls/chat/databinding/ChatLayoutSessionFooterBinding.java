/*
 * Binds chat_layout_session_footer, a FrameLayout root with one required GoogleTextView child,
 * tv_encrypt_tip. The inflate overloads inflate the layout and hand its root to bind. bind looks
 * up the child once and stores it in a public final field, or throws if the child is missing.
 */
package com.evretra.bls.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.chat.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class ChatLayoutSessionFooterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GoogleTextView tvEncryptTip;

  private ChatLayoutSessionFooterBinding(@NonNull FrameLayout rootView,
      @NonNull GoogleTextView tvEncryptTip) {
    this.rootView = rootView;
    this.tvEncryptTip = tvEncryptTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatLayoutSessionFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatLayoutSessionFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given it only supplies layout parameters, because attachToRoot is false;
    // addView attaches the root afterwards only if attachToParent is true.
    View root = inflater.inflate(R.layout.chat_layout_session_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatLayoutSessionFooterBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.tv_encrypt_tip;
      GoogleTextView tvEncryptTip = ViewBindings.findChildViewById(rootView, id);
      if (tvEncryptTip == null) {
        break missingId;
      }

      // The root is cast without a check, so it must be a FrameLayout.
      return new ChatLayoutSessionFooterBinding((FrameLayout) rootView, tvEncryptTip);
    }
    // With a single lookup, id here is always R.id.tv_encrypt_tip; getResourceName turns it into
    // the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
