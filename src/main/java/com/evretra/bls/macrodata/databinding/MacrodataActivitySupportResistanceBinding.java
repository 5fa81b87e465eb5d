/*
 * Exposes ten required children of the macrodata_activity_support_resistance layout as typed
 * public fields. The root stays reachable through getRoot. inflate builds the tree from the
 * resource, optionally adds it to a parent, and defers to bind. bind searches the descendants in a
 * fixed sequence and builds the binding through the private constructor once all ten are present.
 * Otherwise it throws, naming the first missing id. The fields are final, so a binding always
 * refers to the tree it was created from.
 */
package com.evretra.bls.macrodata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.evretra.bls.macrodata.R;
import com.evretra.bls.uilib.utils.MirrorImageView;
import com.evretra.bls.uilib.widget.GoogleTextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class MacrodataActivitySupportResistanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found among the root's descendants, so this is an inner ConstraintLayout with id
   * commonactionbar, never the root itself even though both share this type.
   */
  @NonNull
  public final ConstraintLayout commonactionbar;

  @NonNull
  public final MirrorImageView ivLeft;

  @NonNull
  public final ImageView ivRight1;

  @NonNull
  public final ImageView ivTitleType;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final GoogleTextView tvTitle;

  @NonNull
  public final GoogleTextView tvTitleType;

  @NonNull
  public final LinearLayout vTitleType;

  /**
   * Typed as plain View, so any widget class with id view_line_top in the layout satisfies this
   * lookup without a cast failure.
   */
  @NonNull
  public final View viewLineTop;

  @NonNull
  public final ViewPager2 vp;

  /**
   * Reached only from bind after every lookup succeeded. The order of its parameters must match
   * the argument order in bind's return.
   */
  private MacrodataActivitySupportResistanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout commonactionbar, @NonNull MirrorImageView ivLeft,
      @NonNull ImageView ivRight1, @NonNull ImageView ivTitleType,
      @NonNull MagicIndicator magicIndicator, @NonNull GoogleTextView tvTitle,
      @NonNull GoogleTextView tvTitleType, @NonNull LinearLayout vTitleType,
      @NonNull View viewLineTop, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.commonactionbar = commonactionbar;
    this.ivLeft = ivLeft;
    this.ivRight1 = ivRight1;
    this.ivTitleType = ivTitleType;
    this.magicIndicator = magicIndicator;
    this.tvTitle = tvTitle;
    this.tvTitleType = tvTitleType;
    this.vTitleType = vTitleType;
    this.viewLineTop = viewLineTop;
    this.vp = vp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MacrodataActivitySupportResistanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MacrodataActivitySupportResistanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent for layout params but not attached by the inflater.
    // The explicit addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.macrodata_activity_support_resistance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MacrodataActivitySupportResistanceBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // Breaking out with id set to the failed lookup lets the code after the block report that
    // exact view. If ivLeft and tvTitle are both missing, only id/iv_left appears, because the
    // lookups stop at the first failure.
    missingId: {
      id = R.id.commonactionbar;
      ConstraintLayout commonactionbar = ViewBindings.findChildViewById(rootView, id);
      if (commonactionbar == null) {
        break missingId;
      }

      id = R.id.iv_left;
      MirrorImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right1;
      ImageView ivRight1 = ViewBindings.findChildViewById(rootView, id);
      if (ivRight1 == null) {
        break missingId;
      }

      id = R.id.iv_title_type;
      ImageView ivTitleType = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleType == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_type;
      GoogleTextView tvTitleType = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleType == null) {
        break missingId;
      }

      id = R.id.v_title_type;
      LinearLayout vTitleType = ViewBindings.findChildViewById(rootView, id);
      if (vTitleType == null) {
        break missingId;
      }

      id = R.id.view_line_top;
      View viewLineTop = ViewBindings.findChildViewById(rootView, id);
      if (viewLineTop == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // All ten children exist by this point. The cast still requires the root of the tree to be a
      // ConstraintLayout, and any other type throws ClassCastException.
      return new MacrodataActivitySupportResistanceBinding((ConstraintLayout) rootView,
          commonactionbar, ivLeft, ivRight1, ivTitleType, magicIndicator, tvTitle, tvTitleType,
          vTitleType, viewLineTop, vp);
    }
    // Resolves the numeric id back to its full resource name so the exception text identifies the
    // absent view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
