/*
 * Gives typed access to the views of the chat_team_av_calling layout. Both inflate overloads build
 * the view tree and pass its root to bind. bind looks up the ImageView and the TextView by ID and
 * stores them, with the LinearLayout root, in final fields. Callers keep the returned object and
 * read its fields and getRoot() instead of calling findViewById themselves.
 */
package com.evretra.bls.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.chat.R;

public final class ChatTeamAvCallingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCalling;

  @NonNull
  public final TextView tvCallingTip;

  private ChatTeamAvCallingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCalling,
      @NonNull TextView tvCallingTip) {
    this.rootView = rootView;
    this.ivCalling = ivCalling;
    this.tvCallingTip = tvCallingTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatTeamAvCallingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the inflater nothing to build layout parameters from, so layout_
    // attributes on the layout's root element are ignored. Pass a parent when those sizes matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatTeamAvCallingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the inflated root as the return value; inflating
    // with true would return the parent instead. The root is then added by hand, so parent must
    // not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.chat_team_av_calling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatTeamAvCallingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_calling;
      ImageView ivCalling = ViewBindings.findChildViewById(rootView, id);
      if (ivCalling == null) {
        break missingId;
      }

      id = R.id.tv_calling_tip;
      TextView tvCallingTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCallingTip == null) {
        break missingId;
      }

      return new ChatTeamAvCallingBinding((LinearLayout) rootView, ivCalling, tvCallingTip);
    }
    // This line is reached only through a break. id still holds the lookup that failed, so the
    // message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
