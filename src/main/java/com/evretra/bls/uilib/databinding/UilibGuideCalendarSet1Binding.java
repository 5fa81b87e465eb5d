/*
 * Binds the first calendar-set guide layout to typed fields for its guide image, container and
 * notice text. The inflate overloads inflate this layout and delegate to bind, which alone
 * constructs instances, so ivGuide, rlContainer and tvNotice are never null on a returned binding.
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

public final class UilibGuideCalendarSet1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivGuide;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final GoogleTextView tvNotice;

  private UilibGuideCalendarSet1Binding(@NonNull ConstraintLayout rootView,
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
  public static UilibGuideCalendarSet1Binding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a parentless, unattached inflate, so the root's layout params come from no
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UilibGuideCalendarSet1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false here, parent only supplies layout params. Attaching is the separate addView step,
    // which throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.uilib_guide_calendar_set_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UilibGuideCalendarSet1Binding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // A missing iv_guide stops the search at once, so rl_container and tv_notice are not checked
    // and the error names iv_guide.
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

      // Requires a ConstraintLayout root element; otherwise this cast throws ClassCastException.
      return new UilibGuideCalendarSet1Binding((ConstraintLayout) rootView, ivGuide, rlContainer,
          tvNotice);
    }
    // Builds the message from the resource name of whichever id was last assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
