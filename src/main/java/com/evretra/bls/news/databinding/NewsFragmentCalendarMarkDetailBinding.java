/*
 * Inflates or binds the calendar mark detail layout, whose root is a NestedScrollView holding one
 * BlsDataListView, and exposes that list as a public field. Both inflate overloads finish in bind.
 * bind looks the list up by id and either builds the binding or throws a NullPointerException that
 * names the missing id.
 */
package com.evretra.bls.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.news.R;
import com.evretra.bls.uilib.widget.BlsDataListView;

public final class NewsFragmentCalendarMarkDetailBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Set only by bind from R.id.data_list_view, so it is never null once a binding exists.
   */
  @NonNull
  public final BlsDataListView dataListView;

  private NewsFragmentCalendarMarkDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull BlsDataListView dataListView) {
    this.rootView = rootView;
    this.dataListView = dataListView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsFragmentCalendarMarkDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsFragmentCalendarMarkDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout parameters from parent
    // without adding the view. Attaching happens on the next lines instead, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.news_fragment_calendar_mark_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsFragmentCalendarMarkDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.data_list_view;
      BlsDataListView dataListView = ViewBindings.findChildViewById(rootView, id);
      if (dataListView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a NestedScrollView.
      return new NewsFragmentCalendarMarkDetailBinding((NestedScrollView) rootView, dataListView);
    }
    // getResourceName turns the numeric id into its resource name, so the message shows which view
    // is absent rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
