/*
 * Holds typed references to the RecyclerView and the plain View of the
 * news_fragment_calendar_detail_datalist layout, under a LinearLayout root. The inflate overloads
 * inflate the layout and pass its root to bind. bind finds both views by id or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.evretra.bls.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.news.R;

public final class NewsFragmentCalendarDetailDatalistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycleCalendarTable;

  @NonNull
  public final View viewLine;

  private NewsFragmentCalendarDetailDatalistBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recycleCalendarTable, @NonNull View viewLine) {
    // Fields are final and set only here, and only bind calls this constructor.
    this.rootView = rootView;
    this.recycleCalendarTable = recycleCalendarTable;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsFragmentCalendarDetailDatalistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsFragmentCalendarDetailDatalistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the returned view is the layout root, not the parent.
    // Attaching happens by hand below.
    View root = inflater.inflate(R.layout.news_fragment_calendar_detail_datalist, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsFragmentCalendarDetailDatalistBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id for the error below.
    int id;
    // Example: if recycle_calendar_table exists but view_line does not, id holds R.id.view_line at
    // the break, and the error names view_line.
    missingId: {
      id = R.id.recycle_calendar_table;
      RecyclerView recycleCalendarTable = ViewBindings.findChildViewById(rootView, id);
      if (recycleCalendarTable == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new NewsFragmentCalendarDetailDatalistBinding((LinearLayout) rootView,
          recycleCalendarTable, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
