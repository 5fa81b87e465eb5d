/*
 * Wraps the view_scrollable_table layout, a horizontally scrolling table. inflate builds the view
 * tree and hands it to bind, which finds the firstColumns, otherColumns and viewHorizontalScroll
 * children and stores them with the root in final fields. Callers then read those fields directly
 * instead of searching the tree again.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.R;

public final class ViewScrollableTableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout firstColumns;

  @NonNull
  public final LinearLayout otherColumns;

  @NonNull
  public final HorizontalScrollView viewHorizontalScroll;

  private ViewScrollableTableBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout firstColumns, @NonNull LinearLayout otherColumns,
      @NonNull HorizontalScrollView viewHorizontalScroll) {
    this.rootView = rootView;
    this.firstColumns = firstColumns;
    this.otherColumns = otherColumns;
    this.viewHorizontalScroll = viewHorizontalScroll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewScrollableTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewScrollableTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached, so parent only supplies layout parameters.
    // Attachment happens only through the explicit addView below, and only when asked.
    View root = inflater.inflate(R.layout.view_scrollable_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewScrollableTableBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A break out of this labeled block skips the return and goes straight to the error lines. At
    // that point id still holds the resource id that was not found.
    missingId: {
      id = R.id.firstColumns;
      LinearLayout firstColumns = ViewBindings.findChildViewById(rootView, id);
      if (firstColumns == null) {
        break missingId;
      }

      id = R.id.otherColumns;
      LinearLayout otherColumns = ViewBindings.findChildViewById(rootView, id);
      if (otherColumns == null) {
        break missingId;
      }

      id = R.id.viewHorizontalScroll;
      HorizontalScrollView viewHorizontalScroll = ViewBindings.findChildViewById(rootView, id);
      if (viewHorizontalScroll == null) {
        break missingId;
      }

      // The root is cast without a check. A root that is not a LinearLayout throws
      // ClassCastException here rather than the missing-view error.
      return new ViewScrollableTableBinding((LinearLayout) rootView, firstColumns, otherColumns,
          viewHorizontalScroll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
