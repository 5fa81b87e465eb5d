/*
 * Binds the views of the signal statistics layout, which is inflated straight into a
 * caller-supplied parent rather than into a root of its own. inflate adds the layout's children to
 * that parent and then hands the parent to bind, so the binding's root is the parent itself. bind
 * resolves thirteen child views by id in a fixed order. It either builds the binding with all of
 * them or throws naming the first id it could not find.
 */
package com.evretra.bls.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.vip.R;

public final class VipViewSignalStatisticsBinding implements ViewBinding {
  /**
   * Holds the View passed to bind; when the binding comes from inflate, this is the caller's
   * parent, not a view built from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout llLastWeek;

  @NonNull
  public final LinearLayout llTotal;

  @NonNull
  public final LinearLayout llYesterday;

  @NonNull
  public final LinearLayout toDetail;

  @NonNull
  public final Flow tradeDirectionFlow;

  @NonNull
  public final GoogleTextView tvFirstTitle;

  @NonNull
  public final GoogleTextView tvLastDayProfitLoss;

  @NonNull
  public final GoogleTextView tvLastWeekProfitLoss;

  @NonNull
  public final GoogleTextView tvSecondTitle;

  @NonNull
  public final GoogleTextView tvStatisticsTitle;

  @NonNull
  public final GoogleTextView tvThreeTitle;

  @NonNull
  public final GoogleTextView tvTotalProfitLoss;

  @NonNull
  public final GoogleTextView tvUnit;

  /**
   * Private so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private VipViewSignalStatisticsBinding(@NonNull View rootView, @NonNull LinearLayout llLastWeek,
      @NonNull LinearLayout llTotal, @NonNull LinearLayout llYesterday,
      @NonNull LinearLayout toDetail, @NonNull Flow tradeDirectionFlow,
      @NonNull GoogleTextView tvFirstTitle, @NonNull GoogleTextView tvLastDayProfitLoss,
      @NonNull GoogleTextView tvLastWeekProfitLoss, @NonNull GoogleTextView tvSecondTitle,
      @NonNull GoogleTextView tvStatisticsTitle, @NonNull GoogleTextView tvThreeTitle,
      @NonNull GoogleTextView tvTotalProfitLoss, @NonNull GoogleTextView tvUnit) {
    this.rootView = rootView;
    this.llLastWeek = llLastWeek;
    this.llTotal = llTotal;
    this.llYesterday = llYesterday;
    this.toDetail = toDetail;
    this.tradeDirectionFlow = tradeDirectionFlow;
    this.tvFirstTitle = tvFirstTitle;
    this.tvLastDayProfitLoss = tvLastDayProfitLoss;
    this.tvLastWeekProfitLoss = tvLastWeekProfitLoss;
    this.tvSecondTitle = tvSecondTitle;
    this.tvStatisticsTitle = tvStatisticsTitle;
    this.tvThreeTitle = tvThreeTitle;
    this.tvTotalProfitLoss = tvTotalProfitLoss;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Requires a non-null parent because the layout's views are added into it; this class offers no
   * overload that builds a detached copy.
   */
  @NonNull
  public static VipViewSignalStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because the annotation alone does not stop a null at runtime; without it
    // a null parent would fail later with a less direct error.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, and its returned view is
    // discarded, since bind looks the children up from parent itself.
    inflater.inflate(R.layout.vip_view_signal_statistics, parent);
    return bind(parent);
  }

  @NonNull
  public static VipViewSignalStatisticsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this block to the error path below, with id still holding the
    // view that failed; e.g. if llYesterday is missing, the lookups stop at the third step and
    // tvUnit is never searched.
    missingId: {
      id = R.id.llLastWeek;
      // findChildViewById searches the children of rootView, so if rootView is not a ViewGroup
      // this first lookup returns null and bind reports llLastWeek.
      LinearLayout llLastWeek = ViewBindings.findChildViewById(rootView, id);
      if (llLastWeek == null) {
        break missingId;
      }

      id = R.id.llTotal;
      LinearLayout llTotal = ViewBindings.findChildViewById(rootView, id);
      if (llTotal == null) {
        break missingId;
      }

      id = R.id.llYesterday;
      LinearLayout llYesterday = ViewBindings.findChildViewById(rootView, id);
      if (llYesterday == null) {
        break missingId;
      }

      id = R.id.toDetail;
      LinearLayout toDetail = ViewBindings.findChildViewById(rootView, id);
      if (toDetail == null) {
        break missingId;
      }

      id = R.id.tradeDirectionFlow;
      Flow tradeDirectionFlow = ViewBindings.findChildViewById(rootView, id);
      if (tradeDirectionFlow == null) {
        break missingId;
      }

      id = R.id.tv_first_title;
      GoogleTextView tvFirstTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstTitle == null) {
        break missingId;
      }

      id = R.id.tvLastDayProfitLoss;
      GoogleTextView tvLastDayProfitLoss = ViewBindings.findChildViewById(rootView, id);
      if (tvLastDayProfitLoss == null) {
        break missingId;
      }

      id = R.id.tvLastWeekProfitLoss;
      GoogleTextView tvLastWeekProfitLoss = ViewBindings.findChildViewById(rootView, id);
      if (tvLastWeekProfitLoss == null) {
        break missingId;
      }

      id = R.id.tv_second_title;
      GoogleTextView tvSecondTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondTitle == null) {
        break missingId;
      }

      id = R.id.tv_statistics_title;
      GoogleTextView tvStatisticsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStatisticsTitle == null) {
        break missingId;
      }

      id = R.id.tv_three_title;
      GoogleTextView tvThreeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvThreeTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalProfitLoss;
      GoogleTextView tvTotalProfitLoss = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalProfitLoss == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      GoogleTextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded, so every field is non-null.
      return new VipViewSignalStatisticsBinding(rootView, llLastWeek, llTotal, llYesterday, toDetail,
          tradeDirectionFlow, tvFirstTitle, tvLastDayProfitLoss, tvLastWeekProfitLoss,
          tvSecondTitle, tvStatisticsTitle, tvThreeTitle, tvTotalProfitLoss, tvUnit);
    }
    // Turns the failing numeric id into its resource name so the message says which view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
