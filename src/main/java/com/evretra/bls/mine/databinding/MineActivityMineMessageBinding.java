/*
 * Maps the mine_activity_mine_message layout, a ConstraintLayout holding the FrameLayouts
 * fl_actionbar and fl_content, onto typed fields. inflate builds the tree and calls bind, which
 * finds fl_actionbar and then fl_content. It throws a NullPointerException naming the first one
 * missing.
 */
package com.evretra.bls.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.mine.R;

public final class MineActivityMineMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flActionbar;

  @NonNull
  public final FrameLayout flContent;

  private MineActivityMineMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flActionbar, @NonNull FrameLayout flContent) {
    this.rootView = rootView;
    this.flActionbar = flActionbar;
    this.flContent = flContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityMineMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityMineMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind receives this layout's root. Attaching then happens
    // through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.mine_activity_mine_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityMineMessageBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so a missing fl_content with fl_actionbar present leaves
    // id equal to R.id.fl_content for the message.
    missingId: {
      id = R.id.fl_actionbar;
      FrameLayout flActionbar = ViewBindings.findChildViewById(rootView, id);
      if (flActionbar == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new MineActivityMineMessageBinding((ConstraintLayout) rootView, flActionbar,
          flContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
