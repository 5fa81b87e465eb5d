/*
 * Binds the views of the market_chart_marker_major_investor_position layout to typed fields.
 * inflate builds the view tree from that layout and hands its root to bind, which looks up seven
 * GoogleTextView children by id and builds the binding only when all of them are found. The root
 * view is used for both rootView and clRoot, so both fields hold the same RConstraintLayout. If
 * any lookup returns null, bind throws a NullPointerException naming the id that failed.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.ruffian.library.widget.RConstraintLayout;

/**
 * 主力持仓 点击之后出现的提示框 布局
 */
public final class MarketChartMarkerMajorInvestorPositionBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final RConstraintLayout clRoot;

  @NonNull
  public final GoogleTextView tvBear;

  @NonNull
  public final GoogleTextView tvBull;

  @NonNull
  public final GoogleTextView tvDate;

  @NonNull
  public final GoogleTextView tvRate;

  @NonNull
  public final GoogleTextView tvTitleBear;

  @NonNull
  public final GoogleTextView tvTitleBull;

  @NonNull
  public final GoogleTextView tvTitleRate;

  private MarketChartMarkerMajorInvestorPositionBinding(@NonNull RConstraintLayout rootView,
      @NonNull RConstraintLayout clRoot, @NonNull GoogleTextView tvBear,
      @NonNull GoogleTextView tvBull, @NonNull GoogleTextView tvDate,
      @NonNull GoogleTextView tvRate, @NonNull GoogleTextView tvTitleBear,
      @NonNull GoogleTextView tvTitleBull, @NonNull GoogleTextView tvTitleRate) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.tvBear = tvBear;
    this.tvBull = tvBull;
    this.tvDate = tvDate;
    this.tvRate = tvRate;
    this.tvTitleBear = tvTitleBear;
    this.tvTitleBull = tvTitleBull;
    this.tvTitleRate = tvTitleRate;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketChartMarkerMajorInvestorPositionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent; callers that need them use
    // the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketChartMarkerMajorInvestorPositionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params and the
    // returned view is the layout root rather than the parent.
    View root = inflater.inflate(R.layout.market_chart_marker_major_investor_position, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketChartMarkerMajorInvestorPositionBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after an early exit from the block it names the
    // missing view.
    int id;
    missingId: {
      // The root itself is the clRoot view; the cast throws a ClassCastException if the layout
      // root is another type.
      RConstraintLayout clRoot = (RConstraintLayout) rootView;

      id = R.id.tv_bear;
      // The search looks under the root, not at the root itself; a view of the wrong type throws a
      // ClassCastException instead of taking the missing-id path.
      GoogleTextView tvBear = (GoogleTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBear == null) {
        break missingId;
      }

      id = R.id.tv_bull;
      GoogleTextView tvBull = (GoogleTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBull == null) {
        break missingId;
      }

      id = R.id.tv_date;
      GoogleTextView tvDate = (GoogleTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      GoogleTextView tvRate = (GoogleTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tv_title_bear;
      GoogleTextView tvTitleBear = (GoogleTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBear == null) {
        break missingId;
      }

      id = R.id.tv_title_bull;
      GoogleTextView tvTitleBull = (GoogleTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBull == null) {
        break missingId;
      }

      id = R.id.tv_title_rate;
      GoogleTextView tvTitleRate = (GoogleTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRate == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed, so every @NonNull field is set.
      return new MarketChartMarkerMajorInvestorPositionBinding((RConstraintLayout) rootView,
          clRoot, tvBear, tvBull, tvDate, tvRate, tvTitleBear, tvTitleBull, tvTitleRate);
    }
    // For example, if tv_rate were absent, id would still be R.id.tv_rate and the message would
    // end in its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
