/*
 * Gives typed access to the ten required children of the vip_item_forex_tech_market layout, which
 * is rooted in a ConstraintLayout. Inflation and binding run in sequence. inflate builds the tree,
 * optionally attaches it, and calls bind. bind checks each ID in order and throws on the first one
 * it cannot find. The resulting object only stores references and adds no behaviour of its own.
 */
package com.evretra.bls.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.vip.R;
import com.evretra.bls.vip.forex.technique.view.SpeculativeBarListView;
import com.evretra.bls.vip.view.ItemTopView;
import com.evretra.bls.vip.view.KLineFormListView;
import com.evretra.bls.vip.view.PriceForecastView;
import com.evretra.bls.vip.view.SecondItemTopView;

public final class VipItemForexTechMarketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SpeculativeBarListView barList;

  /**
   * A ConstraintLayout Group draws nothing itself. Changing its visibility changes the visibility
   * of the views it references, so hiding groupSpec can hide several views at once.
   */
  @NonNull
  public final Group groupSpec;

  @NonNull
  public final KLineFormListView kFrom;

  @NonNull
  public final PriceForecastView priceView;

  @NonNull
  public final SecondItemTopView secTopKForm;

  @NonNull
  public final SecondItemTopView secondTop;

  @NonNull
  public final ItemTopView topView;

  @NonNull
  public final GoogleTextView tvEmpty;

  @NonNull
  public final GoogleTextView tvMulti;

  /**
   * viewLine is kept as a plain View, so only base View methods such as visibility or background
   * are available on it without a cast.
   */
  @NonNull
  public final View viewLine;

  private VipItemForexTechMarketBinding(@NonNull ConstraintLayout rootView,
      @NonNull SpeculativeBarListView barList, @NonNull Group groupSpec,
      @NonNull KLineFormListView kFrom, @NonNull PriceForecastView priceView,
      @NonNull SecondItemTopView secTopKForm, @NonNull SecondItemTopView secondTop,
      @NonNull ItemTopView topView, @NonNull GoogleTextView tvEmpty,
      @NonNull GoogleTextView tvMulti, @NonNull View viewLine) {
    this.rootView = rootView;
    this.barList = barList;
    this.groupSpec = groupSpec;
    this.kFrom = kFrom;
    this.priceView = priceView;
    this.secTopKForm = secTopKForm;
    this.secondTop = secondTop;
    this.topView = topView;
    this.tvEmpty = tvEmpty;
    this.tvMulti = tvMulti;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipItemForexTechMarketBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller must place getRoot() in a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipItemForexTechMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. With attachToParent=true the root is added
    // through addView below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.vip_item_forex_tech_market, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipItemForexTechMarketBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.bar_list;
      SpeculativeBarListView barList = ViewBindings.findChildViewById(rootView, id);
      if (barList == null) {
        break missingId;
      }

      id = R.id.group_spec;
      // The Group is found among the descendants like any other view, so the Group element must
      // carry the group_spec ID inside this layout.
      Group groupSpec = ViewBindings.findChildViewById(rootView, id);
      if (groupSpec == null) {
        break missingId;
      }

      id = R.id.k_from;
      KLineFormListView kFrom = ViewBindings.findChildViewById(rootView, id);
      if (kFrom == null) {
        break missingId;
      }

      id = R.id.price_view;
      PriceForecastView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.sec_top_k_form;
      SecondItemTopView secTopKForm = ViewBindings.findChildViewById(rootView, id);
      if (secTopKForm == null) {
        break missingId;
      }

      id = R.id.second_top;
      SecondItemTopView secondTop = ViewBindings.findChildViewById(rootView, id);
      if (secondTop == null) {
        break missingId;
      }

      id = R.id.top_view;
      ItemTopView topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      GoogleTextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_multi;
      GoogleTextView tvMulti = ViewBindings.findChildViewById(rootView, id);
      if (tvMulti == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list. Several parameters share a
      // type, such as secTopKForm and secondTop, so a swap would still compile.
      return new VipItemForexTechMarketBinding((ConstraintLayout) rootView, barList, groupSpec,
          kFrom, priceView, secTopKForm, secondTop, topView, tvEmpty, tvMulti, viewLine);
    }
    // With tv_empty and tv_multi both absent, id is still R.id.tv_empty when control arrives here,
    // because that check runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
