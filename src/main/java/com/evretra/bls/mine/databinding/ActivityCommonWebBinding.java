/*
 * Binds the activity_common_web layout: a LinearLayout root holding the flActionbar frame, the
 * llContains frame and a progress bar. The inflate methods create the view and pass it to bind.
 * Callers that already have the view call bind directly. bind looks up each required child by id
 * and returns a binding that holds all of them, or throws and names the first id it could not
 * find.
 */
package com.evretra.bls.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.mine.R;

public final class ActivityCommonWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flActionbar;

  @NonNull
  public final FrameLayout llContains;

  @NonNull
  public final ProgressBar pbProgress;

  /**
   * Refers to the same LinearLayout as rootView, so root and getRoot() return one object.
   */
  @NonNull
  public final LinearLayout root;

  private ActivityCommonWebBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flActionbar, @NonNull FrameLayout llContains,
      @NonNull ProgressBar pbProgress, @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.flActionbar = flActionbar;
    this.llContains = llContains;
    this.pbProgress = pbProgress;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still applies parent's layout parameters and returns the
    // inflated view rather than parent. The view is added to parent by hand only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_common_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonWebBinding bind(@NonNull View rootView) {
    // id holds the view id that is reported if a lookup fails.
    int id;
    // Any failed lookup leaves this labelled block by one break, with id already set to the view
    // that was missing. The return inside the block runs only when all three lookups succeed.
    missingId: {
      id = R.id.fl_actionbar;
      FrameLayout flActionbar = ViewBindings.findChildViewById(rootView, id);
      if (flActionbar == null) {
        break missingId;
      }

      id = R.id.ll_contains;
      FrameLayout llContains = ViewBindings.findChildViewById(rootView, id);
      if (llContains == null) {
        break missingId;
      }

      id = R.id.pb_progress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      LinearLayout root = (LinearLayout) rootView;

      return new ActivityCommonWebBinding((LinearLayout) rootView, flActionbar, llContains,
          pbProgress, root);
    }
    // Converts the numeric id into its resource name, so the exception message says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
