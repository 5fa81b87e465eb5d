/*
 * Wraps the uilib_item_dialog_list layout, a ConstraintLayout root with three required children.
 * inflate builds the tree and hands the root to bind. bind looks up each child by id in turn and
 * returns the binding. If any child is missing, it throws naming the first id it could not find.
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

public final class UilibItemDialogListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItem;

  @NonNull
  public final GoogleTextView tvItem;

  /**
   * Plain View found by id; bind accepts any View class for it, so no cast can fail on this
   * lookup.
   */
  @NonNull
  public final View vLine;

  private UilibItemDialogListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivItem,
      @NonNull GoogleTextView tvItem, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivItem = ivItem;
    this.tvItem = tvItem;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UilibItemDialogListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UilibItemDialogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.uilib_item_dialog_list, parent, false);
    if (attachToParent) {
      // Setting attachToParent to true needs a non-null parent; the one-argument overload passes
      // false, so no add happens there.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UilibItemDialogListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Each id is stored before its search. For example, if tv_item is missing, id is still
    // R.id.tv_item after the break, so v_line is never checked.
    missingId: {
      id = R.id.iv_item;
      ImageView ivItem = ViewBindings.findChildViewById(rootView, id);
      if (ivItem == null) {
        break missingId;
      }

      id = R.id.tv_item;
      GoogleTextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the root cast here throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new UilibItemDialogListBinding((ConstraintLayout) rootView, ivItem, tvItem, vLine);
    }
    // Resolves the missing id's readable resource name for the exception; an id those resources do
    // not know throws Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
