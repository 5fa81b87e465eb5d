/*
 * Binds the mine_include_top_action_bar_and_line layout, exposing only its action bar container, a
 * FrameLayout, while the root ConstraintLayout is reachable through getRoot. inflate builds the
 * tree and hands it to bind, which fails fast when the container is missing.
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

public final class MineIncludeTopActionBarAndLineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flActionbar;

  private MineIncludeTopActionBarAndLineBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flActionbar) {
    this.rootView = rootView;
    this.flActionbar = flActionbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineIncludeTopActionBarAndLineBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params for the root, so the
    // root comes back without them and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineIncludeTopActionBarAndLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_include_top_action_bar_and_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineIncludeTopActionBarAndLineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_actionbar;
      FrameLayout flActionbar = ViewBindings.findChildViewById(rootView, id);
      if (flActionbar == null) {
        break missingId;
      }

      return new MineIncludeTopActionBarAndLineBinding((ConstraintLayout) rootView, flActionbar);
    }
    // This line is reached only when the lookup above returned null. getResourceName turns the
    // numeric ID into a readable name such as package:id/fl_actionbar for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
