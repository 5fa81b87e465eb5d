/*
 * Binds the uilib_guide_select_indicator layout, whose root is a LinearLayout, to a holder
 * exposing the guide image and the notice view. inflate builds the tree and hands the root to
 * bind, and bind resolves both children by id before constructing the holder. Unlike the
 * ConstraintLayout-rooted layouts, this root is typed and cast as LinearLayout throughout. A
 * missing child stops bind with an exception naming that child.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.widget.SuperTextView;

/**
 * getRoot returns the LinearLayout type rather than plain View, so callers can use layout-specific
 * methods without casting.
 */
public final class UilibGuideSelectIndicatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivGuide;

  @NonNull
  public final SuperTextView tvNotice;

  private UilibGuideSelectIndicatorBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivGuide, @NonNull SuperTextView tvNotice) {
    this.rootView = rootView;
    this.ivGuide = ivGuide;
    this.tvNotice = tvNotice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UilibGuideSelectIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UilibGuideSelectIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but not attaching gives root params fitted to that parent. The
    // optional addView then attaches exactly the view that bind will wrap.
    View root = inflater.inflate(R.layout.uilib_guide_select_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UilibGuideSelectIndicatorBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Because id is overwritten before each lookup, after a break it always holds the id of the
    // lookup that failed, never an earlier successful one.
    missingId: {
      id = R.id.iv_guide;
      AppCompatImageView ivGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      SuperTextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, even when both
      // children were found.
      return new UilibGuideSelectIndicatorBinding((LinearLayout) rootView, ivGuide, tvNotice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
