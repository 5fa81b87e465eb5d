/*
 * Inflates or binds the news list layout: a LinearLayout root with a BlsDataListView and a divider
 * view, each kept as a public final field. Both inflate overloads finish in bind. bind looks up
 * the two ids in order and throws a NullPointerException naming the first one missing.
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

public final class NewsFragmentListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found through R.id.data_list_view in bind, so it is non-null in any constructed binding.
   */
  @NonNull
  public final BlsDataListView dataListView;

  /**
   * Any view type with id v_line_title passes, because the lookup targets View.
   */
  @NonNull
  public final View vLineTitle;

  private NewsFragmentListBinding(@NonNull LinearLayout rootView,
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
  public static NewsFragmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsFragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching. The explicit add below requires parent to be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.news_fragment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsFragmentListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id is set before each lookup so that a break leaves the id that failed. Example: if
    // data_list_view exists but v_line_title does not, id is R.id.v_line_title after the break,
    // and the message names it.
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

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new NewsFragmentListBinding((LinearLayout) rootView, dataListView, vLineTitle);
    }
    // Resolves the numeric id into its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
