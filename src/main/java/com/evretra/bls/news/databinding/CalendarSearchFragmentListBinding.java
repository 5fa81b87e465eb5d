/*
 * Binds the calendar search list screen, a LinearLayout root holding a data list view and a title
 * divider line. bind finds the list and the line by ID in that order, stops at the first one
 * missing and throws naming its resource. Both inflate overloads end in bind, so the fields of any
 * returned binding are non-null.
 */
package com.evretra.bls.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.news.R;
import com.evretra.bls.uilib.widget.BlsDataListView;

/**
 *CalendarSearchFragmentListBinding public class 
 */
public final class CalendarSearchFragmentListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BlsDataListView dataListView;

  @NonNull
  public final View vLineTitle;

  private CalendarSearchFragmentListBinding(@NonNull LinearLayout rootView,
      @NonNull BlsDataListView dataListView, @NonNull View vLineTitle) {
    this.rootView = rootView;
    this.dataListView = dataListView;
    this.vLineTitle = vLineTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns LinearLayout rather than ConstraintLayout because this layout's root is a
    // LinearLayout; callers get that narrower type directly.
    return rootView;
  }

  @NonNull
  public static CalendarSearchFragmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarSearchFragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params; the inflater never attaches the root
    // itself.
    View root = inflater.inflate(R.layout.calendar_search_fragment_list, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarSearchFragmentListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its ID.
    int id;
    missingId: {
      id = R.id.data_list_view;
      // Checked first, so if both children are absent the message names data_list_view.
      BlsDataListView dataListView = ViewBindings.findChildViewById(rootView, id);
      if (dataListView == null) {
        break missingId;
      }

      id = R.id.v_line_title;
      View vLineTitle = ViewBindings.findChildViewById(rootView, id);
      if (vLineTitle == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; binding a view of another type
      // throws ClassCastException here even when both children exist.
      return new CalendarSearchFragmentListBinding((LinearLayout) rootView, dataListView,
          vLineTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
