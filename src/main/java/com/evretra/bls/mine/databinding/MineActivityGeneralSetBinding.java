/*
 * Maps the views of the mine_activity_general_set layout onto typed fields. Both inflate overloads
 * build the view tree and pass its root to bind. bind looks up each required child by ID in a
 * fixed order and throws a NullPointerException naming the first one it cannot find. The
 * include_top child is wrapped in its own MineIncludeTopActionBarAndLineBinding, so the views
 * inside it are checked as well.
 */
package com.evretra.bls.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.mine.R;
import com.evretra.bls.uilib.utils.MirrorImageView;

public final class MineActivityGeneralSetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMarket;

  @NonNull
  public final ConstraintLayout clNewstag;

  @NonNull
  public final ConstraintLayout clPlat;

  @NonNull
  public final MineIncludeTopActionBarAndLineBinding includeTop;

  @NonNull
  public final MirrorImageView ivArrow;

  private MineActivityGeneralSetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMarket, @NonNull ConstraintLayout clNewstag,
      @NonNull ConstraintLayout clPlat, @NonNull MineIncludeTopActionBarAndLineBinding includeTop,
      @NonNull MirrorImageView ivArrow) {
    this.rootView = rootView;
    this.clMarket = clMarket;
    this.clNewstag = clNewstag;
    this.clPlat = clPlat;
    this.includeTop = includeTop;
    this.ivArrow = ivArrow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityGeneralSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityGeneralSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent's layout params apply while the returned view is
    // still this layout's root, not the parent. Attaching is done by hand below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.mine_activity_general_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityGeneralSetBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so after a break it names the view that was missing. If
    // cl_market and cl_newstag are found but cl_plat is not, the message ends with the resource
    // name of cl_plat.
    missingId: {
      id = R.id.cl_market;
      ConstraintLayout clMarket = ViewBindings.findChildViewById(rootView, id);
      if (clMarket == null) {
        break missingId;
      }

      id = R.id.cl_newstag;
      ConstraintLayout clNewstag = ViewBindings.findChildViewById(rootView, id);
      if (clNewstag == null) {
        break missingId;
      }

      id = R.id.cl_plat;
      ConstraintLayout clPlat = ViewBindings.findChildViewById(rootView, id);
      if (clPlat == null) {
        break missingId;
      }

      id = R.id.include_top;
      View includeTop = ViewBindings.findChildViewById(rootView, id);
      if (includeTop == null) {
        break missingId;
      }
      // Binding the include also checks the required views inside it, and that call may throw on
      // its own before this binding is built.
      MineIncludeTopActionBarAndLineBinding binding_includeTop = MineIncludeTopActionBarAndLineBinding.bind(includeTop);

      id = R.id.iv_arrow;
      MirrorImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new MineActivityGeneralSetBinding((ConstraintLayout) rootView, clMarket, clNewstag,
          clPlat, binding_includeTop, ivArrow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
