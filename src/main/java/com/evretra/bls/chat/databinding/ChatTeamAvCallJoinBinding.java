/*
 * Binds chat_team_av_call_join, a ConstraintLayout root with a RecyclerView rv_calling, two
 * SuperTextViews tv_cancel and tv_join, and a TextView tv_join_tip. Both inflate overloads end in
 * bind, which looks up the four children in that order. bind either returns a binding holding all
 * four or throws, naming the first id it could not find.
 */
package com.evretra.bls.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.chat.R;
import com.evretra.bls.uilib.widget.SuperTextView;

public final class ChatTeamAvCallJoinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the RecyclerView reference is kept; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvCalling;

  @NonNull
  public final SuperTextView tvCancel;

  @NonNull
  public final SuperTextView tvJoin;

  @NonNull
  public final TextView tvJoinTip;

  private ChatTeamAvCallJoinBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvCalling, @NonNull SuperTextView tvCancel,
      @NonNull SuperTextView tvJoin, @NonNull TextView tvJoinTip) {
    this.rootView = rootView;
    this.rvCalling = rvCalling;
    this.tvCancel = tvCancel;
    this.tvJoin = tvJoin;
    this.tvJoinTip = tvJoinTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatTeamAvCallJoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatTeamAvCallJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root, which is what bind expects; the
    // parent only contributes layout parameters.
    View root = inflater.inflate(R.layout.chat_team_av_call_join, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatTeamAvCallJoinBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.rv_calling;
      RecyclerView rvCalling = ViewBindings.findChildViewById(rootView, id);
      if (rvCalling == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      SuperTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_join;
      SuperTextView tvJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvJoin == null) {
        break missingId;
      }

      id = R.id.tv_join_tip;
      TextView tvJoinTip = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinTip == null) {
        break missingId;
      }

      // The cast only succeeds if the root is a ConstraintLayout.
      return new ChatTeamAvCallJoinBinding((ConstraintLayout) rootView, rvCalling, tvCancel, tvJoin,
          tvJoinTip);
    }
    // Example: a layout lacking tv_join leaves id at R.id.tv_join, so the message names tv_join
    // even if tv_join_tip is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
