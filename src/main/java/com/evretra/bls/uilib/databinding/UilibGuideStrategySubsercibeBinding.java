/*
 * Wraps the uilib_guide_strategy_subsercibe layout, a ConstraintLayout root holding a guide image
 * and two GoogleTextView children, in a holder with final public fields. Both inflate overloads
 * end in bind, which looks up iv_guide, tv_focus and tv_notice in that order. It builds the holder
 * only after all three are present. On the first miss it throws, and the id variable ensures the
 * message names exactly that view.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class UilibGuideStrategySubsercibeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGuide;

  /**
   * tvFocus and tvNotice have the same type, so swapping them in the constructor call would
   * compile without error. The argument order in bind is what keeps each field tied to its own id.
   */
  @NonNull
  public final GoogleTextView tvFocus;

  @NonNull
  public final GoogleTextView tvNotice;

  private UilibGuideStrategySubsercibeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivGuide, @NonNull GoogleTextView tvFocus,
      @NonNull GoogleTextView tvNotice) {
    this.rootView = rootView;
    this.ivGuide = ivGuide;
    this.tvFocus = tvFocus;
    this.tvNotice = tvNotice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UilibGuideStrategySubsercibeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UilibGuideStrategySubsercibeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.uilib_guide_strategy_subsercibe, parent, false);
    // Because root, rather than parent, goes to bind, the lookups search only this layout's tree
    // even when it has just been added to a larger container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UilibGuideStrategySubsercibeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_guide;
      ImageView ivGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide == null) {
        break missingId;
      }

      // The search reaches tv_focus only after iv_guide is found. A layout missing both reports
      // iv_guide alone.
      id = R.id.tv_focus;
      GoogleTextView tvFocus = ViewBindings.findChildViewById(rootView, id);
      if (tvFocus == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      GoogleTextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      // This return sits inside the labeled block, so it runs only when no break has happened. The
      // throw after the block is reached only after a break.
      return new UilibGuideStrategySubsercibeBinding((ConstraintLayout) rootView, ivGuide, tvFocus,
          tvNotice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
