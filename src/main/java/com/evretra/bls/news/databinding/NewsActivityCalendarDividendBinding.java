/*
 * Holds typed references to the views of the dividend calendar screen, so callers can reach them
 * without repeated id lookups. A caller either inflates the layout with one of the two inflate
 * methods or passes an already inflated tree to bind. Both paths end in bind, which looks up each
 * required child by id in a fixed order and only then builds the instance through the private
 * constructor. If any lookup fails, no instance is created and a NullPointerException names the
 * missing resource. The layout's root must be a ConstraintLayout because bind casts it, and all
 * fields are final, so the references never change once bound.
 */
package com.evretra.bls.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.table.TableRecyclerView;
import com.github.mikephil.charting.charts.CombinedChart;

/**
 * Instances exist only through bind, so a binding that exists has every one of its 33 child views
 * plus the root.
 */
public final class NewsActivityCalendarDividendBinding implements ViewBinding {
  /**
   * This is the same view that was passed to bind, cast to ConstraintLayout, and it is reachable
   * only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is found under R.id.chart; it is the first lookup in bind, so it is the one reported when
   * a completely wrong layout is bound.
   */
  @NonNull
  public final CombinedChart chart;

  @NonNull
  public final ConstraintLayout clDateTitle;

  @NonNull
  public final ConstraintLayout clHead;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ConstraintLayout clTopDateTitle;

  /**
   * The binding only holds this container; nothing in this class places a fragment inside it.
   */
  @NonNull
  public final FragmentContainerView fcvDataImpact;

  @NonNull
  public final MirrorImageView ivBack;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final ImageView ivSelectPeriod;

  @NonNull
  public final MirrorImageView ivShare;

  @NonNull
  public final ImageView ivTopSelectPeriod;

  @NonNull
  public final LinearLayout llEn;

  @NonNull
  public final LinearLayout llVi;

  /**
   * This is not the binding's root, despite its name; getRoot returns the outer ConstraintLayout,
   * and this view is a descendant looked up like any other.
   */
  @NonNull
  public final NestedScrollView nsvRoot;

  @NonNull
  public final RecyclerView rvChartTitles;

  @NonNull
  public final TableRecyclerView rvHistory;

  @NonNull
  public final GoogleTextView tvAnnualDividend;

  @NonNull
  public final GoogleTextView tvCurrency;

  @NonNull
  public final GoogleTextView tvDividend;

  @NonNull
  public final GoogleTextView tvDividendOverviewTitle;

  @NonNull
  public final GoogleTextView tvExDividend;

  @NonNull
  public final GoogleTextView tvHistoryTitle;

  @NonNull
  public final GoogleTextView tvName;

  @NonNull
  public final GoogleTextView tvPaymentDate;

  @NonNull
  public final GoogleTextView tvPublishTime;

  @NonNull
  public final GoogleTextView tvSelectPeriod;

  @NonNull
  public final GoogleTextView tvTitle;

  @NonNull
  public final GoogleTextView tvTopSelectPeriod;

  @NonNull
  public final GoogleTextView tvViDividend;

  @NonNull
  public final GoogleTextView tvViDividendDate;

  @NonNull
  public final GoogleTextView tvViPaymentDate;

  @NonNull
  public final GoogleTextView tvViYield;

  @NonNull
  public final GoogleTextView tvYield;

