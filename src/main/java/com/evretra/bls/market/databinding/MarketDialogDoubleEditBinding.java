/*
 * Holds the views of the market_dialog_double_edit layout: two HorizontalScrollEditText inputs
 * with their unit labels, a list, reset and complete buttons, a title and two icons. The root
 * doubles as clRoot, and the eleven other views are looked up one after another in bind. bind
 * either returns a binding with every field set or throws, naming the first missing ID. Both
 * inflate overloads build the tree from the layout and hand it to bind, so they throw in the same
 * way.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.market.filter.selectindicators.view.HorizontalScrollEditText;
import com.evretra.bls.uilib.utils.MirrorImageView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.SuperTextView;
import com.ruffian.library.widget.RConstraintLayout;

public final class MarketDialogDoubleEditBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final RConstraintLayout clRoot;

  @NonNull
  public final HorizontalScrollEditText etValue1;

  @NonNull
  public final HorizontalScrollEditText etValue2;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final MirrorImageView ivRight;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SuperTextView tvComplete;

  @NonNull
  public final SuperTextView tvReset;

  @NonNull
  public final GoogleTextView tvTitle;

  @NonNull
  public final GoogleTextView tvUnit1;

  @NonNull
  public final GoogleTextView tvUnit2;

  /**
   * Private so that instances come only from bind, after every view has been found; the argument
   * order must match the call at the end of bind, since etValue1/etValue2, tvComplete/tvReset and
   * tvUnit1/tvUnit2 share types and a swap would still compile.
   */
  private MarketDialogDoubleEditBinding(@NonNull RConstraintLayout rootView,
      @NonNull RConstraintLayout clRoot, @NonNull HorizontalScrollEditText etValue1,
      @NonNull HorizontalScrollEditText etValue2, @NonNull ImageView ivClose,
      @NonNull MirrorImageView ivRight, @NonNull LinearLayout llEdit, @NonNull RecyclerView rvList,
      @NonNull SuperTextView tvComplete, @NonNull SuperTextView tvReset,
      @NonNull GoogleTextView tvTitle, @NonNull GoogleTextView tvUnit1,
      @NonNull GoogleTextView tvUnit2) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.etValue1 = etValue1;
    this.etValue2 = etValue2;
    this.ivClose = ivClose;
    this.ivRight = ivRight;
    this.llEdit = llEdit;
    this.rvList = rvList;
    this.tvComplete = tvComplete;
    this.tvReset = tvReset;
    this.tvTitle = tvTitle;
    this.tvUnit1 = tvUnit1;
    this.tvUnit2 = tvUnit2;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketDialogDoubleEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so LayoutInflater has no container and drops the
    // layout_ attributes on the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketDialogDoubleEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching below keeps the returned view the inflated root; with attach
    // true the inflater would return parent instead.
    View root = inflater.inflate(R.layout.market_dialog_double_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketDialogDoubleEditBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Lookups run in the order the fields are declared, which fixes which ID is reported when
    // several are missing.
    missingId: {
      // Taken from the root directly, so a root that is not an RConstraintLayout throws
      // ClassCastException before any lookup runs.
      RConstraintLayout clRoot = (RConstraintLayout) rootView;

      id = R.id.et_value1;
      HorizontalScrollEditText etValue1 = ViewBindings.findChildViewById(rootView, id);
      if (etValue1 == null) {
        break missingId;
      }

      id = R.id.et_value2;
      HorizontalScrollEditText etValue2 = ViewBindings.findChildViewById(rootView, id);
      if (etValue2 == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_right;
      MirrorImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      LinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      SuperTextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      SuperTextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unit1;
      GoogleTextView tvUnit1 = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit1 == null) {
        break missingId;
      }

      id = R.id.tv_unit2;
      GoogleTextView tvUnit2 = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit2 == null) {
        break missingId;
      }

      return new MarketDialogDoubleEditBinding((RConstraintLayout) rootView, clRoot, etValue1,
          etValue2, ivClose, ivRight, llEdit, rvList, tvComplete, tvReset, tvTitle, tvUnit1,
          tvUnit2);
    }
    // Example: if tv_unit2 alone is missing, the ten earlier lookups succeed, id is R.id.tv_unit2
    // at the break, and the thrown NullPointerException names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
