/*
 * Binds the mine_activity_login layout, whose only required child is the FrameLayout fl_view, to a
 * typed field. inflate delegates to bind, which throws a NullPointerException naming fl_view if it
 * is absent and casts the root to ConstraintLayout.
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

public final class MineActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flView;

  private MineActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flView) {
    this.rootView = rootView;
    this.flView = flView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root. A caller passing
    // attachToParent true must also pass a non-null parent.
    View root = inflater.inflate(R.layout.mine_activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_view;
      FrameLayout flView = ViewBindings.findChildViewById(rootView, id);
      if (flView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the bound root is not a ConstraintLayout.
      return new MineActivityLoginBinding((ConstraintLayout) rootView, flView);
    }
    // With a single lookup, id here can only be R.id.fl_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
