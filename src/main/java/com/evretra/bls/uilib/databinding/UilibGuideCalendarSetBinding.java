/*
 * Binds the base calendar-set guide layout to typed fields for its guide image, container and
 * notice text. Unlike the numbered calendar-set bindings, ivGuide is typed as a plain ImageView.
 * Otherwise inflate delegates to bind, which finds all three children in order and builds the
 * binding only when none is missing.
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

public final class UilibGuideCalendarSetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ImageView, so any ImageView subclass the layout declares under iv_guide is accepted
   * here.
   */
  @NonNull
  public final ImageView ivGuide;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final GoogleTextView tvNotice;

  private UilibGuideCalendarSetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivGuide, @NonNull RelativeLayout rlContainer,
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
  public static UilibGuideCalendarSetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root receives no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UilibGuideCalendarSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps a supplied parent as a source of layout params only. addView then
    // attaches, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.uilib_guide_calendar_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UilibGuideCalendarSetBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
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

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new UilibGuideCalendarSetBinding((ConstraintLayout) rootView, ivGuide, rlContainer,
          tvNotice);
    }
    // Reports the name of the id that failed, not its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
