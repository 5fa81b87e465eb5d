/*
 * Binds macrodata_item_economics_detail_table, whose only required child is view_line under a
 * ConstraintLayout root. inflate produces the tree and bind looks up that one view, returning the
 * binding or throwing when the view is absent.
 */
package com.evretra.bls.macrodata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.macrodata.R;

public final class MacrodataItemEconomicsDetailTableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View viewLine;

  private MacrodataItemEconomicsDetailTableBinding(@NonNull ConstraintLayout rootView,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MacrodataItemEconomicsDetailTableBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MacrodataItemEconomicsDetailTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself. The separate addView then
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.macrodata_item_economics_detail_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MacrodataItemEconomicsDetailTableBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only possible failure is view_line, so id always holds
    // R.id.view_line when the block is broken out of.
    missingId: {
      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast only after view_line is found.
      return new MacrodataItemEconomicsDetailTableBinding((ConstraintLayout) rootView, viewLine);
    }
    // The missing id is converted to its resource name so the exception message names the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
