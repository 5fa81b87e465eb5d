/*
 * Inflates fragment_competition_detail and checks its one required child. inflate builds the tree,
 * may add it to a parent, and passes the root to bind. bind finds fl_root beneath that root and
 * throws if it is absent.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evretra.bls.market.R;

/**
 * Binds fragment_competition_detail, whose root must be a FrameLayout holding the FrameLayout fl_root (the flRoot
 * field).
 */
public final class FragmentCompetitionDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flRoot;

  private FragmentCompetitionDetailBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flRoot) {
    this.rootView = rootView;
    this.flRoot = flRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompetitionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompetitionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params that fit parent
    // without adding the view. Adding stays under the attachToParent flag below. With a null
    // parent, the root gets no parent-derived params.
    View root = inflater.inflate(R.layout.fragment_competition_detail, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompetitionDetailBinding bind(@NonNull View rootView) {
    // fl_root sits inside the root: the fragment wraps it in a StateLayout, which takes its place in its parent.
    FrameLayout flRoot = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.fl_root);
    if (flRoot == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.fl_root)));
    }
    // The cast runs only after fl_root is found. A root of another type therefore fails with
    // ClassCastException, not the missing-view exception.
    return new FragmentCompetitionDetailBinding((FrameLayout) rootView, flRoot);
  }
}
