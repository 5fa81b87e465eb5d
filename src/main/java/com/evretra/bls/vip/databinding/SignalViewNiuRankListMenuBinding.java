/*
 * Binds the signal_view_niu_rank_list_menu layout to typed fields, so callers reach its child
 * views without doing their own lookups. Both inflate overloads end in the three-argument one,
 * which inflates the layout and hands its root to bind. bind looks up 37 child ids below that root
 * in a fixed order and passes the results, with the root, to the private constructor. If any id
 * finds nothing, bind throws before a binding exists, so a constructed binding never holds a null
 * child. The fields are final and set once, and getRoot returns the ConstraintLayout that contains
 * them all.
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
import com.ruffian.library.widget.RView;

/**
 * Holds only references to views and keeps no other state, so anything a caller sets up on the
 * layout goes through these public fields.
 */
public final class SignalViewNiuRankListMenuBinding implements ViewBinding {
  /**
   * The layout's top view; bind casts whatever root it was given to ConstraintLayout, so this is
   * the same object the caller passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is the child found under the root by the id of the matching snake_case name,
   * for example accountAllChangeIcon from R.id.account_all_change_icon. Its declared type is the
   * type bind assigns to, so a layout that puts a different view class at that id fails with a
   * ClassCastException inside bind.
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

  /**
   * The big, same and small ConstraintLayouts go with the ivBigVs, ivSameVs and ivSmallVs images
   * and the vBig, vSame and vSmall RView pairs by name only. This class just stores them and
   * decides nothing about which one is shown.
   */
  @NonNull
  public final ConstraintLayout clAccountRatioBig;

  @NonNull
  public final ConstraintLayout clAccountRatioSame;

  @NonNull
  public final ConstraintLayout clAccountRatioSmall;

  @NonNull
  public final AppCompatImageView ivBigVs;

  @NonNull
  public final AppCompatImageView ivSameVs;

  @NonNull
  public final AppCompatImageView ivSmallVs;

  @NonNull
  public final LinearLayout positionLayout;

  @NonNull
  public final LinearLayout preferenceButton;

  @NonNull
  public final LinearLayout recommendedButton;

  @NonNull
  public final LinearLayout reportButton;

  /**
   * Declared as plain View, so whatever view class the layout has at rv_ratio_big1 binds with no
   * cast failure; callers that need a subclass must cast it themselves.
   */
  @NonNull
  public final View rvRatioBig1;

  /**
   * Like rvRatioBig1, typed as plain View with no class check.
   */
  @NonNull
  public final View rvRatioSmall1;

  @NonNull
  public final LinearLayout sentimentButton;

  @NonNull
  public final GoogleTextView tvRatioLoss;

  @NonNull
  public final GoogleTextView tvRatioLossTip;

  @NonNull
  public final GoogleTextView tvRatioProfit;

  @NonNull
  public final GoogleTextView tvRatioProfitTip;

  @NonNull
  public final RView vBigLeft;

  @NonNull
  public final RView vBigRight;

  @NonNull
  public final RView vSameLeft;

  @NonNull
  public final RView vSameRight;

  @NonNull
  public final RView vSmallLeft;

  @NonNull
  public final RView vSmallRight;

  @NonNull
  public final AppCompatImageView weekBg;

  /**
   * Typed as MirrorImageView, unlike the other image fields, which are AppCompatImageView; a plain
   * ImageView at week_flower1 would fail the cast in bind.
   */
  @NonNull
  public final MirrorImageView weekFlower1;

  @NonNull
  public final GoogleTextView weekTitle;

