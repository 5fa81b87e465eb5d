/*
 * Holds typed references to the views of the signal_include_niu_rank_list_menu layout, whose root
 * is a ConstraintLayout. Callers either inflate the layout through one of the two inflate
 * overloads, both of which end in bind, or pass an already inflated root straight to bind. bind
 * resolves each child id in a fixed order and builds the instance only when all of them are found;
 * otherwise it throws, naming the first absent id. Once built, the instance never changes its
 * references.
 */
package com.evretra.bls.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.utils.MirrorImageView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.vip.R;

/**
 * Implements ViewBinding so generic code can reach the layout root through getRoot; every public
 * field is final and non-null once bind has returned an instance.
 */
public final class SignalIncludeNiuRankListMenuBinding implements ViewBinding {
  /**
   * The view bind received, cast to ConstraintLayout; it is never looked up by id and is reachable
   * from outside only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The all, loss and profit groups each bind an icon, a change text and a value text; bind
   * requires all nine, so removing any of them from the layout makes bind throw.
   */
  @NonNull
  public final AppCompatImageView accountAllChangeIcon;

  @NonNull
  public final GoogleTextView accountAllChangeText;

  @NonNull
  public final GoogleTextView accountAllText;

  @NonNull
  public final ConstraintLayout accountInfoCard;

  @NonNull
  public final LinearLayout accountInfoLayout;

  @NonNull
  public final AppCompatImageView accountLossChangeIcon;

  @NonNull
  public final GoogleTextView accountLossChangeText;

  @NonNull
  public final GoogleTextView accountLossText;

  @NonNull
  public final AppCompatImageView accountProfitChangeIcon;

  @NonNull
  public final GoogleTextView accountProfitChangeText;

  @NonNull
  public final GoogleTextView accountProfitText;

  @NonNull
  public final GoogleTextView accountRatioLoss;

  @NonNull
  public final GoogleTextView accountRatioProfit;

  @NonNull
  public final ConstraintLayout clAccountRatioBig;

  @NonNull
  public final ConstraintLayout clAccountRatioSame;

  @NonNull
  public final ConstraintLayout clAccountRatioSmall;

  @NonNull
  public final LinearLayout positionLayout;

  @NonNull
  public final LinearLayout preferenceButton;

  @NonNull
  public final LinearLayout recommendedButton;

  @NonNull
  public final LinearLayout reportButton;

  /**
   * Typed as plain View, so callers get only View methods unless they cast it themselves.
   */
  @NonNull
  public final View rvRatioBig1;

  @NonNull
  public final View rvRatioSmall1;

  @NonNull
  public final LinearLayout sentimentButton;

  @NonNull
  public final AppCompatImageView weekBg;

  @NonNull
  public final MirrorImageView weekFlower1;

  @NonNull
  public final GoogleTextView weekTitle;

