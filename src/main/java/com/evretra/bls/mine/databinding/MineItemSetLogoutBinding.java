/*
 * Inflates or wraps the mine_item_set_logout layout, a FrameLayout root containing a logout row,
 * its label text and an arrow icon. The inflate overloads finish in bind, which finds the three
 * children by ID and throws on the first that is missing. Otherwise it casts the root and builds
 * the binding.
 */
package com.evretra.bls.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.mine.R;
import com.evretra.bls.uilib.utils.MirrorImageView;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MineItemSetLogoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MirrorImageView ivArrow;

  @NonNull
  public final LinearLayout logout;

  @NonNull
  public final GoogleTextView tvLogOff;

  private MineItemSetLogoutBinding(@NonNull FrameLayout rootView,
      @NonNull MirrorImageView ivArrow, @NonNull LinearLayout logout,
      @NonNull GoogleTextView tvLogOff) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.logout = logout;
    this.tvLogOff = tvLogOff;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineItemSetLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemSetLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.mine_item_set_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemSetLogoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The lookup order is iv_arrow, logout, then tvLogOff; the first missing one stays in id and
      // is named in the message.
      id = R.id.iv_arrow;
      MirrorImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.logout;
      LinearLayout logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.tvLogOff;
      GoogleTextView tvLogOff = ViewBindings.findChildViewById(rootView, id);
      if (tvLogOff == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after every lookup has
      // succeeded.
      return new MineItemSetLogoutBinding((FrameLayout) rootView, ivArrow, logout, tvLogOff);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
