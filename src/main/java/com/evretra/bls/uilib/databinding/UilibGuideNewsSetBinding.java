/*
 * Gives typed access to the uilib_guide_news_set layout, which has a ConstraintLayout root, a
 * guide image, a RelativeLayout container and a notice view. inflate turns the layout resource
 * into views, optionally adds them to a parent, and always finishes through bind. bind checks the
 * three ids one after another, remembering the last one it tried, so that the error can name the
 * first view it could not find. On success, the three children and the root go into final fields.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

/**
 * The fields mirror the layout's ids, and the constructor's argument order must match the order
 * that bind passes them in.
 */
public final class UilibGuideNewsSetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGuide;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final GoogleTextView tvNotice;

  private UilibGuideNewsSetBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivGuide,
      @NonNull RelativeLayout rlContainer, @NonNull GoogleTextView tvNotice) {
    this.rootView = rootView;
    this.ivGuide = ivGuide;
    this.rlContainer = rlContainer;
    this.tvNotice = tvNotice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UilibGuideNewsSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UilibGuideNewsSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent only for layout params. It is attached separately so
    // that root, not parent, is what reaches bind.
    View root = inflater.inflate(R.layout.uilib_guide_news_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UilibGuideNewsSetBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The labeled block stands in for three nested checks. Any null result jumps to the statement
    // after the block, and the return inside is reached only when all three views exist.
    missingId: {
      id = R.id.iv_guide;
      ImageView ivGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide == null) {
        break missingId;
      }

      id = R.id.rl_container;
      RelativeLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      GoogleTextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      return new UilibGuideNewsSetBinding((ConstraintLayout) rootView, ivGuide, rlContainer,
          tvNotice);
    }
    // The resource name turns the numeric id into readable text. With ivGuide present and
    // rlContainer absent, for example, the message ends with the rl_container entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
