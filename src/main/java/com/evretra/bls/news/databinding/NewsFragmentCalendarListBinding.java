/*
 * Binds the news_fragment_calendar_list layout, a ConstraintLayout root with one required
 * BlsDataListView. The inflate overloads inflate the layout and pass the root to bind. bind finds
 * the list view by id or throws a NullPointerException with that id's resource name.
 */
package com.evretra.bls.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.news.R;
import com.evretra.bls.uilib.widget.BlsDataListView;

public final class NewsFragmentCalendarListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BlsDataListView dataListView;

  private NewsFragmentCalendarListBinding(@NonNull ConstraintLayout rootView,
      @NonNull BlsDataListView dataListView) {
    this.rootView = rootView;
    this.dataListView = dataListView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsFragmentCalendarListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: with no parent, nothing is attached and no parent provides layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsFragmentCalendarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the returned view is the layout root that bind expects.
    // The parent only supplies layout params.
    View root = inflater.inflate(R.layout.news_fragment_calendar_list, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsFragmentCalendarListBinding bind(@NonNull View rootView) {
    // With a single view there is only one possible failure, so the error is thrown right away
    // with no labeled block.
    int id = R.id.data_list_view;
    BlsDataListView dataListView = ViewBindings.findChildViewById(rootView, id);
    if (dataListView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // Throws ClassCastException if the layout root is not a ConstraintLayout.
    return new NewsFragmentCalendarListBinding((ConstraintLayout) rootView, dataListView);
  }
}
