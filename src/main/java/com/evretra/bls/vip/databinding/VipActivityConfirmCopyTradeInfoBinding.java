/*
 * Gives an activity screen typed, ready-made references to the views of one layout resource, so it
 * never has to look them up by id itself. Control runs from inflate to bind to the private
 * constructor. inflate builds the view tree and may attach it to a parent. bind then looks up each
 * required child by id, in a fixed order, and builds the instance only when every lookup has found
 * a view. The first id with no matching view makes bind throw a NullPointerException naming that
 * id's resource, so a layout that drops one of these ids fails as soon as it is bound rather than
 * at first use.
 */
package com.evretra.bls.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.niu.view.NiuAccountTagsView;
import com.evretra.bls.uilib.widget.GoogleRTextView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.vip.R;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RLinearLayout;
import com.galvenia.common.ui.STLRoundImageView;

/**
 * One public final field per id-bearing view plus the private root; nothing here changes after
 * construction, and instances come only from bind because the constructor is private.
 */
public final class VipActivityConfirmCopyTradeInfoBinding implements ViewBinding {
  /**
   * Top of the inflated tree, exposed only through getRoot; bind casts it to ConstraintLayout, so
   * the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout actionBar;

  @NonNull
  public final GoogleRTextView btnGoToPay;

  @NonNull
  public final RConstraintLayout clProfitForecast;

  /**
   * A ConstraintLayout helper that child constraints can anchor to; it is bound like any other
   * view and must exist in the layout, even though it may draw nothing.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final ImageView ivFollowAccountMore;

  @NonNull
  public final STLRoundImageView ivHead;

  @NonNull
  public final ImageView ivSubscribeCycleMore;

  @NonNull
  public final RLinearLayout llFollowAccount;

  @NonNull
  public final LinearLayout llMonth;

  @NonNull
  public final RLinearLayout llOneMonth;

  @NonNull
  public final RLinearLayout llThreeMonth;

  @NonNull
  public final RLinearLayout llTwoMonth;

  /**
   * Both this and tagsviewFollowAccount share one view class but come from distinct ids, so
   * swapping them anywhere in bind or the constructor call would still compile.
   */
  @NonNull
  public final NiuAccountTagsView tagsView;

  @NonNull
  public final NiuAccountTagsView tagsviewFollowAccount;

  @NonNull
  public final GoogleTextView textView1;

  @NonNull
  public final GoogleTextView textView2;

  @NonNull
  public final TextView tvDurationWarning;

  @NonNull
  public final GoogleRTextView tvEndTime;

  @NonNull
  public final GoogleRTextView tvExpectedProfit;

  @NonNull
  public final GoogleRTextView tvFollowAccount;

  @NonNull
  public final GoogleRTextView tvFollowAccountName;

  @NonNull
  public final GoogleRTextView tvFollowAccountNum;

  @NonNull
  public final GoogleTextView tvMaxRisk;

  @NonNull
  public final GoogleRTextView tvName;

  @NonNull
  public final GoogleRTextView tvOneMonth;

  @NonNull
  public final GoogleRTextView tvOneMonthPrice;

  @NonNull
  public final GoogleRTextView tvPerMonth;

  @NonNull
  public final GoogleRTextView tvPrice;

  @NonNull
  public final GoogleRTextView tvProfitForecast;

  @NonNull
  public final TextView tvSignal;

  @NonNull
  public final GoogleRTextView tvSubscribeCycle;

  @NonNull
  public final GoogleRTextView tvThreeMonth;

  @NonNull
  public final GoogleRTextView tvThreeMonthPrice;

  @NonNull
  public final GoogleRTextView tvTwoMonth;

  @NonNull
  public final GoogleRTextView tvTwoMonthPrice;

