/*
 * Binds the mine_item_context_with_arrow row layout: a ConstraintLayout Barrier, name and context
 * text views, an arrow image and two divider views. The root ConstraintLayout doubles as
 * clContains, so that field and getRoot refer to one object. bind checks the barrier first, then
 * takes the root as container, then resolves the remaining children. The first absent view ends
 * the search with an exception naming it.
 */
package com.evretra.bls.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.mine.R;
import com.evretra.bls.uilib.utils.MirrorImageView;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MineItemContextWithArrowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper that positions other views from the edges of the views
   * it references. It is looked up like any child, so the layout must declare it with this ID.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout clContains;

  @NonNull
  public final MirrorImageView ivArrow;

  @NonNull
  public final GoogleTextView tvItemContext;

  @NonNull
  public final GoogleTextView tvItemName;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLineNarrow;

  private MineItemContextWithArrowBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull ConstraintLayout clContains,
      @NonNull MirrorImageView ivArrow, @NonNull GoogleTextView tvItemContext,
      @NonNull GoogleTextView tvItemName, @NonNull View viewLine, @NonNull View viewLineNarrow) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.clContains = clContains;
    this.ivArrow = ivArrow;
    this.tvItemContext = tvItemContext;
    this.tvItemName = tvItemName;
    this.viewLine = viewLine;
    this.viewLineNarrow = viewLineNarrow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineItemContextWithArrowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemContextWithArrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated detached so that bind receives the row's root and not parent. The
    // explicit addView afterwards requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.mine_item_context_with_arrow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemContextWithArrowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // This cast comes after the barrier lookup, so a layout missing the barrier reports that ID
      // even when the root is also the wrong type. Otherwise a non-ConstraintLayout root throws
      // ClassCastException here.
      ConstraintLayout clContains = (ConstraintLayout) rootView;

      id = R.id.iv_arrow;
      MirrorImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tv_item_context;
      GoogleTextView tvItemContext = ViewBindings.findChildViewById(rootView, id);
      if (tvItemContext == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      GoogleTextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line_narrow;
      View viewLineNarrow = ViewBindings.findChildViewById(rootView, id);
      if (viewLineNarrow == null) {
        break missingId;
      }

      // This line is reached only when all six child lookups have succeeded. rootView is passed
      // once as the root and once more through clContains.
      return new MineItemContextWithArrowBinding((ConstraintLayout) rootView, barrier, clContains,
          ivArrow, tvItemContext, tvItemName, viewLine, viewLineNarrow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
