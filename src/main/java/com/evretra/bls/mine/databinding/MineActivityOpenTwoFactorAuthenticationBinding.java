/*
 * Gives typed access to the single required child of the
 * mine_activity_open_two_factor_authentication layout, a FragmentContainerView. Either inflate
 * overload passes the layout root to bind, which finds nav_host_fragment, wraps it with the root,
 * and throws naming the id if it is absent.
 */
package com.evretra.bls.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.mine.R;

/**
 * Binds mine_activity_open_two_factor_authentication, whose root must be a ConstraintLayout.
 */
public final class MineActivityOpenTwoFactorAuthenticationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the container view is bound here; anything placed inside it is not referenced by this
   * class.
   */
  @NonNull
  public final FragmentContainerView navHostFragment;

  private MineActivityOpenTwoFactorAuthenticationBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView navHostFragment) {
    this.rootView = rootView;
    this.navHostFragment = navHostFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityOpenTwoFactorAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityOpenTwoFactorAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the layout root for bind, rather than the parent.
    View root = inflater.inflate(R.layout.mine_activity_open_two_factor_authentication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityOpenTwoFactorAuthenticationBinding bind(@NonNull View rootView) {
    // On the first missing child the labelled block is left early; id then holds that child's id.
    int id;
    missingId: {
      // This is the only lookup, so a thrown exception always names nav_host_fragment.
      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens only after the child has been found.
      return new MineActivityOpenTwoFactorAuthenticationBinding((ConstraintLayout) rootView,
          navHostFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
