/*
 * Binds the market_item_shortcut_menu layout, rooted in a ConstraintLayout, to four child views
 * held in final fields. Both inflate methods create the view and pass it to bind, which checks the
 * IDs in declaration order and throws on the first one missing, so a returned binding never has a
 * null field.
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
import com.ruffian.library.widget.RFrameLayout;

public final class MarketItemShortcutMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RFrameLayout fl;

  @NonNull
  public final AppCompatImageView ivMenuIcon;

  @NonNull
  public final AppCompatImageView newMenuTag;

  @NonNull
  public final GoogleTextView tvMenuTitle;

  /**
   * Called only from bind, once all four views have been found.
   */
  private MarketItemShortcutMenuBinding(@NonNull ConstraintLayout rootView, @NonNull RFrameLayout fl,
      @NonNull AppCompatImageView ivMenuIcon, @NonNull AppCompatImageView newMenuTag,
      @NonNull GoogleTextView tvMenuTitle) {
    this.rootView = rootView;
    this.fl = fl;
    this.ivMenuIcon = ivMenuIcon;
    this.newMenuTag = newMenuTag;
    this.tvMenuTitle = tvMenuTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketItemShortcutMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the returned root has no layout parameters until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketItemShortcutMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root for bind's cast; the
    // addView that follows needs a non-null parent.
    View root = inflater.inflate(R.layout.market_item_shortcut_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketItemShortcutMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl;
      RFrameLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.iv_menu_icon;
      AppCompatImageView ivMenuIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuIcon == null) {
        break missingId;
      }

      id = R.id.newMenuTag;
      AppCompatImageView newMenuTag = ViewBindings.findChildViewById(rootView, id);
      if (newMenuTag == null) {
        break missingId;
      }

      id = R.id.tv_menu_title;
      GoogleTextView tvMenuTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new MarketItemShortcutMenuBinding((ConstraintLayout) rootView, fl, ivMenuIcon, newMenuTag,
          tvMenuTitle);
    }
    // If iv_menu_icon and tv_menu_title are both absent, only iv_menu_icon is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
