/*
 * Binds the past-signals layout, a LinearLayoutCompat holding an action-bar frame and a list, to
 * two typed fields. inflate creates the view and passes it to bind, which requires both ids to be
 * present and throws naming the first one missing.
 */
package com.evretra.bls.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.widget.BlsDataListView;
import com.evretra.bls.vip.R;

public final class VipActivitySignalPastBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout flActionbar;

  @NonNull
  public final BlsDataListView recycler;

  private VipActivitySignalPastBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FrameLayout flActionbar, @NonNull BlsDataListView recycler) {
    this.rootView = rootView;
    this.flActionbar = flActionbar;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returned with its LinearLayoutCompat type so callers need no cast.
    return rootView;
  }

  @NonNull
  public static VipActivitySignalPastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipActivitySignalPastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens through addView below when
    // requested, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.vip_activity_signal_past, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipActivitySignalPastBinding bind(@NonNull View rootView) {
    int id;
    // If fl_actionbar is missing, recycler is never looked up and the message names fl_actionbar.
    missingId: {
      id = R.id.fl_actionbar;
      FrameLayout flActionbar = ViewBindings.findChildViewById(rootView, id);
      if (flActionbar == null) {
        break missingId;
      }

      id = R.id.recycler;
      BlsDataListView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The root passed to bind has to be a LinearLayoutCompat for this cast to succeed.
      return new VipActivitySignalPastBinding((LinearLayoutCompat) rootView, flActionbar, recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
