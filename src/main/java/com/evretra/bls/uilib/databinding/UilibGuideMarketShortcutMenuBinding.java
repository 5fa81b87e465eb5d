/*
 * Binds the market shortcut-menu guide layout to typed fields for its guide image and notice text.
 * Either inflate overload inflates the layout and calls bind, which requires both children and is
 * the only caller of the private constructor.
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
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class UilibGuideMarketShortcutMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivGuide;

  @NonNull
  public final GoogleTextView tvNotice;

  private UilibGuideMarketShortcutMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivGuide, @NonNull GoogleTextView tvNotice) {
    this.rootView = rootView;
    this.ivGuide = ivGuide;
    this.tvNotice = tvNotice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UilibGuideMarketShortcutMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflate: the root is not attached and takes no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UilibGuideMarketShortcutMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent here only supplies layout params. addView attaches when asked and throws
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.uilib_guide_market_shortcut_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UilibGuideMarketShortcutMenuBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // With only two lookups, a missing iv_guide is reported even if tv_notice is also absent,
    // because the search stops at the first null.
    missingId: {
      id = R.id.iv_guide;
      AppCompatImageView ivGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      GoogleTextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      // The root element must be a ConstraintLayout, otherwise this cast throws
      // ClassCastException.
      return new UilibGuideMarketShortcutMenuBinding((ConstraintLayout) rootView, ivGuide,
          tvNotice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
