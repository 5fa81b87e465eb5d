/*
 * Wraps the market_item_indicator_child_content layout, whose root must be a ConstraintLayout
 * holding an arrow image and two text views. Both inflate overloads build the tree and pass it to
 * bind. bind casts the root, then looks up iv_arrow_right, tv_content and tv_select_content in
 * that order. It returns a binding only when all three are found, otherwise throwing a
 * NullPointerException naming the first missing ID. clContent is the root view itself, so it and
 * getRoot refer to one object.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.utils.MirrorImageView;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MarketItemIndicatorChildContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final MirrorImageView ivArrowRight;

  @NonNull
  public final GoogleTextView tvContent;

  @NonNull
  public final GoogleTextView tvSelectContent;

  private MarketItemIndicatorChildContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull MirrorImageView ivArrowRight,
      @NonNull GoogleTextView tvContent, @NonNull GoogleTextView tvSelectContent) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivArrowRight = ivArrowRight;
    this.tvContent = tvContent;
    this.tvSelectContent = tvSelectContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketItemIndicatorChildContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketItemIndicatorChildContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only supplies layout params. When attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.market_item_indicator_child_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketItemIndicatorChildContentBinding bind(@NonNull View rootView) {
    // clContent is bound to the root itself, not to a child found by ID. Because this cast runs
    // before any lookup, a root that is not a ConstraintLayout fails with ClassCastException
    // before any missing-ID check.
    ConstraintLayout clContent = (ConstraintLayout) rootView;

    int id;
    // Three lookups run in a fixed order, each setting id before searching. For example, if
    // iv_arrow_right and tv_content exist but tv_select_content does not, the third break leaves
    // id at tv_select_content and the message names it.
    missingId: {
      id = R.id.iv_arrow_right;
      MirrorImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.tv_content;
      GoogleTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_select_content;
      GoogleTextView tvSelectContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectContent == null) {
        break missingId;
      }

      return new MarketItemIndicatorChildContentBinding((ConstraintLayout) rootView, clContent,
          ivArrowRight, tvContent, tvSelectContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
