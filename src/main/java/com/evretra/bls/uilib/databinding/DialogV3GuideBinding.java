/*
 * Gives typed access to the dialog_v3_guide layout: an STLRoundImageView, a SuperTextView and an
 * AppCompatImageView under a ConstraintLayout root. inflate builds the view tree and hands it to
 * bind, which resolves adImage, close and closeIcon in that order. bind throws a
 * NullPointerException naming the first one that is absent, and on success it casts the root and
 * returns the holder.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.widget.SuperTextView;
import com.galvenia.common.ui.STLRoundImageView;

public final class DialogV3GuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final STLRoundImageView adImage;

  /**
   * close and closeIcon are separate views with their own IDs and types. A SuperTextView and an
   * image view are not interchangeable here.
   */
  @NonNull
  public final SuperTextView close;

  @NonNull
  public final AppCompatImageView closeIcon;

  private DialogV3GuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull STLRoundImageView adImage, @NonNull SuperTextView close,
      @NonNull AppCompatImageView closeIcon) {
    this.rootView = rootView;
    this.adImage = adImage;
    this.close = close;
    this.closeIcon = closeIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogV3GuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is added with addView only when attachToParent is true, so parent must then be
   * non-null. Otherwise parent just supplies layout params.
   */
  @NonNull
  public static DialogV3GuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_v3_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If adImage is found but close is not, id still equals R.id.close when the block is left, and
   * the message names close. The closeIcon lookup is never reached in that case.
   */
  @NonNull
  public static DialogV3GuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.adImage;
      STLRoundImageView adImage = ViewBindings.findChildViewById(rootView, id);
      if (adImage == null) {
        break missingId;
      }

      id = R.id.close;
      SuperTextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.closeIcon;
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a ConstraintLayout.
      return new DialogV3GuideBinding((ConstraintLayout) rootView, adImage, close, closeIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
