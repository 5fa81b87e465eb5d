/*
 * Wraps the stl_avchat_activity_permission_transparent layout, exposing only its root because no
 * child views are looked up by id. inflate creates the view and passes it to bind, which only
 * checks for null and casts.
 */
package com.galvenia.lib_avchat_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galvenia.lib_avchat_ui.R;

public final class StlAvchatActivityPermissionTransparentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private StlAvchatActivityPermissionTransparentBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StlAvchatActivityPermissionTransparentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StlAvchatActivityPermissionTransparentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.stl_avchat_activity_permission_transparent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StlAvchatActivityPermissionTransparentBinding bind(@NonNull View rootView) {
    // A null root would pass the cast below without error, so it is rejected here; a non-null root
    // that is not a ConstraintLayout throws ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new StlAvchatActivityPermissionTransparentBinding((ConstraintLayout) rootView);
  }
}
