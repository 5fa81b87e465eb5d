/*
 * Gives typed access to the views of the mine_activity_shift_theme layout: three nested
 * ConstraintLayout sections, a back button and three image views. Either inflate overload hands
 * the layout root to bind. bind looks up each child by id in alphabetical order of the id names
 * and stops at the first one missing, throwing with that id's name. Otherwise it stores all
 * references in the final fields through the private constructor.
 */
package com.evretra.bls.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.mine.R;
import com.evretra.bls.uilib.utils.MirrorImageView;

/**
 * Binds mine_activity_shift_theme, whose root must be a ConstraintLayout.
 */
public final class MineActivityShiftThemeBinding implements ViewBinding {
  /**
   * This is the root passed to bind, kept after its cast to ConstraintLayout. It is not searched
   * by id, unlike the three ConstraintLayout children below.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like clLight and clSystem, this field is found by id beneath the root and typed as
   * ConstraintLayout, so bind's assignment casts it; a different layout class there raises
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout clDark;

  @NonNull
  public final ConstraintLayout clLight;

  @NonNull
  public final ConstraintLayout clSystem;

  @NonNull
  public final MirrorImageView ivBack;

  @NonNull
  public final AppCompatImageView ivSelectDark;

  @NonNull
  public final AppCompatImageView ivSelectLight;

  @NonNull
  public final AppCompatImageView ivSelectSystem;

  /**
   * The constructor is private, so every instance comes from bind with all seven children present.
   */
  private MineActivityShiftThemeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDark, @NonNull ConstraintLayout clLight,
      @NonNull ConstraintLayout clSystem, @NonNull MirrorImageView ivBack,
      @NonNull AppCompatImageView ivSelectDark, @NonNull AppCompatImageView ivSelectLight,
      @NonNull AppCompatImageView ivSelectSystem) {
    this.rootView = rootView;
    this.clDark = clDark;
    this.clLight = clLight;
    this.clSystem = clSystem;
    this.ivBack = ivBack;
    this.ivSelectDark = ivSelectDark;
    this.ivSelectLight = ivSelectLight;
    this.ivSelectSystem = ivSelectSystem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityShiftThemeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root without layout params derived from its layout_
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityShiftThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the layout root rather than the parent; the root is
    // added to the parent by hand only when requested.
    View root = inflater.inflate(R.layout.mine_activity_shift_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityShiftThemeBinding bind(@NonNull View rootView) {
    // On the first missing child the labelled block is left early; id then holds that child's id.
    int id;
    // Lookups go cl_dark, cl_light, cl_system, iv_back, iv_select_dark, iv_select_light,
    // iv_select_system. If cl_system and iv_select_light are both missing, id stops at
    // R.id.cl_system, and only cl_system is reported.
    missingId: {
      id = R.id.cl_dark;
      ConstraintLayout clDark = ViewBindings.findChildViewById(rootView, id);
      if (clDark == null) {
        break missingId;
      }

      id = R.id.cl_light;
      ConstraintLayout clLight = ViewBindings.findChildViewById(rootView, id);
      if (clLight == null) {
        break missingId;
      }

      id = R.id.cl_system;
      ConstraintLayout clSystem = ViewBindings.findChildViewById(rootView, id);
      if (clSystem == null) {
        break missingId;
      }

      id = R.id.iv_back;
      MirrorImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_select_dark;
      AppCompatImageView ivSelectDark = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectDark == null) {
        break missingId;
      }

      id = R.id.iv_select_light;
      AppCompatImageView ivSelectLight = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectLight == null) {
        break missingId;
      }

      id = R.id.iv_select_system;
      AppCompatImageView ivSelectSystem = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectSystem == null) {
        break missingId;
      }

      // This line is reached only with all seven children found. The root cast follows the
      // lookups, so a missing child is reported first.
      return new MineActivityShiftThemeBinding((ConstraintLayout) rootView, clDark, clLight,
          clSystem, ivBack, ivSelectDark, ivSelectLight, ivSelectSystem);
    }
    // The resource name in package:type/entry form makes the missing id readable in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
