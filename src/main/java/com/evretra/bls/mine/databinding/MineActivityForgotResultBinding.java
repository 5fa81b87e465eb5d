/*
 * Gives typed access to the views of the forgot-password result layout: an action bar container
 * and three text views, under a LinearLayout root. inflate builds the layout and passes its root
 * to bind. bind resolves fl_actionbar, tv_notice, tv_re_send and tv_sign in that order and throws,
 * naming the id, at the first one it cannot find.
 */
package com.evretra.bls.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.mine.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MineActivityForgotResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flActionbar;

  @NonNull
  public final GoogleTextView tvNotice;

  @NonNull
  public final GoogleTextView tvReSend;

  @NonNull
  public final GoogleTextView tvSign;

  private MineActivityForgotResultBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flActionbar, @NonNull GoogleTextView tvNotice,
      @NonNull GoogleTextView tvReSend, @NonNull GoogleTextView tvSign) {
    this.rootView = rootView;
    this.flActionbar = flActionbar;
    this.tvNotice = tvNotice;
    this.tvReSend = tvReSend;
    this.tvSign = tvSign;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityForgotResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityForgotResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is fixed at false so the return value is the layout root that bind expects, not the
    // parent.
    View root = inflater.inflate(R.layout.mine_activity_forgot_result, parent, false);
    // This branch needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityForgotResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null at any step breaks to the throw below; id then holds the id of the first view that
    // was missing.
    missingId: {
      id = R.id.fl_actionbar;
      FrameLayout flActionbar = ViewBindings.findChildViewById(rootView, id);
      if (flActionbar == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      GoogleTextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tv_re_send;
      GoogleTextView tvReSend = ViewBindings.findChildViewById(rootView, id);
      if (tvReSend == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      GoogleTextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another root type throws
      // ClassCastException here.
      return new MineActivityForgotResultBinding((LinearLayout) rootView, flActionbar, tvNotice,
          tvReSend, tvSign);
    }
    // Reached only after a break; getResourceName turns the integer id into a readable name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
