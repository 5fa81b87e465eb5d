/*
 * Binds the analyst_fragment_data layout: a LinearLayout, a BinderDataListView and three
 * GoogleTextViews for ranking, time and win rate. Either inflate overload creates the tree and
 * passes its root to bind. bind looks up the five children by id in a fixed order and builds the
 * binding only when every one is present. A missing view makes bind throw with the resource name
 * of the first absent id, and getRoot returns the ConstraintLayout root.
 */
package com.evretra.bls.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.news.R;
import com.evretra.bls.uilib.widget.BinderDataListView;
import com.evretra.bls.uilib.widget.GoogleTextView;

/**
 * 描述：分析师数据
 */
public final class AnalystFragmentDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llTable;

  @NonNull
  public final BinderDataListView rvAnalystData;

  @NonNull
  public final GoogleTextView tvTableRanking;

  @NonNull
  public final GoogleTextView tvTableTime;

  @NonNull
  public final GoogleTextView tvTableWinRate;

  /**
   * Only bind invokes this, once all five lookups have returned views, so no public field is null.
   */
  private AnalystFragmentDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llTable, @NonNull BinderDataListView rvAnalystData,
      @NonNull GoogleTextView tvTableRanking, @NonNull GoogleTextView tvTableTime,
      @NonNull GoogleTextView tvTableWinRate) {
    this.rootView = rootView;
    this.llTable = llTable;
    this.rvAnalystData = rvAnalystData;
    this.tvTableRanking = tvTableRanking;
    this.tvTableTime = tvTableTime;
    this.tvTableWinRate = tvTableWinRate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnalystFragmentDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with no attaching: the root then carries no container-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnalystFragmentDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root is what comes back; a given parent only shapes
    // its layout params.
    View root = inflater.inflate(R.layout.analyst_fragment_data, parent, false);
    // attachToParent true with a null parent fails at addView, so a container must be supplied to
    // attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnalystFragmentDataBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order ll_table, rv_analyst_data, tv_table_ranking, tv_table_time,
    // tv_table_winRate. A null result breaks to the throw with id set to that entry.
    missingId: {
      id = R.id.ll_table;
      LinearLayout llTable = ViewBindings.findChildViewById(rootView, id);
      if (llTable == null) {
        break missingId;
      }

      id = R.id.rv_analyst_data;
      BinderDataListView rvAnalystData = ViewBindings.findChildViewById(rootView, id);
      if (rvAnalystData == null) {
        break missingId;
      }

      // Returns null when no descendant of rootView has this id. A match of another class throws
      // ClassCastException here rather than the missing-view error.
      id = R.id.tv_table_ranking;
      GoogleTextView tvTableRanking = ViewBindings.findChildViewById(rootView, id);
      if (tvTableRanking == null) {
        break missingId;
      }

      id = R.id.tv_table_time;
      GoogleTextView tvTableTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTableTime == null) {
        break missingId;
      }

      id = R.id.tv_table_winRate;
      GoogleTextView tvTableWinRate = ViewBindings.findChildViewById(rootView, id);
      if (tvTableWinRate == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; a root that is not a ConstraintLayout fails
      // with ClassCastException on this cast.
      return new AnalystFragmentDataBinding((ConstraintLayout) rootView, llTable, rvAnalystData,
          tvTableRanking, tvTableTime, tvTableWinRate);
    }
    // id is the one whose lookup failed. For tv_table_time, this gives a name of the form
    // package:id/tv_table_time.
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message is the fixed prefix followed by that resource name, so the log shows
    // exactly which view the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
