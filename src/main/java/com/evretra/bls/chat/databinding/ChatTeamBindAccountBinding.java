/*
 * Gives typed access to the views of the chat_team_bind_account layout. inflate creates the views
 * and bind checks that the close ImageView and the GoogleTextView exist below the root. bind then
 * freezes them, with the LinearLayout root, into one immutable holder. Every public field is final
 * and set only through the private constructor, so a returned binding never has a null view.
 */
package com.evretra.bls.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.chat.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class ChatTeamBindAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final GoogleTextView tvBindAccount;

  private ChatTeamBindAccountBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull GoogleTextView tvBindAccount) {
    this.rootView = rootView;
    this.close = close;
    this.tvBindAccount = tvBindAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatTeamBindAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatTeamBindAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and then added by hand. This way the result is always the
    // layout's own root, while a non-null parent still supplies its layout parameters.
    View root = inflater.inflate(R.layout.chat_team_bind_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatTeamBindAccountBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID to id before it searches. A failed check breaks out of the block
    // with id still pointing at the missing view. Example: if close is present but tv_bind_account
    // is absent, the loop stops at the second check and the exception names tv_bind_account.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.tv_bind_account;
      GoogleTextView tvBindAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvBindAccount == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a LinearLayout.
      return new ChatTeamBindAccountBinding((LinearLayout) rootView, close, tvBindAccount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
