/*
 * Turns the macro category fragment layout into a typed reference to its one RecyclerView. inflate
 * builds the tree, attaches it only when asked, and passes the root to bind. bind finds the list
 * by id or throws, and the ConstraintLayout root is returned by getRoot.
 */
package com.evretra.bls.macrodata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.macrodata.R;

@SuppressWarnings("ALL")
public final class MacrodataFragmentCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recycleViewMacroCategory;

  private MacrodataFragmentCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recycleViewMacroCategory) {
    this.rootView = rootView;
    this.recycleViewMacroCategory = recycleViewMacroCategory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MacrodataFragmentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not applied here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MacrodataFragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the root itself, which bind then casts.
    View root = inflater.inflate(R.layout.macrodata_fragment_category, parent, false);
    // A true flag requires a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MacrodataFragmentCategoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // This is the only lookup, so it is also the only id that can appear in the error.
      id = R.id.recycle_view_macro_category;
      RecyclerView recycleViewMacroCategory = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewMacroCategory == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new MacrodataFragmentCategoryBinding((ConstraintLayout) rootView,
          recycleViewMacroCategory);
    }
    // getResourceName yields a name such as "<package>:id/recycle_view_macro_category".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
