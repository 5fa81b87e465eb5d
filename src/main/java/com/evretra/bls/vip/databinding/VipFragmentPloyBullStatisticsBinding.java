/*
 * Holds typed references to the top bar, close icon, statistics list and title of the
 * vip_fragment_ploy_bull_statistics layout. inflate builds the tree from that resource and passes
 * its root to bind. bind finds the four children in a fixed order and returns the holder only if
 * none is missing. Otherwise it throws NullPointerException naming the first absent id.
 */
package com.evretra.bls.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.widget.BinderDataListView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.vip.R;

public final class VipFragmentPloyBullStatisticsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTopBar;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final BinderDataListView rvStatistics;

  @NonNull
  public final GoogleTextView tvTitle;

  private VipFragmentPloyBullStatisticsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTopBar, @NonNull AppCompatImageView ivClose,
      @NonNull BinderDataListView rvStatistics, @NonNull GoogleTextView tvTitle) {
    this.rootView = rootView;
    this.clTopBar = clTopBar;
    this.ivClose = ivClose;
    this.rvStatistics = rvStatistics;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipFragmentPloyBullStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the inflater builds no layout params, so the root's layout_ attributes from the
    // XML are not applied at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipFragmentPloyBullStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the layout's root instead of the parent; the parent, if any,
    // only lends layout params.
    View root = inflater.inflate(R.layout.vip_fragment_ploy_bull_statistics, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipFragmentPloyBullStatisticsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups search only below rootView, so the root's own id is never matched here; the root
      // is cast to ConstraintLayout when the holder is built.
      id = R.id.cl_top_bar;
      ConstraintLayout clTopBar = ViewBindings.findChildViewById(rootView, id);
      if (clTopBar == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_statistics;
      BinderDataListView rvStatistics = ViewBindings.findChildViewById(rootView, id);
      if (rvStatistics == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast runs only after all four children are found, so a root of another type raises
      // ClassCastException here rather than the missing-id error.
      return new VipFragmentPloyBullStatisticsBinding((ConstraintLayout) rootView, clTopBar, ivClose,
          rvStatistics, tvTitle);
    }
    // id still holds the failed lookup, e.g. iv_close when cl_top_bar was found but the close icon
    // was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
