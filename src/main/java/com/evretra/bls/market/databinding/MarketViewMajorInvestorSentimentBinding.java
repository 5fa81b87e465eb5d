/*
 * Gives typed access to the twelve child views of the market_view_major_investor_sentiment layout,
 * which mix image, container, list, state-layout, text and RView widgets. inflate adds the
 * layout's views to the given parent and binds against it, so the parent is both the container and
 * the root. bind resolves the ids one after another, and all twelve must be present for the
 * private constructor to run. The first absent id ends the search with a NullPointerException that
 * names it. Nothing in the binding changes after construction.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleRTextView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.statelayout.BLStateLayout;
import com.ruffian.library.widget.RView;

/**
 * Binds market_view_major_investor_sentiment, a &lt;merge&gt; layout: its views are added straight to the parent passed to inflate,
 * and that parent is the root returned by getRoot().
 */
public final class MarketViewMajorInvestorSentimentBinding implements ViewBinding {
  /**
   * The view all lookups were made under, handed back by getRoot.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ivExplain;

  @NonNull
  public final LinearLayout llTips;

  /**
   * Found by id only; no adapter or layout manager is set here, so callers supply both.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final BLStateLayout stateLayout;

  @NonNull
  public final GoogleTextView tvBear;

  @NonNull
  public final GoogleTextView tvBull;

  @NonNull
  public final GoogleTextView tvDate;

  /**
   * GoogleRTextView rather than GoogleTextView, as is tvPosition, so the layout must declare these
   * two with that class or the cast in bind fails.
   */
  @NonNull
  public final GoogleRTextView tvPeople;

  @NonNull
  public final GoogleRTextView tvPosition;

  @NonNull
  public final GoogleTextView tvRate;

  @NonNull
  public final RView vBear;

  @NonNull
  public final RView vBull;

  /**
   * Private so that a binding can only come from bind, after each of the twelve views was located.
   */
  private MarketViewMajorInvestorSentimentBinding(@NonNull View rootView,
      @NonNull AppCompatImageView ivExplain, @NonNull LinearLayout llTips,
      @NonNull RecyclerView rvList, @NonNull BLStateLayout stateLayout,
      @NonNull GoogleTextView tvBear, @NonNull GoogleTextView tvBull,
      @NonNull GoogleTextView tvDate, @NonNull GoogleRTextView tvPeople,
      @NonNull GoogleRTextView tvPosition, @NonNull GoogleTextView tvRate, @NonNull RView vBear,
      @NonNull RView vBull) {
    this.rootView = rootView;
    this.ivExplain = ivExplain;
    this.llTips = llTips;
    this.rvList = rvList;
    this.stateLayout = stateLayout;
    this.tvBear = tvBear;
    this.tvBull = tvBull;
    this.tvDate = tvDate;
    this.tvPeople = tvPeople;
    this.tvPosition = tvPosition;
    this.tvRate = tvRate;
    this.vBear = vBear;
    this.vBull = vBull;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketViewMajorInvestorSentimentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is turned away here, since the layout needs an existing container to receive
    // its views.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Only the attaching two-argument form is used; the result is ignored and bind works on
    // parent.
    inflater.inflate(R.layout.market_view_major_investor_sentiment, parent);
    return bind(parent);
  }

  @NonNull
  public static MarketViewMajorInvestorSentimentBinding bind(@NonNull View rootView) {
    // On the first missing child the labelled block is left early; id then holds that child's id.
    int id;
    missingId: {
      id = R.id.iv_explain;
      // The target type comes from the assignment; a view carrying this id that is not an
      // AppCompatImageView causes a ClassCastException here rather than a null.
      AppCompatImageView ivExplain = ViewBindings.findChildViewById(rootView, id);
      if (ivExplain == null) {
        break missingId;
      }

      id = R.id.ll_tips;
      LinearLayout llTips = ViewBindings.findChildViewById(rootView, id);
      if (llTips == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.state_layout;
      BLStateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.tv_bear;
      GoogleTextView tvBear = ViewBindings.findChildViewById(rootView, id);
      if (tvBear == null) {
        break missingId;
      }

      id = R.id.tv_bull;
      GoogleTextView tvBull = ViewBindings.findChildViewById(rootView, id);
      if (tvBull == null) {
        break missingId;
      }

      id = R.id.tv_date;
      GoogleTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_people;
      GoogleRTextView tvPeople = ViewBindings.findChildViewById(rootView, id);
      if (tvPeople == null) {
        break missingId;
      }

      id = R.id.tv_position;
      GoogleRTextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      GoogleTextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.v_bear;
      RView vBear = ViewBindings.findChildViewById(rootView, id);
      if (vBear == null) {
        break missingId;
      }

      // Last lookup; only if it succeeds is the binding constructed.
      id = R.id.v_bull;
      RView vBull = ViewBindings.findChildViewById(rootView, id);
      if (vBull == null) {
        break missingId;
      }

      return new MarketViewMajorInvestorSentimentBinding(rootView, ivExplain, llTips, rvList,
          stateLayout, tvBear, tvBull, tvDate, tvPeople, tvPosition, tvRate, vBear, vBull);
    }
    // Reached only through break, with id naming the first child not found, e.g. R.id.tv_date when
    // the date text is absent but every view checked before it exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
