/*
 * Binds a layout with a ConstraintLayout root that holds a FrameLayout, a LinearLayout, a
 * ProgressBar and a GoogleTextView. inflate creates the views and optionally attaches them. bind
 * finds each child under the root in a fixed order and casts the root. It throws with the resource
 * name of the first view it cannot find.
 */
package com.evretra.bls.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.vip.R;

public final class MineActivityWebFbcjBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flActionbar;

  @NonNull
  public final LinearLayout llContains;

  @NonNull
  public final ProgressBar pbProgress;

  /**
   * Same object as rootView; both come from casting the view given to bind.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final GoogleTextView tvHaveCode;

  private MineActivityWebFbcjBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flActionbar, @NonNull LinearLayout llContains,
      @NonNull ProgressBar pbProgress, @NonNull ConstraintLayout root,
      @NonNull GoogleTextView tvHaveCode) {
    this.rootView = rootView;
    this.flActionbar = flActionbar;
    this.llContains = llContains;
    this.pbProgress = pbProgress;
    this.root = root;
    this.tvHaveCode = tvHaveCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityWebFbcjBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityWebFbcjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is non-null it supplies layout params; attachment happens only through the
    // addView below.
    View root = inflater.inflate(R.layout.mine_activity_web_fbcj, parent, false);
    // Requires a non-null parent when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityWebFbcjBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup; a null result breaks out with that id, so the error
    // names the first missing view.
    missingId: {
      id = R.id.fl_actionbar;
      FrameLayout flActionbar = ViewBindings.findChildViewById(rootView, id);
      if (flActionbar == null) {
        break missingId;
      }

      id = R.id.ll_contains;
      LinearLayout llContains = ViewBindings.findChildViewById(rootView, id);
      if (llContains == null) {
        break missingId;
      }

      id = R.id.pb_progress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      // The cast comes after three lookups; a root of another type throws ClassCastException here,
      // and any later missing view goes unreported.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_have_code;
      GoogleTextView tvHaveCode = ViewBindings.findChildViewById(rootView, id);
      if (tvHaveCode == null) {
        break missingId;
      }

      return new MineActivityWebFbcjBinding((ConstraintLayout) rootView, flActionbar, llContains,
          pbProgress, root, tvHaveCode);
    }
    // getResourceName can itself throw if the ID is not known to the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
