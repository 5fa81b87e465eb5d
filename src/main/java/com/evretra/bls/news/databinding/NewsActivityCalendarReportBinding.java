/*
 * Binds the views of the calendar report layout to typed, final fields so callers can reach them
 * without repeated id lookups. A binding is created through inflate, which inflates the layout
 * resource and passes its root to bind, or by calling bind on an already inflated tree. bind looks
 * up 47 child views by id in a fixed order and builds the binding only when every lookup succeeds.
 * The first id that is not found ends the lookups, and bind then throws a NullPointerException
 * naming that id's resource. The fields never change after construction, so they hold the views
 * that were in the tree when bind ran.
 */
package com.evretra.bls.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.news.R;
import com.evretra.bls.uilib.utils.MirrorImageView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.SuperTextView;
import com.evretra.bls.uilib.widget.TableHeaderTitle;
import com.evretra.bls.uilib.widget.table.TableRecyclerView;

/**
 * Implements ViewBinding, so generic code can take any binding and reach its top view through
 * getRoot without knowing which layout it came from.
 */
public final class NewsActivityCalendarReportBinding implements ViewBinding {
  /**
   * The inflated layout's own top view, which must be a ConstraintLayout because bind casts the
   * root to that type; it is private and read only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is non-null once a binding exists, because bind builds an instance
   * only after every lookup has returned a view.
   */
  @NonNull
  public final ConstraintLayout clChartCondition;

  @NonNull
  public final ConstraintLayout clHead;

  @NonNull
  public final ConstraintLayout clTabs;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ConstraintLayout clTopTitle;

  /**
   * Holds the container view only; whatever fragment it shows is attached by other code or by the
   * layout, not by this binding.
   */
  @NonNull
  public final FragmentContainerView fcvDataImpact;

  @NonNull
  public final FrameLayout flChart;

  @NonNull
  public final TableHeaderTitle headerTitle;

  @NonNull
  public final HorizontalScrollView hsvTabs;

  @NonNull
  public final MirrorImageView ivBack;

  @NonNull
  public final ImageView ivBar;

  @NonNull
  public final ImageView ivCalendar;

  @NonNull
  public final ImageView ivDatalist;

  @NonNull
  public final ImageView ivFilter;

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
  public final LinearLayout llList;

  @NonNull
  public final LinearLayout llValues;

  @NonNull
  public final NestedScrollView nsvRoot;

  /**
   * Kept as the uilib TableRecyclerView subtype rather than a plain view, so callers can use its
   * own API without casting.
   */
  @NonNull
  public final TableRecyclerView table;

  @NonNull
  public final GoogleTextView tvCurrency;

  @NonNull
  public final GoogleTextView tvDateEnd;

  @NonNull
  public final GoogleTextView tvDateStart;

  @NonNull
  public final GoogleTextView tvDateTo;

  @NonNull
  public final GoogleTextView tvEachEstimate;

  @NonNull
  public final GoogleTextView tvEachPre;

  @NonNull
  public final GoogleTextView tvEachPublish;

  @NonNull
  public final GoogleTextView tvFilter;

  @NonNull
  public final SuperTextView tvFormAsset;

  @NonNull
  public final SuperTextView tvFormCash;

  @NonNull
  public final SuperTextView tvFormProfit;

  @NonNull
  public final GoogleTextView tvHistory;

  @NonNull
  public final GoogleTextView tvName;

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
  public final SuperTextView tvTabIncome;

  @NonNull
  public final SuperTextView tvTabProfit;

  @NonNull
  public final SuperTextView tvTabRevenue;

  @NonNull
  public final GoogleTextView tvTitle;

  @NonNull
  public final GoogleTextView tvTopSelectPeriod;

