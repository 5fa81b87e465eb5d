/*
 * Binds the views of the chat_fragment_personal_trading_account layout to typed fields so callers
 * can reach them without repeated id lookups. Callers create it through one of the two inflate
 * overloads, which inflate the layout and hand the root to bind, or call bind directly on a root
 * they already hold. bind looks up 53 child ids one at a time under that root and builds the
 * binding only if every lookup succeeds. Otherwise it throws with the resource name of the first
 * id that came back empty. After construction the binding holds no other state, and every field
 * stays fixed for its lifetime.
 */
package com.evretra.bls.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.evretra.bls.chat.R;
import com.evretra.bls.uilib.niu.view.NiuAccountTagsView;
import com.evretra.bls.uilib.widget.ClickDetectView;
import com.evretra.bls.uilib.widget.GoogleRTextView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.NestedScrollableHost;
import com.evretra.bls.uilib.widget.ScrollWatcherNestedScrollView;
import com.evretra.bls.uilib.widget.statelayout.XStateLayout;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * An immutable holder with one final field per bound view plus the root. Instances exist only
 * through bind, because the constructor is private, so a binding that has been constructed never
 * has a null field. It implements ViewBinding, so code that works with the generic interface can
 * reach the root through getRoot.
 */
public final class ChatFragmentPersonalTradingAccountBinding implements ViewBinding {
  /**
   * The inflated layout root, as passed to bind and cast to FrameLayout there. It is exposed only
   * through getRoot, not as a public field like the children.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field below is assigned once in the constructor from a non-null lookup result, so
   * reading one never needs a null check.
   */
  @NonNull
  public final ConstraintLayout clDataStatisticsBottom;

  @NonNull
  public final ConstraintLayout clDataStatisticsTop;

  @NonNull
  public final ConstraintLayout clHead;

  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * fakeIndicator and indicator have the same type but are separate views with separate ids, so
   * code must pick the intended one by name.
   */
  @NonNull
  public final MagicIndicator fakeIndicator;

  @NonNull
  public final AppCompatImageView icClose;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final AppCompatImageView ivRating;

  @NonNull
  public final AppCompatImageView ivSelectAccount;

  @NonNull
  public final LinearLayout layoutDataSync;

  @NonNull
  public final RLinearLayout layoutTradingAbilityRating;

  @NonNull
  public final ScrollWatcherNestedScrollView limitedScrollView;

  @NonNull
  public final NestedScrollableHost scrollableHost;

  @NonNull
  public final ClickDetectView slideInterceptorView;

  @NonNull
  public final XStateLayout stateLayout;

  /**
   * The GoogleTextView fields below come mostly in pairs such as tvBalance and tvBalanceValue, and
   * each pair is two independent views with their own ids.
   */
  @NonNull
  public final GoogleTextView tvAccountNum;

  @NonNull
  public final GoogleTextView tvAccountOpeningTime;

  @NonNull
  public final GoogleTextView tvAccountOpeningTimeValue;

  @NonNull
  public final GoogleTextView tvBalance;

  @NonNull
  public final GoogleTextView tvBalanceValue;

  @NonNull
  public final GoogleTextView tvClosedProfitLoss;

  @NonNull
  public final GoogleTextView tvClosedProfitLossValue;

  @NonNull
  public final GoogleTextView tvCreditAmount;

  @NonNull
  public final GoogleTextView tvCreditAmountValue;

  @NonNull
  public final GoogleTextView tvCumulativeProfit;

  @NonNull
  public final GoogleTextView tvCumulativeProfitValue;

  @NonNull
  public final GoogleTextView tvDepositCurrency;

  @NonNull
  public final GoogleTextView tvDepositCurrencyValue;

  @NonNull
  public final RTextView tvDisableTips;

  @NonNull
  public final GoogleTextView tvHoldings;

  @NonNull
  public final GoogleTextView tvHoldingsValue;

  @NonNull
  public final GoogleTextView tvLeverage;

  @NonNull
  public final GoogleTextView tvLeverageValue;

  @NonNull
  public final GoogleTextView tvMaxHistoricalDrawdown;

