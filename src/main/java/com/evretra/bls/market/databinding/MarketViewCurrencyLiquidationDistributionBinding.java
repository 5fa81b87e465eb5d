/*
 * Binds the market_view_currency_liquidation_distribution layout's pie chart, legend list, state
 * layout and selector views to typed fields. inflate places the layout's views into the caller's
 * parent and binds that parent, which becomes the root. bind checks the nine child ids one after
 * another and either returns a fully populated binding or throws for the first id that is missing.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.XPieChart;
import com.evretra.bls.uilib.widget.statelayout.BLStateLayout;
import com.ruffian.library.widget.RLinearLayout;

public final class MarketViewCurrencyLiquidationDistributionBinding implements ViewBinding {
  /**
   * Set from bind's argument; after inflate it is the caller's parent container.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final XPieChart chart;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final RLinearLayout llCurrency;

  @NonNull
  public final RLinearLayout llPeriod;

  @NonNull
  public final RecyclerView rvLegend;

  @NonNull
  public final BLStateLayout stateLayout;

  @NonNull
  public final GoogleTextView title;

  @NonNull
  public final GoogleTextView tvCurrency;

  @NonNull
  public final GoogleTextView tvPeriod;

  /**
   * Only bind calls this, after every view has been found. tvCurrency, tvPeriod and title are all
   * GoogleTextView, so their argument order must match the field order exactly.
   */
  private MarketViewCurrencyLiquidationDistributionBinding(@NonNull View rootView,
      @NonNull XPieChart chart, @NonNull AppCompatImageView ivArrow,
      @NonNull RLinearLayout llCurrency, @NonNull RLinearLayout llPeriod,
      @NonNull RecyclerView rvLegend, @NonNull BLStateLayout stateLayout,
      @NonNull GoogleTextView title, @NonNull GoogleTextView tvCurrency,
      @NonNull GoogleTextView tvPeriod) {
    this.rootView = rootView;
    this.chart = chart;
    this.ivArrow = ivArrow;
    this.llCurrency = llCurrency;
    this.llPeriod = llPeriod;
    this.rvLegend = rvLegend;
    this.stateLayout = stateLayout;
    this.title = title;
    this.tvCurrency = tvCurrency;
    this.tvPeriod = tvPeriod;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketViewCurrencyLiquidationDistributionBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The annotation does not stop a null at run time, so this explicit check fails fast with a
    // clear message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views straight to parent, which is why the result is ignored and
    // parent is bound instead.
    inflater.inflate(R.layout.market_view_currency_liquidation_distribution, parent);
    return bind(parent);
  }

  @NonNull
  public static MarketViewCurrencyLiquidationDistributionBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks here, and the code after the block reports the id currently
    // held in id.
    missingId: {
      // Ids such as chart and title are shared by name across layouts in R, but each lookup is
      // confined to rootView, so views in other layouts do not match.
      id = R.id.chart;
      XPieChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ll_currency;
      RLinearLayout llCurrency = ViewBindings.findChildViewById(rootView, id);
      if (llCurrency == null) {
        break missingId;
      }

      id = R.id.ll_period;
      RLinearLayout llPeriod = ViewBindings.findChildViewById(rootView, id);
      if (llPeriod == null) {
        break missingId;
      }

      id = R.id.rv_legend;
      RecyclerView rvLegend = ViewBindings.findChildViewById(rootView, id);
      if (rvLegend == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      BLStateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.title;
      GoogleTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      GoogleTextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tv_period;
      GoogleTextView tvPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriod == null) {
        break missingId;
      }

      // Reached only if all nine views were found.
      return new MarketViewCurrencyLiquidationDistributionBinding(rootView, chart, ivArrow,
          llCurrency, llPeriod, rvLegend, stateLayout, title, tvCurrency, tvPeriod);
    }
    // Converts the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
