/*
 * Binds the market_item_shortcut_menu_more layout, rooted in an RConstraintLayout, to the iv_add
 * image view and the tv_title text view. The inflate methods create the root and pass it to bind,
 * which returns a binding only when both IDs are found.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.ruffian.library.widget.RConstraintLayout;

public final class MarketItemShortcutMenuMoreBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivAdd;

  @NonNull
  public final GoogleTextView tvTitle;

  private MarketItemShortcutMenuMoreBinding(@NonNull RConstraintLayout rootView,
      @NonNull AppCompatImageView ivAdd, @NonNull GoogleTextView tvTitle) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketItemShortcutMenuMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root with no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketItemShortcutMenuMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater returns this layout's root rather than the parent;
    // attaching happens separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.market_item_shortcut_menu_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketItemShortcutMenuMoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_add;
      AppCompatImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      // The edit-item binding looks up the same tv_title ID, but each binding searches only under
      // its own root.
      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not an RConstraintLayout.
      return new MarketItemShortcutMenuMoreBinding((RConstraintLayout) rootView, ivAdd, tvTitle);
    }
    // Names whichever of iv_add or tv_title failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
