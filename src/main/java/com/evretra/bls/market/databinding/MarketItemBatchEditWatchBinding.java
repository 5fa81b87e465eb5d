/*
 * Inflates a list row for batch editing, with a checkbox, three icons and two labels, and keeps
 * each in a public final field. Both inflate overloads end in bind. bind searches beneath the root
 * in declaration order, throws on the first absent child, and finally requires a ConstraintLayout
 * root.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

/**
 * Binds market_item_batch_edit_watch, whose root must be a ConstraintLayout.
 */
public final class MarketItemBatchEditWatchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox ivCheckbox;

  @NonNull
  public final AppCompatImageView ivMoveFirst;

  @NonNull
  public final AppCompatImageView ivMoveLast;

  @NonNull
  public final AppCompatImageView ivSort;

  @NonNull
  public final GoogleTextView tvName;

  @NonNull
  public final GoogleTextView tvSymbol;

  private MarketItemBatchEditWatchBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox ivCheckbox, @NonNull AppCompatImageView ivMoveFirst,
      @NonNull AppCompatImageView ivMoveLast, @NonNull AppCompatImageView ivSort,
      @NonNull GoogleTextView tvName, @NonNull GoogleTextView tvSymbol) {
    this.rootView = rootView;
    this.ivCheckbox = ivCheckbox;
    this.ivMoveFirst = ivMoveFirst;
    this.ivMoveLast = ivMoveLast;
    this.ivSort = ivSort;
    this.tvName = tvName;
    this.tvSymbol = tvSymbol;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketItemBatchEditWatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketItemBatchEditWatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the row layout params suited to parent without
    // adding it. That matters when rows are later added by other code.
    View root = inflater.inflate(R.layout.market_item_batch_edit_watch, parent, false);
    // addView is called on parent without a check, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketItemBatchEditWatchBinding bind(@NonNull View rootView) {
    // On the first missing child the labelled block is left early; id then holds that child's id.
    int id;
    missingId: {
      // Lookups run iv_checkbox, iv_move_first, iv_move_last, iv_sort, tv_name, tv_symbol, each
      // assigning id before the search.
      id = R.id.iv_checkbox;
      CheckBox ivCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckbox == null) {
        break missingId;
      }

      id = R.id.iv_move_first;
      AppCompatImageView ivMoveFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivMoveFirst == null) {
        break missingId;
      }

      id = R.id.iv_move_last;
      AppCompatImageView ivMoveLast = ViewBindings.findChildViewById(rootView, id);
      if (ivMoveLast == null) {
        break missingId;
      }

      id = R.id.iv_sort;
      AppCompatImageView ivSort = ViewBindings.findChildViewById(rootView, id);
      if (ivSort == null) {
        break missingId;
      }

      // Example: if iv_sort and tv_name are both absent, the block is left at iv_sort. tv_name and
      // tv_symbol are never searched, and the message names iv_sort.
      id = R.id.tv_name;
      GoogleTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_symbol;
      GoogleTextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The cast then fixes the root's type for
      // getRoot.
      return new MarketItemBatchEditWatchBinding((ConstraintLayout) rootView, ivCheckbox,
          ivMoveFirst, ivMoveLast, ivSort, tvName, tvSymbol);
    }
    // id holds the id of the child that broke out of the block, turned into a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
