/*
 * Inflates the vip_activity_k_line_from_detail layout and holds typed references to its
 * ConstraintLayout root and seven required child views: a data list, a container, two frames and
 * three filter-arrow views. Both inflate overloads end in bind. bind looks up each id in a fixed
 * order and either builds the binding or throws NullPointerException naming the first id it cannot
 * find. All references are final and set once in the private constructor.
 */
package com.evretra.bls.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.widget.BlsDataListView;
import com.evretra.bls.uilib.widget.FilterArrowView;
import com.evretra.bls.vip.R;

/**
 * A generated class to hold a reference to one of the layout files. This is used to access the view
 * binding counterparts of views that have IDs in the corresponding layout.
 *
 * <p>To get an instance of this class, call {@link #inflate(android.view.LayoutInflater)} or {@link
 * #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)} as appropriate.
 */
public final class VipActivityKLineFromDetailBinding implements ViewBinding {
  /**
   * bind casts its argument to ConstraintLayout only after every child lookup succeeds, so a
   * different root class fails with ClassCastException at that point.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BlsDataListView blsList;

  @NonNull
  public final ConstraintLayout clContain;

  @NonNull
  public final FrameLayout flActionbar;

  @NonNull
  public final FrameLayout flType;

  @NonNull
  public final FilterArrowView fvCurrency;

  @NonNull
  public final FilterArrowView fvCycle;

  @NonNull
  public final FilterArrowView fvType;

  /**
   * Only bind calls this. Each argument has already been checked for null, so the public fields
   * are never null.
   */
  private VipActivityKLineFromDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull BlsDataListView blsList, @NonNull ConstraintLayout clContain,
      @NonNull FrameLayout flActionbar, @NonNull FrameLayout flType,
      @NonNull FilterArrowView fvCurrency, @NonNull FilterArrowView fvCycle,
      @NonNull FilterArrowView fvType) {
    this.rootView = rootView;
    this.blsList = blsList;
    this.clContain = clContain;
    this.flActionbar = flActionbar;
    this.flType = flType;
    this.fvCurrency = fvCurrency;
    this.fvCycle = fvCycle;
    this.fvType = fvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipActivityKLineFromDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add getRoot() to a window or
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipActivityKLineFromDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root for bind.
    // When attachToParent is true, parent must be non-null, or addView below throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.vip_activity_k_line_from_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipActivityKLineFromDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookup order decides which id gets reported: if both fl_type and fv_cycle are missing, id
    // holds R.id.fl_type at the break, because that lookup comes first.
    missingId: {
      id = R.id.bls_list;
      // A view that has this id but a class other than the declared one throws ClassCastException
      // on assignment instead of being reported as missing.
      BlsDataListView blsList = ViewBindings.findChildViewById(rootView, id);
      if (blsList == null) {
        break missingId;
      }

      id = R.id.cl_contain;
      ConstraintLayout clContain = ViewBindings.findChildViewById(rootView, id);
      if (clContain == null) {
        break missingId;
      }

      id = R.id.fl_actionbar;
      FrameLayout flActionbar = ViewBindings.findChildViewById(rootView, id);
      if (flActionbar == null) {
        break missingId;
      }

      id = R.id.fl_type;
      FrameLayout flType = ViewBindings.findChildViewById(rootView, id);
      if (flType == null) {
        break missingId;
      }

      id = R.id.fv_currency;
      FilterArrowView fvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (fvCurrency == null) {
        break missingId;
      }

      id = R.id.fv_cycle;
      FilterArrowView fvCycle = ViewBindings.findChildViewById(rootView, id);
      if (fvCycle == null) {
        break missingId;
      }

      id = R.id.fv_type;
      FilterArrowView fvType = ViewBindings.findChildViewById(rootView, id);
      if (fvType == null) {
        break missingId;
      }

      // Reached only after all seven lookups have returned non-null.
      return new VipActivityKLineFromDetailBinding((ConstraintLayout) rootView, blsList, clContain,
          flActionbar, flType, fvCurrency, fvCycle, fvType);
    }
    // getResourceName maps the numeric id to its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
