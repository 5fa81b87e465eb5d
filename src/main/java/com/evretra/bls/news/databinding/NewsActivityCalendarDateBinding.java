/*
 * Binds the news_activity_calendar_date layout to typed references for 36 of its descendant views,
 * so callers read fields instead of searching by id. Both inflate overloads build the hierarchy
 * and hand its top view to bind. bind looks up every id in a fixed order and stops at the first
 * one that is absent. The private constructor runs only after all lookups succeed, so every public
 * field of a returned instance is non-null. An instance keeps no state beyond these references
 * into the one inflated hierarchy.
 */
package com.evretra.bls.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.news.R;
import com.evretra.bls.uilib.utils.MirrorImageView;
import com.evretra.bls.uilib.widget.EllipsisTextView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.SuperTextView;

public final class NewsActivityCalendarDateBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the view it receives to
   * ConstraintLayout, so a layout whose top element has another type fails in bind with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clChartCondition;

  @NonNull
  public final ConstraintLayout clHead;

  @NonNull
  public final ConstraintLayout clTop;

  /**
   * Only the container reference is held here; nothing in this class places a fragment in it.
   */
  @NonNull
  public final FragmentContainerView fcvDataImpact;

  @NonNull
  public final FrameLayout flChart;

  @NonNull
  public final MirrorImageView ivBack;

  @NonNull
  public final ImageView ivBar;

  @NonNull
  public final ImageView ivCalendar;

  @NonNull
  public final ImageView ivDatalist;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final ImageView ivLineChart;

  @NonNull
  public final ImageView ivSelectPeriod;

  @NonNull
  public final MirrorImageView ivShare;

  @NonNull
  public final ImageView ivTopSelectPeriod;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final LinearLayout llTopTitle;

  @NonNull
  public final LinearLayout llValues;

  @NonNull
  public final NestedScrollView nsvRoot;

  /**
   * Nothing in this class sets an adapter or layout manager on rvList, rvSymbol or rvTopSymbol.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RecyclerView rvSymbol;

  @NonNull
  public final RecyclerView rvTopSymbol;

  @NonNull
  public final GoogleTextView tvCurrency;

  @NonNull
  public final GoogleTextView tvDateEnd;

  @NonNull
  public final GoogleTextView tvDateStart;

  @NonNull
  public final GoogleTextView tvDateTo;

  @NonNull
  public final EllipsisTextView tvExplain;

  @NonNull
  public final GoogleTextView tvIndicator;

  @NonNull
  public final GoogleTextView tvName;

  @NonNull
  public final SuperTextView tvPreviousTag;

  @NonNull
  public final GoogleTextView tvPublishTime;

  @NonNull
  public final GoogleTextView tvRevenueEstimate;

  @NonNull
  public final GoogleTextView tvRevenuePre;

  @NonNull
  public final GoogleTextView tvRevenuePublish;

  @NonNull
  public final GoogleTextView tvSelectPeriod;

  @NonNull
  public final GoogleTextView tvTitle;

  @NonNull
  public final GoogleTextView tvTopSelectPeriod;

  /**
   * Called only from bind, after every lookup has returned non-null. It stores the references as
   * given and checks nothing itself.
   */
  private NewsActivityCalendarDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clChartCondition, @NonNull ConstraintLayout clHead,
      @NonNull ConstraintLayout clTop, @NonNull FragmentContainerView fcvDataImpact,
      @NonNull FrameLayout flChart, @NonNull MirrorImageView ivBack, @NonNull ImageView ivBar,
      @NonNull ImageView ivCalendar, @NonNull ImageView ivDatalist, @NonNull ImageView ivLine,
      @NonNull ImageView ivLineChart, @NonNull ImageView ivSelectPeriod,
      @NonNull MirrorImageView ivShare, @NonNull ImageView ivTopSelectPeriod,
      @NonNull LinearLayout llTitle, @NonNull LinearLayout llTopTitle,
      @NonNull LinearLayout llValues, @NonNull NestedScrollView nsvRoot,
      @NonNull RecyclerView rvList, @NonNull RecyclerView rvSymbol,
      @NonNull RecyclerView rvTopSymbol, @NonNull GoogleTextView tvCurrency,
      @NonNull GoogleTextView tvDateEnd, @NonNull GoogleTextView tvDateStart,
      @NonNull GoogleTextView tvDateTo, @NonNull EllipsisTextView tvExplain,
      @NonNull GoogleTextView tvIndicator, @NonNull GoogleTextView tvName,
      @NonNull SuperTextView tvPreviousTag, @NonNull GoogleTextView tvPublishTime,
      @NonNull GoogleTextView tvRevenueEstimate, @NonNull GoogleTextView tvRevenuePre,
      @NonNull GoogleTextView tvRevenuePublish, @NonNull GoogleTextView tvSelectPeriod,
      @NonNull GoogleTextView tvTitle, @NonNull GoogleTextView tvTopSelectPeriod) {
    this.rootView = rootView;
    this.clChartCondition = clChartCondition;
    this.clHead = clHead;
    this.clTop = clTop;
    this.fcvDataImpact = fcvDataImpact;
    this.flChart = flChart;
    this.ivBack = ivBack;
    this.ivBar = ivBar;
    this.ivCalendar = ivCalendar;
    this.ivDatalist = ivDatalist;
    this.ivLine = ivLine;
    this.ivLineChart = ivLineChart;
    this.ivSelectPeriod = ivSelectPeriod;
    this.ivShare = ivShare;
    this.ivTopSelectPeriod = ivTopSelectPeriod;
    this.llTitle = llTitle;
    this.llTopTitle = llTopTitle;
    this.llValues = llValues;
    this.nsvRoot = nsvRoot;
    this.rvList = rvList;
    this.rvSymbol = rvSymbol;
    this.rvTopSymbol = rvTopSymbol;
    this.tvCurrency = tvCurrency;
    this.tvDateEnd = tvDateEnd;
    this.tvDateStart = tvDateStart;
    this.tvDateTo = tvDateTo;
    this.tvExplain = tvExplain;
    this.tvIndicator = tvIndicator;
    this.tvName = tvName;
    this.tvPreviousTag = tvPreviousTag;
    this.tvPublishTime = tvPublishTime;
    this.tvRevenueEstimate = tvRevenueEstimate;
    this.tvRevenuePre = tvRevenuePre;
    this.tvRevenuePublish = tvRevenuePublish;
    this.tvSelectPeriod = tvSelectPeriod;
    this.tvTitle = tvTitle;
    this.tvTopSelectPeriod = tvTopSelectPeriod;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is attached nowhere. Use
   * the three-argument form when the view goes into an existing ViewGroup.
   */
  @NonNull
  public static NewsActivityCalendarDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true requires a non-null parent, since parent.addView would
   * otherwise throw NullPointerException.
   */
  @NonNull
  public static NewsActivityCalendarDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root's LayoutParams match it. attachToRoot stays false
    // because LayoutInflater would otherwise return the parent instead of the layout's own top
    // view, which is what bind needs.
    View root = inflater.inflate(R.layout.news_activity_calendar_date, parent, false);
    // Adding the view here keeps root as the inflated view in both cases. When attachToParent is
    // false, the caller must add getRoot() to a container itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a hierarchy inflated elsewhere, as long as its top view is a ConstraintLayout and
   * all 36 ids exist somewhere beneath it.
   */
  @NonNull
  public static NewsActivityCalendarDateBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id so it can be named in the exception.
    int id;
    // Worked case: cl_chart_condition is found, then id is set to R.id.cl_head and that lookup
    // returns null, so control leaves the block past the return. Later ids are never checked, so
    // only cl_head is reported even if others are also missing.
    missingId: {
      id = R.id.cl_chart_condition;
      // findChildViewById searches the descendants of rootView, not rootView itself. An id placed
      // on the top element would therefore count as missing. A top view that is not a ViewGroup
      // makes every lookup null, so cl_chart_condition is the id reported.
      ConstraintLayout clChartCondition = ViewBindings.findChildViewById(rootView, id);
      if (clChartCondition == null) {
        break missingId;
      }

      id = R.id.cl_head;
      ConstraintLayout clHead = ViewBindings.findChildViewById(rootView, id);
      if (clHead == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.fcv_data_impact;
      FragmentContainerView fcvDataImpact = ViewBindings.findChildViewById(rootView, id);
      if (fcvDataImpact == null) {
        break missingId;
      }

      id = R.id.fl_chart;
      FrameLayout flChart = ViewBindings.findChildViewById(rootView, id);
      if (flChart == null) {
        break missingId;
      }

      id = R.id.iv_back;
      // The lookup walks the subtree depth-first, so views nested in inner containers are found as
      // well. If an id occurs twice, the first match in that walk is the one bound.
      MirrorImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bar;
      ImageView ivBar = ViewBindings.findChildViewById(rootView, id);
      if (ivBar == null) {
        break missingId;
      }

      id = R.id.iv_calendar;
      ImageView ivCalendar = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendar == null) {
        break missingId;
      }

      id = R.id.iv_datalist;
      ImageView ivDatalist = ViewBindings.findChildViewById(rootView, id);
      if (ivDatalist == null) {
        break missingId;
      }

      id = R.id.iv_line;
      ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.iv_line_chart;
      ImageView ivLineChart = ViewBindings.findChildViewById(rootView, id);
      if (ivLineChart == null) {
        break missingId;
      }

      id = R.id.iv_select_period;
      ImageView ivSelectPeriod = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectPeriod == null) {
        break missingId;
      }

      id = R.id.iv_share;
      MirrorImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_top_select_period;
      ImageView ivTopSelectPeriod = ViewBindings.findChildViewById(rootView, id);
      if (ivTopSelectPeriod == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.ll_top_title;
      LinearLayout llTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTopTitle == null) {
        break missingId;
      }

      id = R.id.ll_values;
      LinearLayout llValues = ViewBindings.findChildViewById(rootView, id);
      if (llValues == null) {
        break missingId;
      }

      id = R.id.nsv_root;
      NestedScrollView nsvRoot = ViewBindings.findChildViewById(rootView, id);
      if (nsvRoot == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.rv_symbol;
      RecyclerView rvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (rvSymbol == null) {
        break missingId;
      }

      id = R.id.rv_top_symbol;
      RecyclerView rvTopSymbol = ViewBindings.findChildViewById(rootView, id);
      if (rvTopSymbol == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      GoogleTextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tv_date_end;
      GoogleTextView tvDateEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvDateEnd == null) {
        break missingId;
      }

      id = R.id.tv_date_start;
      GoogleTextView tvDateStart = ViewBindings.findChildViewById(rootView, id);
      if (tvDateStart == null) {
        break missingId;
      }

      id = R.id.tv_date_to;
      GoogleTextView tvDateTo = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTo == null) {
        break missingId;
      }

      id = R.id.tv_explain;
      // The typed lookup casts its result at this assignment. A view with id tv_explain that is
      // not an EllipsisTextView therefore throws ClassCastException here rather than being
      // reported as missing.
      EllipsisTextView tvExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvExplain == null) {
        break missingId;
      }

      id = R.id.tv_indicator;
      GoogleTextView tvIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvIndicator == null) {
        break missingId;
      }

      id = R.id.tv_name;
      GoogleTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_previous_tag;
      SuperTextView tvPreviousTag = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviousTag == null) {
        break missingId;
      }

      id = R.id.tv_publish_time;
      GoogleTextView tvPublishTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishTime == null) {
        break missingId;
      }

      id = R.id.tv_revenue_estimate;
      GoogleTextView tvRevenueEstimate = ViewBindings.findChildViewById(rootView, id);
      if (tvRevenueEstimate == null) {
        break missingId;
      }

      id = R.id.tv_revenue_pre;
      GoogleTextView tvRevenuePre = ViewBindings.findChildViewById(rootView, id);
      if (tvRevenuePre == null) {
        break missingId;
      }

      id = R.id.tv_revenue_publish;
      GoogleTextView tvRevenuePublish = ViewBindings.findChildViewById(rootView, id);
      if (tvRevenuePublish == null) {
        break missingId;
      }

      id = R.id.tv_select_period;
      GoogleTextView tvSelectPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectPeriod == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_top_select_period;
      GoogleTextView tvTopSelectPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvTopSelectPeriod == null) {
        break missingId;
      }

      // Reached only when no lookup hit break, so every argument is non-null. The argument order
      // follows the constructor's parameter list, which matches the lookup order above.
      return new NewsActivityCalendarDateBinding((ConstraintLayout) rootView, clChartCondition,
          clHead, clTop, fcvDataImpact, flChart, ivBack, ivBar, ivCalendar, ivDatalist, ivLine,
          ivLineChart, ivSelectPeriod, ivShare, ivTopSelectPeriod, llTitle, llTopTitle, llValues,
          nsvRoot, rvList, rvSymbol, rvTopSymbol, tvCurrency, tvDateEnd, tvDateStart, tvDateTo,
          tvExplain, tvIndicator, tvName, tvPreviousTag, tvPublishTime, tvRevenueEstimate,
          tvRevenuePre, tvRevenuePublish, tvSelectPeriod, tvTitle, tvTopSelectPeriod);
    }
    // id still holds the failing lookup's value, because each assignment comes before its lookup.
    // getResourceName converts it to the package:type/entry form and throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so bind and both inflate overloads declare no exceptions. The
    // message is the fixed prefix followed by the resource name, for example ending in id/cl_head.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
