/*
 * Binds the market_fragment_forex_basic layout to typed fields. The root is a BLStateLayout that
 * also serves as stateLayout. Below it are a NestedScrollView, a content ConstraintLayout, and six
 * title text views paired by name with column or indicator views, plus an arrow and a help icon,
 * each with its own separate click view. inflate creates the tree and hands the root to bind. bind
 * finds eighteen children in id-name order and throws naming the first one it cannot find, so a
 * binding exists only when every field is non-null.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.market.detail.main.v2.view.basic.Basic2ColumnsView;
import com.evretra.bls.market.detail.main.v2.view.basic.Basic3ColumnsView;
import com.evretra.bls.market.detail.main.v2.view.basic.Basic4ColumnsView;
import com.evretra.bls.market.detail.main.v2.view.basic.BasicIndicatorView;
import com.evretra.bls.uilib.utils.MirrorImageView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.statelayout.BLStateLayout;

public final class MarketFragmentForexBasicBinding implements ViewBinding {
  /**
   * Same object as stateLayout; getRoot returns it with its BLStateLayout type.
   */
  @NonNull
  private final BLStateLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  /**
   * Field types must match the layout's view classes. findChildViewById's result is cast on
   * assignment in bind, so a mismatch throws ClassCastException there.
   */
  @NonNull
  public final Basic2ColumnsView forexBasicCurrencyPolicy;

  @NonNull
  public final GoogleTextView forexBasicCurrencyPolicyTitle;

  @NonNull
  public final BasicIndicatorView forexBasicIndicator;

  @NonNull
  public final MirrorImageView forexBasicIndicatorArrow;

  /**
   * Only its id is required, so any View subclass in the layout satisfies this field.
   */
  @NonNull
  public final View forexBasicIndicatorArrowClick;

  @NonNull
  public final GoogleTextView forexBasicIndicatorTitle;

  @NonNull
  public final Basic4ColumnsView forexBasicIssuerRating;

  @NonNull
  public final AppCompatImageView forexBasicIssuerRatingHelp;

  /**
   * Like the indicator arrow's click view, it is looked up separately from the icon it sits with,
   * and both must exist.
   */
  @NonNull
  public final View forexBasicIssuerRatingHelpClick;

  @NonNull
  public final GoogleTextView forexBasicIssuerRatingTitle;

  @NonNull
  public final Basic3ColumnsView forexBasicNationalDebt;

  @NonNull
  public final GoogleTextView forexBasicNationalDebtTitle;

  @NonNull
  public final Basic2ColumnsView forexBasicPairPrice;

  @NonNull
  public final GoogleTextView forexBasicPairPriceTitle;

  @NonNull
  public final Basic3ColumnsView forexBasicPolicyRate;

  @NonNull
  public final GoogleTextView forexBasicPolicyRateTitle;

  @NonNull
  public final NestedScrollView forexBasicScrollView;

  /**
   * Set from the root in bind, not by a child lookup.
   */
  @NonNull
  public final BLStateLayout stateLayout;

  /**
   * Private and called only from bind, after all lookups succeed, so no instance has a null field.
   */
  private MarketFragmentForexBasicBinding(@NonNull BLStateLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull Basic2ColumnsView forexBasicCurrencyPolicy,
      @NonNull GoogleTextView forexBasicCurrencyPolicyTitle,
      @NonNull BasicIndicatorView forexBasicIndicator,
      @NonNull MirrorImageView forexBasicIndicatorArrow, @NonNull View forexBasicIndicatorArrowClick,
      @NonNull GoogleTextView forexBasicIndicatorTitle,
      @NonNull Basic4ColumnsView forexBasicIssuerRating,
      @NonNull AppCompatImageView forexBasicIssuerRatingHelp,
      @NonNull View forexBasicIssuerRatingHelpClick,
      @NonNull GoogleTextView forexBasicIssuerRatingTitle,
      @NonNull Basic3ColumnsView forexBasicNationalDebt,
      @NonNull GoogleTextView forexBasicNationalDebtTitle,
      @NonNull Basic2ColumnsView forexBasicPairPrice,
      @NonNull GoogleTextView forexBasicPairPriceTitle,
      @NonNull Basic3ColumnsView forexBasicPolicyRate,
      @NonNull GoogleTextView forexBasicPolicyRateTitle,
      @NonNull NestedScrollView forexBasicScrollView, @NonNull BLStateLayout stateLayout) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.forexBasicCurrencyPolicy = forexBasicCurrencyPolicy;
    this.forexBasicCurrencyPolicyTitle = forexBasicCurrencyPolicyTitle;
    this.forexBasicIndicator = forexBasicIndicator;
    this.forexBasicIndicatorArrow = forexBasicIndicatorArrow;
    this.forexBasicIndicatorArrowClick = forexBasicIndicatorArrowClick;
    this.forexBasicIndicatorTitle = forexBasicIndicatorTitle;
    this.forexBasicIssuerRating = forexBasicIssuerRating;
    this.forexBasicIssuerRatingHelp = forexBasicIssuerRatingHelp;
    this.forexBasicIssuerRatingHelpClick = forexBasicIssuerRatingHelpClick;
    this.forexBasicIssuerRatingTitle = forexBasicIssuerRatingTitle;
    this.forexBasicNationalDebt = forexBasicNationalDebt;
    this.forexBasicNationalDebtTitle = forexBasicNationalDebtTitle;
    this.forexBasicPairPrice = forexBasicPairPrice;
    this.forexBasicPairPriceTitle = forexBasicPairPriceTitle;
    this.forexBasicPolicyRate = forexBasicPolicyRate;
    this.forexBasicPolicyRateTitle = forexBasicPolicyRateTitle;
    this.forexBasicScrollView = forexBasicScrollView;
    this.stateLayout = stateLayout;
  }

  @Override
  @NonNull
  public BLStateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketFragmentForexBasicBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attach false, so the root gets no parent layout params and is not
    // added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketFragmentForexBasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.market_fragment_forex_basic, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws. Adding after
    // inflation keeps root as the layout's own root for bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketFragmentForexBasicBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before its lookup. For example, if the first three views are found but
    // forex_basic_indicator is absent, the break leaves id as R.id.forex_basic_indicator, and the
    // later fourteen lookups never run.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.forex_basic_currency_policy;
      Basic2ColumnsView forexBasicCurrencyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (forexBasicCurrencyPolicy == null) {
        break missingId;
      }

      id = R.id.forex_basic_currency_policy_title;
      GoogleTextView forexBasicCurrencyPolicyTitle = ViewBindings.findChildViewById(rootView, id);
      if (forexBasicCurrencyPolicyTitle == null) {
        break missingId;
      }

      id = R.id.forex_basic_indicator;
      BasicIndicatorView forexBasicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (forexBasicIndicator == null) {
        break missingId;
      }

      id = R.id.forex_basic_indicator_arrow;
      // MirrorImageView comes from the widget library; any other class under this id fails the
      // cast on assignment.
      MirrorImageView forexBasicIndicatorArrow = ViewBindings.findChildViewById(rootView, id);
      if (forexBasicIndicatorArrow == null) {
        break missingId;
      }

      id = R.id.forex_basic_indicator_arrow_click;
      View forexBasicIndicatorArrowClick = ViewBindings.findChildViewById(rootView, id);
      if (forexBasicIndicatorArrowClick == null) {
        break missingId;
      }

      id = R.id.forex_basic_indicator_title;
      GoogleTextView forexBasicIndicatorTitle = ViewBindings.findChildViewById(rootView, id);
      if (forexBasicIndicatorTitle == null) {
        break missingId;
      }

      id = R.id.forex_basic_issuer_rating;
      Basic4ColumnsView forexBasicIssuerRating = ViewBindings.findChildViewById(rootView, id);
      if (forexBasicIssuerRating == null) {
        break missingId;
      }

      id = R.id.forex_basic_issuer_rating_help;
      // The help icon and its click view are two distinct ids, so removing either one from the
      // layout makes bind throw.
      AppCompatImageView forexBasicIssuerRatingHelp = ViewBindings.findChildViewById(rootView, id);
      if (forexBasicIssuerRatingHelp == null) {
        break missingId;
      }

      id = R.id.forex_basic_issuer_rating_help_click;
      View forexBasicIssuerRatingHelpClick = ViewBindings.findChildViewById(rootView, id);
      if (forexBasicIssuerRatingHelpClick == null) {
        break missingId;
      }

      id = R.id.forex_basic_issuer_rating_title;
      GoogleTextView forexBasicIssuerRatingTitle = ViewBindings.findChildViewById(rootView, id);
      if (forexBasicIssuerRatingTitle == null) {
        break missingId;
      }

      id = R.id.forex_basic_national_debt;
      Basic3ColumnsView forexBasicNationalDebt = ViewBindings.findChildViewById(rootView, id);
      if (forexBasicNationalDebt == null) {
        break missingId;
      }

      id = R.id.forex_basic_national_debt_title;
      GoogleTextView forexBasicNationalDebtTitle = ViewBindings.findChildViewById(rootView, id);
      if (forexBasicNationalDebtTitle == null) {
        break missingId;
      }

      id = R.id.forex_basic_pair_price;
      Basic2ColumnsView forexBasicPairPrice = ViewBindings.findChildViewById(rootView, id);
      if (forexBasicPairPrice == null) {
        break missingId;
      }

      id = R.id.forex_basic_pair_price_title;
      GoogleTextView forexBasicPairPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (forexBasicPairPriceTitle == null) {
        break missingId;
      }

      id = R.id.forex_basic_policy_rate;
      Basic3ColumnsView forexBasicPolicyRate = ViewBindings.findChildViewById(rootView, id);
      if (forexBasicPolicyRate == null) {
        break missingId;
      }

      id = R.id.forex_basic_policy_rate_title;
      GoogleTextView forexBasicPolicyRateTitle = ViewBindings.findChildViewById(rootView, id);
      if (forexBasicPolicyRateTitle == null) {
        break missingId;
      }

      id = R.id.forex_basic_scroll_view;
      // The scroll view is the last lookup, so a failure here means all seventeen earlier views
      // were found.
      NestedScrollView forexBasicScrollView = ViewBindings.findChildViewById(rootView, id);
      if (forexBasicScrollView == null) {
        break missingId;
      }

      // This cast runs after all eighteen lookups. A root that is not a BLStateLayout throws
      // ClassCastException, not the missing-view exception.
      BLStateLayout stateLayout = (BLStateLayout) rootView;

      // Arguments follow the constructor's order exactly; the root is passed twice, as rootView
      // and as stateLayout.
      return new MarketFragmentForexBasicBinding((BLStateLayout) rootView, clContent,
          forexBasicCurrencyPolicy, forexBasicCurrencyPolicyTitle, forexBasicIndicator,
          forexBasicIndicatorArrow, forexBasicIndicatorArrowClick, forexBasicIndicatorTitle,
          forexBasicIssuerRating, forexBasicIssuerRatingHelp, forexBasicIssuerRatingHelpClick,
          forexBasicIssuerRatingTitle, forexBasicNationalDebt, forexBasicNationalDebtTitle,
          forexBasicPairPrice, forexBasicPairPriceTitle, forexBasicPolicyRate,
          forexBasicPolicyRateTitle, forexBasicScrollView, stateLayout);
    }
    // Only reachable by a break, so id holds the first failed id; the message carries its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
