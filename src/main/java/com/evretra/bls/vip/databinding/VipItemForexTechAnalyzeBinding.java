/*
 * Holds typed references to the nine named children of the vip_item_forex_tech_analyze layout,
 * whose root is a LinearLayout. The inflate overloads create the tree and pass it to bind. bind
 * resolves each child in a fixed order, and the first lookup that comes back null ends the search
 * and becomes the error. All fields are final, so a binding stays tied to the one view tree it was
 * built from.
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

import com.evretra.bls.vip.R;
import com.evretra.bls.vip.view.FroexVolatilityView;
import com.evretra.bls.vip.view.InvestmentView;
import com.evretra.bls.vip.view.ItemTopView;
import com.evretra.bls.vip.view.RateView;
import com.evretra.bls.vip.view.SecondItemTopView;

public final class VipItemForexTechAnalyzeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InvestmentView investmentView;

  /**
   * rateViewCurrent and rateViewForward share the RateView type, so only their IDs tell them
   * apart. Swapping those IDs in the layout would still compile and bind each field to the other
   * view.
   */
  @NonNull
  public final RateView rateViewCurrent;

  @NonNull
  public final RateView rateViewForward;

  /**
   * The four SecondItemTopView fields likewise differ only by the ID used for them in bind.
   */
  @NonNull
  public final SecondItemTopView secRateCurrent;

  @NonNull
  public final SecondItemTopView secRateForward;

  @NonNull
  public final SecondItemTopView secRateReturn;

  @NonNull
  public final SecondItemTopView secVolatility;

  @NonNull
  public final ItemTopView topView;

  @NonNull
  public final FroexVolatilityView volView;

  private VipItemForexTechAnalyzeBinding(@NonNull LinearLayout rootView,
      @NonNull InvestmentView investmentView, @NonNull RateView rateViewCurrent,
      @NonNull RateView rateViewForward, @NonNull SecondItemTopView secRateCurrent,
      @NonNull SecondItemTopView secRateForward, @NonNull SecondItemTopView secRateReturn,
      @NonNull SecondItemTopView secVolatility, @NonNull ItemTopView topView,
      @NonNull FroexVolatilityView volView) {
    this.rootView = rootView;
    this.investmentView = investmentView;
    this.rateViewCurrent = rateViewCurrent;
    this.rateViewForward = rateViewForward;
    this.secRateCurrent = secRateCurrent;
    this.secRateForward = secRateForward;
    this.secRateReturn = secRateReturn;
    this.secVolatility = secVolatility;
    this.topView = topView;
    this.volView = volView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipItemForexTechAnalyzeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false). With no parent, the root gets no parent-derived
    // layout params and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipItemForexTechAnalyzeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater. With attachToParent=true the root is added
    // afterwards through addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.vip_item_forex_tech_analyze, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipItemForexTechAnalyzeBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.investment_view;
      // findChildViewById is generic, so the result is cast to the declared type at assignment. A
      // view with this ID but another class throws ClassCastException instead of taking the
      // missing-view path.
      InvestmentView investmentView = ViewBindings.findChildViewById(rootView, id);
      if (investmentView == null) {
        break missingId;
      }

      id = R.id.rate_view_current;
      RateView rateViewCurrent = ViewBindings.findChildViewById(rootView, id);
      if (rateViewCurrent == null) {
        break missingId;
      }

      id = R.id.rate_view_forward;
      RateView rateViewForward = ViewBindings.findChildViewById(rootView, id);
      if (rateViewForward == null) {
        break missingId;
      }

      id = R.id.sec_rate_current;
      SecondItemTopView secRateCurrent = ViewBindings.findChildViewById(rootView, id);
      if (secRateCurrent == null) {
        break missingId;
      }

      id = R.id.sec_rate_forward;
      SecondItemTopView secRateForward = ViewBindings.findChildViewById(rootView, id);
      if (secRateForward == null) {
        break missingId;
      }

      id = R.id.sec_rate_return;
      SecondItemTopView secRateReturn = ViewBindings.findChildViewById(rootView, id);
      if (secRateReturn == null) {
        break missingId;
      }

      id = R.id.sec_volatility;
      SecondItemTopView secVolatility = ViewBindings.findChildViewById(rootView, id);
      if (secVolatility == null) {
        break missingId;
      }

      id = R.id.top_view;
      ItemTopView topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.vol_view;
      FroexVolatilityView volView = ViewBindings.findChildViewById(rootView, id);
      if (volView == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded, so every constructor argument is non-null,
      // as the @NonNull fields require.
      return new VipItemForexTechAnalyzeBinding((LinearLayout) rootView, investmentView,
          rateViewCurrent, rateViewForward, secRateCurrent, secRateForward, secRateReturn,
          secVolatility, topView, volView);
    }
    // id still holds the ID of the lookup that failed. For example, if sec_rate_return is absent
    // the checks stop there, and its resource name goes into the message even if vol_view is
    // missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
