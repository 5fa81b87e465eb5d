/*
 * Binds the common share-card layout, giving typed handles to its own views plus four nested
 * bindings for the dividend, economic-data, financial-report and split sections. The inflate
 * methods build the layout and pass its root to bind, which finds each required child by id in a
 * fixed order. For each of the four section views, bind then calls that section's own bind on the
 * found view, so the inner children are resolved against the section root, not the whole card. A
 * missing outer id ends in a NullPointerException naming that id, and getRoot returns the root
 * cast to ConstraintLayout.
 */
package com.evretra.bls.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.news.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.galvenia.common.ui.STLRoundImageView;

/**
 * Instances come only from bind, so every field, including the four nested bindings, is non-null
 * once constructed.
 */
public final class NewsCalendarShareCommonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clNewsShareContext;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final STLRoundImageView ivBg;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final GoogleTextView tvDes;

  @NonNull
  public final GoogleTextView tvInfo;

  @NonNull
  public final GoogleTextView tvSubtitle;

  /**
   * Held as a plain View, so callers get no type-specific methods without a cast.
   */
  @NonNull
  public final View vBottom;

  /**
   * A binding object rather than a view, built by calling the section binding's bind on the view
   * found under v_dividend.
   */
  @NonNull
  public final NewsCalendarDividendShareBinding vDividend;

  @NonNull
  public final NewsCalendarEconomicDataShareBinding vEconomicData;

  /**
   * Wraps the view found under v_financial_report; its getRoot returns that same view, since bind
   * passes it in as the root.
   */
  @NonNull
  public final NewsCalendarFinancialReportShareBinding vFinancialReport;

  @NonNull
  public final NewsCalendarSplitShareBinding vSplit;

  /**
   * Private so that construction goes through bind, which checks every view and builds the nested
   * bindings first.
   */
  private NewsCalendarShareCommonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clNewsShareContext, @NonNull FrameLayout flContent,
      @NonNull STLRoundImageView ivBg, @NonNull ImageView ivQrcode, @NonNull GoogleTextView tvDes,
      @NonNull GoogleTextView tvInfo, @NonNull GoogleTextView tvSubtitle, @NonNull View vBottom,
      @NonNull NewsCalendarDividendShareBinding vDividend,
      @NonNull NewsCalendarEconomicDataShareBinding vEconomicData,
      @NonNull NewsCalendarFinancialReportShareBinding vFinancialReport,
      @NonNull NewsCalendarSplitShareBinding vSplit) {
    this.rootView = rootView;
    this.clNewsShareContext = clNewsShareContext;
    this.flContent = flContent;
    this.ivBg = ivBg;
    this.ivQrcode = ivQrcode;
    this.tvDes = tvDes;
    this.tvInfo = tvInfo;
    this.tvSubtitle = tvSubtitle;
    this.vBottom = vBottom;
    this.vDividend = vDividend;
    this.vEconomicData = vEconomicData;
    this.vFinancialReport = vFinancialReport;
    this.vSplit = vSplit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsCalendarShareCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and attachToParent false, so the caller must attach the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsCalendarShareCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the inflated root rather than the parent; that root
    // is what bind has to receive.
    View root = inflater.inflate(R.layout.news_calendar_share_common, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsCalendarShareCommonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // If, say, every view up to tv_info is found but tv_subtitle is absent, id holds
    // R.id.tv_subtitle at the break and the exception reports it.
    missingId: {
      id = R.id.cl_news_share_context;
      ConstraintLayout clNewsShareContext = ViewBindings.findChildViewById(rootView, id);
      if (clNewsShareContext == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      STLRoundImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.tv_des;
      GoogleTextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_info;
      GoogleTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      GoogleTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.v_bottom;
      View vBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBottom == null) {
        break missingId;
      }

      id = R.id.v_dividend;
      // Looked up as a plain View; its typed form comes from the nested bind call that follows.
      View vDividend = ViewBindings.findChildViewById(rootView, id);
      if (vDividend == null) {
        break missingId;
      }
      // The nested bind runs before the later outer checks, so any exception it throws escapes
      // here and ids such as v_economic_data are never checked.
      NewsCalendarDividendShareBinding binding_vDividend = NewsCalendarDividendShareBinding.bind(vDividend);

      id = R.id.v_economic_data;
      View vEconomicData = ViewBindings.findChildViewById(rootView, id);
      if (vEconomicData == null) {
        break missingId;
      }
      NewsCalendarEconomicDataShareBinding binding_vEconomicData = NewsCalendarEconomicDataShareBinding.bind(vEconomicData);

      id = R.id.v_financial_report;
      View vFinancialReport = ViewBindings.findChildViewById(rootView, id);
      if (vFinancialReport == null) {
        break missingId;
      }
      // This nested bind casts the found view to ConstraintLayout and needs all twelve of its own
      // children; if one is missing, such as tv_title, the exception names that inner id rather
      // than v_financial_report.
      NewsCalendarFinancialReportShareBinding binding_vFinancialReport = NewsCalendarFinancialReportShareBinding.bind(vFinancialReport);

      id = R.id.v_split;
      View vSplit = ViewBindings.findChildViewById(rootView, id);
      if (vSplit == null) {
        break missingId;
      }
      NewsCalendarSplitShareBinding binding_vSplit = NewsCalendarSplitShareBinding.bind(vSplit);

      // Passes the nested binding objects, not the raw section views, into the constructor in its
      // exact parameter order.
      return new NewsCalendarShareCommonBinding((ConstraintLayout) rootView, clNewsShareContext,
          flContent, ivBg, ivQrcode, tvDes, tvInfo, tvSubtitle, vBottom, binding_vDividend,
          binding_vEconomicData, binding_vFinancialReport, binding_vSplit);
    }
    // Reached only through a break, so id is the first outer view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
