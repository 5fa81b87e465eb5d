/*
 * Wraps the vip_fragment_report_list layout, whose ConstraintLayout root holds a single required
 * list found by id. inflate creates the tree and passes its root to bind. bind either returns a
 * holder with that list or throws NullPointerException naming the missing id.
 */
package com.evretra.bls.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.widget.BlsDataListView;
import com.evretra.bls.vip.R;

public final class VipFragmentReportListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BlsDataListView recycle;

  private VipFragmentReportListBinding(@NonNull ConstraintLayout rootView,
      @NonNull BlsDataListView recycle) {
    this.rootView = rootView;
    this.recycle = recycle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipFragmentReportListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipFragmentReportListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root rather than the parent; a given parent only
    // provides layout params.
    View root = inflater.inflate(R.layout.vip_fragment_report_list, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipFragmentReportListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycle;
      // Searched only below rootView, so the root itself cannot be the recycle view.
      BlsDataListView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException.
      return new VipFragmentReportListBinding((ConstraintLayout) rootView, recycle);
    }
    // Only one lookup exists, so a failure here always names the recycle id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
