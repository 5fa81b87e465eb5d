/*
 * Binds the mine_activity_plat_select layout, which needs two views under a ConstraintLayout root:
 * a FrameLayout action bar and a BlsDataListView. inflate builds the tree and calls bind. bind
 * finds both ids and passes them to the private constructor, or throws naming the first id it
 * cannot find.
 */
package com.evretra.bls.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.mine.R;
import com.evretra.bls.uilib.widget.BlsDataListView;

public final class MineActivityPlatSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flActionbar;

  @NonNull
  public final BlsDataListView rvContent;

  private MineActivityPlatSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flActionbar, @NonNull BlsDataListView rvContent) {
    this.rootView = rootView;
    this.flActionbar = flActionbar;
    this.rvContent = rvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityPlatSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityPlatSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the layout root is returned. If attachToParent is true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.mine_activity_plat_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityPlatSelectBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still in "id".
    int id;
    missingId: {
      id = R.id.fl_actionbar;
      FrameLayout flActionbar = ViewBindings.findChildViewById(rootView, id);
      if (flActionbar == null) {
        break missingId;
      }

      id = R.id.rv_content;
      BlsDataListView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The cast fails if the root is not a
      // ConstraintLayout.
      return new MineActivityPlatSelectBinding((ConstraintLayout) rootView, flActionbar, rvContent);
    }
    // Runs only after a break, with id naming the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
