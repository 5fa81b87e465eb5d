/*
 * Binds the mine_item_about row layout, exposing its name and context text views, an arrow image
 * and two divider views. The root ConstraintLayout itself serves as clContains, so clContains and
 * getRoot return the same object. inflate builds the tree and defers to bind, which checks the
 * five children in order and throws on the first missing one.
 */
package com.evretra.bls.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.mine.R;
import com.evretra.bls.uilib.utils.MirrorImageView;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MineItemAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, set from the cast in bind rather than from a child lookup.
   */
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

  private MineItemAboutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContains, @NonNull MirrorImageView ivArrow,
      @NonNull GoogleTextView tvItemContext, @NonNull GoogleTextView tvItemName,
      @NonNull View viewLine, @NonNull View viewLineNarrow) {
    this.rootView = rootView;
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
  public static MineItemAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the returned view equal to the row's own root, which
    // bind casts. When attachToParent is true the root is added afterwards, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.mine_item_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemAboutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is taken as the container directly, with no ID lookup, so it can never be
      // reported missing. A root that is not a ConstraintLayout throws ClassCastException here,
      // before any child is checked.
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

      return new MineItemAboutBinding((ConstraintLayout) rootView, clContains, ivArrow,
          tvItemContext, tvItemName, viewLine, viewLineNarrow);
    }
    // With iv_arrow present but view_line absent, id holds R.id.view_line here, and the message
    // ends with its package:id/view_line name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
