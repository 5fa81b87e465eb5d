/*
 * Holds typed references to the views of the comment input layout, under a LinearLayout root. Both
 * inflate overloads end in bind, which looks up ten child views by id in a fixed order and throws
 * a NullPointerException naming the first one missing. llContain is not looked up but is the root
 * itself, so it and getRoot() return the same object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.expression.util.BlExpressionEditText;
import com.ruffian.library.widget.RFrameLayout;

public final class FragmentCommentInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GoogleTextView btSure;

  @NonNull
  public final FrameLayout clImageContain;

  @NonNull
  public final BlExpressionEditText etInput;

  @NonNull
  public final AppCompatImageView ivAddImage;

  @NonNull
  public final AppCompatImageView ivDeleteImage;

  @NonNull
  public final AppCompatImageView ivExpression;

  /**
   * Same object as rootView: bind assigns it from the root, not from an id lookup.
   */
  @NonNull
  public final LinearLayout llContain;

  @NonNull
  public final AppCompatImageView rivCommentImage;

  @NonNull
  public final RFrameLayout rlRoundImage;

  @NonNull
  public final FrameLayout vAction;

  /**
   * Typed as plain View, so callers get no widget-specific methods without a cast.
   */
  @NonNull
  public final View vTop;

  private FragmentCommentInputBinding(@NonNull LinearLayout rootView, @NonNull GoogleTextView btSure,
      @NonNull FrameLayout clImageContain, @NonNull BlExpressionEditText etInput,
      @NonNull AppCompatImageView ivAddImage, @NonNull AppCompatImageView ivDeleteImage,
      @NonNull AppCompatImageView ivExpression, @NonNull LinearLayout llContain,
      @NonNull AppCompatImageView rivCommentImage, @NonNull RFrameLayout rlRoundImage,
      @NonNull FrameLayout vAction, @NonNull View vTop) {
    this.rootView = rootView;
    this.btSure = btSure;
    this.clImageContain = clImageContain;
    this.etInput = etInput;
    this.ivAddImage = ivAddImage;
    this.ivDeleteImage = ivDeleteImage;
    this.ivExpression = ivExpression;
    this.llContain = llContain;
    this.rivCommentImage = rivCommentImage;
    this.rlRoundImage = rlRoundImage;
    this.vAction = vAction;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommentInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommentInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand with addView, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_comment_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommentInputBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so after a break it still holds the id of the first view that
    // was not found.
    missingId: {
      id = R.id.bt_sure;
      GoogleTextView btSure = ViewBindings.findChildViewById(rootView, id);
      if (btSure == null) {
        break missingId;
      }

      id = R.id.cl_image_contain;
      FrameLayout clImageContain = ViewBindings.findChildViewById(rootView, id);
      if (clImageContain == null) {
        break missingId;
      }

      id = R.id.et_input;
      BlExpressionEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.iv_add_image;
      AppCompatImageView ivAddImage = ViewBindings.findChildViewById(rootView, id);
      if (ivAddImage == null) {
        break missingId;
      }

      id = R.id.iv_delete_image;
      AppCompatImageView ivDeleteImage = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteImage == null) {
        break missingId;
      }

      id = R.id.iv_expression;
      AppCompatImageView ivExpression = ViewBindings.findChildViewById(rootView, id);
      if (ivExpression == null) {
        break missingId;
      }

      // Taken from the root itself, so it needs no id and no null check and cannot trigger the
      // missing-view exception; the cast still fails with ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout llContain = (LinearLayout) rootView;

      // The id keeps the mixed-case entry name riv_comment_Image, so layout and code must use that
      // exact spelling.
      id = R.id.riv_comment_Image;
      AppCompatImageView rivCommentImage = ViewBindings.findChildViewById(rootView, id);
      if (rivCommentImage == null) {
        break missingId;
      }

      id = R.id.rl_round_image;
      RFrameLayout rlRoundImage = ViewBindings.findChildViewById(rootView, id);
      if (rlRoundImage == null) {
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

      // Reached only when all ten lookups succeed; llContain and the root argument are the same
      // view, passed twice.
      return new FragmentCommentInputBinding((LinearLayout) rootView, btSure, clImageContain,
          etInput, ivAddImage, ivDeleteImage, ivExpression, llContain, rivCommentImage,
          rlRoundImage, vAction, vTop);
    }
    // Example: if only iv_delete_image is absent, the first five lookups pass, the break fires
    // there, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
