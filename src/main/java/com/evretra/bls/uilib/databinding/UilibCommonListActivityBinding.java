/*
 * Binds the uilib_common_list_activity layout, whose LinearLayout root has a FrameLayout
 * (flActionbar) and a BlsDataListView (recycle) beneath it. inflate creates the views and hands
 * the root to bind. bind finds both children by id and throws, naming the first absent one.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.widget.BlsDataListView;

public final class UilibCommonListActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flActionbar;

  @NonNull
  public final BlsDataListView recycle;

  private UilibCommonListActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flActionbar, @NonNull BlsDataListView recycle) {
    this.rootView = rootView;
    this.flActionbar = flActionbar;
    this.recycle = recycle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UilibCommonListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UilibCommonListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root; attachment, if requested, happens through
    // addView, which throws NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.uilib_common_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UilibCommonListActivityBinding bind(@NonNull View rootView) {
    int id;
    // fl_actionbar is checked before recycle, so when both are absent the message names
    // fl_actionbar.
    missingId: {
      id = R.id.fl_actionbar;
      FrameLayout flActionbar = ViewBindings.findChildViewById(rootView, id);
      if (flActionbar == null) {
        break missingId;
      }

      id = R.id.recycle;
      BlsDataListView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a LinearLayout; this
      // happens only after both children were found.
      return new UilibCommonListActivityBinding((LinearLayout) rootView, flActionbar, recycle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
