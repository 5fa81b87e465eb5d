/*
 * Binds the second calendar-set guide layout to typed fields for its guide image, relative-layout
 * container and notice text. It has the same fields and lookup order as the other calendar-set
 * guide bindings but inflates uilib_guide_calendar_set_2. Every path to an instance runs through
 * bind, which checks all three children before calling the private constructor.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class UilibGuideCalendarSet2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivGuide;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final GoogleTextView tvNotice;

  private UilibGuideCalendarSet2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivGuide, @NonNull RelativeLayout rlContainer,
      @NonNull GoogleTextView tvNotice) {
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
  public static UilibGuideCalendarSet2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so no container sets the root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UilibGuideCalendarSet2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater call and done by addView below, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.uilib_guide_calendar_set_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UilibGuideCalendarSet2Binding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // If tv_notice is the only missing child, the first two lookups succeed and id is
    // R.id.tv_notice when the block is left.
    missingId: {
      id = R.id.iv_guide;
      AppCompatImageView ivGuide = ViewBindings.findChildViewById(rootView, id);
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

      // Throws ClassCastException here if the inflated root is not a ConstraintLayout.
      return new UilibGuideCalendarSet2Binding((ConstraintLayout) rootView, ivGuide, rlContainer,
          tvNotice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
