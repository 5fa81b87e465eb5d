/*
 * Binds the news_calendar_economic_data_share layout to typed references for a logo image, the
 * llValues container and seven text views, letting code fill an economic data share card directly.
 * An inflate overload produces the view tree and passes its root to bind, which resolves each
 * child id in a set order. It returns a complete binding only when all nine views are found, and
 * otherwise throws with the name of the first absent one.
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

public final class NewsCalendarEconomicDataShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final LinearLayout llValues;

  @NonNull
  public final GoogleTextView tvCurrency;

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
   * Private so that bind is the only way to build one, which means every reference has already
   * been found.
   */
  private NewsCalendarEconomicDataShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivLogo, @NonNull LinearLayout llValues,
      @NonNull GoogleTextView tvCurrency, @NonNull GoogleTextView tvRevenueEstimate,
      @NonNull GoogleTextView tvRevenuePre, @NonNull GoogleTextView tvRevenuePublish,
      @NonNull GoogleTextView tvSubTitle, @NonNull GoogleTextView tvTime,
      @NonNull GoogleTextView tvTitle) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.llValues = llValues;
    this.tvCurrency = tvCurrency;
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
  public static NewsCalendarEconomicDataShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a detached view: null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsCalendarEconomicDataShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the tree is added manually below and then bound. With a
    // non-null parent the inflater still uses it to create the root's layout params, and a true
    // attachToParent requires that parent.
    View root = inflater.inflate(R.layout.news_calendar_economic_data_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsCalendarEconomicDataShareBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is reassigned ahead of each lookup, so when a check breaks out, id names the failing
    // view. For example, a layout lacking tv_sub_title but having all the earlier views ends with
    // id equal to R.id.tv_sub_title.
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

      // The cast assumes the root element of the layout is a ConstraintLayout and throws
      // ClassCastException otherwise.
      return new NewsCalendarEconomicDataShareBinding((ConstraintLayout) rootView, ivLogo, llValues,
          tvCurrency, tvRevenueEstimate, tvRevenuePre, tvRevenuePublish, tvSubTitle, tvTime,
          tvTitle);
    }
    // Reached only through a break. The resource name makes the NullPointerException message
    // identify the absent view, such as package:id/tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
