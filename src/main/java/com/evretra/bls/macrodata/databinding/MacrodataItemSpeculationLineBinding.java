/*
 * Gives typed access to the views of the macrodata_item_speculation_line layout. Either inflate
 * overload builds the view tree and passes it to bind. bind resolves each required child by id and
 * hands the results to the private constructor, so every instance comes from bind with every field
 * set once. A caller that already holds an inflated root can call bind directly. clItem and the
 * root refer to the same ConstraintLayout, so either field reaches the whole row.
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

public final class MacrodataItemSpeculationLineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView cb;

  /**
   * Same object as the root, because bind casts the root itself instead of looking up a child id.
   */
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final GoogleTextView tvItem;

  @NonNull
  public final GoogleTextView vSpace;

  private MacrodataItemSpeculationLineBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView cb, @NonNull ConstraintLayout clItem,
      @NonNull GoogleTextView tvItem, @NonNull GoogleTextView vSpace) {
    this.rootView = rootView;
    this.cb = cb;
    this.clItem = clItem;
    this.tvItem = tvItem;
    this.vSpace = vSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MacrodataItemSpeculationLineBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to build layout params from, and the new
    // row stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MacrodataItemSpeculationLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only for layout params;
    // attaching is left to the addView below, which throws a NullPointerException if
    // attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.macrodata_item_speculation_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MacrodataItemSpeculationLineBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported.
    int id;
    // id always holds the id tried last, so if cb is found but tv_item is not, the exception names
    // tv_item.
    missingId: {
      id = R.id.cb;
      AppCompatImageView cb = ViewBindings.findChildViewById(rootView, id);
      if (cb == null) {
        break missingId;
      }

      // This cast runs only after cb is found, so a root that is not a ConstraintLayout fails with
      // ClassCastException at this point.
      ConstraintLayout clItem = (ConstraintLayout) rootView;

      id = R.id.tv_item;
      GoogleTextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      id = R.id.v_space;
      GoogleTextView vSpace = ViewBindings.findChildViewById(rootView, id);
      if (vSpace == null) {
        break missingId;
      }

      return new MacrodataItemSpeculationLineBinding((ConstraintLayout) rootView, cb, clItem,
          tvItem, vSpace);
    }
    // getResourceName turns the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
