/*
 * Gives typed, non-null handles to every view of the financial-report share layout, so callers can
 * fill its texts and logo without repeated id lookups. The static inflate methods build the layout
 * from its resource and pass the root to bind. bind looks up each required child by id in a fixed
 * order and returns a fully populated binding, or throws naming the first id it could not find.
 * The fields are final and set once by the private constructor, and getRoot hands back the root
 * view that bind cast to ConstraintLayout.
 */
package com.evretra.bls.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.news.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

/**
 * Instances exist only through bind, so holding one means all twelve child references were found
 * under the same root.
 */
public final class NewsCalendarFinancialReportShareBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the layout root to ConstraintLayout, so a
   * root of any other type fails with ClassCastException there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final LinearLayout llValues;

  @NonNull
  public final GoogleTextView tvCurrency;

  @NonNull
  public final GoogleTextView tvEachEstimate;

  @NonNull
  public final GoogleTextView tvEachPre;

  @NonNull
  public final GoogleTextView tvEachPublish;

  @NonNull
  public final GoogleTextView tvRevenueEstimate;

  @NonNull
  public final GoogleTextView tvRevenuePre;

  @NonNull
  public final GoogleTextView tvRevenuePublish;

  @NonNull
  public final GoogleTextView tvSubTitle;

  @NonNull
  public final GoogleTextView tvTime;

  @NonNull
  public final GoogleTextView tvTitle;

  /**
   * Private so that every instance comes from bind, which has already null-checked each argument
   * it passes in.
   */
  private NewsCalendarFinancialReportShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivLogo, @NonNull LinearLayout llValues,
      @NonNull GoogleTextView tvCurrency, @NonNull GoogleTextView tvEachEstimate,
      @NonNull GoogleTextView tvEachPre, @NonNull GoogleTextView tvEachPublish,
      @NonNull GoogleTextView tvRevenueEstimate, @NonNull GoogleTextView tvRevenuePre,
      @NonNull GoogleTextView tvRevenuePublish, @NonNull GoogleTextView tvSubTitle,
      @NonNull GoogleTextView tvTime, @NonNull GoogleTextView tvTitle) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.llValues = llValues;
    this.tvCurrency = tvCurrency;
    this.tvEachEstimate = tvEachEstimate;
    this.tvEachPre = tvEachPre;
    this.tvEachPublish = tvEachPublish;
    this.tvRevenueEstimate = tvRevenueEstimate;
    this.tvRevenuePre = tvRevenuePre;
    this.tvRevenuePublish = tvRevenuePublish;
    this.tvSubTitle = tvSubTitle;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsCalendarFinancialReportShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and attachToParent false, so the returned root is detached and the caller
    // must add it to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsCalendarFinancialReportShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes LayoutInflater return the layout's own root rather
    // than the parent, which bind needs; the parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.news_calendar_financial_report_share, parent, false);
    // When attachToParent is true the caller must pass a non-null parent, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the twelve children under rootView, then casts rootView itself, so the layout root
   * must be a ConstraintLayout.
   */
  @NonNull
  public static NewsCalendarFinancialReportShareBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // For example, if iv_logo and ll_values are found but tv_currency is not, the break leaves id
    // equal to R.id.tv_currency and the exception names that resource; reaching the return means
    // every lookup succeeded.
    missingId: {
      id = R.id.iv_logo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_values;
      LinearLayout llValues = ViewBindings.findChildViewById(rootView, id);
      if (llValues == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      GoogleTextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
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

      id = R.id.tv_sub_title;
      GoogleTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      GoogleTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order, since several parameters
      // share the GoogleTextView type and a swap would still compile.
      return new NewsCalendarFinancialReportShareBinding((ConstraintLayout) rootView, ivLogo,
          llValues, tvCurrency, tvEachEstimate, tvEachPre, tvEachPublish, tvRevenueEstimate,
          tvRevenuePre, tvRevenuePublish, tvSubTitle, tvTime, tvTitle);
    }
    // getResourceName turns the numeric id into its readable resource name, so the message
    // identifies the view rather than showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
