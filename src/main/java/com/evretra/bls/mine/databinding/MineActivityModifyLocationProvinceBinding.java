/*
 * Binds the mine_activity_modify_location_province layout: the included top action bar becomes a
 * nested binding, and the list becomes a RecyclerView field. Either inflate method produces the
 * layout root and hands it to bind. bind looks for include_top and then recycle_mine_area_list,
 * and builds the object only if both are found. When one is absent, it throws a
 * NullPointerException whose message carries that view's resource name.
 */
package com.evretra.bls.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.mine.R;

public final class MineActivityModifyLocationProvinceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the included top bar's binding object, so its inner views are accessed through it.
   */
  @NonNull
  public final MineIncludeTopActionBarAndLineBinding includeTop;

  @NonNull
  public final RecyclerView recycleMineAreaList;

  private MineActivityModifyLocationProvinceBinding(@NonNull ConstraintLayout rootView,
      @NonNull MineIncludeTopActionBarAndLineBinding includeTop,
      @NonNull RecyclerView recycleMineAreaList) {
    this.rootView = rootView;
    this.includeTop = includeTop;
    this.recycleMineAreaList = recycleMineAreaList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityModifyLocationProvinceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityModifyLocationProvinceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached. A non-null parent just provides layout params, and
    // addView below attaches it when requested.
    View root = inflater.inflate(R.layout.mine_activity_modify_location_province, parent, false);
    // attachToParent set to true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityModifyLocationProvinceBinding bind(@NonNull View rootView) {
    // Each lookup records its id, so the first missing view can be reported by name.
    int id;
    // Lookups run in a fixed order: a missing include_top is reported even if the list view is
    // also absent.
    missingId: {
      id = R.id.include_top;
      View includeTop = ViewBindings.findChildViewById(rootView, id);
      if (includeTop == null) {
        break missingId;
      }
      MineIncludeTopActionBarAndLineBinding binding_includeTop = MineIncludeTopActionBarAndLineBinding.bind(includeTop);

      id = R.id.recycle_mine_area_list;
      RecyclerView recycleMineAreaList = ViewBindings.findChildViewById(rootView, id);
      if (recycleMineAreaList == null) {
        break missingId;
      }

      return new MineActivityModifyLocationProvinceBinding((ConstraintLayout) rootView,
          binding_includeTop, recycleMineAreaList);
    }
    // The numeric id is resolved to its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