  /**
   * Private so that bind is the only way to build an instance, which is what guarantees the
   * non-null fields; bind passes the views by position in exactly this parameter order.
   */
  private NewsActivityCalendarReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clChartCondition, @NonNull ConstraintLayout clHead,
      @NonNull ConstraintLayout clTabs, @NonNull ConstraintLayout clTitle,
      @NonNull ConstraintLayout clTop, @NonNull ConstraintLayout clTopTitle,
      @NonNull FragmentContainerView fcvDataImpact, @NonNull FrameLayout flChart,
      @NonNull TableHeaderTitle headerTitle, @NonNull HorizontalScrollView hsvTabs,
      @NonNull MirrorImageView ivBack, @NonNull ImageView ivBar, @NonNull ImageView ivCalendar,
      @NonNull ImageView ivDatalist, @NonNull ImageView ivFilter, @NonNull ImageView ivLine,
      @NonNull ImageView ivLineChart, @NonNull ImageView ivSelectPeriod,
      @NonNull MirrorImageView ivShare, @NonNull ImageView ivTopSelectPeriod,
      @NonNull LinearLayout llList, @NonNull LinearLayout llValues, @NonNull NestedScrollView nsvRoot,
      @NonNull TableRecyclerView table, @NonNull GoogleTextView tvCurrency,
      @NonNull GoogleTextView tvDateEnd, @NonNull GoogleTextView tvDateStart,
      @NonNull GoogleTextView tvDateTo, @NonNull GoogleTextView tvEachEstimate,
      @NonNull GoogleTextView tvEachPre, @NonNull GoogleTextView tvEachPublish,
      @NonNull GoogleTextView tvFilter, @NonNull SuperTextView tvFormAsset,
      @NonNull SuperTextView tvFormCash, @NonNull SuperTextView tvFormProfit,
      @NonNull GoogleTextView tvHistory, @NonNull GoogleTextView tvName,
      @NonNull GoogleTextView tvPublishTime, @NonNull GoogleTextView tvRevenueEstimate,
      @NonNull GoogleTextView tvRevenuePre, @NonNull GoogleTextView tvRevenuePublish,
      @NonNull GoogleTextView tvSelectPeriod, @NonNull SuperTextView tvTabIncome,
      @NonNull SuperTextView tvTabProfit, @NonNull SuperTextView tvTabRevenue,
      @NonNull GoogleTextView tvTitle, @NonNull GoogleTextView tvTopSelectPeriod) {
    // Many parameters share a type (for example 22 of them are GoogleTextView), so swapping two
    // arguments in bind's constructor call would still compile and quietly bind the wrong views;
    // keep the parameters, these assignments and that call in the same order.
    this.rootView = rootView;
    this.clChartCondition = clChartCondition;
    this.clHead = clHead;
    this.clTabs = clTabs;
    this.clTitle = clTitle;
    this.clTop = clTop;
    this.clTopTitle = clTopTitle;
    this.fcvDataImpact = fcvDataImpact;
    this.flChart = flChart;
    this.headerTitle = headerTitle;
    this.hsvTabs = hsvTabs;
    this.ivBack = ivBack;
    this.ivBar = ivBar;
    this.ivCalendar = ivCalendar;
    this.ivDatalist = ivDatalist;
    this.ivFilter = ivFilter;
    this.ivLine = ivLine;
    this.ivLineChart = ivLineChart;
    this.ivSelectPeriod = ivSelectPeriod;
    this.ivShare = ivShare;
    this.ivTopSelectPeriod = ivTopSelectPeriod;
    this.llList = llList;
    this.llValues = llValues;
    this.nsvRoot = nsvRoot;
    this.table = table;
    this.tvCurrency = tvCurrency;
    this.tvDateEnd = tvDateEnd;
    this.tvDateStart = tvDateStart;
    this.tvDateTo = tvDateTo;
    this.tvEachEstimate = tvEachEstimate;
    this.tvEachPre = tvEachPre;
    this.tvEachPublish = tvEachPublish;
    this.tvFilter = tvFilter;
    this.tvFormAsset = tvFormAsset;
    this.tvFormCash = tvFormCash;
    this.tvFormProfit = tvFormProfit;
    this.tvHistory = tvHistory;
    this.tvName = tvName;
    this.tvPublishTime = tvPublishTime;
    this.tvRevenueEstimate = tvRevenueEstimate;
    this.tvRevenuePre = tvRevenuePre;
    this.tvRevenuePublish = tvRevenuePublish;
    this.tvSelectPeriod = tvSelectPeriod;
    this.tvTabIncome = tvTabIncome;
    this.tvTabProfit = tvTabProfit;
    this.tvTabRevenue = tvTabRevenue;
    this.tvTitle = tvTitle;
    this.tvTopSelectPeriod = tvTopSelectPeriod;
  }

  /**
   * Returns the view that bind received, typed as ConstraintLayout; pass it to setContentView or
   * add it to a parent when the binding was inflated without attaching.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Always the same instance across calls; no lookup is repeated here.
    return rootView;
  }

  /**
   * With no parent the inflater has no parent type to build layout params from, so the root tag's
   * layout_ attributes are dropped; the caller must attach the returned root, for example with
   * setContentView.
   */
  @NonNull
  public static NewsActivityCalendarReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the three-argument form with a null parent and no attaching, so both overloads
    // inflate and bind the same way.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it
   * directly; when it is false, parent only supplies layout params and may be null.
   */
  @NonNull
  public static NewsActivityCalendarReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false even when the root will be attached keeps inflate returning the inflated
    // layout itself. With true it would return the parent, and bind would then look for the ids in
    // the wrong tree and cast the parent to ConstraintLayout.
    View root = inflater.inflate(R.layout.news_activity_calendar_report, parent, false);
    // The attaching is done here by hand after inflating, so the parent still gets the child while
    // bind receives the layout's own root.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflating and attaching are complete before bind runs, so a missing view throws only after
    // the root has already been added to the parent.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds these ids, not only on one made by inflate, so a tree
   * inflated elsewhere can be bound. The root must be a ConstraintLayout or the final cast fails.
   */
  @NonNull
  public static NewsActivityCalendarReportBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A labeled block stands in for nested ifs: each break jumps straight past the block to the
    // error code below, and only a run that falls through every check reaches the return. Because
    // id is set before each lookup, it still holds the failing id after a break.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. For example, if
      // cl_chart_condition is found but cl_head is not, id holds R.id.cl_head at the break, and
      // later ids such as cl_tabs are never checked, so only the first missing view is reported.
      id = R.id.cl_chart_condition;
      // findChildViewById searches the children of the root and their descendants, not the root
      // itself, so an id set on the root view would not be found.
      ConstraintLayout clChartCondition = ViewBindings.findChildViewById(rootView, id);
      if (clChartCondition == null) {
        break missingId;
      }

      id = R.id.cl_head;
      ConstraintLayout clHead = ViewBindings.findChildViewById(rootView, id);
      if (clHead == null) {
        break missingId;
      }

      id = R.id.cl_tabs;
      ConstraintLayout clTabs = ViewBindings.findChildViewById(rootView, id);
      if (clTabs == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.cl_top_title;
      ConstraintLayout clTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTopTitle == null) {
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

      id = R.id.header_title;
      TableHeaderTitle headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.hsv_tabs;
      HorizontalScrollView hsvTabs = ViewBindings.findChildViewById(rootView, id);
      if (hsvTabs == null) {
        break missingId;
      }

      id = R.id.iv_back;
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

      id = R.id.iv_filter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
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

      id = R.id.ll_list;
      LinearLayout llList = ViewBindings.findChildViewById(rootView, id);
      if (llList == null) {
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

      // A missing id of any type fails the same way; none of these lookups is optional.
      id = R.id.table;
      TableRecyclerView table = ViewBindings.findChildViewById(rootView, id);
      if (table == null) {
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

      id = R.id.tv_each_estimate;
      GoogleTextView tvEachEstimate = ViewBindings.findChildViewById(rootView, id);
      if (tvEachEstimate == null) {
        break missingId;
      }

      id = R.id.tv_each_pre;
      GoogleTextView tvEachPre = ViewBindings.findChildViewById(rootView, id);
      if (tvEachPre == null) {
        break missingId;
      }

      id = R.id.tv_each_publish;
      GoogleTextView tvEachPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvEachPublish == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      GoogleTextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_form_asset;
      SuperTextView tvFormAsset = ViewBindings.findChildViewById(rootView, id);
      if (tvFormAsset == null) {
        break missingId;
      }

      id = R.id.tv_form_cash;
      SuperTextView tvFormCash = ViewBindings.findChildViewById(rootView, id);
      if (tvFormCash == null) {
        break missingId;
      }

      id = R.id.tv_form_profit;
      SuperTextView tvFormProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvFormProfit == null) {
        break missingId;
      }

      id = R.id.tv_history;
      GoogleTextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tv_name;
      GoogleTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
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

      id = R.id.tv_tab_income;
      SuperTextView tvTabIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvTabIncome == null) {
        break missingId;
      }

      id = R.id.tv_tab_profit;
      SuperTextView tvTabProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvTabProfit == null) {
        break missingId;
      }

      id = R.id.tv_tab_revenue;
      SuperTextView tvTabRevenue = ViewBindings.findChildViewById(rootView, id);
      if (tvTabRevenue == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This is the last lookup; getting past it means all 47 views exist, which is the
      // precondition for the return below.
      id = R.id.tv_top_select_period;
      GoogleTextView tvTopSelectPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvTopSelectPeriod == null) {
        break missingId;
      }

      // The cast is reached only after every lookup has succeeded. A root that is not a
      // ConstraintLayout therefore throws ClassCastException here instead of the missing-view
      // error.
      return new NewsActivityCalendarReportBinding((ConstraintLayout) rootView, clChartCondition,
          clHead, clTabs, clTitle, clTop, clTopTitle, fcvDataImpact, flChart, headerTitle, hsvTabs,
          ivBack, ivBar, ivCalendar, ivDatalist, ivFilter, ivLine, ivLineChart, ivSelectPeriod,
          ivShare, ivTopSelectPeriod, llList, llValues, nsvRoot, table, tvCurrency, tvDateEnd,
          tvDateStart, tvDateTo, tvEachEstimate, tvEachPre, tvEachPublish, tvFilter, tvFormAsset,
          tvFormCash, tvFormProfit, tvHistory, tvName, tvPublishTime, tvRevenueEstimate,
          tvRevenuePre, tvRevenuePublish, tvSelectPeriod, tvTabIncome, tvTabProfit, tvTabRevenue,
          tvTitle, tvTopSelectPeriod);
    }
    // Reached only through a break, so id is the id of the first view not found. getResourceName
    // turns it into the "package:type/entry" form, which makes the message readable. It throws
    // Resources.NotFoundException if id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers never get a binding
    // with missing views, and the message names the one view the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
