/*
 * Ties the news_calendar_dividend_share layout to typed references for its logo image, a
 * LinearLayout and eight text views, so callers can fill the dividend share card without repeated
 * lookups. Either inflate overload builds the view tree and hands its root to bind. bind looks up
 * every required child by id in a fixed order. It either returns a fully populated instance or
 * throws, naming the first id it could not find. All fields are final and set once in the private
 * constructor, so a binding keeps pointing at one inflated tree.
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

public final class NewsCalendarDividendShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final LinearLayout llEn;

  @NonNull
  public final GoogleTextView tvAnnualDividend;

  @NonNull
  public final GoogleTextView tvCurrency;

  @NonNull
  public final GoogleTextView tvDividend;

  @NonNull
  public final GoogleTextView tvExDividend;

  @NonNull
  public final GoogleTextView tvPaymentDate;

  @NonNull
  public final GoogleTextView tvPublishTime;

  @NonNull
  public final GoogleTextView tvTitle;

  @NonNull
  public final GoogleTextView tvYield;

  /**
   * Only reached from bind after every lookup has succeeded, which is why each argument can be
   * marked non-null.
   */
  private NewsCalendarDividendShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivLogo, @NonNull LinearLayout llEn,
      @NonNull GoogleTextView tvAnnualDividend, @NonNull GoogleTextView tvCurrency,
      @NonNull GoogleTextView tvDividend, @NonNull GoogleTextView tvExDividend,
      @NonNull GoogleTextView tvPaymentDate, @NonNull GoogleTextView tvPublishTime,
      @NonNull GoogleTextView tvTitle, @NonNull GoogleTextView tvYield) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.llEn = llEn;
    this.tvAnnualDividend = tvAnnualDividend;
    this.tvCurrency = tvCurrency;
    this.tvDividend = tvDividend;
    this.tvExDividend = tvExDividend;
    this.tvPaymentDate = tvPaymentDate;
    this.tvPublishTime = tvPublishTime;
    this.tvTitle = tvTitle;
    this.tvYield = tvYield;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsCalendarDividendShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsCalendarDividendShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params for the root, and
    // attaching is left to the next step. A true attachToParent needs a non-null parent, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.news_calendar_dividend_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsCalendarDividendShareBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores the id before searching, so a break leaves id holding the first missing
    // view. Views are checked in this order, so if both ll_en and tv_title are absent the error
    // names ll_en.
    missingId: {
      id = R.id.iv_logo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_en;
      LinearLayout llEn = ViewBindings.findChildViewById(rootView, id);
      if (llEn == null) {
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

      id = R.id.tv_ex_dividend;
      GoogleTextView tvExDividend = ViewBindings.findChildViewById(rootView, id);
      if (tvExDividend == null) {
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

      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_yield;
      GoogleTextView tvYield = ViewBindings.findChildViewById(rootView, id);
      if (tvYield == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new NewsCalendarDividendShareBinding((ConstraintLayout) rootView, ivLogo, llEn,
          tvAnnualDividend, tvCurrency, tvDividend, tvExDividend, tvPaymentDate, tvPublishTime,
          tvTitle, tvYield);
    }
    // Turns the numeric id into its resource name, in the form package:id/tv_yield when tv_yield
    // was the missing view, so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
