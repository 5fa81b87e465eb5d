/*
 * Binds the views of the market_activity_choice_news_detail layout to typed fields so callers
 * reach them without repeated lookups. Both inflate overloads create the view tree and end in
 * bind. bind looks up eight children, then builds the single instance through the private
 * constructor. A missing child stops binding with a NullPointerException naming the first absent
 * id. The root must be a ConstraintLayout.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.ad.widget.AdView;
import com.evretra.bls.uilib.widget.AdapterWebView;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MarketActivityChoiceNewsDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final FrameLayout flActionbar;

  /**
   * A ConstraintLayout Group, so showing or hiding it changes the visibility of the views it
   * references together.
   */
  @NonNull
  public final Group groupUnVip;

  @NonNull
  public final GoogleTextView tvApplyVip;

  @NonNull
  public final GoogleTextView tvApplyVipDetail;

  @NonNull
  public final AdView viewAd;

  @NonNull
  public final View viewBg;

  @NonNull
  public final AdapterWebView webView;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument; the
   * constructor stores them without checks.
   */
  private MarketActivityChoiceNewsDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull FrameLayout flActionbar, @NonNull Group groupUnVip,
      @NonNull GoogleTextView tvApplyVip, @NonNull GoogleTextView tvApplyVipDetail,
      @NonNull AdView viewAd, @NonNull View viewBg, @NonNull AdapterWebView webView) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.flActionbar = flActionbar;
    this.groupUnVip = groupUnVip;
    this.tvApplyVip = tvApplyVip;
    this.tvApplyVipDetail = tvApplyVipDetail;
    this.viewAd = viewAd;
    this.viewBg = viewBg;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketActivityChoiceNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketActivityChoiceNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent only supplies layout params here;
    // the view is added just below, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.market_activity_choice_news_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketActivityChoiceNewsDetailBinding bind(@NonNull View rootView) {
    // Any missing child leaves the block with its id set, for the error message below.
    int id;
    missingId: {
      // Lookups run in field order, so when several children are absent only the first in this
      // order is named.
      id = R.id.cl_bottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.fl_actionbar;
      FrameLayout flActionbar = ViewBindings.findChildViewById(rootView, id);
      if (flActionbar == null) {
        break missingId;
      }

      id = R.id.group_un_vip;
      Group groupUnVip = ViewBindings.findChildViewById(rootView, id);
      if (groupUnVip == null) {
        break missingId;
      }

      id = R.id.tv_apply_vip;
      GoogleTextView tvApplyVip = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyVip == null) {
        break missingId;
      }

      id = R.id.tv_apply_vip_detail;
      GoogleTextView tvApplyVipDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyVipDetail == null) {
        break missingId;
      }

      id = R.id.view_ad;
      AdView viewAd = ViewBindings.findChildViewById(rootView, id);
      if (viewAd == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.webView;
      AdapterWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException after every lookup has passed.
      return new MarketActivityChoiceNewsDetailBinding((ConstraintLayout) rootView, clBottom,
          flActionbar, groupUnVip, tvApplyVip, tvApplyVipDetail, viewAd, viewBg, webView);
    }
    // getResourceName returns the package:type/entry form, so an absent cl_bottom gives a message
    // ending in ":id/cl_bottom".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
