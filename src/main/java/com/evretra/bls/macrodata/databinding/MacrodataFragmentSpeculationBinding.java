/*
 * Wraps layout macrodata_fragment_speculation. inflate creates the tree and hands it to bind,
 * which requires a descendant FrameLayout with id v_root and throws NullPointerException naming
 * that id when it is absent.
 */
package com.evretra.bls.macrodata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.macrodata.R;

public final class MacrodataFragmentSpeculationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout vRoot;

  private MacrodataFragmentSpeculationBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout vRoot) {
    this.rootView = rootView;
    this.vRoot = vRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MacrodataFragmentSpeculationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MacrodataFragmentSpeculationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView after inflation so that bind receives the layout root, not the
    // parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.macrodata_fragment_speculation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MacrodataFragmentSpeculationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches only the root's children and their subtrees, never the root
      // itself, so vRoot is a distinct FrameLayout nested inside the root.
      id = R.id.v_root;
      FrameLayout vRoot = ViewBindings.findChildViewById(rootView, id);
      if (vRoot == null) {
        break missingId;
      }

      return new MacrodataFragmentSpeculationBinding((FrameLayout) rootView, vRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