  @NonNull
  public final GoogleTextView tvMaxHistoricalDrawdownValue;

  @NonNull
  public final GoogleTextView tvNetValue;

  @NonNull
  public final GoogleTextView tvNetValueValue;

  @NonNull
  public final GoogleRTextView tvProfitStatistics;

  @NonNull
  public final GoogleRTextView tvRating;

  @NonNull
  public final GoogleTextView tvTotalDeposit;

  @NonNull
  public final GoogleTextView tvTotalDepositValue;

  @NonNull
  public final GoogleTextView tvTotalWithdrawal;

  @NonNull
  public final GoogleTextView tvTotalWithdrawalValue;

  /**
   * The view...Line fields and viewLine and viewLineBottom are typed only as View, so the binding
   * gives them no type beyond the base class.
   */
  @NonNull
  public final View viewBalanceLine;

  @NonNull
  public final View viewCreditAmountLine;

  @NonNull
  public final View viewCumulativeProfitLine;

  @NonNull
  public final View viewHoldingsLine;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLineBottom;

  @NonNull
  public final View viewOpeningTimeLine;

  /**
   * The only field typed NiuAccountTagsView; the lookup in bind is typed to match.
   */
  @NonNull
  public final NiuAccountTagsView viewTags;

  @NonNull
  public final View viewTotalDepositLine;

  /**
   * Bound from the layout id vp_content rather than an id spelled like the field name, so renaming
   * that id in the layout requires changing the lookup in bind as well.
   */
  @NonNull
  public final ViewPager2 vpContent;

