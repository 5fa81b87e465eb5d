/*
 * Inflates or binds the home news search layout: a LinearLayout root holding a BlsDataListView and
 * a plain view with id v_line_title, both exposed as public fields. Each inflate overload ends in
 * bind. bind looks up data_list_view and then v_line_title, and throws a NullPointerException
 * naming the first id it cannot find.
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

public final class NewsFragmentHomeNewsSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BlsDataListView dataListView;

  /**
   * Looked up as a plain View, so bind does not check its concrete type.
   */
  @NonNull
  public final View vLineTitle;

  private NewsFragmentHomeNewsSearchBinding(@NonNull LinearLayout rootView,
      @NonNull BlsDataListView dataListView, @NonNull View vLineTitle) {
    this.rootView = rootView;
    this.dataListView = dataListView;
    this.vLineTitle = vLineTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsFragmentHomeNewsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsFragmentHomeNewsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters during inflation. The view is added below only
    // when attachToParent is true, so parent must then be non-null.
    View root = inflater.inflate(R.layout.news_fragment_home_news_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsFragmentHomeNewsSearchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id holds the id of each lookup before the lookup runs, so a break leaves the failing one. If
    // data_list_view is missing, the break comes right away and v_line_title is never looked up.
    missingId: {
      id = R.id.data_list_view;
      BlsDataListView dataListView = ViewBindings.findChildViewById(rootView, id);
      if (dataListView == null) {
        break missingId;
      }

      id = R.id.v_line_title;
      View vLineTitle = ViewBindings.findChildViewById(rootView, id);
      if (vLineTitle == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new NewsFragmentHomeNewsSearchBinding((LinearLayout) rootView, dataListView,
          vLineTitle);
    }
    // Turns the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