  /**
   * Private so instances come only from bind, which has already checked every argument for null;
   * the constructor just stores the references.
   */
  private SignalIncludeNiuRankListMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView accountAllChangeIcon,
      @NonNull GoogleTextView accountAllChangeText, @NonNull GoogleTextView accountAllText,
      @NonNull ConstraintLayout accountInfoCard, @NonNull LinearLayout accountInfoLayout,
      @NonNull AppCompatImageView accountLossChangeIcon,
      @NonNull GoogleTextView accountLossChangeText, @NonNull GoogleTextView accountLossText,
      @NonNull AppCompatImageView accountProfitChangeIcon,
      @NonNull GoogleTextView accountProfitChangeText, @NonNull GoogleTextView accountProfitText,
      @NonNull GoogleTextView accountRatioLoss, @NonNull GoogleTextView accountRatioProfit,
      @NonNull ConstraintLayout clAccountRatioBig, @NonNull ConstraintLayout clAccountRatioSame,
      @NonNull ConstraintLayout clAccountRatioSmall, @NonNull LinearLayout positionLayout,
      @NonNull LinearLayout preferenceButton, @NonNull LinearLayout recommendedButton,
      @NonNull LinearLayout reportButton, @NonNull View rvRatioBig1, @NonNull View rvRatioSmall1,
      @NonNull LinearLayout sentimentButton, @NonNull AppCompatImageView weekBg,
      @NonNull MirrorImageView weekFlower1, @NonNull GoogleTextView weekTitle) {
    this.rootView = rootView;
    this.accountAllChangeIcon = accountAllChangeIcon;
    this.accountAllChangeText = accountAllChangeText;
    this.accountAllText = accountAllText;
    this.accountInfoCard = accountInfoCard;
    this.accountInfoLayout = accountInfoLayout;
    this.accountLossChangeIcon = accountLossChangeIcon;
    this.accountLossChangeText = accountLossChangeText;
    this.accountLossText = accountLossText;
    this.accountProfitChangeIcon = accountProfitChangeIcon;
    this.accountProfitChangeText = accountProfitChangeText;
    this.accountProfitText = accountProfitText;
    this.accountRatioLoss = accountRatioLoss;
    this.accountRatioProfit = accountRatioProfit;
    this.clAccountRatioBig = clAccountRatioBig;
    this.clAccountRatioSame = clAccountRatioSame;
    this.clAccountRatioSmall = clAccountRatioSmall;
    this.positionLayout = positionLayout;
    this.preferenceButton = preferenceButton;
    this.recommendedButton = recommendedButton;
    this.reportButton = reportButton;
    this.rvRatioBig1 = rvRatioBig1;
    this.rvRatioSmall1 = rvRatioSmall1;
    this.sentimentButton = sentimentButton;
    this.weekBg = weekBg;
    this.weekFlower1 = weekFlower1;
    this.weekTitle = weekTitle;
  }

  /**
   * Returns the same ConstraintLayout passed to bind, which is also what inflate added to the
   * parent when attachToParent was true.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes get no LayoutParams from a parent
   * and nothing is attached; the caller must add getRoot to a container itself.
   */
  @NonNull
  public static SignalIncludeNiuRankListMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignalIncludeNiuRankListMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build LayoutParams from the root's layout
    // attributes, but attaching is always deferred by passing false and done below only when
    // asked.
    View root = inflater.inflate(R.layout.signal_include_niu_rank_list_menu, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a required child is missing, the root has already been
    // added to parent when bind throws.
    return bind(root);
  }

  /**
   * Accepts any root whose hierarchy contains the expected ids, such as one inflated elsewhere;
   * the root itself must be a ConstraintLayout or the final cast throws ClassCastException.
   */
  @NonNull
  public static SignalIncludeNiuRankListMenuBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id that failed,
    // which the error message then names.
    int id;
    // Each lookup below breaks out of this block on the first null, so later ids are not checked
    // and, with several views missing, only the earliest in this order is reported. For example,
    // if both report_button and week_title are absent, the exception names report_button.
    missingId: {
      id = R.id.account_all_change_icon;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when nothing matches. Its generic result is cast to the variable's type, so a view
      // with this id but another class fails here with ClassCastException rather than null.
      AppCompatImageView accountAllChangeIcon = ViewBindings.findChildViewById(rootView, id);
      if (accountAllChangeIcon == null) {
        break missingId;
      }

      id = R.id.account_all_change_text;
      GoogleTextView accountAllChangeText = ViewBindings.findChildViewById(rootView, id);
      if (accountAllChangeText == null) {
        break missingId;
      }

      id = R.id.account_all_text;
      GoogleTextView accountAllText = ViewBindings.findChildViewById(rootView, id);
      if (accountAllText == null) {
        break missingId;
      }

      id = R.id.account_info_card;
      ConstraintLayout accountInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (accountInfoCard == null) {
        break missingId;
      }

      id = R.id.account_info_layout;
      LinearLayout accountInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountInfoLayout == null) {
        break missingId;
      }

      id = R.id.account_loss_change_icon;
      AppCompatImageView accountLossChangeIcon = ViewBindings.findChildViewById(rootView, id);
      if (accountLossChangeIcon == null) {
        break missingId;
      }

      id = R.id.account_loss_change_text;
      GoogleTextView accountLossChangeText = ViewBindings.findChildViewById(rootView, id);
      if (accountLossChangeText == null) {
        break missingId;
      }

      id = R.id.account_loss_text;
      GoogleTextView accountLossText = ViewBindings.findChildViewById(rootView, id);
      if (accountLossText == null) {
        break missingId;
      }

      id = R.id.account_profit_change_icon;
      AppCompatImageView accountProfitChangeIcon = ViewBindings.findChildViewById(rootView, id);
      if (accountProfitChangeIcon == null) {
        break missingId;
      }

      id = R.id.account_profit_change_text;
      GoogleTextView accountProfitChangeText = ViewBindings.findChildViewById(rootView, id);
      if (accountProfitChangeText == null) {
        break missingId;
      }

      id = R.id.account_profit_text;
      GoogleTextView accountProfitText = ViewBindings.findChildViewById(rootView, id);
      if (accountProfitText == null) {
        break missingId;
      }

      id = R.id.account_ratio_loss;
      GoogleTextView accountRatioLoss = ViewBindings.findChildViewById(rootView, id);
      if (accountRatioLoss == null) {
        break missingId;
      }

      id = R.id.account_ratio_profit;
      GoogleTextView accountRatioProfit = ViewBindings.findChildViewById(rootView, id);
      if (accountRatioProfit == null) {
        break missingId;
      }

      id = R.id.cl_account_ratio_big;
      ConstraintLayout clAccountRatioBig = ViewBindings.findChildViewById(rootView, id);
      if (clAccountRatioBig == null) {
        break missingId;
      }

      id = R.id.cl_account_ratio_same;
      ConstraintLayout clAccountRatioSame = ViewBindings.findChildViewById(rootView, id);
      if (clAccountRatioSame == null) {
        break missingId;
      }

      id = R.id.cl_account_ratio_small;
      ConstraintLayout clAccountRatioSmall = ViewBindings.findChildViewById(rootView, id);
      if (clAccountRatioSmall == null) {
        break missingId;
      }

      id = R.id.position_layout;
      LinearLayout positionLayout = ViewBindings.findChildViewById(rootView, id);
      if (positionLayout == null) {
        break missingId;
      }

      id = R.id.preference_button;
      LinearLayout preferenceButton = ViewBindings.findChildViewById(rootView, id);
      if (preferenceButton == null) {
        break missingId;
      }

      id = R.id.recommended_button;
      LinearLayout recommendedButton = ViewBindings.findChildViewById(rootView, id);
      if (recommendedButton == null) {
        break missingId;
      }

      id = R.id.report_button;
      LinearLayout reportButton = ViewBindings.findChildViewById(rootView, id);
      if (reportButton == null) {
        break missingId;
      }

      id = R.id.rv_ratio_big1;
      // Looked up as plain View, so any view class carrying this id is accepted.
      View rvRatioBig1 = ViewBindings.findChildViewById(rootView, id);
      if (rvRatioBig1 == null) {
        break missingId;
      }

      id = R.id.rv_ratio_small1;
      View rvRatioSmall1 = ViewBindings.findChildViewById(rootView, id);
      if (rvRatioSmall1 == null) {
        break missingId;
      }

      id = R.id.sentiment_button;
      LinearLayout sentimentButton = ViewBindings.findChildViewById(rootView, id);
      if (sentimentButton == null) {
        break missingId;
      }

      id = R.id.week_bg;
      AppCompatImageView weekBg = ViewBindings.findChildViewById(rootView, id);
      if (weekBg == null) {
        break missingId;
      }

      id = R.id.week_flower1;
      MirrorImageView weekFlower1 = ViewBindings.findChildViewById(rootView, id);
      if (weekFlower1 == null) {
        break missingId;
      }

      id = R.id.week_title;
      GoogleTextView weekTitle = ViewBindings.findChildViewById(rootView, id);
      if (weekTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast is the point where a root of any other
      // type fails.
      return new SignalIncludeNiuRankListMenuBinding((ConstraintLayout) rootView,
          accountAllChangeIcon, accountAllChangeText, accountAllText, accountInfoCard,
          accountInfoLayout, accountLossChangeIcon, accountLossChangeText, accountLossText,
          accountProfitChangeIcon, accountProfitChangeText, accountProfitText, accountRatioLoss,
          accountRatioProfit, clAccountRatioBig, clAccountRatioSame, clAccountRatioSmall,
          positionLayout, preferenceButton, recommendedButton, reportButton, rvRatioBig1,
          rvRatioSmall1, sentimentButton, weekBg, weekFlower1, weekTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry form so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partially bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