  private NewsActivityCalendarDividendBinding(@NonNull ConstraintLayout rootView,
      @NonNull CombinedChart chart, @NonNull ConstraintLayout clDateTitle,
      @NonNull ConstraintLayout clHead, @NonNull ConstraintLayout clTop,
      @NonNull ConstraintLayout clTopDateTitle, @NonNull FragmentContainerView fcvDataImpact,
      @NonNull MirrorImageView ivBack, @NonNull ImageView ivLine, @NonNull ImageView ivSelectPeriod,
      @NonNull MirrorImageView ivShare, @NonNull ImageView ivTopSelectPeriod,
      @NonNull LinearLayout llEn, @NonNull LinearLayout llVi, @NonNull NestedScrollView nsvRoot,
      @NonNull RecyclerView rvChartTitles, @NonNull TableRecyclerView rvHistory,
      @NonNull GoogleTextView tvAnnualDividend, @NonNull GoogleTextView tvCurrency,
      @NonNull GoogleTextView tvDividend, @NonNull GoogleTextView tvDividendOverviewTitle,
      @NonNull GoogleTextView tvExDividend, @NonNull GoogleTextView tvHistoryTitle,
      @NonNull GoogleTextView tvName, @NonNull GoogleTextView tvPaymentDate,
      @NonNull GoogleTextView tvPublishTime, @NonNull GoogleTextView tvSelectPeriod,
      @NonNull GoogleTextView tvTitle, @NonNull GoogleTextView tvTopSelectPeriod,
      @NonNull GoogleTextView tvViDividend, @NonNull GoogleTextView tvViDividendDate,
      @NonNull GoogleTextView tvViPaymentDate, @NonNull GoogleTextView tvViYield,
      @NonNull GoogleTextView tvYield) {
    this.rootView = rootView;
    this.chart = chart;
    this.clDateTitle = clDateTitle;
    this.clHead = clHead;
    this.clTop = clTop;
    this.clTopDateTitle = clTopDateTitle;
    this.fcvDataImpact = fcvDataImpact;
    this.ivBack = ivBack;
    this.ivLine = ivLine;
    this.ivSelectPeriod = ivSelectPeriod;
    this.ivShare = ivShare;
    this.ivTopSelectPeriod = ivTopSelectPeriod;
    this.llEn = llEn;
    this.llVi = llVi;
    this.nsvRoot = nsvRoot;
    this.rvChartTitles = rvChartTitles;
    this.rvHistory = rvHistory;
    this.tvAnnualDividend = tvAnnualDividend;
    this.tvCurrency = tvCurrency;
    this.tvDividend = tvDividend;
    this.tvDividendOverviewTitle = tvDividendOverviewTitle;
    this.tvExDividend = tvExDividend;
    this.tvHistoryTitle = tvHistoryTitle;
    this.tvName = tvName;
    this.tvPaymentDate = tvPaymentDate;
    this.tvPublishTime = tvPublishTime;
    this.tvSelectPeriod = tvSelectPeriod;
    this.tvTitle = tvTitle;
    this.tvTopSelectPeriod = tvTopSelectPeriod;
    this.tvViDividend = tvViDividend;
    this.tvViDividendDate = tvViDividendDate;
    this.tvViPaymentDate = tvViPaymentDate;
    this.tvViYield = tvViYield;
    this.tvYield = tvYield;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This returns the root held since construction, the view a caller hands to the framework as
    // content; repeated calls give the same object.
    return rootView;
  }

