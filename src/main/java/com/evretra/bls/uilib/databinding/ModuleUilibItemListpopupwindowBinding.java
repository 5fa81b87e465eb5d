/*
 * Turns the module_uilib_item_listpopupwindow layout into a typed holder whose root is a
 * ConstraintLayout holding one required text child. inflate builds the tree without attaching it,
 * optionally adds it to parent, then bind resolves tv_sort_name and throws if it is absent.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class ModuleUilibItemListpopupwindowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final GoogleTextView tvSortName;

  private ModuleUilibItemListpopupwindowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull GoogleTextView tvSortName) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.tvSortName = tvSortName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleUilibItemListpopupwindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleUilibItemListpopupwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value equal to the layout root, not parent; parent is used
    // only for layout params, and addView below attaches the root when requested, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.module_uilib_item_listpopupwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleUilibItemListpopupwindowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // clContent is the root itself rather than a looked-up child, so clContent and getRoot()
      // return the same object; the cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      id = R.id.tv_sort_name;
      GoogleTextView tvSortName = ViewBindings.findChildViewById(rootView, id);
      if (tvSortName == null) {
        break missingId;
      }

      return new ModuleUilibItemListpopupwindowBinding((ConstraintLayout) rootView, clContent,
          tvSortName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
