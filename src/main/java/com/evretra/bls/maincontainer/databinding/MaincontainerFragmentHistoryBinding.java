/*
 * Gives typed access to the views of the history fragment layout, so callers use fields instead of
 * repeated lookups. Both inflate methods build the tree from
 * R.layout.maincontainer_fragment_history and pass its root to bind. bind finds each required
 * child, casts the root to ConstraintLayout and hands everything to the private constructor. An
 * instance therefore exists only when every required view was found. The fields are final and set
 * once, so they keep pointing at the views present when bind ran.
 */
package com.evretra.bls.maincontainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.maincontainer.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.autonewsline.AutoNextLineLinearlayout;
import com.ruffian.library.widget.RConstraintLayout;

public final class MaincontainerFragmentHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a child view: bind fills this with the root itself, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout clContain;

  @NonNull
  public final RConstraintLayout clFilter;

  @NonNull
  public final Group group;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivHistoryDel;

  @NonNull
  public final RecyclerView rvRecommend;

  @NonNull
  public final GoogleTextView tvHistory;

  @NonNull
  public final GoogleTextView tvRecommend;

  @NonNull
  public final AutoNextLineLinearlayout vHistory;

  /**
   * Private, so instances come only from bind, after each lookup has returned a non-null view.
   */
  private MaincontainerFragmentHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContain, @NonNull RConstraintLayout clFilter,
      @NonNull Group group, @NonNull ImageView ivFilter, @NonNull ImageView ivHistoryDel,
      @NonNull RecyclerView rvRecommend, @NonNull GoogleTextView tvHistory,
      @NonNull GoogleTextView tvRecommend, @NonNull AutoNextLineLinearlayout vHistory) {
    this.rootView = rootView;
    this.clContain = clContain;
    this.clFilter = clFilter;
    this.group = group;
    this.ivFilter = ivFilter;
    this.ivHistoryDel = ivHistoryDel;
    this.rvRecommend = rvRecommend;
    this.tvHistory = tvHistory;
    this.tvRecommend = tvRecommend;
    this.vHistory = vHistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the layout's root has no parent to turn its layout_ attributes into
   * layout parameters, and it stays detached.
   */
  @NonNull
  public static MaincontainerFragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToParent false, so the parent only supplies layout parameters; the
   * root is then added by hand when asked. Passing true with a null parent fails at parent.addView
   * with a NullPointerException. Every path ends in bind.
   */
  @NonNull
  public static MaincontainerFragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.maincontainer_fragment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaincontainerFragmentHistoryBinding bind(@NonNull View rootView) {
    // Required child views are looked up in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The root is cast, not looked up. A root of another type throws ClassCastException here,
      // before any child is checked.
      ConstraintLayout clContain = (ConstraintLayout) rootView;

      id = R.id.cl_filter;
      RConstraintLayout clFilter = ViewBindings.findChildViewById(rootView, id);
      if (clFilter == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.iv_history_del;
      ImageView ivHistoryDel = ViewBindings.findChildViewById(rootView, id);
      if (ivHistoryDel == null) {
        break missingId;
      }

      id = R.id.rv_recommend;
      RecyclerView rvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommend == null) {
        break missingId;
      }

      id = R.id.tv_history;
      GoogleTextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tv_recommend;
      GoogleTextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend == null) {
        break missingId;
      }

      id = R.id.v_history;
      AutoNextLineLinearlayout vHistory = ViewBindings.findChildViewById(rootView, id);
      if (vHistory == null) {
        break missingId;
      }

      // The same root object is passed twice: once as the private root and once as clContain.
      return new MaincontainerFragmentHistoryBinding((ConstraintLayout) rootView, clContain,
          clFilter, group, ivFilter, ivHistoryDel, rvRecommend, tvHistory, tvRecommend, vHistory);
    }
    // Reached only through a break, with id still holding the ID that failed. getResourceName
    // turns it into a package:type/entry name, so a missing iv_filter is reported by that name
    // rather than by a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
