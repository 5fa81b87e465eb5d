/*
 * Holds typed references to five custom views of the vip_item_oil_tech_analy layout, whose root is
 * a LinearLayout. Both inflate overloads inflate that layout and pass its root to bind. bind looks
 * each child up by id in a fixed order. It then either builds the holder through the private
 * constructor or throws, naming the first id it could not find.
 */
package com.evretra.bls.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.widget.TableChartTitleView;
import com.evretra.bls.vip.R;
import com.evretra.bls.vip.view.InvestmentView;
import com.evretra.bls.vip.view.ItemTopView;
import com.evretra.bls.vip.view.SecondItemTopView;
import com.evretra.bls.vip.view.VolatilityView;

public final class VipItemOilTechAnalyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InvestmentView investmentView;

  @NonNull
  public final SecondItemTopView secTopViewPosition;

  @NonNull
  public final TableChartTitleView tableTitleView2;

  @NonNull
  public final ItemTopView topView;

  @NonNull
  public final VolatilityView volView;

  private VipItemOilTechAnalyBinding(@NonNull LinearLayout rootView,
      @NonNull InvestmentView investmentView, @NonNull SecondItemTopView secTopViewPosition,
      @NonNull TableChartTitleView tableTitleView2, @NonNull ItemTopView topView,
      @NonNull VolatilityView volView) {
    this.rootView = rootView;
    this.investmentView = investmentView;
    this.secTopViewPosition = secTopViewPosition;
    this.tableTitleView2 = tableTitleView2;
    this.topView = topView;
    this.volView = volView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipItemOilTechAnalyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from the layout file are not resolved against
    // any container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipItemOilTechAnalyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps inflate returning the layout's own root instead of the parent;
    // parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.vip_item_oil_tech_analy, parent, false);
    // Attaching is done by hand afterwards, so a true flag with a null parent fails here with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipItemOilTechAnalyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookup order decides which id is reported: with both top_view and vol_view absent, the
    // block is left at top_view and the message names it.
    missingId: {
      id = R.id.investment_view;
      InvestmentView investmentView = ViewBindings.findChildViewById(rootView, id);
      if (investmentView == null) {
        break missingId;
      }

      id = R.id.sec_top_view_position;
      SecondItemTopView secTopViewPosition = ViewBindings.findChildViewById(rootView, id);
      if (secTopViewPosition == null) {
        break missingId;
      }

      id = R.id.table_title_view2;
      TableChartTitleView tableTitleView2 = ViewBindings.findChildViewById(rootView, id);
      if (tableTitleView2 == null) {
        break missingId;
      }

      id = R.id.top_view;
      ItemTopView topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.vol_view;
      VolatilityView volView = ViewBindings.findChildViewById(rootView, id);
      if (volView == null) {
        break missingId;
      }

      // Reached only when all five views were found; the cast throws ClassCastException if the
      // given root is not a LinearLayout.
      return new VipItemOilTechAnalyBinding((LinearLayout) rootView, investmentView,
          secTopViewPosition, tableTitleView2, topView, volView);
    }
    // id still holds the value set just before the break, so its resource name identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
