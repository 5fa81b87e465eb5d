/*
 * Builds a typed holder for the uilib_guide_strategy_2 layout: a ConstraintLayout root with two
 * images, a LinearLayout container and a notice view. The inflate overloads produce the view tree
 * and delegate to bind. bind searches for four ids in declaration order and constructs the holder
 * only after the last one succeeds. This is the longest lookup chain among these layouts, so a
 * broken layout can fail at any of four points. The message always names the earliest one that is
 * missing.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

/**
 * Two fields share the ImageView type, so they are told apart only by their ids, iv_guide and
 * iv_line, never by type.
 */
public final class UilibGuideStrategy2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGuide;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final GoogleTextView tvNotice;

  private UilibGuideStrategy2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivGuide, @NonNull ImageView ivLine, @NonNull LinearLayout llContainer,
      @NonNull GoogleTextView tvNotice) {
    this.rootView = rootView;
    this.ivGuide = ivGuide;
    this.ivLine = ivLine;
    this.llContainer = llContainer;
    this.tvNotice = tvNotice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UilibGuideStrategy2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UilibGuideStrategy2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens after inflation and only on request, so the same method can serve both a
    // standalone tree and one placed directly into a container.
    View root = inflater.inflate(R.layout.uilib_guide_strategy_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UilibGuideStrategy2Binding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The search stops at the first null. If iv_line and tv_notice are both missing, for instance,
    // the loop never reaches ll_container or tv_notice, and iv_line is reported.
    missingId: {
      id = R.id.iv_guide;
      ImageView ivGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide == null) {
        break missingId;
      }

      id = R.id.iv_line;
      ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      // ll_container is looked up as a LinearLayout, so the view with that id must be a
      // LinearLayout or a subclass of it.
      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      GoogleTextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      // Reaching this return means all four lookups returned non-null, which is what the @NonNull
      // fields promise.
      return new UilibGuideStrategy2Binding((ConstraintLayout) rootView, ivGuide, ivLine,
          llContainer, tvNotice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
