/*
 * Holds the view tree built from the chat_fragment_account_data_statistics layout: a
 * NestedScrollView root plus seven child views found by id, all exposed as typed final fields. The
 * inflate overloads create the tree and pass it to bind. bind resolves the children one by one and
 * either returns a populated instance or throws for the first absent id. The scrollview field and
 * getRoot return the same object, because bind takes the scroll view from the root rather than
 * looking it up.
 */
package com.evretra.bls.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.chat.R;
import com.evretra.bls.chat.personal.tradingaccount.tab.datastatistics.view.BalanceNetValueView;
import com.evretra.bls.chat.personal.tradingaccount.tab.datastatistics.view.DataSummaryView;
import com.evretra.bls.chat.personal.tradingaccount.tab.datastatistics.view.DistributionTradingView;
import com.evretra.bls.chat.personal.tradingaccount.tab.datastatistics.view.TradeDirectionDistributionView;
import com.evretra.bls.chat.personal.tradingaccount.tab.datastatistics.view.TradeProfitLossView;

/**
 * Instances come only from bind, since the constructor is private, so every field on an instance
 * points at a view that existed in the bound tree.
 */
public final class ChatFragmentAccountDataStatisticsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final RecyclerView rvTimes;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final BalanceNetValueView vBalance;

  @NonNull
  public final DistributionTradingView vDisTrading;

  @NonNull
  public final DataSummaryView viewDataSummary;

  @NonNull
  public final TradeDirectionDistributionView viewTradeDirection;

  @NonNull
  public final TradeProfitLossView viewTradeProfit;

  /**
   * bind passes the same reference for both rootView and scrollview, so the two stay identical for
   * the life of the instance.
   */
  private ChatFragmentAccountDataStatisticsBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout layoutContent, @NonNull RecyclerView rvTimes,
      @NonNull NestedScrollView scrollview, @NonNull BalanceNetValueView vBalance,
      @NonNull DistributionTradingView vDisTrading, @NonNull DataSummaryView viewDataSummary,
      @NonNull TradeDirectionDistributionView viewTradeDirection,
      @NonNull TradeProfitLossView viewTradeProfit) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.rvTimes = rvTimes;
    this.scrollview = scrollview;
    this.vBalance = vBalance;
    this.vDisTrading = vDisTrading;
    this.viewDataSummary = viewDataSummary;
    this.viewTradeDirection = viewTradeDirection;
    this.viewTradeProfit = viewTradeProfit;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatFragmentAccountDataStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatFragmentAccountDataStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using the parent only for layout params, with attach false, makes inflate return the scroll
    // view root itself, which bind then casts.
    View root = inflater.inflate(R.layout.chat_fragment_account_data_statistics, parent, false);
    if (attachToParent) {
      // Reaching this line with a null parent fails, so attachToParent true needs a real
      // container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatFragmentAccountDataStatisticsBinding bind(@NonNull View rootView) {
    int id;
    // The first absent view breaks out of this block with id still set to it. For example, if
    // rv_times is missing, id holds rv_times and the later lookups never run.
    missingId: {
      id = R.id.layoutContent;
      // findChildViewById walks only the root's descendants. That is why the root scroll view is
      // cast directly further down instead of being found by id.
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.rv_times;
      RecyclerView rvTimes = ViewBindings.findChildViewById(rootView, id);
      if (rvTimes == null) {
        break missingId;
      }

      // The root view itself is the scroll view.
      NestedScrollView scrollview = (NestedScrollView) rootView;

      // From here on the root cast has already succeeded. A root that is not a NestedScrollView
      // has therefore thrown ClassCastException after the first two lookups, hiding any missing
      // view below.
      id = R.id.v_balance;
      BalanceNetValueView vBalance = ViewBindings.findChildViewById(rootView, id);
      if (vBalance == null) {
        break missingId;
      }

      id = R.id.vDisTrading;
      DistributionTradingView vDisTrading = ViewBindings.findChildViewById(rootView, id);
      if (vDisTrading == null) {
        break missingId;
      }

      id = R.id.viewDataSummary;
      DataSummaryView viewDataSummary = ViewBindings.findChildViewById(rootView, id);
      if (viewDataSummary == null) {
        break missingId;
      }

      id = R.id.viewTradeDirection;
      TradeDirectionDistributionView viewTradeDirection = ViewBindings.findChildViewById(rootView, id);
      if (viewTradeDirection == null) {
        break missingId;
      }

      id = R.id.viewTradeProfit;
      TradeProfitLossView viewTradeProfit = ViewBindings.findChildViewById(rootView, id);
      if (viewTradeProfit == null) {
        break missingId;
      }

      // This repeats the cast already made for scrollview, so it cannot fail once execution gets
      // here.
      return new ChatFragmentAccountDataStatisticsBinding((NestedScrollView) rootView, layoutContent,
          rvTimes, scrollview, vBalance, vDisTrading, viewDataSummary, viewTradeDirection,
          viewTradeProfit);
    }
    // Reached only through a break, so id is always the first unresolved child and getResourceName
    // gives its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