  /**
   * Private, so the only way to build a binding is through bind, which has already null-checked
   * every argument; the constructor only stores references and does no lookup of its own.
   */
  private SignalViewNiuRankListMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView accountAllChangeIcon,
      @NonNull GoogleTextView accountAllChangeText, @NonNull GoogleTextView accountAllText,
      @NonNull ConstraintLayout accountInfoCard, @NonNull LinearLayout accountInfoLayout,
      @NonNull AppCompatImageView accountLossChangeIcon,
      @NonNull GoogleTextView accountLossChangeText, @NonNull GoogleTextView accountLossText,
      @NonNull AppCompatImageView accountProfitChangeIcon,
      @NonNull GoogleTextView accountProfitChangeText, @NonNull GoogleTextView accountProfitText,
      @NonNull ConstraintLayout clAccountRatioBig, @NonNull ConstraintLayout clAccountRatioSame,
      @NonNull ConstraintLayout clAccountRatioSmall, @NonNull AppCompatImageView ivBigVs,
      @NonNull AppCompatImageView ivSameVs, @NonNull AppCompatImageView ivSmallVs,
      @NonNull LinearLayout positionLayout, @NonNull LinearLayout preferenceButton,
      @NonNull LinearLayout recommendedButton, @NonNull LinearLayout reportButton,
      @NonNull View rvRatioBig1, @NonNull View rvRatioSmall1, @NonNull LinearLayout sentimentButton,
      @NonNull GoogleTextView tvRatioLoss, @NonNull GoogleTextView tvRatioLossTip,
      @NonNull GoogleTextView tvRatioProfit, @NonNull GoogleTextView tvRatioProfitTip,
      @NonNull RView vBigLeft, @NonNull RView vBigRight, @NonNull RView vSameLeft,
      @NonNull RView vSameRight, @NonNull RView vSmallLeft, @NonNull RView vSmallRight,
      @NonNull AppCompatImageView weekBg, @NonNull MirrorImageView weekFlower1,
      @NonNull GoogleTextView weekTitle) {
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
    this.clAccountRatioBig = clAccountRatioBig;
    this.clAccountRatioSame = clAccountRatioSame;
    this.clAccountRatioSmall = clAccountRatioSmall;
    this.ivBigVs = ivBigVs;
    this.ivSameVs = ivSameVs;
    this.ivSmallVs = ivSmallVs;
    this.positionLayout = positionLayout;
    this.preferenceButton = preferenceButton;
    this.recommendedButton = recommendedButton;
    this.reportButton = reportButton;
    this.rvRatioBig1 = rvRatioBig1;
    this.rvRatioSmall1 = rvRatioSmall1;
    this.sentimentButton = sentimentButton;
    this.tvRatioLoss = tvRatioLoss;
    this.tvRatioLossTip = tvRatioLossTip;
    this.tvRatioProfit = tvRatioProfit;
    this.tvRatioProfitTip = tvRatioProfitTip;
    this.vBigLeft = vBigLeft;
    this.vBigRight = vBigRight;
    this.vSameLeft = vSameLeft;
    this.vSameRight = vSameRight;
    this.vSmallLeft = vSmallLeft;
    this.vSmallRight = vSmallRight;
    this.weekBg = weekBg;
    this.weekFlower1 = weekFlower1;
    this.weekTitle = weekTitle;
  }

  /**
   * Returns the same root on every call. Because inflation never attaches, this is the layout's
   * own top view and never the parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes produce no LayoutParams until the
   * caller adds the view to a container.
   */
  @NonNull
  public static SignalViewNiuRankListMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false. With true, LayoutInflater.inflate would return the
   * parent instead of the new root, and bind would then search the wrong view. Passing the parent
   * still lets the inflater build LayoutParams of the parent's type from the root's layout_
   * attributes.
   */
  @NonNull
  public static SignalViewNiuRankListMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.signal_view_niu_rank_list_menu, parent, false);
    // Attaching is done by hand after inflating; a null parent with attachToParent true throws
    // NullPointerException here, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind can still throw here if the inflated layout lacks one of the expected ids.
    return bind(root);
  }

  /**
   * Works on any view, not only one from inflate, as long as it is a ConstraintLayout and has
   * every expected id below it. Each child is fetched with ViewBindings.findChildViewById and
   * checked for null at once. The first null ends the search, so later ids are never looked up.
   */
  @NonNull
  public static SignalViewNiuRankListMenuBinding bind(@NonNull View rootView) {
    // On the first missing child, breaks out with its id for the error message.
    int id;
    // Every path that finds all children returns from inside this block. Reaching the code after
    // it means id holds the id whose lookup came back null.
    missingId: {
      // The order of these lookups decides which id the error names. For example, if both week_bg
      // and week_title are absent, week_bg is checked first and is the only one reported.
      id = R.id.account_all_change_icon;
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

      id = R.id.iv_big_vs;
      AppCompatImageView ivBigVs = ViewBindings.findChildViewById(rootView, id);
      if (ivBigVs == null) {
        break missingId;
      }

      id = R.id.iv_same_vs;
      AppCompatImageView ivSameVs = ViewBindings.findChildViewById(rootView, id);
      if (ivSameVs == null) {
        break missingId;
      }

      id = R.id.iv_small_vs;
      AppCompatImageView ivSmallVs = ViewBindings.findChildViewById(rootView, id);
      if (ivSmallVs == null) {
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

      id = R.id.tv_ratio_loss;
      GoogleTextView tvRatioLoss = ViewBindings.findChildViewById(rootView, id);
      if (tvRatioLoss == null) {
        break missingId;
      }

      id = R.id.tv_ratio_loss_tip;
      GoogleTextView tvRatioLossTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRatioLossTip == null) {
        break missingId;
      }

      id = R.id.tv_ratio_profit;
      GoogleTextView tvRatioProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvRatioProfit == null) {
        break missingId;
      }

      id = R.id.tv_ratio_profit_tip;
      GoogleTextView tvRatioProfitTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRatioProfitTip == null) {
        break missingId;
      }

      id = R.id.v_big_left;
      RView vBigLeft = ViewBindings.findChildViewById(rootView, id);
      if (vBigLeft == null) {
        break missingId;
      }

      id = R.id.v_big_right;
      RView vBigRight = ViewBindings.findChildViewById(rootView, id);
      if (vBigRight == null) {
        break missingId;
      }

      id = R.id.v_same_left;
      RView vSameLeft = ViewBindings.findChildViewById(rootView, id);
      if (vSameLeft == null) {
        break missingId;
      }

      id = R.id.v_same_right;
      RView vSameRight = ViewBindings.findChildViewById(rootView, id);
      if (vSameRight == null) {
        break missingId;
      }

      id = R.id.v_small_left;
      RView vSmallLeft = ViewBindings.findChildViewById(rootView, id);
      if (vSmallLeft == null) {
        break missingId;
      }

      id = R.id.v_small_right;
      RView vSmallRight = ViewBindings.findChildViewById(rootView, id);
      if (vSmallRight == null) {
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

      // The cast to ConstraintLayout comes only after all lookups. A root of another class that
      // has every id present therefore ends in a ClassCastException here, not in the missing-view
      // error.
      return new SignalViewNiuRankListMenuBinding((ConstraintLayout) rootView, accountAllChangeIcon,
          accountAllChangeText, accountAllText, accountInfoCard, accountInfoLayout,
          accountLossChangeIcon, accountLossChangeText, accountLossText, accountProfitChangeIcon,
          accountProfitChangeText, accountProfitText, clAccountRatioBig, clAccountRatioSame,
          clAccountRatioSmall, ivBigVs, ivSameVs, ivSmallVs, positionLayout, preferenceButton,
          recommendedButton, reportButton, rvRatioBig1, rvRatioSmall1, sentimentButton,
          tvRatioLoss, tvRatioLossTip, tvRatioProfit, tvRatioProfitTip, vBigLeft, vBigRight,
          vSameLeft, vSameRight, vSmallLeft, vSmallRight, weekBg, weekFlower1, weekTitle);
    }
    // getResourceName gives the full name in package:type/entry form, ending in something like
    // id/week_title, so the message names the view rather than printing its number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child surfaces once, at bind time and with its name, instead of as a null field
    // used later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
