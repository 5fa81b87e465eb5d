/*
 * Inflates or binds the financial report layout: a ConstraintLayout root holding a RecyclerView
 * and a SmartRefreshLayout, both exposed as public fields. Each inflate overload passes its view
 * to bind. bind looks up rv_content first and then smartRefresh, and throws a NullPointerException
 * naming the first id it cannot find.
 */
package com.evretra.bls.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.news.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class NewsFragmentFinancialReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvContent;

  /**
   * Bound from the id smartRefresh, which, unlike the other ids here, is written in camel case in
   * the layout.
   */
  @NonNull
  public final SmartRefreshLayout smartRefresh;

  private NewsFragmentFinancialReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvContent, @NonNull SmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.rvContent = rvContent;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsFragmentFinancialReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsFragmentFinancialReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false applies parent's layout parameters without adding the
    // view. attachToParent then decides the add and needs a non-null parent.
    View root = inflater.inflate(R.layout.news_fragment_financial_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsFragmentFinancialReportBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id tracks the lookup in progress, so after a break it identifies the failing view. Example:
    // if rv_content is present and smartRefresh is absent, id is R.id.smartRefresh when the block
    // exits, and the message names it.
    missingId: {
      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new NewsFragmentFinancialReportBinding((ConstraintLayout) rootView, rvContent,
          smartRefresh);
    }
    // Turns the numeric id left by the break into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
