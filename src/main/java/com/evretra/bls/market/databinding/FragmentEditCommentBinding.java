/*
 * Holds typed references to the views of the edit-comment layout, under a LinearLayout root. Both
 * inflate overloads end in bind, which looks up eight child views by id in a fixed order and
 * throws a NullPointerException naming the first one missing. llContain is taken from the root
 * itself instead of being looked up, so it and getRoot() return the same object.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.expression.util.BlExpressionEditText;

public final class FragmentEditCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GoogleTextView btSure;

  @NonNull
  public final BlExpressionEditText etInput;

  @NonNull
  public final FrameLayout flImageContain;

  @NonNull
  public final AppCompatImageView ivAddImage;

  @NonNull
  public final AppCompatImageView ivExpression;

  /**
   * Same object as rootView, assigned in bind from the root rather than by id.
   */
  @NonNull
  public final LinearLayout llContain;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final FrameLayout vAction;

  @NonNull
  public final View vTop;

  private FragmentEditCommentBinding(@NonNull LinearLayout rootView, @NonNull GoogleTextView btSure,
      @NonNull BlExpressionEditText etInput, @NonNull FrameLayout flImageContain,
      @NonNull AppCompatImageView ivAddImage, @NonNull AppCompatImageView ivExpression,
      @NonNull LinearLayout llContain, @NonNull RecyclerView rvImages, @NonNull FrameLayout vAction,
      @NonNull View vTop) {
    this.rootView = rootView;
    this.btSure = btSure;
    this.etInput = etInput;
    this.flImageContain = flImageContain;
    this.ivAddImage = ivAddImage;
    this.ivExpression = ivExpression;
    this.llContain = llContain;
    this.rvImages = rvImages;
    this.vAction = vAction;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand only when asked, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_edit_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditCommentBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it holding the id of the first view not
    // found, which the code after the block reports.
    missingId: {
      id = R.id.bt_sure;
      GoogleTextView btSure = ViewBindings.findChildViewById(rootView, id);
      if (btSure == null) {
        break missingId;
      }

      id = R.id.et_input;
      BlExpressionEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.fl_image_contain;
      FrameLayout flImageContain = ViewBindings.findChildViewById(rootView, id);
      if (flImageContain == null) {
        break missingId;
      }

      id = R.id.iv_add_image;
      AppCompatImageView ivAddImage = ViewBindings.findChildViewById(rootView, id);
      if (ivAddImage == null) {
        break missingId;
      }

      id = R.id.iv_expression;
      AppCompatImageView ivExpression = ViewBindings.findChildViewById(rootView, id);
      if (ivExpression == null) {
        break missingId;
      }

      // Needs no lookup or null check, but the cast fails with ClassCastException if the root is
      // not a LinearLayout.
      LinearLayout llContain = (LinearLayout) rootView;

      id = R.id.rv_images;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.v_action;
      FrameLayout vAction = ViewBindings.findChildViewById(rootView, id);
      if (vAction == null) {
        break missingId;
      }

      id = R.id.v_top;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. Example: with rv_images and v_top both
      // absent, the break at rv_images fires first and only that id is reported.
      return new FragmentEditCommentBinding((LinearLayout) rootView, btSure, etInput, flImageContain,
          ivAddImage, ivExpression, llContain, rvImages, vAction, vTop);
    }
    // Turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
