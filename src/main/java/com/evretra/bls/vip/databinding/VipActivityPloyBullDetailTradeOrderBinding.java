/*
 * Holds typed references to the fifteen child views of the
 * vip_activity_ploy_bull_detail_trade_order layout plus its ConstraintLayout root. The inflate
 * overloads build that layout and pass the root to bind, and bind may also be given a root
 * inflated some other way, as long as it contains all the required ids. bind resolves the children
 * in a fixed order and constructs the binding only after the last one is found, so a partly filled
 * binding never exists.
 */
package com.evretra.bls.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.indicatoradapter.VipCategoryTabView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.vip.R;

public final class VipActivityPloyBullDetailTradeOrderBinding implements ViewBinding {
  /**
   * Returned by getRoot rather than exposed as a public field like the child views.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view with this id must be a LinearLayoutCompat or a subclass; otherwise the assignment in
   * bind fails with ClassCastException instead of reaching the missing-id path.
   */
  @NonNull
  public final LinearLayoutCompat clAccountMsg;

  @NonNull
  public final AppCompatImageView ivStrategy;

  @NonNull
  public final LinearLayoutCompat llMsg1;

  @NonNull
  public final LinearLayoutCompat llMsg2;

  /**
   * Typed as plain View, so callers get only View methods on it without casting.
   */
  @NonNull
  public final View space;

  @NonNull
  public final VipCategoryTabView tabChart;

  @NonNull
  public final AppCompatTextView tvAllDeposit;

  @NonNull
  public final AppCompatTextView tvAllWithdrawal;

  @NonNull
  public final AppCompatTextView tvBalance;

  @NonNull
  public final AppCompatTextView tvEquity;

  @NonNull
  public final AppCompatTextView tvOrderMsg;

  @NonNull
  public final AppCompatTextView tvOrderType;

  @NonNull
  public final GoogleTextView tvOverviewTitle;

  @NonNull
  public final AppCompatTextView tvTimezone;

  @NonNull
  public final AppCompatTextView tvUnit;

  /**
   * Private and reached only from bind, after all fifteen lookups have succeeded.
   */
  private VipActivityPloyBullDetailTradeOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat clAccountMsg, @NonNull AppCompatImageView ivStrategy,
      @NonNull LinearLayoutCompat llMsg1, @NonNull LinearLayoutCompat llMsg2, @NonNull View space,
      @NonNull VipCategoryTabView tabChart, @NonNull AppCompatTextView tvAllDeposit,
      @NonNull AppCompatTextView tvAllWithdrawal, @NonNull AppCompatTextView tvBalance,
      @NonNull AppCompatTextView tvEquity, @NonNull AppCompatTextView tvOrderMsg,
      @NonNull AppCompatTextView tvOrderType, @NonNull GoogleTextView tvOverviewTitle,
      @NonNull AppCompatTextView tvTimezone, @NonNull AppCompatTextView tvUnit) {
    this.rootView = rootView;
    this.clAccountMsg = clAccountMsg;
    this.ivStrategy = ivStrategy;
    this.llMsg1 = llMsg1;
    this.llMsg2 = llMsg2;
    this.space = space;
    this.tabChart = tabChart;
    this.tvAllDeposit = tvAllDeposit;
    this.tvAllWithdrawal = tvAllWithdrawal;
    this.tvBalance = tvBalance;
    this.tvEquity = tvEquity;
    this.tvOrderMsg = tvOrderMsg;
    this.tvOrderType = tvOrderType;
    this.tvOverviewTitle = tvOverviewTitle;
    this.tvTimezone = tvTimezone;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipActivityPloyBullDetailTradeOrderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attachment, so the returned root
    // carries no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipActivityPloyBullDetailTradeOrderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so inflate returns the layout's root, which bind needs;
    // the parent only supplies layout params, and attaching happens by hand below.
    View root = inflater.inflate(R.layout.vip_activity_ploy_bull_detail_trade_order, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipActivityPloyBullDetailTradeOrderBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its id.
    int id;
    // Lookups run in the order written and stop at the first miss. If both llMsg1 and tvUnit are
    // absent, only llMsg1 is reported, since its break skips every later lookup including
    // tvUnit's.
    missingId: {
      id = R.id.clAccountMsg;
      LinearLayoutCompat clAccountMsg = ViewBindings.findChildViewById(rootView, id);
      if (clAccountMsg == null) {
        break missingId;
      }

      id = R.id.iv_strategy;
      AppCompatImageView ivStrategy = ViewBindings.findChildViewById(rootView, id);
      if (ivStrategy == null) {
        break missingId;
      }

      id = R.id.llMsg1;
      LinearLayoutCompat llMsg1 = ViewBindings.findChildViewById(rootView, id);
      if (llMsg1 == null) {
        break missingId;
      }

      id = R.id.llMsg2;
      LinearLayoutCompat llMsg2 = ViewBindings.findChildViewById(rootView, id);
      if (llMsg2 == null) {
        break missingId;
      }

      id = R.id.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tab_chart;
      VipCategoryTabView tabChart = ViewBindings.findChildViewById(rootView, id);
      if (tabChart == null) {
        break missingId;
      }

      id = R.id.tvAllDeposit;
      AppCompatTextView tvAllDeposit = ViewBindings.findChildViewById(rootView, id);
      if (tvAllDeposit == null) {
        break missingId;
      }

      id = R.id.tvAllWithdrawal;
      AppCompatTextView tvAllWithdrawal = ViewBindings.findChildViewById(rootView, id);
      if (tvAllWithdrawal == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      AppCompatTextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvEquity;
      AppCompatTextView tvEquity = ViewBindings.findChildViewById(rootView, id);
      if (tvEquity == null) {
        break missingId;
      }

      id = R.id.tvOrderMsg;
      AppCompatTextView tvOrderMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderMsg == null) {
        break missingId;
      }

      id = R.id.tvOrderType;
      AppCompatTextView tvOrderType = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderType == null) {
        break missingId;
      }

      // Unlike the AppCompatTextView fields around it, this one is read as a GoogleTextView, so
      // the layout entry under tv_overview_title must be of that type.
      id = R.id.tv_overview_title;
      GoogleTextView tvOverviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOverviewTitle == null) {
        break missingId;
      }

      id = R.id.tvTimezone;
      AppCompatTextView tvTimezone = ViewBindings.findChildViewById(rootView, id);
      if (tvTimezone == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      AppCompatTextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if the layout's top view is
      // any other type.
      return new VipActivityPloyBullDetailTradeOrderBinding((ConstraintLayout) rootView, clAccountMsg,
          ivStrategy, llMsg1, llMsg2, space, tabChart, tvAllDeposit, tvAllWithdrawal, tvBalance,
          tvEquity, tvOrderMsg, tvOrderType, tvOverviewTitle, tvTimezone, tvUnit);
    }
    // id still holds the id whose lookup failed, and getResourceName converts it to a readable
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
