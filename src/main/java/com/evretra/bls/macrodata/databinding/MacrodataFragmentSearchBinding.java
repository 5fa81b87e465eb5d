/*
 * Binds the macrodata_fragment_search layout, whose LinearLayout root holds a BlsDataListView and
 * a plain View. inflate builds the tree and passes it to bind, which finds both children by id
 * before constructing the binding. If either is missing, a NullPointerException names that id.
 */
package com.evretra.bls.macrodata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.macrodata.R;
import com.evretra.bls.uilib.widget.BlsDataListView;

public final class MacrodataFragmentSearchBinding implements ViewBinding {
  /**
   * The root here is a LinearLayout, so getRoot returns that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BlsDataListView dataListView;

  @NonNull
  public final View vLineTitle;

  private MacrodataFragmentSearchBinding(@NonNull LinearLayout rootView,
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
  public static MacrodataFragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches; addView adds the tree only when attachToParent is true, so parent
   * must then be non-null.
   */
  @NonNull
  public static MacrodataFragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.macrodata_fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MacrodataFragmentSearchBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup; if data_list_view is missing, v_line_title is never searched
    // and the message names data_list_view.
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

      // Casts the root unchecked; a root that is not a LinearLayout throws ClassCastException
      // here.
      return new MacrodataFragmentSearchBinding((LinearLayout) rootView, dataListView, vLineTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
