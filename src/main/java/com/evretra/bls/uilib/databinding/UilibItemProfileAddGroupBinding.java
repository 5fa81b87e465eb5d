/*
 * Gives typed access to the uilib_item_profile_add_group layout. Its ConstraintLayout root is
 * exposed both as the root and as clRoot, alongside one ImageView child. Inflation through either
 * inflate overload ends in bind. bind takes the root as clRoot and then looks up iv_icon by id,
 * throwing a NullPointerException naming iv_icon if that child is absent.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.R;

public final class UilibItemProfileAddGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivIcon;

  private UilibItemProfileAddGroupBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull ConstraintLayout clRoot, @NonNull ImageView ivIcon) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivIcon = ivIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UilibItemProfileAddGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root stays detached and its layout_ attributes have no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UilibItemProfileAddGroupBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root, not the parent; the manual addView
    // handles attaching. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.uilib_item_profile_add_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UilibItemProfileAddGroupBinding bind(@NonNull View rootView) {
    // Breaks out to the error below with the id of the first missing view.
    int id;
    missingId: {
      // The root is taken as clRoot before any lookup, so a root that is not a ConstraintLayout
      // fails with ClassCastException before iv_icon is searched. clRoot and getRoot() return the
      // same object.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // iv_icon is the only searched child, so id names it whenever the error below is reached.
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      return new UilibItemProfileAddGroupBinding((ConstraintLayout) rootView, clRoot, ivIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
