/*
 * Binds the shortcut menu item, a ConstraintLayout root holding two AppCompatImageViews (iv_icon
 * and newMenuTag) and a GoogleTextView title. inflate builds the layout and hands the root to
 * bind. bind resolves the three ids in turn and throws on the first missing one, naming it by
 * resource name.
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

public final class ShortcutMenuItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView newMenuTag;

  @NonNull
  public final GoogleTextView tvTitle;

  private ShortcutMenuItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivIcon, @NonNull AppCompatImageView newMenuTag,
      @NonNull GoogleTextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.newMenuTag = newMenuTag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShortcutMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShortcutMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching is a separate addView, so
    // the root returned by the binding is the item itself.
    View root = inflater.inflate(R.layout.shortcut_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShortcutMenuItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // Unlike its siblings, this id is written in camelCase in the layout, so the field and the R
      // reference follow it exactly. Renaming it in the layout means changing this line too.
      id = R.id.newMenuTag;
      AppCompatImageView newMenuTag = ViewBindings.findChildViewById(rootView, id);
      if (newMenuTag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // ivIcon and newMenuTag share a type, so swapping them here or in the constructor compiles
      // but binds each field to the other view. The cast to ConstraintLayout throws if the root is
      // another layout type.
      return new ShortcutMenuItemBinding((ConstraintLayout) rootView, ivIcon, newMenuTag, tvTitle);
    }
    // id holds the last lookup attempted, so if tv_title alone is absent, the message names
    // tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
