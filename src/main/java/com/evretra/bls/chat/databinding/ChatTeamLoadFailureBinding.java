/*
 * Gives typed access to the chat_team_load_failure layout. inflate builds the tree and bind
 * resolves the close ImageView and the tvRefresh GoogleTextView under the LinearLayout root. If
 * both are found, bind returns them in a final holder. Otherwise it throws naming the first absent
 * ID.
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

public final class ChatTeamLoadFailureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final GoogleTextView tvRefresh;

  private ChatTeamLoadFailureBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull GoogleTextView tvRefresh) {
    this.rootView = rootView;
    this.close = close;
    this.tvRefresh = tvRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatTeamLoadFailureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatTeamLoadFailureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view manually keeps the return value as the
    // layout root. A null parent together with attachToParent true would throw at addView.
    View root = inflater.inflate(R.layout.chat_team_load_failure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatTeamLoadFailureBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The two lookups run in this order, so a layout missing both close and tv_refresh reports
      // close.
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      GoogleTextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout.
      return new ChatTeamLoadFailureBinding((LinearLayout) rootView, close, tvRefresh);
    }
    // Control lands here only after a break, with id set to the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
