/*
 * Binds macrodata_item_importance_recycle, whose ConstraintLayout root is exposed twice: as
 * getRoot and as clMacroImport. The root also holds a close icon, an item icon and an item text.
 * Both inflate overloads end in bind. bind casts the root first, then looks up the three children
 * in order, throwing at the first one it cannot find.
 */
package com.evretra.bls.macrodata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.macrodata.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MacrodataItemImportanceRecycleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, so changes made through either reference affect the
   * same view.
   */
  @NonNull
  public final ConstraintLayout clMacroImport;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivMacroImportanceItem;

  @NonNull
  public final GoogleTextView tvMacroImportanceItem;

  private MacrodataItemImportanceRecycleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMacroImport, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivMacroImportanceItem,
      @NonNull GoogleTextView tvMacroImportanceItem) {
    this.rootView = rootView;
    this.clMacroImport = clMacroImport;
    this.ivClose = ivClose;
    this.ivMacroImportanceItem = ivMacroImportanceItem;
    this.tvMacroImportanceItem = tvMacroImportanceItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MacrodataItemImportanceRecycleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MacrodataItemImportanceRecycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the item root as the returned view. Manual attaching below requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.macrodata_item_importance_recycle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MacrodataItemImportanceRecycleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root layout itself is the clMacroImport view
      ConstraintLayout clMacroImport = (ConstraintLayout) rootView;

      // findChildViewById searches only below the root, which is why the root could not be fetched
      // this way and is cast above instead. Because that cast runs first, a non-ConstraintLayout
      // root fails with ClassCastException before any lookup.
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_macro_importance_item;
      AppCompatImageView ivMacroImportanceItem = ViewBindings.findChildViewById(rootView, id);
      if (ivMacroImportanceItem == null) {
        break missingId;
      }

      // Order is iv_close, iv_macro_importance_item, tv_macro_importance_item. For example, with
      // iv_close present and the other two absent, the error names iv_macro_importance_item.
      id = R.id.tv_macro_importance_item;
      GoogleTextView tvMacroImportanceItem = ViewBindings.findChildViewById(rootView, id);
      if (tvMacroImportanceItem == null) {
        break missingId;
      }

      // rootView and clMacroImport are the same instance passed as two arguments.
      return new MacrodataItemImportanceRecycleBinding((ConstraintLayout) rootView, clMacroImport,
          ivClose, ivMacroImportanceItem, tvMacroImportanceItem);
    }
    // The failed id is resolved to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