  @NonNull
  public static NewsActivityCalendarDividendBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root is created detached, and no parent layout
    // params are generated for it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsActivityCalendarDividendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This always inflates with attach set to false, even when attachment is requested. With true,
    // LayoutInflater returns the parent instead of the new root, and bind would search the wrong
    // tree. The parent is still passed so that the root gets layout params suited to it.
    View root = inflater.inflate(R.layout.news_activity_calendar_dividend, parent, false);
    // The precondition is that parent is non-null whenever attachToParent is true; otherwise
    // addView is called on null and throws before any binding is made.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attachment, so if a view is missing, the exception is thrown while the
    // root is already added to the parent.
    return bind(root);
  }

  @NonNull
  public static NewsActivityCalendarDividendBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step below stores its id before searching, so a break leaves id holding exactly the id
    // that failed. Because the checks run in this order, only the first missing view is reported.
    // For example, if both tv_name and tv_yield are absent, the message names tv_name, and
    // tv_yield surfaces only after tv_name is added.
    missingId: {
      id = R.id.chart;
      // The lookup result is generic, and the assignment casts it to the declared type. A view
      // that has this id but a different class in the layout throws ClassCastException here
      // instead of taking the missing-view path.
      CombinedChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.cl_date_title;
      ConstraintLayout clDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (clDateTitle == null) {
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

      id = R.id.cl_top_date_title;
      ConstraintLayout clTopDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTopDateTitle == null) {
        break missingId;
      }

      id = R.id.fcv_data_impact;
      FragmentContainerView fcvDataImpact = ViewBindings.findChildViewById(rootView, id);
      if (fcvDataImpact == null) {
        break missingId;
      }

      id = R.id.iv_back;
      // This is the same id lookup with the library's own MirrorImageView type, so the layout must
      // declare that exact class, or a subclass, for the cast to pass.
      MirrorImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_line;
      ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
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

      id = R.id.ll_en;
      LinearLayout llEn = ViewBindings.findChildViewById(rootView, id);
      if (llEn == null) {
        break missingId;
      }

      id = R.id.ll_vi;
      LinearLayout llVi = ViewBindings.findChildViewById(rootView, id);
      if (llVi == null) {
        break missingId;
      }

      id = R.id.nsv_root;
      NestedScrollView nsvRoot = ViewBindings.findChildViewById(rootView, id);
      if (nsvRoot == null) {
        break missingId;
      }

      id = R.id.rv_chart_titles;
      RecyclerView rvChartTitles = ViewBindings.findChildViewById(rootView, id);
      if (rvChartTitles == null) {
        break missingId;
      }

      id = R.id.rv_history;
      // This lookup needs a TableRecyclerView, not a plain RecyclerView; rv_chart_titles above
      // accepts any RecyclerView.
      TableRecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.tv_annual_dividend;
      GoogleTextView tvAnnualDividend = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnualDividend == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      GoogleTextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tv_dividend;
      GoogleTextView tvDividend = ViewBindings.findChildViewById(rootView, id);
      if (tvDividend == null) {
        break missingId;
      }

      id = R.id.tv_dividend_overview_title;
      GoogleTextView tvDividendOverviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDividendOverviewTitle == null) {
        break missingId;
      }

      id = R.id.tv_ex_dividend;
      GoogleTextView tvExDividend = ViewBindings.findChildViewById(rootView, id);
      if (tvExDividend == null) {
        break missingId;
      }

      id = R.id.tv_history_title;
      GoogleTextView tvHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryTitle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      GoogleTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_payment_date;
      GoogleTextView tvPaymentDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentDate == null) {
        break missingId;
      }

      id = R.id.tv_publish_time;
      GoogleTextView tvPublishTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishTime == null) {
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

      id = R.id.tv_vi_dividend;
      GoogleTextView tvViDividend = ViewBindings.findChildViewById(rootView, id);
      if (tvViDividend == null) {
        break missingId;
      }

      id = R.id.tv_vi_dividend_date;
      GoogleTextView tvViDividendDate = ViewBindings.findChildViewById(rootView, id);
      if (tvViDividendDate == null) {
        break missingId;
      }

      id = R.id.tv_vi_payment_date;
      GoogleTextView tvViPaymentDate = ViewBindings.findChildViewById(rootView, id);
      if (tvViPaymentDate == null) {
        break missingId;
      }

      id = R.id.tv_vi_yield;
      GoogleTextView tvViYield = ViewBindings.findChildViewById(rootView, id);
      if (tvViYield == null) {
        break missingId;
      }

      // This is the last of the 33 checks; falling past it means every id resolved.
      id = R.id.tv_yield;
      GoogleTextView tvYield = ViewBindings.findChildViewById(rootView, id);
      if (tvYield == null) {
        break missingId;
      }

      // The root itself is not looked up by id but cast here, after all child lookups succeed. A
      // layout whose root is some other ViewGroup therefore fails with ClassCastException only
      // once every child has been found.
      return new NewsActivityCalendarDividendBinding((ConstraintLayout) rootView, chart,
          clDateTitle, clHead, clTop, clTopDateTitle, fcvDataImpact, ivBack, ivLine, ivSelectPeriod,
          ivShare, ivTopSelectPeriod, llEn, llVi, nsvRoot, rvChartTitles, rvHistory,
          tvAnnualDividend, tvCurrency, tvDividend, tvDividendOverviewTitle, tvExDividend,
          tvHistoryTitle, tvName, tvPaymentDate, tvPublishTime, tvSelectPeriod, tvTitle,
          tvTopSelectPeriod, tvViDividend, tvViDividendDate, tvViPaymentDate, tvViYield, tvYield);
    }
    // This is reached only through a break. getResourceName gives the full package:type/entry
    // form, so a missing tv_yield yields a message ending in ":id/tv_yield", and it is resolved
    // through the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, guarantees that callers never receive a partly
    // bound object whose fields could be null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
