/*
 * Binds the mine_activity_modify_location_country layout to two typed fields: the included top
 * action bar, held as its own binding, and a RecyclerView. inflate builds the layout and passes
 * its root to bind. bind finds include_top first and recycle_mine_area_list second, and constructs
 * the object only when both exist. Otherwise it throws a NullPointerException naming the first
 * missing id.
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

public final class MineActivityModifyLocationCountryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the included top bar. Its inner views are reached through it, not through
   * this class.
   */
  @NonNull
  public final MineIncludeTopActionBarAndLineBinding includeTop;

  @NonNull
  public final RecyclerView recycleMineAreaList;

  private MineActivityModifyLocationCountryBinding(@NonNull ConstraintLayout rootView,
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
  public static MineActivityModifyLocationCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityModifyLocationCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets parent supply layout params only. Attaching
    // happens below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.mine_activity_modify_location_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityModifyLocationCountryBinding bind(@NonNull View rootView) {
    // Each lookup records its id, so the first missing view can be reported by name.
    int id;
    // If include_top is missing, the search stops there and recycle_mine_area_list is never
    // checked.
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

      // The root is cast to ConstraintLayout, so a root of another type fails with a
      // ClassCastException instead of this error path.
      return new MineActivityModifyLocationCountryBinding((ConstraintLayout) rootView,
          binding_includeTop, recycleMineAreaList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
