/*
 * Holds direct references to the views of the market_activity_documentary_detail layout, so
 * callers can reach the chart, the list, the refresh and scroll containers and the text fields
 * without looking up ids again. A caller either calls inflate, which builds the layout and passes
 * the new tree to bind, or calls bind on a tree it has already inflated. bind looks up 36 child
 * ids in a fixed order. It then passes every view to the private constructor, or it throws on the
 * first id that is absent. The binding only stores references, and getRoot returns the top-level
 * LinearLayout that must be placed on screen.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.market.documentary.view.ProfitTip;
import com.evretra.bls.uilib.niu.view.NiuAccountTagsView;
import com.evretra.bls.uilib.utils.MirrorImageView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.SuperTextView;
import com.ruffian.library.widget.RConstraintLayout;
import com.scichart.charting.visuals.SciChartSurface;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galvenia.common.ui.STLRoundImageView;

/**
 * Instances come only from bind, so every public field refers to a view found in one inflated
 * tree. The fields are final and are never fetched again, so if a view in the hierarchy is
 * replaced later, the field still points at the old view.
 */
public final class MarketActivityDocumentaryDetailBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. It is typed as LinearLayout because bind casts the
   * root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field's declared type must match the element in the layout (the same class or a
   * subclass); otherwise the assignment in bind fails with ClassCastException before the binding
   * exists.
   */
  @NonNull
  public final SciChartSurface chart;

  @NonNull
  public final RConstraintLayout clDocumentaryAccount;

  @NonNull
  public final ConstraintLayout clDocumentaryShow;

  @NonNull
  public final ConstraintLayout clHead;

  /**
   * The two ProfitTip fields come from separate ids, cl_profit_tip_left and cl_profit_tip_right,
   * so the layout must contain both.
   */
  @NonNull
  public final ProfitTip clProfitTipLeft;

  @NonNull
  public final ProfitTip clProfitTipRight;

  @NonNull
  public final FrameLayout flChart;

  @NonNull
  public final MirrorImageView ivBack;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final STLRoundImageView ivIcon;

  @NonNull
  public final LinearLayout llChart;

  @NonNull
  public final NiuAccountTagsView natvFollowAccount;

  @NonNull
  public final NiuAccountTagsView natvSignalAccount;

  @NonNull
  public final NestedScrollView nsvRoot;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout srlRoot;

  @NonNull
  public final GoogleTextView tvAccountName;

  @NonNull
  public final GoogleTextView tvDocumentaryAccount;

  @NonNull
  public final GoogleTextView tvDocumentaryProfit;

  @NonNull
  public final GoogleTextView tvDocumentaryShow;

  @NonNull
  public final GoogleTextView tvFilter;

  @NonNull
  public final SuperTextView tvHistory;

  @NonNull
  public final GoogleTextView tvName;

  /**
   * Key and value texts are separate SuperTextView fields with their own ids: order, profit, time
   * and win each have a Key and a Value view, and each one is looked up and required on its own.
   */
  @NonNull
  public final SuperTextView tvOrderKey;

  @NonNull
  public final SuperTextView tvOrderValue;

  @NonNull
  public final SuperTextView tvPosition;

  @NonNull
  public final SuperTextView tvProfitKey;

  @NonNull
  public final SuperTextView tvProfitValue;

  @NonNull
  public final SuperTextView tvRecord;

  @NonNull
  public final SuperTextView tvSetting;

  @NonNull
  public final SuperTextView tvTimeKey;

  @NonNull
  public final SuperTextView tvTimeValue;

  @NonNull
  public final GoogleTextView tvTip;

  @NonNull
  public final SuperTextView tvTitle;

  @NonNull
  public final SuperTextView tvWinKey;

  @NonNull
  public final SuperTextView tvWinValue;

  /**
   * Arguments are positional and follow the field order. There are thirteen SuperTextView and
   * seven GoogleTextView parameters, so swapping two of the same type still compiles and silently
   * binds the wrong view; keep this list, the fields and the call in bind in the same order.
   */
  private MarketActivityDocumentaryDetailBinding(@NonNull LinearLayout rootView,
      @NonNull SciChartSurface chart, @NonNull RConstraintLayout clDocumentaryAccount,
      @NonNull ConstraintLayout clDocumentaryShow, @NonNull ConstraintLayout clHead,
      @NonNull ProfitTip clProfitTipLeft, @NonNull ProfitTip clProfitTipRight,
      @NonNull FrameLayout flChart, @NonNull MirrorImageView ivBack, @NonNull ImageView ivFilter,
      @NonNull STLRoundImageView ivIcon, @NonNull LinearLayout llChart,
      @NonNull NiuAccountTagsView natvFollowAccount, @NonNull NiuAccountTagsView natvSignalAccount,
      @NonNull NestedScrollView nsvRoot, @NonNull RecyclerView rvList,
      @NonNull SmartRefreshLayout srlRoot, @NonNull GoogleTextView tvAccountName,
      @NonNull GoogleTextView tvDocumentaryAccount, @NonNull GoogleTextView tvDocumentaryProfit,
      @NonNull GoogleTextView tvDocumentaryShow, @NonNull GoogleTextView tvFilter,
      @NonNull SuperTextView tvHistory, @NonNull GoogleTextView tvName,
      @NonNull SuperTextView tvOrderKey, @NonNull SuperTextView tvOrderValue,
      @NonNull SuperTextView tvPosition, @NonNull SuperTextView tvProfitKey,
      @NonNull SuperTextView tvProfitValue, @NonNull SuperTextView tvRecord,
      @NonNull SuperTextView tvSetting, @NonNull SuperTextView tvTimeKey,
      @NonNull SuperTextView tvTimeValue, @NonNull GoogleTextView tvTip,
      @NonNull SuperTextView tvTitle, @NonNull SuperTextView tvWinKey,
      @NonNull SuperTextView tvWinValue) {
    // Plain assignments with no null checks; non-null values are guaranteed only because bind
    // returns early through its missing-id path before it reaches the constructor call.
    this.rootView = rootView;
    this.chart = chart;
    this.clDocumentaryAccount = clDocumentaryAccount;
    this.clDocumentaryShow = clDocumentaryShow;
    this.clHead = clHead;
    this.clProfitTipLeft = clProfitTipLeft;
    this.clProfitTipRight = clProfitTipRight;
    this.flChart = flChart;
    this.ivBack = ivBack;
    this.ivFilter = ivFilter;
    this.ivIcon = ivIcon;
    this.llChart = llChart;
    this.natvFollowAccount = natvFollowAccount;
    this.natvSignalAccount = natvSignalAccount;
    this.nsvRoot = nsvRoot;
    this.rvList = rvList;
    this.srlRoot = srlRoot;
    this.tvAccountName = tvAccountName;
    this.tvDocumentaryAccount = tvDocumentaryAccount;
    this.tvDocumentaryProfit = tvDocumentaryProfit;
    this.tvDocumentaryShow = tvDocumentaryShow;
    this.tvFilter = tvFilter;
    this.tvHistory = tvHistory;
    this.tvName = tvName;
    this.tvOrderKey = tvOrderKey;
    this.tvOrderValue = tvOrderValue;
    this.tvPosition = tvPosition;
    this.tvProfitKey = tvProfitKey;
    this.tvProfitValue = tvProfitValue;
    this.tvRecord = tvRecord;
    this.tvSetting = tvSetting;
    this.tvTimeKey = tvTimeKey;
    this.tvTimeValue = tvTimeValue;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.tvWinKey = tvWinKey;
    this.tvWinValue = tvWinValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root instance on every call. This is the view to add to a window or parent
    // when inflate was called without attaching.
    return rootView;
  }

  @NonNull
  public static MarketActivityDocumentaryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root's XML layout parameters are not resolved against
    // any parent. The caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketActivityDocumentaryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attachToParent is true. With a parent given,
    // the inflater still uses it to build layout parameters but returns the layout root rather
    // than the parent, and bind needs that root. Passing true instead would return the parent, and
    // the cast in bind would then be applied to the wrong view.
    View root = inflater.inflate(R.layout.market_activity_documentary_detail, parent, false);
    // A true attachToParent needs a non-null parent; with null, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been attached, so a missing id throws while the root is already
    // inside the parent.
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a LinearLayout and that holds all 36 ids beneath it. It throws
   * NullPointerException naming the first missing id, or ClassCastException when the root or a
   * found view has a different class than expected.
   */
  @NonNull
  public static MarketActivityDocumentaryDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup leave with one break. id is set before each search,
    // so after the block it still holds the id that was not found. The return inside the block
    // means the code after it runs only on failure.
    missingId: {
      // The lookup order decides which id is reported. For example, if both chart and tv_win_value
      // are absent, the first check breaks out and the message names only chart.
      id = R.id.chart;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, so the root's own id cannot satisfy any of these lookups.
      SciChartSurface chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.cl_documentary_account;
      RConstraintLayout clDocumentaryAccount = ViewBindings.findChildViewById(rootView, id);
      if (clDocumentaryAccount == null) {
        break missingId;
      }

      id = R.id.cl_documentary_show;
      ConstraintLayout clDocumentaryShow = ViewBindings.findChildViewById(rootView, id);
      if (clDocumentaryShow == null) {
        break missingId;
      }

      id = R.id.cl_head;
      ConstraintLayout clHead = ViewBindings.findChildViewById(rootView, id);
      if (clHead == null) {
        break missingId;
      }

      id = R.id.cl_profit_tip_left;
      ProfitTip clProfitTipLeft = ViewBindings.findChildViewById(rootView, id);
      if (clProfitTipLeft == null) {
        break missingId;
      }

      id = R.id.cl_profit_tip_right;
      ProfitTip clProfitTipRight = ViewBindings.findChildViewById(rootView, id);
      if (clProfitTipRight == null) {
        break missingId;
      }

      id = R.id.fl_chart;
      FrameLayout flChart = ViewBindings.findChildViewById(rootView, id);
      if (flChart == null) {
        break missingId;
      }

      id = R.id.iv_back;
      MirrorImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      STLRoundImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_chart;
      LinearLayout llChart = ViewBindings.findChildViewById(rootView, id);
      if (llChart == null) {
        break missingId;
      }

      id = R.id.natv_follow_account;
      NiuAccountTagsView natvFollowAccount = ViewBindings.findChildViewById(rootView, id);
      if (natvFollowAccount == null) {
        break missingId;
      }

      id = R.id.natv_signal_account;
      NiuAccountTagsView natvSignalAccount = ViewBindings.findChildViewById(rootView, id);
      if (natvSignalAccount == null) {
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

      id = R.id.srl_root;
      SmartRefreshLayout srlRoot = ViewBindings.findChildViewById(rootView, id);
      if (srlRoot == null) {
        break missingId;
      }

      id = R.id.tv_account_name;
      GoogleTextView tvAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountName == null) {
        break missingId;
      }

      id = R.id.tv_documentary_account;
      GoogleTextView tvDocumentaryAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentaryAccount == null) {
        break missingId;
      }

      id = R.id.tv_documentary_profit;
      GoogleTextView tvDocumentaryProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentaryProfit == null) {
        break missingId;
      }

      id = R.id.tv_documentary_show;
      GoogleTextView tvDocumentaryShow = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentaryShow == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      GoogleTextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_history;
      SuperTextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tv_name;
      GoogleTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_order_key;
      SuperTextView tvOrderKey = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderKey == null) {
        break missingId;
      }

      id = R.id.tv_order_value;
      SuperTextView tvOrderValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderValue == null) {
        break missingId;
      }

      id = R.id.tv_position;
      SuperTextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_profit_key;
      SuperTextView tvProfitKey = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitKey == null) {
        break missingId;
      }

      id = R.id.tv_profit_value;
      SuperTextView tvProfitValue = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitValue == null) {
        break missingId;
      }

      id = R.id.tv_record;
      SuperTextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      SuperTextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tv_time_key;
      SuperTextView tvTimeKey = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeKey == null) {
        break missingId;
      }

      id = R.id.tv_time_value;
      SuperTextView tvTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeValue == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      GoogleTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      SuperTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_win_key;
      SuperTextView tvWinKey = ViewBindings.findChildViewById(rootView, id);
      if (tvWinKey == null) {
        break missingId;
      }

      id = R.id.tv_win_value;
      SuperTextView tvWinValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWinValue == null) {
        break missingId;
      }

      // The root is cast only after every child has been found, so a root that is not a
      // LinearLayout throws ClassCastException here rather than at a lookup.
      return new MarketActivityDocumentaryDetailBinding((LinearLayout) rootView, chart,
          clDocumentaryAccount, clDocumentaryShow, clHead, clProfitTipLeft, clProfitTipRight,
          flChart, ivBack, ivFilter, ivIcon, llChart, natvFollowAccount, natvSignalAccount, nsvRoot,
          rvList, srlRoot, tvAccountName, tvDocumentaryAccount, tvDocumentaryProfit,
          tvDocumentaryShow, tvFilter, tvHistory, tvName, tvOrderKey, tvOrderValue, tvPosition,
          tvProfitKey, tvProfitValue, tvRecord, tvSetting, tvTimeKey, tvTimeValue, tvTip, tvTitle,
          tvWinKey, tvWinValue);
    }
    // getResourceName turns the numeric id into the package:type/entry form, for example a name
    // ending in :id/tv_tip when the tip view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined to that name, so the exception names the failing view
    // id directly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
