/*
 * Collects the views of the market_activity_newshares layout into one object of typed, final
 * fields, so callers can use each child view without looking it up again. Either inflate overload
 * inflates that layout and passes its root to bind. bind looks up every required child by id in a
 * fixed order and passes them all to the private constructor. If any lookup comes back null, bind
 * stops at that view and throws rather than returning a partly filled object. All fields are
 * final, so the object keeps the references found when bind ran and never points at other views
 * later.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.utils.MirrorImageView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.SuperTextView;
import com.evretra.bls.uilib.widget.table.TableRecyclerView;
import com.galvenia.common.ui.widget.StlSmartRefreshLayout;

/**
 * Holds the root plus 42 non-null child references; instances come only from bind, because the
 * constructor is private.
 */
public final class MarketActivityNewsharesBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and reached through getRoot; bind casts it to
   * LinearLayout, so the layout's root element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Among the ConstraintLayout fields, the seven clListed ones share a name stem with the seven
   * ll...Sort layouts and the seven up/down image pairs below.
   */
  @NonNull
  public final ConstraintLayout clHead;

  @NonNull
  public final ConstraintLayout clListedAllRiseFall;

  @NonNull
  public final ConstraintLayout clListedDate;

  @NonNull
  public final ConstraintLayout clListedFirstRiseFall;

  @NonNull
  public final ConstraintLayout clListedIssuePrice;

  @NonNull
  public final ConstraintLayout clListedLatestPrice;

  @NonNull
  public final ConstraintLayout clListedTotalMarketValue;

  @NonNull
  public final ConstraintLayout clListedTotalShareCapital;

  @NonNull
  public final ConstraintLayout clTabs;

  /**
   * The two scroll views pair by name with llListed/llPendingListing and
   * tvListed/tvPendingListing; bind requires both of each pair.
   */
  @NonNull
  public final HorizontalScrollView hsvListed;

  @NonNull
  public final HorizontalScrollView hsvPendingListing;

  /**
   * Each up/down image comes as half of a pair, and bind fails if either half of any pair is
   * absent from the layout.
   */
  @NonNull
  public final AppCompatImageView ivAllRiseFallDown;

  @NonNull
  public final AppCompatImageView ivAllRiseFallUp;

  @NonNull
  public final MirrorImageView ivBack;

  @NonNull
  public final AppCompatImageView ivDateDown;

  @NonNull
  public final AppCompatImageView ivDateUp;

  @NonNull
  public final AppCompatImageView ivFirstRiseFallDown;

  @NonNull
  public final AppCompatImageView ivFirstRiseFallUp;

  @NonNull
  public final AppCompatImageView ivIssuePriceDown;

  @NonNull
  public final AppCompatImageView ivIssuePriceUp;

  @NonNull
  public final AppCompatImageView ivLatestPriceDown;

  @NonNull
  public final AppCompatImageView ivLatestPriceUp;

  @NonNull
  public final AppCompatImageView ivTotalMarketValueDown;

  @NonNull
  public final AppCompatImageView ivTotalMarketValueUp;

  @NonNull
  public final AppCompatImageView ivTotalShareCapitalDown;

  @NonNull
  public final AppCompatImageView ivTotalShareCapitalUp;

  @NonNull
  public final LinearLayout llAllRiseFallSort;

  @NonNull
  public final LinearLayout llDateSort;

  @NonNull
  public final LinearLayout llFirstRiseFallSort;

  @NonNull
  public final LinearLayout llIssuePriceSort;

  @NonNull
  public final LinearLayout llLatestPriceSort;

  @NonNull
  public final LinearLayout llListed;

  @NonNull
  public final LinearLayout llPendingListing;

  /**
   * A descendant with id ll_root, separate from the private rootView, because the lookup in bind
   * never matches the root view itself.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llTotalMarketValueSort;

  @NonNull
  public final LinearLayout llTotalShareCapitalSort;

  @NonNull
  public final TableRecyclerView rvList;

  @NonNull
  public final StlSmartRefreshLayout srlRoot;

  @NonNull
  public final SuperTextView tvListed;

  @NonNull
  public final SuperTextView tvPendingListing;

  @NonNull
  public final AppCompatTextView tvPendingMarketValue;

  @NonNull
  public final GoogleTextView tvTitle;

  private MarketActivityNewsharesBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clHead, @NonNull ConstraintLayout clListedAllRiseFall,
      @NonNull ConstraintLayout clListedDate, @NonNull ConstraintLayout clListedFirstRiseFall,
      @NonNull ConstraintLayout clListedIssuePrice, @NonNull ConstraintLayout clListedLatestPrice,
      @NonNull ConstraintLayout clListedTotalMarketValue,
      @NonNull ConstraintLayout clListedTotalShareCapital, @NonNull ConstraintLayout clTabs,
      @NonNull HorizontalScrollView hsvListed, @NonNull HorizontalScrollView hsvPendingListing,
      @NonNull AppCompatImageView ivAllRiseFallDown, @NonNull AppCompatImageView ivAllRiseFallUp,
      @NonNull MirrorImageView ivBack, @NonNull AppCompatImageView ivDateDown,
      @NonNull AppCompatImageView ivDateUp, @NonNull AppCompatImageView ivFirstRiseFallDown,
      @NonNull AppCompatImageView ivFirstRiseFallUp, @NonNull AppCompatImageView ivIssuePriceDown,
      @NonNull AppCompatImageView ivIssuePriceUp, @NonNull AppCompatImageView ivLatestPriceDown,
      @NonNull AppCompatImageView ivLatestPriceUp,
      @NonNull AppCompatImageView ivTotalMarketValueDown,
      @NonNull AppCompatImageView ivTotalMarketValueUp,
      @NonNull AppCompatImageView ivTotalShareCapitalDown,
      @NonNull AppCompatImageView ivTotalShareCapitalUp, @NonNull LinearLayout llAllRiseFallSort,
      @NonNull LinearLayout llDateSort, @NonNull LinearLayout llFirstRiseFallSort,
      @NonNull LinearLayout llIssuePriceSort, @NonNull LinearLayout llLatestPriceSort,
      @NonNull LinearLayout llListed, @NonNull LinearLayout llPendingListing,
      @NonNull LinearLayout llRoot, @NonNull LinearLayout llTotalMarketValueSort,
      @NonNull LinearLayout llTotalShareCapitalSort, @NonNull TableRecyclerView rvList,
      @NonNull StlSmartRefreshLayout srlRoot, @NonNull SuperTextView tvListed,
      @NonNull SuperTextView tvPendingListing, @NonNull AppCompatTextView tvPendingMarketValue,
      @NonNull GoogleTextView tvTitle) {
    // Argument order must match the call at the end of bind exactly. Many parameters share a type,
    // so swapping two ConstraintLayout or AppCompatImageView arguments there would still compile
    // but store the wrong view in a field.
    this.rootView = rootView;
    this.clHead = clHead;
    this.clListedAllRiseFall = clListedAllRiseFall;
    this.clListedDate = clListedDate;
    this.clListedFirstRiseFall = clListedFirstRiseFall;
    this.clListedIssuePrice = clListedIssuePrice;
    this.clListedLatestPrice = clListedLatestPrice;
    this.clListedTotalMarketValue = clListedTotalMarketValue;
    this.clListedTotalShareCapital = clListedTotalShareCapital;
    this.clTabs = clTabs;
    this.hsvListed = hsvListed;
    this.hsvPendingListing = hsvPendingListing;
    this.ivAllRiseFallDown = ivAllRiseFallDown;
    this.ivAllRiseFallUp = ivAllRiseFallUp;
    this.ivBack = ivBack;
    this.ivDateDown = ivDateDown;
    this.ivDateUp = ivDateUp;
    this.ivFirstRiseFallDown = ivFirstRiseFallDown;
    this.ivFirstRiseFallUp = ivFirstRiseFallUp;
    this.ivIssuePriceDown = ivIssuePriceDown;
    this.ivIssuePriceUp = ivIssuePriceUp;
    this.ivLatestPriceDown = ivLatestPriceDown;
    this.ivLatestPriceUp = ivLatestPriceUp;
    this.ivTotalMarketValueDown = ivTotalMarketValueDown;
    this.ivTotalMarketValueUp = ivTotalMarketValueUp;
    this.ivTotalShareCapitalDown = ivTotalShareCapitalDown;
    this.ivTotalShareCapitalUp = ivTotalShareCapitalUp;
    this.llAllRiseFallSort = llAllRiseFallSort;
    this.llDateSort = llDateSort;
    this.llFirstRiseFallSort = llFirstRiseFallSort;
    this.llIssuePriceSort = llIssuePriceSort;
    this.llLatestPriceSort = llLatestPriceSort;
    this.llListed = llListed;
    this.llPendingListing = llPendingListing;
    this.llRoot = llRoot;
    this.llTotalMarketValueSort = llTotalMarketValueSort;
    this.llTotalShareCapitalSort = llTotalShareCapitalSort;
    this.rvList = rvList;
    this.srlRoot = srlRoot;
    this.tvListed = tvListed;
    this.tvPendingListing = tvPendingListing;
    this.tvPendingMarketValue = tvPendingMarketValue;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that was passed to bind, which is the view the caller puts on
    // screen.
    return rootView;
  }

  @NonNull
  public static MarketActivityNewsharesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so LayoutInflater ignores the root's layout_* attributes and attaches
    // nothing; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketActivityNewsharesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A non-null parent still lets the inflater build layout
    // params suited to that parent's type, and the layout's own root is returned rather than the
    // parent, so bind receives the view it expects.
    View root = inflater.inflate(R.layout.market_activity_newshares, parent, false);
    // Attaching is done by hand after inflation; this branch needs a non-null parent when
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been added, so if a child is missing the exception is thrown
    // while the new root is already inside the parent.
    return bind(root);
  }

  @NonNull
  public static MarketActivityNewsharesBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which the error below reports.
    int id;
    // A labeled block works as a forward jump: each failed lookup breaks to the error path after
    // the block, and only a full pass reaches the return inside it. Example: if cl_head and
    // cl_listed_all_rise_fall are found but cl_listed_date is not, id still holds
    // R.id.cl_listed_date at the break, so that is the name in the exception.
    missingId: {
      // Lookups run in a fixed order and stop at the first null, so when several views are missing
      // only the earliest one in this order is reported.
      id = R.id.cl_head;
      // findChildViewById searches below rootView, not rootView itself, and its generic result
      // type is taken from the variable. A view with the right id but an incompatible class fails
      // here with ClassCastException rather than coming back as null.
      ConstraintLayout clHead = ViewBindings.findChildViewById(rootView, id);
      if (clHead == null) {
        break missingId;
      }

      id = R.id.cl_listed_all_rise_fall;
      ConstraintLayout clListedAllRiseFall = ViewBindings.findChildViewById(rootView, id);
      if (clListedAllRiseFall == null) {
        break missingId;
      }

      id = R.id.cl_listed_date;
      ConstraintLayout clListedDate = ViewBindings.findChildViewById(rootView, id);
      if (clListedDate == null) {
        break missingId;
      }

      id = R.id.cl_listed_first_rise_fall;
      ConstraintLayout clListedFirstRiseFall = ViewBindings.findChildViewById(rootView, id);
      if (clListedFirstRiseFall == null) {
        break missingId;
      }

      id = R.id.cl_listed_issue_price;
      ConstraintLayout clListedIssuePrice = ViewBindings.findChildViewById(rootView, id);
      if (clListedIssuePrice == null) {
        break missingId;
      }

      id = R.id.cl_listed_latest_price;
      ConstraintLayout clListedLatestPrice = ViewBindings.findChildViewById(rootView, id);
      if (clListedLatestPrice == null) {
        break missingId;
      }

      id = R.id.cl_listed_total_market_value;
      ConstraintLayout clListedTotalMarketValue = ViewBindings.findChildViewById(rootView, id);
      if (clListedTotalMarketValue == null) {
        break missingId;
      }

      id = R.id.cl_listed_total_share_capital;
      ConstraintLayout clListedTotalShareCapital = ViewBindings.findChildViewById(rootView, id);
      if (clListedTotalShareCapital == null) {
        break missingId;
      }

      id = R.id.cl_tabs;
      ConstraintLayout clTabs = ViewBindings.findChildViewById(rootView, id);
      if (clTabs == null) {
        break missingId;
      }

      id = R.id.hsv_listed;
      HorizontalScrollView hsvListed = ViewBindings.findChildViewById(rootView, id);
      if (hsvListed == null) {
        break missingId;
      }

      id = R.id.hsv_pending_listing;
      HorizontalScrollView hsvPendingListing = ViewBindings.findChildViewById(rootView, id);
      if (hsvPendingListing == null) {
        break missingId;
      }

      id = R.id.iv_all_rise_fall_down;
      AppCompatImageView ivAllRiseFallDown = ViewBindings.findChildViewById(rootView, id);
      if (ivAllRiseFallDown == null) {
        break missingId;
      }

      id = R.id.iv_all_rise_fall_up;
      AppCompatImageView ivAllRiseFallUp = ViewBindings.findChildViewById(rootView, id);
      if (ivAllRiseFallUp == null) {
        break missingId;
      }

      // Uses the same lookup as the others; the view found with id iv_back must be a
      // MirrorImageView, or the assignment throws ClassCastException.
      id = R.id.iv_back;
      MirrorImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_date_down;
      AppCompatImageView ivDateDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDateDown == null) {
        break missingId;
      }

      id = R.id.iv_date_up;
      AppCompatImageView ivDateUp = ViewBindings.findChildViewById(rootView, id);
      if (ivDateUp == null) {
        break missingId;
      }

      id = R.id.iv_first_rise_fall_down;
      AppCompatImageView ivFirstRiseFallDown = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstRiseFallDown == null) {
        break missingId;
      }

      id = R.id.iv_first_rise_fall_up;
      AppCompatImageView ivFirstRiseFallUp = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstRiseFallUp == null) {
        break missingId;
      }

      id = R.id.iv_issue_price_down;
      AppCompatImageView ivIssuePriceDown = ViewBindings.findChildViewById(rootView, id);
      if (ivIssuePriceDown == null) {
        break missingId;
      }

      id = R.id.iv_issue_price_up;
      AppCompatImageView ivIssuePriceUp = ViewBindings.findChildViewById(rootView, id);
      if (ivIssuePriceUp == null) {
        break missingId;
      }

      id = R.id.iv_latest_price_down;
      AppCompatImageView ivLatestPriceDown = ViewBindings.findChildViewById(rootView, id);
      if (ivLatestPriceDown == null) {
        break missingId;
      }

      id = R.id.iv_latest_price_up;
      AppCompatImageView ivLatestPriceUp = ViewBindings.findChildViewById(rootView, id);
      if (ivLatestPriceUp == null) {
        break missingId;
      }

      id = R.id.iv_total_market_value_down;
      AppCompatImageView ivTotalMarketValueDown = ViewBindings.findChildViewById(rootView, id);
      if (ivTotalMarketValueDown == null) {
        break missingId;
      }

      id = R.id.iv_total_market_value_up;
      AppCompatImageView ivTotalMarketValueUp = ViewBindings.findChildViewById(rootView, id);
      if (ivTotalMarketValueUp == null) {
        break missingId;
      }

      id = R.id.iv_total_share_capital_down;
      AppCompatImageView ivTotalShareCapitalDown = ViewBindings.findChildViewById(rootView, id);
      if (ivTotalShareCapitalDown == null) {
        break missingId;
      }

      id = R.id.iv_total_share_capital_up;
      AppCompatImageView ivTotalShareCapitalUp = ViewBindings.findChildViewById(rootView, id);
      if (ivTotalShareCapitalUp == null) {
        break missingId;
      }

      id = R.id.ll_all_rise_fall_sort;
      LinearLayout llAllRiseFallSort = ViewBindings.findChildViewById(rootView, id);
      if (llAllRiseFallSort == null) {
        break missingId;
      }

      id = R.id.ll_date_sort;
      LinearLayout llDateSort = ViewBindings.findChildViewById(rootView, id);
      if (llDateSort == null) {
        break missingId;
      }

      id = R.id.ll_first_rise_fall_sort;
      LinearLayout llFirstRiseFallSort = ViewBindings.findChildViewById(rootView, id);
      if (llFirstRiseFallSort == null) {
        break missingId;
      }

      id = R.id.ll_issue_price_sort;
      LinearLayout llIssuePriceSort = ViewBindings.findChildViewById(rootView, id);
      if (llIssuePriceSort == null) {
        break missingId;
      }

      id = R.id.ll_latest_price_sort;
      LinearLayout llLatestPriceSort = ViewBindings.findChildViewById(rootView, id);
      if (llLatestPriceSort == null) {
        break missingId;
      }

      id = R.id.ll_listed;
      LinearLayout llListed = ViewBindings.findChildViewById(rootView, id);
      if (llListed == null) {
        break missingId;
      }

      id = R.id.ll_pending_listing;
      LinearLayout llPendingListing = ViewBindings.findChildViewById(rootView, id);
      if (llPendingListing == null) {
        break missingId;
      }

      // Because the lookup skips the root, a layout whose top element carried id ll_root would
      // still break here as missing.
      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.ll_total_market_value_sort;
      LinearLayout llTotalMarketValueSort = ViewBindings.findChildViewById(rootView, id);
      if (llTotalMarketValueSort == null) {
        break missingId;
      }

      id = R.id.ll_total_share_capital_sort;
      LinearLayout llTotalShareCapitalSort = ViewBindings.findChildViewById(rootView, id);
      if (llTotalShareCapitalSort == null) {
        break missingId;
      }

      // The table list and the refresh layout below are required in the same way; neither is
      // optional, even though their content is filled in elsewhere.
      id = R.id.rv_list;
      TableRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.srl_root;
      StlSmartRefreshLayout srlRoot = ViewBindings.findChildViewById(rootView, id);
      if (srlRoot == null) {
        break missingId;
      }

      id = R.id.tv_listed;
      SuperTextView tvListed = ViewBindings.findChildViewById(rootView, id);
      if (tvListed == null) {
        break missingId;
      }

      id = R.id.tv_pending_listing;
      SuperTextView tvPendingListing = ViewBindings.findChildViewById(rootView, id);
      if (tvPendingListing == null) {
        break missingId;
      }

      id = R.id.tv_pending_market_value;
      AppCompatTextView tvPendingMarketValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPendingMarketValue == null) {
        break missingId;
      }

      // This is the last lookup; once it passes, every local is non-null, which is what the
      // constructor's @NonNull parameters rely on.
      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a different root type throws
      // ClassCastException here even after every child was found.
      return new MarketActivityNewsharesBinding((LinearLayout) rootView, clHead,
          clListedAllRiseFall, clListedDate, clListedFirstRiseFall, clListedIssuePrice,
          clListedLatestPrice, clListedTotalMarketValue, clListedTotalShareCapital, clTabs,
          hsvListed, hsvPendingListing, ivAllRiseFallDown, ivAllRiseFallUp, ivBack, ivDateDown,
          ivDateUp, ivFirstRiseFallDown, ivFirstRiseFallUp, ivIssuePriceDown, ivIssuePriceUp,
          ivLatestPriceDown, ivLatestPriceUp, ivTotalMarketValueDown, ivTotalMarketValueUp,
          ivTotalShareCapitalDown, ivTotalShareCapitalUp, llAllRiseFallSort, llDateSort,
          llFirstRiseFallSort, llIssuePriceSort, llLatestPriceSort, llListed, llPendingListing,
          llRoot, llTotalMarketValueSort, llTotalShareCapitalSort, rvList, srlRoot, tvListed,
          tvPendingListing, tvPendingMarketValue, tvTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name, and throws Resources.NotFoundException itself if the id has no name
    // in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception means the inflated layout lacks a view this binding requires, for example when
    // a qualified variant of the layout leaves out one of these ids.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
