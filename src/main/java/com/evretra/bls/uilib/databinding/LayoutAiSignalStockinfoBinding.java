/*
 * Gives typed access to the views of the layout_ai_signal_stockinfo layout, whose root is a
 * LinearLayoutCompat. Both inflate overloads end in bind. bind looks up forty views by id in a
 * fixed order, wraps the included detailModelAxis view in its own
 * LayoutAiSignalStockinfoHighModeAxisBinding, and hands everything to the private constructor. The
 * views come as two parallel groups: unprefixed ones such as point, signalId and follow, and
 * simple-prefixed counterparts. A missing id stops binding with a NullPointerException that names
 * that id.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.SuperTextView;
import com.evretra.bls.uilib.widget.signal.AIStockAnalystBarView;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RTextView;

public final class LayoutAiSignalStockinfoBinding implements ViewBinding {
  /**
   * bind casts the view it receives to this type. Binding a view whose root is any other type
   * therefore throws ClassCastException, and it does so only after all forty lookups have
   * succeeded.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * A ConstraintLayout helper that positions against the outer edge of the views it references; it
   * draws nothing itself.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final GoogleTextView curPrice;

  /**
   * This is not a view but the nested binding for an included layout. Its own bind has already
   * resolved that layout's children before this object exists, so they are reached through this
   * field rather than through fields of this class.
   */
  @NonNull
  public final LayoutAiSignalStockinfoHighModeAxisBinding detailModelAxis;

  @NonNull
  public final ConstraintLayout detailModelChart;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final SuperTextView follow;

  /**
   * An invisible positioning line from ConstraintLayout; callers can move it at run time, for
   * example with setGuidelinePercent.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final GoogleTextView point;

  /**
   * Typed as RConstraintLayout rather than ConstraintLayout, so callers reach that class's own
   * methods without casting; simplePointLinear has the same type.
   */
  @NonNull
  public final RConstraintLayout pointLinear;

  @NonNull
  public final GoogleTextView profitStatus;

  @NonNull
  public final GoogleTextView signalId;

  /**
   * The simple-prefixed fields from here to simpleTradeDirection repeat several unprefixed ones,
   * such as point, profitStatus, signalId, follow and curPrice. They also add open, close, profit
   * and stop-loss values, each with a matching Title view (simpleOpenPrice with
   * simpleOpenPriceTitle, and so on).
   */
  @NonNull
  public final GoogleTextView simpleClosePrice;

  @NonNull
  public final GoogleTextView simpleClosePriceTitle;

  @NonNull
  public final GoogleTextView simpleCloseTime;

  @NonNull
  public final GoogleTextView simpleCloseTimeTitle;

  @NonNull
  public final GoogleTextView simpleCurPrice;

  @NonNull
  public final View simpleDivider;

  @NonNull
  public final View simpleDivider2;

  @NonNull
  public final SuperTextView simpleFollow;

  @NonNull
  public final ConstraintLayout simpleMode;

  @NonNull
  public final ConstraintLayout simpleModeForm;

  @NonNull
  public final GoogleTextView simpleOpenPrice;

  @NonNull
  public final GoogleTextView simpleOpenPriceTitle;

  @NonNull
  public final GoogleTextView simpleOpenTime;

  @NonNull
  public final GoogleTextView simpleOpenTimeTitle;

  @NonNull
  public final GoogleTextView simplePoint;

  @NonNull
  public final RConstraintLayout simplePointLinear;

  @NonNull
  public final GoogleTextView simpleProfitPrice;

  @NonNull
  public final GoogleTextView simpleProfitPriceTitle;

  @NonNull
  public final GoogleTextView simpleProfitStatus;

  @NonNull
  public final GoogleTextView simpleSignalId;

  @NonNull
  public final GoogleTextView simpleStockName;

  @NonNull
  public final GoogleTextView simpleStopLossPrice;

  @NonNull
  public final GoogleTextView simpleStopLossPriceTitle;

  /**
   * Unlike tvTradeDirection, which is a GoogleTextView, this counterpart is a SuperTextView, so
   * code that fills both cannot share one typed helper without a common supertype.
   */
  @NonNull
  public final SuperTextView simpleTradeDirection;

  @NonNull
  public final AIStockAnalystBarView stockAnalystBarView;

  /**
   * A ConstraintLayout helper that arranges the views it references in a chain or wrapped rows;
   * like Barrier and Guideline, it takes part only in layout.
   */
  @NonNull
  public final Flow tradeDirectionFlow;

  @NonNull
  public final GoogleTextView tvTradeDirection;

  @NonNull
  public final RTextView viewChange;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so every field is non-null
   * from construction on. The parameter order must match the argument list in bind: many
   * parameters share the type GoogleTextView, so swapping two would still compile but wire the
   * wrong views.
   */
  private LayoutAiSignalStockinfoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Barrier barrier, @NonNull GoogleTextView curPrice,
      @NonNull LayoutAiSignalStockinfoHighModeAxisBinding detailModelAxis,
      @NonNull ConstraintLayout detailModelChart, @NonNull View divider, @NonNull View divider2,
      @NonNull SuperTextView follow, @NonNull Guideline guideline, @NonNull GoogleTextView point,
      @NonNull RConstraintLayout pointLinear, @NonNull GoogleTextView profitStatus,
      @NonNull GoogleTextView signalId, @NonNull GoogleTextView simpleClosePrice,
      @NonNull GoogleTextView simpleClosePriceTitle, @NonNull GoogleTextView simpleCloseTime,
      @NonNull GoogleTextView simpleCloseTimeTitle, @NonNull GoogleTextView simpleCurPrice,
      @NonNull View simpleDivider, @NonNull View simpleDivider2, @NonNull SuperTextView simpleFollow,
      @NonNull ConstraintLayout simpleMode, @NonNull ConstraintLayout simpleModeForm,
      @NonNull GoogleTextView simpleOpenPrice, @NonNull GoogleTextView simpleOpenPriceTitle,
      @NonNull GoogleTextView simpleOpenTime, @NonNull GoogleTextView simpleOpenTimeTitle,
      @NonNull GoogleTextView simplePoint, @NonNull RConstraintLayout simplePointLinear,
      @NonNull GoogleTextView simpleProfitPrice, @NonNull GoogleTextView simpleProfitPriceTitle,
      @NonNull GoogleTextView simpleProfitStatus, @NonNull GoogleTextView simpleSignalId,
      @NonNull GoogleTextView simpleStockName, @NonNull GoogleTextView simpleStopLossPrice,
      @NonNull GoogleTextView simpleStopLossPriceTitle,
      @NonNull SuperTextView simpleTradeDirection,
      @NonNull AIStockAnalystBarView stockAnalystBarView, @NonNull Flow tradeDirectionFlow,
      @NonNull GoogleTextView tvTradeDirection, @NonNull RTextView viewChange) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.curPrice = curPrice;
    this.detailModelAxis = detailModelAxis;
    this.detailModelChart = detailModelChart;
    this.divider = divider;
    this.divider2 = divider2;
    this.follow = follow;
    this.guideline = guideline;
    this.point = point;
    this.pointLinear = pointLinear;
    this.profitStatus = profitStatus;
    this.signalId = signalId;
    this.simpleClosePrice = simpleClosePrice;
    this.simpleClosePriceTitle = simpleClosePriceTitle;
    this.simpleCloseTime = simpleCloseTime;
    this.simpleCloseTimeTitle = simpleCloseTimeTitle;
    this.simpleCurPrice = simpleCurPrice;
    this.simpleDivider = simpleDivider;
    this.simpleDivider2 = simpleDivider2;
    this.simpleFollow = simpleFollow;
    this.simpleMode = simpleMode;
    this.simpleModeForm = simpleModeForm;
    this.simpleOpenPrice = simpleOpenPrice;
    this.simpleOpenPriceTitle = simpleOpenPriceTitle;
    this.simpleOpenTime = simpleOpenTime;
    this.simpleOpenTimeTitle = simpleOpenTimeTitle;
    this.simplePoint = simplePoint;
    this.simplePointLinear = simplePointLinear;
    this.simpleProfitPrice = simpleProfitPrice;
    this.simpleProfitPriceTitle = simpleProfitPriceTitle;
    this.simpleProfitStatus = simpleProfitStatus;
    this.simpleSignalId = simpleSignalId;
    this.simpleStockName = simpleStockName;
    this.simpleStopLossPrice = simpleStopLossPrice;
    this.simpleStopLossPriceTitle = simpleStopLossPriceTitle;
    this.simpleTradeDirection = simpleTradeDirection;
    this.stockAnalystBarView = stockAnalystBarView;
    this.tradeDirectionFlow = tradeDirectionFlow;
    this.tvTradeDirection = tvTradeDirection;
    this.viewChange = viewChange;
  }

  /**
   * Returns the same LinearLayoutCompat that bind received, not a copy or a wrapper.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout parameters declared on the layout's root element are not
   * applied; the caller attaches the returned root itself.
   */
  @NonNull
  public static LayoutAiSignalStockinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAiSignalStockinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the layout take layout parameters from parent while still
    // returning the inflated root. With true, inflate would return parent, and bind would then try
    // to cast parent to LinearLayoutCompat.
    View root = inflater.inflate(R.layout.layout_ai_signal_stockinfo, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws
    // NullPointerException. The binding is still built from the inflated root, not from parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view already inflated from this layout. Each call does all forty lookups again and
   * builds a new binding over the same views; it does not reuse an earlier binding.
   */
  @NonNull
  public static LayoutAiSignalStockinfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the last id tried, so a break reports the first missing view in lookup order. If
    // barrier through divider2 are found but follow is absent, id equals R.id.follow at the break
    // and the message names follow.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.curPrice;
      GoogleTextView curPrice = ViewBindings.findChildViewById(rootView, id);
      if (curPrice == null) {
        break missingId;
      }

      // The included layout's root is looked up as a plain View, because only its nested binding,
      // not this class, knows its children.
      id = R.id.detailModelAxis;
      View detailModelAxis = ViewBindings.findChildViewById(rootView, id);
      if (detailModelAxis == null) {
        break missingId;
      }
      // Binding happens right after the null check. If a child inside the included layout is
      // missing, the nested bind throws its own NullPointerException first, before
      // detailModelChart or any later id is checked.
      LayoutAiSignalStockinfoHighModeAxisBinding binding_detailModelAxis = LayoutAiSignalStockinfoHighModeAxisBinding.bind(detailModelAxis);

      id = R.id.detailModelChart;
      ConstraintLayout detailModelChart = ViewBindings.findChildViewById(rootView, id);
      if (detailModelChart == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.follow;
      SuperTextView follow = ViewBindings.findChildViewById(rootView, id);
      if (follow == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.point;
      GoogleTextView point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      id = R.id.pointLinear;
      RConstraintLayout pointLinear = ViewBindings.findChildViewById(rootView, id);
      if (pointLinear == null) {
        break missingId;
      }

      id = R.id.profitStatus;
      GoogleTextView profitStatus = ViewBindings.findChildViewById(rootView, id);
      if (profitStatus == null) {
        break missingId;
      }

      id = R.id.signalId;
      GoogleTextView signalId = ViewBindings.findChildViewById(rootView, id);
      if (signalId == null) {
        break missingId;
      }

      id = R.id.simpleClosePrice;
      GoogleTextView simpleClosePrice = ViewBindings.findChildViewById(rootView, id);
      if (simpleClosePrice == null) {
        break missingId;
      }

      id = R.id.simpleClosePriceTitle;
      GoogleTextView simpleClosePriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (simpleClosePriceTitle == null) {
        break missingId;
      }

      id = R.id.simpleCloseTime;
      GoogleTextView simpleCloseTime = ViewBindings.findChildViewById(rootView, id);
      if (simpleCloseTime == null) {
        break missingId;
      }

      id = R.id.simpleCloseTimeTitle;
      GoogleTextView simpleCloseTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (simpleCloseTimeTitle == null) {
        break missingId;
      }

      id = R.id.simpleCurPrice;
      GoogleTextView simpleCurPrice = ViewBindings.findChildViewById(rootView, id);
      if (simpleCurPrice == null) {
        break missingId;
      }

      id = R.id.simpleDivider;
      View simpleDivider = ViewBindings.findChildViewById(rootView, id);
      if (simpleDivider == null) {
        break missingId;
      }

      id = R.id.simpleDivider2;
      View simpleDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (simpleDivider2 == null) {
        break missingId;
      }

      id = R.id.simpleFollow;
      SuperTextView simpleFollow = ViewBindings.findChildViewById(rootView, id);
      if (simpleFollow == null) {
        break missingId;
      }

      id = R.id.simpleMode;
      ConstraintLayout simpleMode = ViewBindings.findChildViewById(rootView, id);
      if (simpleMode == null) {
        break missingId;
      }

      id = R.id.simpleModeForm;
      ConstraintLayout simpleModeForm = ViewBindings.findChildViewById(rootView, id);
      if (simpleModeForm == null) {
        break missingId;
      }

      id = R.id.simpleOpenPrice;
      GoogleTextView simpleOpenPrice = ViewBindings.findChildViewById(rootView, id);
      if (simpleOpenPrice == null) {
        break missingId;
      }

      id = R.id.simpleOpenPriceTitle;
      GoogleTextView simpleOpenPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (simpleOpenPriceTitle == null) {
        break missingId;
      }

      id = R.id.simpleOpenTime;
      GoogleTextView simpleOpenTime = ViewBindings.findChildViewById(rootView, id);
      if (simpleOpenTime == null) {
        break missingId;
      }

      id = R.id.simpleOpenTimeTitle;
      GoogleTextView simpleOpenTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (simpleOpenTimeTitle == null) {
        break missingId;
      }

      id = R.id.simplePoint;
      GoogleTextView simplePoint = ViewBindings.findChildViewById(rootView, id);
      if (simplePoint == null) {
        break missingId;
      }

      id = R.id.simplePointLinear;
      RConstraintLayout simplePointLinear = ViewBindings.findChildViewById(rootView, id);
      if (simplePointLinear == null) {
        break missingId;
      }

      id = R.id.simpleProfitPrice;
      GoogleTextView simpleProfitPrice = ViewBindings.findChildViewById(rootView, id);
      if (simpleProfitPrice == null) {
        break missingId;
      }

      id = R.id.simpleProfitPriceTitle;
      GoogleTextView simpleProfitPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (simpleProfitPriceTitle == null) {
        break missingId;
      }

      id = R.id.simpleProfitStatus;
      GoogleTextView simpleProfitStatus = ViewBindings.findChildViewById(rootView, id);
      if (simpleProfitStatus == null) {
        break missingId;
      }

      id = R.id.simpleSignalId;
      GoogleTextView simpleSignalId = ViewBindings.findChildViewById(rootView, id);
      if (simpleSignalId == null) {
        break missingId;
      }

      id = R.id.simpleStockName;
      GoogleTextView simpleStockName = ViewBindings.findChildViewById(rootView, id);
      if (simpleStockName == null) {
        break missingId;
      }

      id = R.id.simpleStopLossPrice;
      GoogleTextView simpleStopLossPrice = ViewBindings.findChildViewById(rootView, id);
      if (simpleStopLossPrice == null) {
        break missingId;
      }

      id = R.id.simpleStopLossPriceTitle;
      GoogleTextView simpleStopLossPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (simpleStopLossPriceTitle == null) {
        break missingId;
      }

      id = R.id.simpleTradeDirection;
      SuperTextView simpleTradeDirection = ViewBindings.findChildViewById(rootView, id);
      if (simpleTradeDirection == null) {
        break missingId;
      }

      id = R.id.stockAnalystBarView;
      AIStockAnalystBarView stockAnalystBarView = ViewBindings.findChildViewById(rootView, id);
      if (stockAnalystBarView == null) {
        break missingId;
      }

      // Flow, Barrier and Guideline are View subclasses in the hierarchy, so the same lookup finds
      // them. Removing one from the layout makes binding fail just like removing a visible view.
      id = R.id.tradeDirectionFlow;
      Flow tradeDirectionFlow = ViewBindings.findChildViewById(rootView, id);
      if (tradeDirectionFlow == null) {
        break missingId;
      }

      id = R.id.tvTradeDirection;
      GoogleTextView tvTradeDirection = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeDirection == null) {
        break missingId;
      }

      id = R.id.viewChange;
      RTextView viewChange = ViewBindings.findChildViewById(rootView, id);
      if (viewChange == null) {
        break missingId;
      }

      // Reaching this line means all forty lookups returned non-null. The arguments follow the
      // constructor's parameter order exactly, with binding_detailModelAxis in place of the raw
      // included view.
      return new LayoutAiSignalStockinfoBinding((LinearLayoutCompat) rootView, barrier, curPrice,
          binding_detailModelAxis, detailModelChart, divider, divider2, follow, guideline, point,
          pointLinear, profitStatus, signalId, simpleClosePrice, simpleClosePriceTitle,
          simpleCloseTime, simpleCloseTimeTitle, simpleCurPrice, simpleDivider, simpleDivider2,
          simpleFollow, simpleMode, simpleModeForm, simpleOpenPrice, simpleOpenPriceTitle,
          simpleOpenTime, simpleOpenTimeTitle, simplePoint, simplePointLinear, simpleProfitPrice,
          simpleProfitPriceTitle, simpleProfitStatus, simpleSignalId, simpleStockName,
          simpleStopLossPrice, simpleStopLossPriceTitle, simpleTradeDirection, stockAnalystBarView,
          tradeDirectionFlow, tvTradeDirection, viewChange);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
