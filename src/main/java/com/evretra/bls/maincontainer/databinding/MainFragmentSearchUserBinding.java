/*
 * Wraps the LinearLayout root of the layout main_fragment_search_user and its two required
 * children, the BlsDataListView dataListView and the View vLineTitle. inflate builds the tree and
 * calls bind. bind returns a filled binding or throws a NullPointerException naming the first
 * missing ID.
 */
package com.evretra.bls.maincontainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.maincontainer.R;
import com.evretra.bls.uilib.widget.BlsDataListView;

public final class MainFragmentSearchUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BlsDataListView dataListView;

  /**
   * Declared as plain View, so any view class under v_line_title is accepted.
   */
  @NonNull
  public final View vLineTitle;

  private MainFragmentSearchUserBinding(@NonNull LinearLayout rootView,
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
  public static MainFragmentSearchUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentSearchUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays off here. A non-null parent only supplies layout parameters, and the step
    // below adds the root when asked.
    View root = inflater.inflate(R.layout.main_fragment_search_user, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentSearchUserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // dataListView is checked before vLineTitle, so if both are missing the error names
    // data_list_view.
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

      // The cast requires the layout root to be a LinearLayout.
      return new MainFragmentSearchUserBinding((LinearLayout) rootView, dataListView, vLineTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
