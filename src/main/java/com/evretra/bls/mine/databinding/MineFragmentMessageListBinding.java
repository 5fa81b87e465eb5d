/*
 * Wraps the mine_fragment_message_list layout, exposing its root ConstraintLayout and a single
 * BlsDataListView. The inflate overloads create a detached root, optionally add it to the parent,
 * and delegate to bind. bind looks up the list by id and throws a NullPointerException naming
 * bls_data_list if it is absent.
 */
package com.evretra.bls.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.mine.R;
import com.evretra.bls.uilib.widget.BlsDataListView;

public final class MineFragmentMessageListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BlsDataListView blsDataList;

  private MineFragmentMessageListBinding(@NonNull ConstraintLayout rootView,
      @NonNull BlsDataListView blsDataList) {
    this.rootView = rootView;
    this.blsDataList = blsDataList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineFragmentMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFragmentMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so root is the layout's own top view and is attached manually
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.mine_fragment_message_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineFragmentMessageListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bls_data_list;
      // The only required child: when it is missing, the break skips straight to the error path.
      BlsDataListView blsDataList = ViewBindings.findChildViewById(rootView, id);
      if (blsDataList == null) {
        break missingId;
      }

      // The root cast happens only after the lookup succeeds. A non-ConstraintLayout root
      // therefore throws ClassCastException here rather than the missing-view exception.
      return new MineFragmentMessageListBinding((ConstraintLayout) rootView, blsDataList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
