/*
 * Holds typed references to the vip_view_member_different layout: a title GoogleTextView plus
 * eight numbered pairs, an AppCompatImageView and a GoogleTextView for each of 1 to 8, under a
 * ConstraintLayout root. Both inflate overloads hand the root to bind. bind resolves all seventeen
 * children by ID before calling the private constructor, so a binding never exists with a field
 * left null.
 */
package com.evretra.bls.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.vip.R;

public final class VipViewMemberDifferentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivDif1;

  @NonNull
  public final AppCompatImageView ivDif2;

  @NonNull
  public final AppCompatImageView ivDif3;

  @NonNull
  public final AppCompatImageView ivDif4;

  @NonNull
  public final AppCompatImageView ivDif5;

  @NonNull
  public final AppCompatImageView ivDif6;

  @NonNull
  public final AppCompatImageView ivDif7;

  @NonNull
  public final AppCompatImageView ivDif8;

  @NonNull
  public final GoogleTextView tvDif1;

  @NonNull
  public final GoogleTextView tvDif2;

  @NonNull
  public final GoogleTextView tvDif3;

  @NonNull
  public final GoogleTextView tvDif4;

  @NonNull
  public final GoogleTextView tvDif5;

  @NonNull
  public final GoogleTextView tvDif6;

  @NonNull
  public final GoogleTextView tvDif7;

  @NonNull
  public final GoogleTextView tvDif8;

  @NonNull
  public final GoogleTextView tvDifTitle;

  private VipViewMemberDifferentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivDif1, @NonNull AppCompatImageView ivDif2,
      @NonNull AppCompatImageView ivDif3, @NonNull AppCompatImageView ivDif4,
      @NonNull AppCompatImageView ivDif5, @NonNull AppCompatImageView ivDif6,
      @NonNull AppCompatImageView ivDif7, @NonNull AppCompatImageView ivDif8,
      @NonNull GoogleTextView tvDif1, @NonNull GoogleTextView tvDif2,
      @NonNull GoogleTextView tvDif3, @NonNull GoogleTextView tvDif4,
      @NonNull GoogleTextView tvDif5, @NonNull GoogleTextView tvDif6,
      @NonNull GoogleTextView tvDif7, @NonNull GoogleTextView tvDif8,
      @NonNull GoogleTextView tvDifTitle) {
    this.rootView = rootView;
    this.ivDif1 = ivDif1;
    this.ivDif2 = ivDif2;
    this.ivDif3 = ivDif3;
    this.ivDif4 = ivDif4;
    this.ivDif5 = ivDif5;
    this.ivDif6 = ivDif6;
    this.ivDif7 = ivDif7;
    this.ivDif8 = ivDif8;
    this.tvDif1 = tvDif1;
    this.tvDif2 = tvDif2;
    this.tvDif3 = tvDif3;
    this.tvDif4 = tvDif4;
    this.tvDif5 = tvDif5;
    this.tvDif6 = tvDif6;
    this.tvDif7 = tvDif7;
    this.tvDif8 = tvDif8;
    this.tvDifTitle = tvDifTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipViewMemberDifferentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater has no container to derive layout params from, so the root's
    // layout_ attributes are not applied at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipViewMemberDifferentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false so the returned view is the layout root, not parent.
    // The add below runs only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.vip_view_member_different, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipViewMemberDifferentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to report its resource name.
    int id;
    // The lookups run in a fixed order: all eight image views first, then the eight text views,
    // then the title. id keeps the last ID tried, so when several children are absent the message
    // names the earliest; for example, iv_dif_3 is named before tv_dif_1.
    missingId: {
      id = R.id.iv_dif_1;
      // A view found under this ID that is not an AppCompatImageView fails the implicit cast at
      // this assignment with ClassCastException instead of being reported as missing.
      AppCompatImageView ivDif1 = ViewBindings.findChildViewById(rootView, id);
      if (ivDif1 == null) {
        break missingId;
      }

      id = R.id.iv_dif_2;
      AppCompatImageView ivDif2 = ViewBindings.findChildViewById(rootView, id);
      if (ivDif2 == null) {
        break missingId;
      }

      id = R.id.iv_dif_3;
      AppCompatImageView ivDif3 = ViewBindings.findChildViewById(rootView, id);
      if (ivDif3 == null) {
        break missingId;
      }

      id = R.id.iv_dif_4;
      AppCompatImageView ivDif4 = ViewBindings.findChildViewById(rootView, id);
      if (ivDif4 == null) {
        break missingId;
      }

      id = R.id.iv_dif_5;
      AppCompatImageView ivDif5 = ViewBindings.findChildViewById(rootView, id);
      if (ivDif5 == null) {
        break missingId;
      }

      id = R.id.iv_dif_6;
      AppCompatImageView ivDif6 = ViewBindings.findChildViewById(rootView, id);
      if (ivDif6 == null) {
        break missingId;
      }

      id = R.id.iv_dif_7;
      AppCompatImageView ivDif7 = ViewBindings.findChildViewById(rootView, id);
      if (ivDif7 == null) {
        break missingId;
      }

      id = R.id.iv_dif_8;
      AppCompatImageView ivDif8 = ViewBindings.findChildViewById(rootView, id);
      if (ivDif8 == null) {
        break missingId;
      }

      id = R.id.tv_dif_1;
      // The same pattern continues for the text views; any view found under one of these IDs must
      // be a GoogleTextView.
      GoogleTextView tvDif1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDif1 == null) {
        break missingId;
      }

      id = R.id.tv_dif_2;
      GoogleTextView tvDif2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDif2 == null) {
        break missingId;
      }

      id = R.id.tv_dif_3;
      GoogleTextView tvDif3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDif3 == null) {
        break missingId;
      }

      id = R.id.tv_dif_4;
      GoogleTextView tvDif4 = ViewBindings.findChildViewById(rootView, id);
      if (tvDif4 == null) {
        break missingId;
      }

      id = R.id.tv_dif_5;
      GoogleTextView tvDif5 = ViewBindings.findChildViewById(rootView, id);
      if (tvDif5 == null) {
        break missingId;
      }

      id = R.id.tv_dif_6;
      GoogleTextView tvDif6 = ViewBindings.findChildViewById(rootView, id);
      if (tvDif6 == null) {
        break missingId;
      }

      id = R.id.tv_dif_7;
      GoogleTextView tvDif7 = ViewBindings.findChildViewById(rootView, id);
      if (tvDif7 == null) {
        break missingId;
      }

      id = R.id.tv_dif_8;
      GoogleTextView tvDif8 = ViewBindings.findChildViewById(rootView, id);
      if (tvDif8 == null) {
        break missingId;
      }

      id = R.id.tv_dif_title;
      GoogleTextView tvDifTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDifTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. Swapping two of the same type,
      // such as ivDif2 and ivDif3, still compiles but binds the wrong views to those fields.
      return new VipViewMemberDifferentBinding((ConstraintLayout) rootView, ivDif1, ivDif2, ivDif3,
          ivDif4, ivDif5, ivDif6, ivDif7, ivDif8, tvDif1, tvDif2, tvDif3, tvDif4, tvDif5, tvDif6,
          tvDif7, tvDif8, tvDifTitle);
    }
    // getResourceName turns the integer ID back into its package:type/entry name, so the message
    // identifies the absent view by its layout ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partially bound view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