  /**
   * Typed as plain View, so any view class at viewLine's id satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  private VipActivityConfirmCopyTradeInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout actionBar, @NonNull GoogleRTextView btnGoToPay,
      @NonNull RConstraintLayout clProfitForecast, @NonNull Guideline guideline,
      @NonNull ImageView ivCoin, @NonNull ImageView ivFollowAccountMore,
      @NonNull STLRoundImageView ivHead, @NonNull ImageView ivSubscribeCycleMore,
      @NonNull RLinearLayout llFollowAccount, @NonNull LinearLayout llMonth,
      @NonNull RLinearLayout llOneMonth, @NonNull RLinearLayout llThreeMonth,
      @NonNull RLinearLayout llTwoMonth, @NonNull NiuAccountTagsView tagsView,
      @NonNull NiuAccountTagsView tagsviewFollowAccount, @NonNull GoogleTextView textView1,
      @NonNull GoogleTextView textView2, @NonNull TextView tvDurationWarning,
      @NonNull GoogleRTextView tvEndTime, @NonNull GoogleRTextView tvExpectedProfit,
      @NonNull GoogleRTextView tvFollowAccount, @NonNull GoogleRTextView tvFollowAccountName,
      @NonNull GoogleRTextView tvFollowAccountNum, @NonNull GoogleTextView tvMaxRisk,
      @NonNull GoogleRTextView tvName, @NonNull GoogleRTextView tvOneMonth,
      @NonNull GoogleRTextView tvOneMonthPrice, @NonNull GoogleRTextView tvPerMonth,
      @NonNull GoogleRTextView tvPrice, @NonNull GoogleRTextView tvProfitForecast,
      @NonNull TextView tvSignal, @NonNull GoogleRTextView tvSubscribeCycle,
      @NonNull GoogleRTextView tvThreeMonth, @NonNull GoogleRTextView tvThreeMonthPrice,
      @NonNull GoogleRTextView tvTwoMonth, @NonNull GoogleRTextView tvTwoMonthPrice,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.btnGoToPay = btnGoToPay;
    this.clProfitForecast = clProfitForecast;
    this.guideline = guideline;
    this.ivCoin = ivCoin;
    this.ivFollowAccountMore = ivFollowAccountMore;
    this.ivHead = ivHead;
    this.ivSubscribeCycleMore = ivSubscribeCycleMore;
    this.llFollowAccount = llFollowAccount;
    this.llMonth = llMonth;
    this.llOneMonth = llOneMonth;
    this.llThreeMonth = llThreeMonth;
    this.llTwoMonth = llTwoMonth;
    this.tagsView = tagsView;
    this.tagsviewFollowAccount = tagsviewFollowAccount;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.tvDurationWarning = tvDurationWarning;
    this.tvEndTime = tvEndTime;
    this.tvExpectedProfit = tvExpectedProfit;
    this.tvFollowAccount = tvFollowAccount;
    this.tvFollowAccountName = tvFollowAccountName;
    this.tvFollowAccountNum = tvFollowAccountNum;
    this.tvMaxRisk = tvMaxRisk;
    this.tvName = tvName;
    this.tvOneMonth = tvOneMonth;
    this.tvOneMonthPrice = tvOneMonthPrice;
    this.tvPerMonth = tvPerMonth;
    this.tvPrice = tvPrice;
    this.tvProfitForecast = tvProfitForecast;
    this.tvSignal = tvSignal;
    this.tvSubscribeCycle = tvSubscribeCycle;
    this.tvThreeMonth = tvThreeMonth;
    this.tvThreeMonthPrice = tvThreeMonthPrice;
    this.tvTwoMonth = tvTwoMonth;
    this.tvTwoMonthPrice = tvTwoMonthPrice;
    this.viewLine = viewLine;
  }

  /**
   * Satisfies ViewBinding, letting generic code reach the root without knowing this class.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attach, so the root gets no layout
   * parameters from a parent and the caller must place it in the window itself.
   */
  @NonNull
  public static VipActivityConfirmCopyTradeInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and binds in one step; passing true for attachToParent with a null parent fails with
   * a NullPointerException at addView.
   */
  @NonNull
  public static VipActivityConfirmCopyTradeInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here even when attaching: with true, LayoutInflater would return the
    // parent instead of the layout's own root, and bind would then search under the wrong view.
    View root = inflater.inflate(R.layout.vip_activity_confirm_copy_trade_info, parent, false);
    if (attachToParent) {
      // Attaching after inflation still gives the root layout parameters built from the parent
      // during inflate, since a non-null parent was passed above.
      parent.addView(root);
    }
    // Any missing view makes bind throw here, after the root may already have been added to
    // parent.
    return bind(root);
  }

  /**
   * Finds each required view under rootView by id, in field order, and stops at the first one not
   * found. Each lookup result is assigned to a typed local, so a view whose class differs from the
   * declared type throws ClassCastException at that assignment rather than the
   * NullPointerException below.
   */
  @NonNull
  public static VipActivityConfirmCopyTradeInfoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // The normal path returns from inside this block, so control reaches the code after it only
    // through a break, with id still holding the id that failed.
    missingId: {
      // id is set before each lookup so that, at the moment of any break, it names the view that
      // was just looked for.
      id = R.id.actionBar;
      FrameLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.btn_go_to_pay;
      GoogleRTextView btnGoToPay = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToPay == null) {
        break missingId;
      }

      id = R.id.cl_profit_forecast;
      RConstraintLayout clProfitForecast = ViewBindings.findChildViewById(rootView, id);
      if (clProfitForecast == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ivCoin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.iv_follow_account_more;
      ImageView ivFollowAccountMore = ViewBindings.findChildViewById(rootView, id);
      if (ivFollowAccountMore == null) {
        break missingId;
      }

      id = R.id.ivHead;
      STLRoundImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_subscribe_cycle_more;
      ImageView ivSubscribeCycleMore = ViewBindings.findChildViewById(rootView, id);
      if (ivSubscribeCycleMore == null) {
        break missingId;
      }

      id = R.id.ll_follow_account;
      RLinearLayout llFollowAccount = ViewBindings.findChildViewById(rootView, id);
      if (llFollowAccount == null) {
        break missingId;
      }

      id = R.id.llMonth;
      LinearLayout llMonth = ViewBindings.findChildViewById(rootView, id);
      if (llMonth == null) {
        break missingId;
      }

      id = R.id.ll_one_month;
      RLinearLayout llOneMonth = ViewBindings.findChildViewById(rootView, id);
      if (llOneMonth == null) {
        break missingId;
      }

      id = R.id.ll_three_month;
      RLinearLayout llThreeMonth = ViewBindings.findChildViewById(rootView, id);
      if (llThreeMonth == null) {
        break missingId;
      }

      id = R.id.ll_two_month;
      RLinearLayout llTwoMonth = ViewBindings.findChildViewById(rootView, id);
      if (llTwoMonth == null) {
        break missingId;
      }

      id = R.id.tags_view;
      NiuAccountTagsView tagsView = ViewBindings.findChildViewById(rootView, id);
      if (tagsView == null) {
        break missingId;
      }

      id = R.id.tagsview_follow_account;
      NiuAccountTagsView tagsviewFollowAccount = ViewBindings.findChildViewById(rootView, id);
      if (tagsviewFollowAccount == null) {
        break missingId;
      }

      id = R.id.textView1;
      GoogleTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      GoogleTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tv_duration_warning;
      TextView tvDurationWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationWarning == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      GoogleRTextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_expected_profit;
      GoogleRTextView tvExpectedProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvExpectedProfit == null) {
        break missingId;
      }

      id = R.id.tv_follow_account;
      GoogleRTextView tvFollowAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowAccount == null) {
        break missingId;
      }

      id = R.id.tv_follow_account_name;
      GoogleRTextView tvFollowAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowAccountName == null) {
        break missingId;
      }

      id = R.id.tv_follow_account_num;
      GoogleRTextView tvFollowAccountNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowAccountNum == null) {
        break missingId;
      }

      id = R.id.tv_max_risk;
      GoogleTextView tvMaxRisk = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxRisk == null) {
        break missingId;
      }

      id = R.id.tvName;
      GoogleRTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOneMonth;
      GoogleRTextView tvOneMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvOneMonth == null) {
        break missingId;
      }

      id = R.id.tvOneMonthPrice;
      GoogleRTextView tvOneMonthPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOneMonthPrice == null) {
        break missingId;
      }

      id = R.id.tvPerMonth;
      GoogleRTextView tvPerMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvPerMonth == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      GoogleRTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_profit_forecast;
      GoogleRTextView tvProfitForecast = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitForecast == null) {
        break missingId;
      }

      id = R.id.tvSignal;
      TextView tvSignal = ViewBindings.findChildViewById(rootView, id);
      if (tvSignal == null) {
        break missingId;
      }

      id = R.id.tv_subscribe_cycle;
      GoogleRTextView tvSubscribeCycle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribeCycle == null) {
        break missingId;
      }

      id = R.id.tvThreeMonth;
      GoogleRTextView tvThreeMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvThreeMonth == null) {
        break missingId;
      }

      id = R.id.tvThreeMonthPrice;
      GoogleRTextView tvThreeMonthPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvThreeMonthPrice == null) {
        break missingId;
      }

      id = R.id.tvTwoMonth;
      GoogleRTextView tvTwoMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvTwoMonth == null) {
        break missingId;
      }

      id = R.id.tvTwoMonthPrice;
      GoogleRTextView tvTwoMonthPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTwoMonthPrice == null) {
        break missingId;
      }

      // Last lookup; passing it means all 37 views were found.
      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly: many share the
      // GoogleRTextView type, so swapping two of them would compile and bind views to the wrong
      // fields. The cast throws ClassCastException if the layout's top element is not a
      // ConstraintLayout.
      return new VipActivityConfirmCopyTradeInfoBinding((ConstraintLayout) rootView, actionBar,
          btnGoToPay, clProfitForecast, guideline, ivCoin, ivFollowAccountMore, ivHead,
          ivSubscribeCycleMore, llFollowAccount, llMonth, llOneMonth, llThreeMonth, llTwoMonth,
          tagsView, tagsviewFollowAccount, textView1, textView2, tvDurationWarning, tvEndTime,
          tvExpectedProfit, tvFollowAccount, tvFollowAccountName, tvFollowAccountNum, tvMaxRisk,
          tvName, tvOneMonth, tvOneMonthPrice, tvPerMonth, tvPrice, tvProfitForecast, tvSignal,
          tvSubscribeCycle, tvThreeMonth, tvThreeMonthPrice, tvTwoMonth, tvTwoMonthPrice, viewLine);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name. For example,
    // if tv_end_time is absent, the message ends in ":id/tv_end_time" after the package prefix. An
    // id unknown to these resources would instead raise Resources.NotFoundException here.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException rather than a checked exception, so callers of bind and
    // inflate are not forced to handle it; it signals a layout that does not match the fields
    // above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
