/*
 * Gives typed access to the market_activity_ma_setting layout: a ConstraintLayout root with an
 * action bar frame, a RecyclerView, and two text views for a period title and a reset label.
 * Inflation always passes through bind, which resolves every child by id. It returns a binding
 * only when none of them is missing, and otherwise throws before constructing anything. All
 * references are final and set once in the private constructor.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MarketActivityMaSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flActionbar;

  @NonNull
  public final RecyclerView rvSci;

  @NonNull
  public final GoogleTextView tvPeriodTitle;

  @NonNull
  public final GoogleTextView tvReset;

  private MarketActivityMaSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flActionbar, @NonNull RecyclerView rvSci,
      @NonNull GoogleTextView tvPeriodTitle, @NonNull GoogleTextView tvReset) {
    this.rootView = rootView;
    this.flActionbar = flActionbar;
    this.rvSci = rvSci;
    this.tvPeriodTitle = tvPeriodTitle;
    this.tvReset = tvReset;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketActivityMaSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketActivityMaSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching happens below, and it needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.market_activity_ma_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketActivityMaSettingBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // Lookups run fl_actionbar, rv_sci, tv_period_title, then tv_reset. If two are absent, the
    // exception names only the earlier one.
    missingId: {
      id = R.id.fl_actionbar;
      FrameLayout flActionbar = ViewBindings.findChildViewById(rootView, id);
      if (flActionbar == null) {
        break missingId;
      }

      id = R.id.rv_sci;
      RecyclerView rvSci = ViewBindings.findChildViewById(rootView, id);
      if (rvSci == null) {
        break missingId;
      }

      id = R.id.tv_period_title;
      GoogleTextView tvPeriodTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodTitle == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      GoogleTextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all four
      // children were found.
      return new MarketActivityMaSettingBinding((ConstraintLayout) rootView, flActionbar, rvSci,
          tvPeriodTitle, tvReset);
    }
    // getResourceName expands the saved int id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
