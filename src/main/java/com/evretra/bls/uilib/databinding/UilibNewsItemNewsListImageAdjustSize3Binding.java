/*
 * Binds the uilib_news_item_news_list_image_adjust_size_3 layout to typed fields for its
 * ConstraintLayout root, an STLRoundImageView and a GoogleTextView named mask. inflate loads the
 * layout and passes the root to bind. bind finds iv_image, then mask, and either builds the
 * binding or throws naming the first absent ID.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.galvenia.common.ui.STLRoundImageView;

public final class UilibNewsItemNewsListImageAdjustSize3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final STLRoundImageView ivImage;

  @NonNull
  public final GoogleTextView mask;

  private UilibNewsItemNewsListImageAdjustSize3Binding(@NonNull ConstraintLayout rootView,
      @NonNull STLRoundImageView ivImage, @NonNull GoogleTextView mask) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.mask = mask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UilibNewsItemNewsListImageAdjustSize3Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UilibNewsItemNewsListImageAdjustSize3Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so layout parameters come from it while
    // attachment stays under the caller's flag.
    View root = inflater.inflate(R.layout.uilib_news_item_news_list_image_adjust_size_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UilibNewsItemNewsListImageAdjustSize3Binding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its ID left in id.
    int id;
    // If iv_image is missing, the break happens with id still set to it, so mask is not checked
    // and the message names iv_image.
    missingId: {
      id = R.id.iv_image;
      STLRoundImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.mask;
      GoogleTextView mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException on this
      // cast.
      return new UilibNewsItemNewsListImageAdjustSize3Binding((ConstraintLayout) rootView, ivImage,
          mask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
