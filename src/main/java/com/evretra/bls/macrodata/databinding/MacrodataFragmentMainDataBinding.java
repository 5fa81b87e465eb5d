/*
 * Binds the macrodata_fragment_main_data layout, whose LinearLayout root holds a RecyclerView and
 * a CommonPageHeader. Both inflate overloads delegate to bind, which checks the two children in
 * declaration order and builds the holder only when both are present.
 */
package com.evretra.bls.macrodata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.macrodata.R;
import com.evretra.bls.uilib.widget.CommonPageHeader;

public final class MacrodataFragmentMainDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycleViewMacroCategory;

  @NonNull
  public final CommonPageHeader toolbar;

  /**
   * Private, so every instance holds two non-null children found by bind.
   */
  private MacrodataFragmentMainDataBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recycleViewMacroCategory, @NonNull CommonPageHeader toolbar) {
    this.rootView = rootView;
    this.recycleViewMacroCategory = recycleViewMacroCategory;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MacrodataFragmentMainDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach; the root then carries no parent
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MacrodataFragmentMainDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.macrodata_fragment_main_data, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; with null, this addView call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MacrodataFragmentMainDataBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in `id` for the error message.
    int id;
    missingId: {
      // Checked first, so if both views are missing the error names recycle_view_macro_category
      // rather than toolbar.
      id = R.id.recycle_view_macro_category;
      RecyclerView recycleViewMacroCategory = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewMacroCategory == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CommonPageHeader toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new MacrodataFragmentMainDataBinding((LinearLayout) rootView, recycleViewMacroCategory,
          toolbar);
    }
    // getResourceName turns the int id into its package:id/name form for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
