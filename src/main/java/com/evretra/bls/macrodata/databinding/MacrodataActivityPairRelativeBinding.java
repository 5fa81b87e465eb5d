/*
 * Inflates the pair-relative screen layout under a ConstraintLayout root and binds an action-bar
 * frame, a refresh-time text view and a root frame. The inflate overloads delegate to bind. bind
 * finds the three children by id in order and throws at the first one that is absent, so callers
 * never see a partly filled binding.
 */
package com.evretra.bls.macrodata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.macrodata.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MacrodataActivityPairRelativeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flActionbar;

  @NonNull
  public final GoogleTextView tvRefreshTime;

  /**
   * This is a child found by id, separate from the ConstraintLayout returned by getRoot.
   */
  @NonNull
  public final FrameLayout vRoot;

  private MacrodataActivityPairRelativeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flActionbar, @NonNull GoogleTextView tvRefreshTime,
      @NonNull FrameLayout vRoot) {
    this.rootView = rootView;
    this.flActionbar = flActionbar;
    this.tvRefreshTime = tvRefreshTime;
    this.vRoot = vRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MacrodataActivityPairRelativeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MacrodataActivityPairRelativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. The addView below needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.macrodata_activity_pair_relative, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MacrodataActivityPairRelativeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its id can be reported.
    int id;
    // Each failed lookup leaves id on the id that failed, and the message is built from that.
    missingId: {
      id = R.id.fl_actionbar;
      FrameLayout flActionbar = ViewBindings.findChildViewById(rootView, id);
      if (flActionbar == null) {
        break missingId;
      }

      id = R.id.tv_refresh_time;
      GoogleTextView tvRefreshTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRefreshTime == null) {
        break missingId;
      }

      id = R.id.v_root;
      FrameLayout vRoot = ViewBindings.findChildViewById(rootView, id);
      if (vRoot == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new MacrodataActivityPairRelativeBinding((ConstraintLayout) rootView, flActionbar,
          tvRefreshTime, vRoot);
    }
    // For example, with tv_refresh_time absent, fl_actionbar is found first, then the break fires,
    // and the message ends in ":id/tv_refresh_time".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
