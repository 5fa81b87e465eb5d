/*
 * Ties the views of the vip_fragment_signal_preformance layout, whose root is a NestedScrollView,
 * to typed final fields so callers can reach them without repeated lookups. Both inflate overloads
 * build the view tree from that layout and pass its root to bind. bind finds each required child
 * by id and calls the private constructor only once all of them exist. getRoot hands back the
 * scroll view, and a missing id makes bind throw instead of returning a partly filled object.
 */
package com.evretra.bls.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.vip.R;

public final class VipFragmentSignalPreformanceBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so callers get the root typed as
   * NestedScrollView rather than as the plain View that bind receives.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final GoogleTextView avgTime;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final ConstraintLayout llSignalNum;

  @NonNull
  public final RecyclerView performanceRv;

  @NonNull
  public final GoogleTextView profit;

  @NonNull
  public final GoogleTextView signalCount;

  @NonNull
  public final GoogleTextView tbSignalCountTitle;

  @NonNull
  public final GoogleTextView tvAbilityTitle;

  @NonNull
  public final GoogleTextView tvAvgTime;

  @NonNull
  public final GoogleTextView tvProfit;

  @NonNull
  public final GoogleTextView tvSignalCount;

  @NonNull
  public final GoogleTextView tvWinRate;

  @NonNull
  public final GoogleTextView winRate;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found; each field is final and set once here.
   */
  private VipFragmentSignalPreformanceBinding(@NonNull NestedScrollView rootView,
      @NonNull GoogleTextView avgTime, @NonNull LinearLayout llHeader,
      @NonNull ConstraintLayout llSignalNum, @NonNull RecyclerView performanceRv,
      @NonNull GoogleTextView profit, @NonNull GoogleTextView signalCount,
      @NonNull GoogleTextView tbSignalCountTitle, @NonNull GoogleTextView tvAbilityTitle,
      @NonNull GoogleTextView tvAvgTime, @NonNull GoogleTextView tvProfit,
      @NonNull GoogleTextView tvSignalCount, @NonNull GoogleTextView tvWinRate,
      @NonNull GoogleTextView winRate) {
    this.rootView = rootView;
    this.avgTime = avgTime;
    this.llHeader = llHeader;
    this.llSignalNum = llSignalNum;
    this.performanceRv = performanceRv;
    this.profit = profit;
    this.signalCount = signalCount;
    this.tbSignalCountTitle = tbSignalCountTitle;
    this.tvAbilityTitle = tvAbilityTitle;
    this.tvAvgTime = tvAvgTime;
    this.tvProfit = tvProfit;
    this.tvSignalCount = tvSignalCount;
    this.tvWinRate = tvWinRate;
    this.winRate = winRate;
  }

  @NonNull
  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static VipFragmentSignalPreformanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipFragmentSignalPreformanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build layout params for the root, but never attaches here:
    // with attachToRoot true the inflater would return the parent instead of the layout root that
    // bind needs. Attaching is done by hand below, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.vip_fragment_signal_preformance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipFragmentSignalPreformanceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes id before its lookup, so when a view is absent the break leaves id naming
    // that view. Lookups run in this fixed order and stop at the first miss. For example, if only
    // tv_profit were absent, the first nine ids would be found, id would hold R.id.tv_profit, and
    // the three later ids would never be tried.
    missingId: {
      id = R.id.avg_time;
      GoogleTextView avgTime = ViewBindings.findChildViewById(rootView, id);
      if (avgTime == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.ll_signal_num;
      ConstraintLayout llSignalNum = ViewBindings.findChildViewById(rootView, id);
      if (llSignalNum == null) {
        break missingId;
      }

      id = R.id.performance_rv;
      RecyclerView performanceRv = ViewBindings.findChildViewById(rootView, id);
      if (performanceRv == null) {
        break missingId;
      }

      id = R.id.profit;
      GoogleTextView profit = ViewBindings.findChildViewById(rootView, id);
      if (profit == null) {
        break missingId;
      }

      id = R.id.signal_count;
      GoogleTextView signalCount = ViewBindings.findChildViewById(rootView, id);
      if (signalCount == null) {
        break missingId;
      }

      id = R.id.tbSignalCountTitle;
      GoogleTextView tbSignalCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tbSignalCountTitle == null) {
        break missingId;
      }

      id = R.id.tv_ability_title;
      GoogleTextView tvAbilityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAbilityTitle == null) {
        break missingId;
      }

      id = R.id.tv_avg_time;
      GoogleTextView tvAvgTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgTime == null) {
        break missingId;
      }

      id = R.id.tv_profit;
      GoogleTextView tvProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvProfit == null) {
        break missingId;
      }

      id = R.id.tv_signal_count;
      GoogleTextView tvSignalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSignalCount == null) {
        break missingId;
      }

      id = R.id.tv_win_rate;
      GoogleTextView tvWinRate = ViewBindings.findChildViewById(rootView, id);
      if (tvWinRate == null) {
        break missingId;
      }

      id = R.id.win_rate;
      GoogleTextView winRate = ViewBindings.findChildViewById(rootView, id);
      if (winRate == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned a view. The cast requires the layout root
      // to be a NestedScrollView; binding any other view type fails here with a
      // ClassCastException.
      return new VipFragmentSignalPreformanceBinding((NestedScrollView) rootView, avgTime, llHeader,
          llSignalNum, performanceRv, profit, signalCount, tbSignalCountTitle, tvAbilityTitle,
          tvAvgTime, tvProfit, tvSignalCount, tvWinRate, winRate);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
