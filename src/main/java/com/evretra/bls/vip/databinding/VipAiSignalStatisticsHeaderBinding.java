/*
 * Wraps the inflated statistics header layout and gives callers typed references to its views: a
 * ConstraintLayout root holding three LinearLayout groups, six text views and a Flow helper.
 * Callers either use one of the two inflate methods, both of which end in bind, or call bind on a
 * view they already inflated. bind looks up each child by ID in a fixed order and builds the
 * object only when every lookup succeeds; otherwise it throws, naming the first ID it could not
 * find. All references are final, so one instance stays tied to the views it was built from.
 */
package com.evretra.bls.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.vip.R;

public final class VipAiSignalStatisticsHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llTotalPL;

  @NonNull
  public final LinearLayout llTotalSignal;

  @NonNull
  public final LinearLayout llTotalStrategy;

  @NonNull
  public final GoogleTextView signalCount;

  @NonNull
  public final GoogleTextView signalCountTitle;

  @NonNull
  public final GoogleTextView strategyCount;

  @NonNull
  public final GoogleTextView strategyCountTitle;

  @NonNull
  public final GoogleTextView totalProfitLoss;

  /**
   * A ConstraintLayout Flow helper; bind looks it up and holds it like the other children, so it
   * must carry its own ID in the layout.
   */
  @NonNull
  public final Flow tradeDirectionFlow;

  @NonNull
  public final GoogleTextView tvTotalProfitLossTitle;

  /**
   * Private so that instances come only from bind, which has already checked that no argument is
   * null.
   */
  private VipAiSignalStatisticsHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llTotalPL, @NonNull LinearLayout llTotalSignal,
      @NonNull LinearLayout llTotalStrategy, @NonNull GoogleTextView signalCount,
      @NonNull GoogleTextView signalCountTitle, @NonNull GoogleTextView strategyCount,
      @NonNull GoogleTextView strategyCountTitle, @NonNull GoogleTextView totalProfitLoss,
      @NonNull Flow tradeDirectionFlow, @NonNull GoogleTextView tvTotalProfitLossTitle) {
    this.rootView = rootView;
    this.llTotalPL = llTotalPL;
    this.llTotalSignal = llTotalSignal;
    this.llTotalStrategy = llTotalStrategy;
    this.signalCount = signalCount;
    this.signalCountTitle = signalCountTitle;
    this.strategyCount = strategyCount;
    this.strategyCountTitle = strategyCountTitle;
    this.totalProfitLoss = totalProfitLoss;
    this.tradeDirectionFlow = tradeDirectionFlow;
    this.tvTotalProfitLossTitle = tvTotalProfitLossTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipAiSignalStatisticsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached; the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipAiSignalStatisticsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root's layout params are resolved against it, but with attachToRoot
    // false so that inflate returns the new root rather than the parent; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.vip_ai_signal_statistics_header, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipAiSignalStatisticsHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Each lookup sets id before its search, so when a result is null, id still holds that view's
    // ID for the message after the block. Views are checked in the order listed: if both llTotalPL
    // and signalCount are missing, only llTotalPL is reported.
    missingId: {
      id = R.id.llTotalPL;
      LinearLayout llTotalPL = ViewBindings.findChildViewById(rootView, id);
      if (llTotalPL == null) {
        break missingId;
      }

      id = R.id.llTotalSignal;
      LinearLayout llTotalSignal = ViewBindings.findChildViewById(rootView, id);
      if (llTotalSignal == null) {
        break missingId;
      }

      id = R.id.llTotalStrategy;
      LinearLayout llTotalStrategy = ViewBindings.findChildViewById(rootView, id);
      if (llTotalStrategy == null) {
        break missingId;
      }

      id = R.id.signalCount;
      GoogleTextView signalCount = ViewBindings.findChildViewById(rootView, id);
      if (signalCount == null) {
        break missingId;
      }

      id = R.id.signalCountTitle;
      GoogleTextView signalCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (signalCountTitle == null) {
        break missingId;
      }

      id = R.id.strategyCount;
      GoogleTextView strategyCount = ViewBindings.findChildViewById(rootView, id);
      if (strategyCount == null) {
        break missingId;
      }

      id = R.id.strategyCountTitle;
      GoogleTextView strategyCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (strategyCountTitle == null) {
        break missingId;
      }

      id = R.id.totalProfitLoss;
      GoogleTextView totalProfitLoss = ViewBindings.findChildViewById(rootView, id);
      if (totalProfitLoss == null) {
        break missingId;
      }

      id = R.id.tradeDirectionFlow;
      Flow tradeDirectionFlow = ViewBindings.findChildViewById(rootView, id);
      if (tradeDirectionFlow == null) {
        break missingId;
      }

      id = R.id.tvTotalProfitLossTitle;
      GoogleTextView tvTotalProfitLossTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalProfitLossTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a ConstraintLayout,
      // even when all children are found.
      return new VipAiSignalStatisticsHeaderBinding((ConstraintLayout) rootView, llTotalPL,
          llTotalSignal, llTotalStrategy, signalCount, signalCountTitle, strategyCount,
          strategyCountTitle, totalProfitLoss, tradeDirectionFlow, tvTotalProfitLossTitle);
    }
    // getResourceName turns the integer ID into a name of the form package:id/entry, so the
    // message reads Missing required view with ID: followed by, for example, a name ending in
    // :id/tradeDirectionFlow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