  /**
   * The parameters follow the same alphabetical order as the fields and as the arguments bind
   * passes. Many neighbours share a type, for example the run of GoogleTextView parameters.
   * Swapping two of them in either place still compiles but would silently attach a label view to
   * a value field.
   */
  private ChatFragmentPersonalTradingAccountBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clDataStatisticsBottom,
      @NonNull ConstraintLayout clDataStatisticsTop, @NonNull ConstraintLayout clHead,
      @NonNull ConstraintLayout clRoot, @NonNull MagicIndicator fakeIndicator,
      @NonNull AppCompatImageView icClose, @NonNull MagicIndicator indicator,
      @NonNull AppCompatImageView ivRating, @NonNull AppCompatImageView ivSelectAccount,
      @NonNull LinearLayout layoutDataSync, @NonNull RLinearLayout layoutTradingAbilityRating,
      @NonNull ScrollWatcherNestedScrollView limitedScrollView,
      @NonNull NestedScrollableHost scrollableHost, @NonNull ClickDetectView slideInterceptorView,
      @NonNull XStateLayout stateLayout, @NonNull GoogleTextView tvAccountNum,
      @NonNull GoogleTextView tvAccountOpeningTime,
      @NonNull GoogleTextView tvAccountOpeningTimeValue, @NonNull GoogleTextView tvBalance,
      @NonNull GoogleTextView tvBalanceValue, @NonNull GoogleTextView tvClosedProfitLoss,
      @NonNull GoogleTextView tvClosedProfitLossValue, @NonNull GoogleTextView tvCreditAmount,
      @NonNull GoogleTextView tvCreditAmountValue, @NonNull GoogleTextView tvCumulativeProfit,
      @NonNull GoogleTextView tvCumulativeProfitValue,
      @NonNull GoogleTextView tvDepositCurrency, @NonNull GoogleTextView tvDepositCurrencyValue,
      @NonNull RTextView tvDisableTips, @NonNull GoogleTextView tvHoldings,
      @NonNull GoogleTextView tvHoldingsValue, @NonNull GoogleTextView tvLeverage,
      @NonNull GoogleTextView tvLeverageValue,
      @NonNull GoogleTextView tvMaxHistoricalDrawdown,
      @NonNull GoogleTextView tvMaxHistoricalDrawdownValue, @NonNull GoogleTextView tvNetValue,
      @NonNull GoogleTextView tvNetValueValue, @NonNull GoogleRTextView tvProfitStatistics,
      @NonNull GoogleRTextView tvRating, @NonNull GoogleTextView tvTotalDeposit,
      @NonNull GoogleTextView tvTotalDepositValue, @NonNull GoogleTextView tvTotalWithdrawal,
      @NonNull GoogleTextView tvTotalWithdrawalValue, @NonNull View viewBalanceLine,
      @NonNull View viewCreditAmountLine, @NonNull View viewCumulativeProfitLine,
      @NonNull View viewHoldingsLine, @NonNull View viewLine, @NonNull View viewLineBottom,
      @NonNull View viewOpeningTimeLine, @NonNull NiuAccountTagsView viewTags,
      @NonNull View viewTotalDepositLine, @NonNull ViewPager2 vpContent) {
    // Plain assignments. No validation happens here because bind has already rejected every null
    // before calling.
    this.rootView = rootView;
    this.clDataStatisticsBottom = clDataStatisticsBottom;
    this.clDataStatisticsTop = clDataStatisticsTop;
    this.clHead = clHead;
    this.clRoot = clRoot;
    this.fakeIndicator = fakeIndicator;
    this.icClose = icClose;
    this.indicator = indicator;
    this.ivRating = ivRating;
    this.ivSelectAccount = ivSelectAccount;
    this.layoutDataSync = layoutDataSync;
    this.layoutTradingAbilityRating = layoutTradingAbilityRating;
    this.limitedScrollView = limitedScrollView;
    this.scrollableHost = scrollableHost;
    this.slideInterceptorView = slideInterceptorView;
    this.stateLayout = stateLayout;
    this.tvAccountNum = tvAccountNum;
    this.tvAccountOpeningTime = tvAccountOpeningTime;
    this.tvAccountOpeningTimeValue = tvAccountOpeningTimeValue;
    this.tvBalance = tvBalance;
    this.tvBalanceValue = tvBalanceValue;
    this.tvClosedProfitLoss = tvClosedProfitLoss;
    this.tvClosedProfitLossValue = tvClosedProfitLossValue;
    this.tvCreditAmount = tvCreditAmount;
    this.tvCreditAmountValue = tvCreditAmountValue;
    this.tvCumulativeProfit = tvCumulativeProfit;
    this.tvCumulativeProfitValue = tvCumulativeProfitValue;
    this.tvDepositCurrency = tvDepositCurrency;
    this.tvDepositCurrencyValue = tvDepositCurrencyValue;
    this.tvDisableTips = tvDisableTips;
    this.tvHoldings = tvHoldings;
    this.tvHoldingsValue = tvHoldingsValue;
    this.tvLeverage = tvLeverage;
    this.tvLeverageValue = tvLeverageValue;
    this.tvMaxHistoricalDrawdown = tvMaxHistoricalDrawdown;
    this.tvMaxHistoricalDrawdownValue = tvMaxHistoricalDrawdownValue;
    this.tvNetValue = tvNetValue;
    this.tvNetValueValue = tvNetValueValue;
    this.tvProfitStatistics = tvProfitStatistics;
    this.tvRating = tvRating;
    this.tvTotalDeposit = tvTotalDeposit;
    this.tvTotalDepositValue = tvTotalDepositValue;
    this.tvTotalWithdrawal = tvTotalWithdrawal;
    this.tvTotalWithdrawalValue = tvTotalWithdrawalValue;
    this.viewBalanceLine = viewBalanceLine;
    this.viewCreditAmountLine = viewCreditAmountLine;
    this.viewCumulativeProfitLine = viewCumulativeProfitLine;
    this.viewHoldingsLine = viewHoldingsLine;
    this.viewLine = viewLine;
    this.viewLineBottom = viewLineBottom;
    this.viewOpeningTimeLine = viewOpeningTimeLine;
    this.viewTags = viewTags;
    this.viewTotalDepositLine = viewTotalDepositLine;
    this.vpContent = vpContent;
  }

  /**
   * Satisfies ViewBinding with the narrower FrameLayout return type, which the cast in bind makes
   * valid.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same root instance on every call. It is the view a fragment would return as its
    // content.
    return rootView;
  }

  /**
   * Convenience overload for when no container is known. It passes a null parent and false, so the
   * layout is inflated detached and the root gets no layout params generated from a container.
   */
  @NonNull
  public static ChatFragmentPersonalTradingAccountBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates to the three-argument overload. With attachToParent false, the null parent is
    // never dereferenced.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds the root to parent, then binds it. The return value
   * always wraps the inflated layout root, never parent, even when attaching.
   */
  @NonNull
  public static ChatFragmentPersonalTradingAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here while forcing attachToRoot to false lets the inflater build layout
    // params for the root from parent. The result is still the inflated root itself rather than
    // parent, which is what bind needs.
    View root = inflater.inflate(R.layout.chat_fragment_personal_trading_account, parent, false);
    // Attaching is done manually after inflation so the returned root is the layout's own view.
    // parent must be non-null when attachToParent is true, or addView is called on null and
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookup failures from bind propagate to the caller of inflate unchanged.
    return bind(root);
  }

  /**
   * Builds the binding from an already inflated root. Each required id is looked up under
   * rootView, and the method either returns a binding with every field set or throws. rootView
   * must be a FrameLayout, because the constructor call casts it, and a root of another type fails
   * with ClassCastException after all lookups succeed.
   */
  @NonNull
  public static ChatFragmentPersonalTradingAccountBinding bind(@NonNull View rootView) {
    // Every child view is required; the id of the first missing one is reported.
    int id;
    // The labeled block acts as a single exit for failures. Any break jumps past the return to the
    // exception code, and normal completion never reaches it because the block ends in a return.
    missingId: {
      // id is assigned before each lookup so that, when a break happens, it still holds the id
      // that failed. The code after the block reads it to name the missing view.
      id = R.id.clDataStatisticsBottom;
      // findChildViewById is generic, so its result is cast to the declared local type. A view
      // that exists under this id but has an unrelated class causes a ClassCastException rather
      // than the missing-view exception.
      ConstraintLayout clDataStatisticsBottom = ViewBindings.findChildViewById(rootView, id);
      if (clDataStatisticsBottom == null) {
        break missingId;
      }

      // Lookups run in field order and stop at the first null. For example, if both
      // clDataStatisticsTop and vpContent were absent, only clDataStatisticsTop would be reported,
      // and vpContent would never be looked up.
      id = R.id.clDataStatisticsTop;
      ConstraintLayout clDataStatisticsTop = ViewBindings.findChildViewById(rootView, id);
      if (clDataStatisticsTop == null) {
        break missingId;
      }

      id = R.id.clHead;
      ConstraintLayout clHead = ViewBindings.findChildViewById(rootView, id);
      if (clHead == null) {
        break missingId;
      }

      id = R.id.clRoot;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.fakeIndicator;
      MagicIndicator fakeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (fakeIndicator == null) {
        break missingId;
      }

      id = R.id.icClose;
      AppCompatImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.indicator;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.ivRating;
      AppCompatImageView ivRating = ViewBindings.findChildViewById(rootView, id);
      if (ivRating == null) {
        break missingId;
      }

      id = R.id.ivSelectAccount;
      AppCompatImageView ivSelectAccount = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectAccount == null) {
        break missingId;
      }

      id = R.id.layoutDataSync;
      LinearLayout layoutDataSync = ViewBindings.findChildViewById(rootView, id);
      if (layoutDataSync == null) {
        break missingId;
      }

      id = R.id.layoutTradingAbilityRating;
      RLinearLayout layoutTradingAbilityRating = ViewBindings.findChildViewById(rootView, id);
      if (layoutTradingAbilityRating == null) {
        break missingId;
      }

      // The declared type must match the class used in the layout for this id; the other typed
      // lookups follow the same rule.
      id = R.id.limitedScrollView;
      ScrollWatcherNestedScrollView limitedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (limitedScrollView == null) {
        break missingId;
      }

      id = R.id.scrollableHost;
      NestedScrollableHost scrollableHost = ViewBindings.findChildViewById(rootView, id);
      if (scrollableHost == null) {
        break missingId;
      }

      id = R.id.slideInterceptorView;
      ClickDetectView slideInterceptorView = ViewBindings.findChildViewById(rootView, id);
      if (slideInterceptorView == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      XStateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      // From here on the text views are looked up in the same alphabetical order as the fields. A
      // label and its value, such as tvAccountOpeningTime and tvAccountOpeningTimeValue, fail
      // independently.
      id = R.id.tvAccountNum;
      GoogleTextView tvAccountNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNum == null) {
        break missingId;
      }

      id = R.id.tvAccountOpeningTime;
      GoogleTextView tvAccountOpeningTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountOpeningTime == null) {
        break missingId;
      }

      id = R.id.tvAccountOpeningTimeValue;
      GoogleTextView tvAccountOpeningTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountOpeningTimeValue == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      GoogleTextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvBalanceValue;
      GoogleTextView tvBalanceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceValue == null) {
        break missingId;
      }

      id = R.id.tvClosedProfitLoss;
      GoogleTextView tvClosedProfitLoss = ViewBindings.findChildViewById(rootView, id);
      if (tvClosedProfitLoss == null) {
        break missingId;
      }

      id = R.id.tvClosedProfitLossValue;
      GoogleTextView tvClosedProfitLossValue = ViewBindings.findChildViewById(rootView, id);
      if (tvClosedProfitLossValue == null) {
        break missingId;
      }

      id = R.id.tvCreditAmount;
      GoogleTextView tvCreditAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditAmount == null) {
        break missingId;
      }

      id = R.id.tvCreditAmountValue;
      GoogleTextView tvCreditAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditAmountValue == null) {
        break missingId;
      }

      id = R.id.tvCumulativeProfit;
      GoogleTextView tvCumulativeProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvCumulativeProfit == null) {
        break missingId;
      }

      id = R.id.tvCumulativeProfitValue;
      GoogleTextView tvCumulativeProfitValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCumulativeProfitValue == null) {
        break missingId;
      }

      id = R.id.tvDepositCurrency;
      GoogleTextView tvDepositCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositCurrency == null) {
        break missingId;
      }

      id = R.id.tvDepositCurrencyValue;
      GoogleTextView tvDepositCurrencyValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositCurrencyValue == null) {
        break missingId;
      }

      // tvDisableTips is typed RTextView, unlike the GoogleTextView views around it, so the layout
      // must declare that class for this id.
      id = R.id.tvDisableTips;
      RTextView tvDisableTips = ViewBindings.findChildViewById(rootView, id);
      if (tvDisableTips == null) {
        break missingId;
      }

      id = R.id.tvHoldings;
      GoogleTextView tvHoldings = ViewBindings.findChildViewById(rootView, id);
      if (tvHoldings == null) {
        break missingId;
      }

      id = R.id.tvHoldingsValue;
      GoogleTextView tvHoldingsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHoldingsValue == null) {
        break missingId;
      }

      id = R.id.tvLeverage;
      GoogleTextView tvLeverage = ViewBindings.findChildViewById(rootView, id);
      if (tvLeverage == null) {
        break missingId;
      }

      id = R.id.tvLeverageValue;
      GoogleTextView tvLeverageValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLeverageValue == null) {
        break missingId;
      }

      id = R.id.tvMaxHistoricalDrawdown;
      GoogleTextView tvMaxHistoricalDrawdown = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxHistoricalDrawdown == null) {
        break missingId;
      }

      id = R.id.tvMaxHistoricalDrawdownValue;
      GoogleTextView tvMaxHistoricalDrawdownValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxHistoricalDrawdownValue == null) {
        break missingId;
      }

      id = R.id.tvNetValue;
      GoogleTextView tvNetValue = ViewBindings.findChildViewById(rootView, id);
      if (tvNetValue == null) {
        break missingId;
      }

      id = R.id.tvNetValueValue;
      GoogleTextView tvNetValueValue = ViewBindings.findChildViewById(rootView, id);
      if (tvNetValueValue == null) {
        break missingId;
      }

      // tvProfitStatistics and tvRating are the only GoogleRTextView lookups.
      id = R.id.tvProfitStatistics;
      GoogleRTextView tvProfitStatistics = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitStatistics == null) {
        break missingId;
      }

      id = R.id.tvRating;
      GoogleRTextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      id = R.id.tvTotalDeposit;
      GoogleTextView tvTotalDeposit = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDeposit == null) {
        break missingId;
      }

      id = R.id.tvTotalDepositValue;
      GoogleTextView tvTotalDepositValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDepositValue == null) {
        break missingId;
      }

      id = R.id.tvTotalWithdrawal;
      GoogleTextView tvTotalWithdrawal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalWithdrawal == null) {
        break missingId;
      }

      id = R.id.tvTotalWithdrawalValue;
      GoogleTextView tvTotalWithdrawalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalWithdrawalValue == null) {
        break missingId;
      }

      // The line views are looked up as plain View, so any view class under these ids passes the
      // implicit cast, and only absence causes a failure.
      id = R.id.viewBalanceLine;
      View viewBalanceLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBalanceLine == null) {
        break missingId;
      }

      id = R.id.viewCreditAmountLine;
      View viewCreditAmountLine = ViewBindings.findChildViewById(rootView, id);
      if (viewCreditAmountLine == null) {
        break missingId;
      }

      id = R.id.viewCumulativeProfitLine;
      View viewCumulativeProfitLine = ViewBindings.findChildViewById(rootView, id);
      if (viewCumulativeProfitLine == null) {
        break missingId;
      }

      id = R.id.viewHoldingsLine;
      View viewHoldingsLine = ViewBindings.findChildViewById(rootView, id);
      if (viewHoldingsLine == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewLineBottom;
      View viewLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewLineBottom == null) {
        break missingId;
      }

      id = R.id.viewOpeningTimeLine;
      View viewOpeningTimeLine = ViewBindings.findChildViewById(rootView, id);
      if (viewOpeningTimeLine == null) {
        break missingId;
      }

      // The typed cast here requires the layout to use NiuAccountTagsView for viewTags.
      id = R.id.viewTags;
      NiuAccountTagsView viewTags = ViewBindings.findChildViewById(rootView, id);
      if (viewTags == null) {
        break missingId;
      }

      id = R.id.viewTotalDepositLine;
      View viewTotalDepositLine = ViewBindings.findChildViewById(rootView, id);
      if (viewTotalDepositLine == null) {
        break missingId;
      }

      // The only lookup whose id differs in spelling from its field name.
      id = R.id.vp_content;
      ViewPager2 vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // Reached only when all 53 lookups returned non-null. The arguments must stay in the
      // constructor's parameter order, and the cast of rootView to FrameLayout happens here.
      return new ChatFragmentPersonalTradingAccountBinding((FrameLayout) rootView, clDataStatisticsBottom,
          clDataStatisticsTop, clHead, clRoot, fakeIndicator, icClose, indicator, ivRating,
          ivSelectAccount, layoutDataSync, layoutTradingAbilityRating, limitedScrollView,
          scrollableHost, slideInterceptorView, stateLayout, tvAccountNum, tvAccountOpeningTime,
          tvAccountOpeningTimeValue, tvBalance, tvBalanceValue, tvClosedProfitLoss,
          tvClosedProfitLossValue, tvCreditAmount, tvCreditAmountValue, tvCumulativeProfit,
          tvCumulativeProfitValue, tvDepositCurrency, tvDepositCurrencyValue, tvDisableTips,
          tvHoldings, tvHoldingsValue, tvLeverage, tvLeverageValue, tvMaxHistoricalDrawdown,
          tvMaxHistoricalDrawdownValue, tvNetValue, tvNetValueValue, tvProfitStatistics, tvRating,
          tvTotalDeposit, tvTotalDepositValue, tvTotalWithdrawal, tvTotalWithdrawalValue,
          viewBalanceLine, viewCreditAmountLine, viewCumulativeProfitLine, viewHoldingsLine,
          viewLine, viewLineBottom, viewOpeningTimeLine, viewTags, viewTotalDepositLine, vpContent);
    }
    // Turns the failing numeric id into its resource name for the message. This depends on id
    // still holding the value assigned just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resource name appended, so callers of bind and
    // inflate receive either a complete binding or this exception, never a binding with a missing
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
