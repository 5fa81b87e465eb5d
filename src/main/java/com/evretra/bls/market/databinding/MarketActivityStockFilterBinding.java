/*
 * Holds typed references to the views of the market_activity_stock_filter layout, whose root is a
 * LinearLayout with nineteen required children: two ConstraintLayouts, FrameLayout, image views, a
 * LinearLayout, a RecyclerView, a SmartRefreshLayout, two add-filter SuperTextViews and a block of
 * tip title, number and content texts. inflate builds the tree and passes its root to bind, and
 * bind can also take a tree built elsewhere. bind resolves every child by id before the private
 * constructor runs, so a binding either has all twenty references set or is never created.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.utils.MirrorImageView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.SuperTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds no state beyond the final view references, so one binding stays tied to the one tree it
 * was bound to.
 */
public final class MarketActivityStockFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clHead;

  @NonNull
  public final ConstraintLayout clNoDates;

  /**
   * Found under the id fl_root but it is a child; the view returned by getRoot is the LinearLayout
   * passed to bind.
   */
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final MirrorImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final LinearLayout llDates;

  @NonNull
  public final RecyclerView rvList;

  /**
   * The view under stl_root must be a SmartRefreshLayout or a subclass; otherwise the typed
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout stlRoot;

  @NonNull
  public final SuperTextView tvAddFilter;

  /**
   * A second, separate view with its own id tv_add_filter2; both add-filter views must be present
   * for bind to succeed.
   */
  @NonNull
  public final SuperTextView tvAddFilter2;

  /**
   * The three tip contents and three tip numbers are six separate fields with no array behind
   * them, so code handling them as a set must name each one.
   */
  @NonNull
  public final GoogleTextView tvTipContent1;

  @NonNull
  public final GoogleTextView tvTipContent2;

  @NonNull
  public final GoogleTextView tvTipContent3;

  @NonNull
  public final SuperTextView tvTipNumber1;

  @NonNull
  public final SuperTextView tvTipNumber2;

  @NonNull
  public final SuperTextView tvTipNumber3;

  @NonNull
  public final GoogleTextView tvTipTitle;

  @NonNull
  public final GoogleTextView tvTitle;

  private MarketActivityStockFilterBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clHead, @NonNull ConstraintLayout clNoDates,
      @NonNull FrameLayout flRoot, @NonNull MirrorImageView ivBack, @NonNull ImageView ivBg,
      @NonNull ImageView ivLine, @NonNull LinearLayout llDates, @NonNull RecyclerView rvList,
      @NonNull SmartRefreshLayout stlRoot, @NonNull SuperTextView tvAddFilter,
      @NonNull SuperTextView tvAddFilter2, @NonNull GoogleTextView tvTipContent1,
      @NonNull GoogleTextView tvTipContent2, @NonNull GoogleTextView tvTipContent3,
      @NonNull SuperTextView tvTipNumber1, @NonNull SuperTextView tvTipNumber2,
      @NonNull SuperTextView tvTipNumber3, @NonNull GoogleTextView tvTipTitle,
      @NonNull GoogleTextView tvTitle) {
    this.rootView = rootView;
    this.clHead = clHead;
    this.clNoDates = clNoDates;
    this.flRoot = flRoot;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivLine = ivLine;
    this.llDates = llDates;
    this.rvList = rvList;
    this.stlRoot = stlRoot;
    this.tvAddFilter = tvAddFilter;
    this.tvAddFilter2 = tvAddFilter2;
    this.tvTipContent1 = tvTipContent1;
    this.tvTipContent2 = tvTipContent2;
    this.tvTipContent3 = tvTipContent3;
    this.tvTipNumber1 = tvTipNumber1;
    this.tvTipNumber2 = tvTipNumber2;
    this.tvTipNumber3 = tvTipNumber3;
    this.tvTipTitle = tvTipTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that was passed to bind, which after inflate is the top element of
    // the layout.
    return rootView;
  }

  @NonNull
  public static MarketActivityStockFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root receives no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketActivityStockFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root rather than parent, which is
    // what bind and its LinearLayout cast expect; parent still shapes the layout params.
    View root = inflater.inflate(R.layout.market_activity_stock_filter, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketActivityStockFilterBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out and its id is reported.
    int id;
    // The nineteen lookups run top to bottom, so if tv_tip_number_2 and tv_title are both absent,
    // id is left at tv_tip_number_2 and that name is reported.
    missingId: {
      id = R.id.cl_head;
      ConstraintLayout clHead = ViewBindings.findChildViewById(rootView, id);
      if (clHead == null) {
        break missingId;
      }

      id = R.id.cl_no_dates;
      ConstraintLayout clNoDates = ViewBindings.findChildViewById(rootView, id);
      if (clNoDates == null) {
        break missingId;
      }

      id = R.id.fl_root;
      FrameLayout flRoot = ViewBindings.findChildViewById(rootView, id);
      if (flRoot == null) {
        break missingId;
      }

      id = R.id.iv_back;
      MirrorImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      // ImageView is also the declared type for iv_line; a view of another class under either id
      // fails with ClassCastException at its assignment, before the null check.
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_line;
      ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.ll_dates;
      LinearLayout llDates = ViewBindings.findChildViewById(rootView, id);
      if (llDates == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.stl_root;
      SmartRefreshLayout stlRoot = ViewBindings.findChildViewById(rootView, id);
      if (stlRoot == null) {
        break missingId;
      }

      id = R.id.tv_add_filter;
      SuperTextView tvAddFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvAddFilter == null) {
        break missingId;
      }

      id = R.id.tv_add_filter2;
      SuperTextView tvAddFilter2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAddFilter2 == null) {
        break missingId;
      }

      id = R.id.tv_tip_content_1;
      GoogleTextView tvTipContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTipContent1 == null) {
        break missingId;
      }

      id = R.id.tv_tip_content_2;
      GoogleTextView tvTipContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTipContent2 == null) {
        break missingId;
      }

      id = R.id.tv_tip_content_3;
      GoogleTextView tvTipContent3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTipContent3 == null) {
        break missingId;
      }

      id = R.id.tv_tip_number_1;
      SuperTextView tvTipNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTipNumber1 == null) {
        break missingId;
      }

      id = R.id.tv_tip_number_2;
      SuperTextView tvTipNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTipNumber2 == null) {
        break missingId;
      }

      id = R.id.tv_tip_number_3;
      SuperTextView tvTipNumber3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTipNumber3 == null) {
        break missingId;
      }

      id = R.id.tv_tip_title;
      GoogleTextView tvTipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTipTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only once every lookup found a view; the cast then requires the tree's root to be a
      // LinearLayout.
      return new MarketActivityStockFilterBinding((LinearLayout) rootView, clHead, clNoDates,
          flRoot, ivBack, ivBg, ivLine, llDates, rvList, stlRoot, tvAddFilter, tvAddFilter2,
          tvTipContent1, tvTipContent2, tvTipContent3, tvTipNumber1, tvTipNumber2, tvTipNumber3,
          tvTipTitle, tvTitle);
    }
    // Maps the id of the failed lookup to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
