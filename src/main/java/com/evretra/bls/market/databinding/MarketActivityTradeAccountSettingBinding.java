/*
 * Binds the views of the trade-account-setting layout to typed fields, so callers reach each
 * widget without their own findViewById calls. Either inflate overload inflates the layout
 * resource and hands its root to bind. bind can also be called directly on a view that is already
 * inflated. It looks up every required child by id in a fixed order and builds the instance
 * through the private constructor. If any lookup returns null, bind stops at that id and throws a
 * NullPointerException naming the missing resource, so no instance ever exists with a null field.
 */
package com.evretra.bls.market.databinding;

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

import com.evretra.bls.market.R;
import com.evretra.bls.market.account.settingprovider.view.TradeAccountSettingProviderView;
import com.evretra.bls.uilib.widget.GoogleEditText;
import com.evretra.bls.uilib.widget.GoogleRTextView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.SlideSettingView;
import com.evretra.bls.uilib.widget.statelayout.BLStateLayout;
import com.ruffian.library.widget.RConstraintLayout;

/**
 * Holds no mutable state: every field is final and set once by the constructor, so a binding stays
 * tied to the one view tree it was built from.
 */
public final class MarketActivityTradeAccountSettingBinding implements ViewBinding {
  /**
   * The view passed to bind, kept private and exposed through getRoot; bind casts it to
   * ConstraintLayout, so the layout's root must be that class or a subclass.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RConstraintLayout clTab;

  @NonNull
  public final GoogleEditText etPassword;

  @NonNull
  public final GoogleEditText etStrategy;

  @NonNull
  public final FrameLayout flActionbar;

  @NonNull
  public final AppCompatImageView ivPasswordShow;

  @NonNull
  public final AppCompatImageView ivPasswordTip;

  @NonNull
  public final LinearLayout llPasswordTitle;

  @NonNull
  public final BLStateLayout slBase;

  @NonNull
  public final BLStateLayout slPermission;

  @NonNull
  public final SlideSettingView ssvAccount;

  @NonNull
  public final SlideSettingView ssvComment;

  @NonNull
  public final SlideSettingView ssvOrderHistory;

  @NonNull
  public final SlideSettingView ssvOrderPosition;

  @NonNull
  public final SlideSettingView ssvReportMonth;

  @NonNull
  public final SlideSettingView ssvReportWeek;

  @NonNull
  public final GoogleRTextView tvBase;

  @NonNull
  public final GoogleRTextView tvNum;

  @NonNull
  public final GoogleTextView tvNumTitle;

  @NonNull
  public final GoogleRTextView tvPassword;

  @NonNull
  public final GoogleTextView tvPasswordWaring;

  @NonNull
  public final GoogleRTextView tvPermission;

  @NonNull
  public final GoogleTextView tvReadPwd;

  @NonNull
  public final GoogleTextView tvReportTitle;

  @NonNull
  public final GoogleRTextView tvServer;

  @NonNull
  public final GoogleTextView tvServerTitle;

  @NonNull
  public final GoogleTextView tvStrategyNum;

  @NonNull
  public final GoogleTextView tvStrategyTitle;

  @NonNull
  public final GoogleRTextView tvSureBase;

  @NonNull
  public final GoogleRTextView tvSurePermission;

  @NonNull
  public final GoogleTextView tvTradePwd;

  /**
   * Declared as plain View, so the lookup for this id accepts a view of any class and can fail
   * only when the view is absent, never on its type.
   */
  @NonNull
  public final View vClickAccount;

  @NonNull
  public final View vLineOrder;

  @NonNull
  public final View vLineReport;

  @NonNull
  public final View vPasswordLine;

  /**
   * The same view class is also looked up under the same id name in the provider-setting binding,
   * so both layouts carry this widget.
   */
  @NonNull
  public final TradeAccountSettingProviderView vSettingProvider;

  /**
   * Private, so bind is the only way to build an instance, which guarantees that every argument is
   * a non-null lookup result; the arguments are positional and must stay in the same order as the
   * call in bind.
   */
  private MarketActivityTradeAccountSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RConstraintLayout clTab, @NonNull GoogleEditText etPassword,
      @NonNull GoogleEditText etStrategy, @NonNull FrameLayout flActionbar,
      @NonNull AppCompatImageView ivPasswordShow, @NonNull AppCompatImageView ivPasswordTip,
      @NonNull LinearLayout llPasswordTitle, @NonNull BLStateLayout slBase,
      @NonNull BLStateLayout slPermission, @NonNull SlideSettingView ssvAccount,
      @NonNull SlideSettingView ssvComment, @NonNull SlideSettingView ssvOrderHistory,
      @NonNull SlideSettingView ssvOrderPosition, @NonNull SlideSettingView ssvReportMonth,
      @NonNull SlideSettingView ssvReportWeek, @NonNull GoogleRTextView tvBase,
      @NonNull GoogleRTextView tvNum, @NonNull GoogleTextView tvNumTitle,
      @NonNull GoogleRTextView tvPassword, @NonNull GoogleTextView tvPasswordWaring,
      @NonNull GoogleRTextView tvPermission, @NonNull GoogleTextView tvReadPwd,
      @NonNull GoogleTextView tvReportTitle, @NonNull GoogleRTextView tvServer,
      @NonNull GoogleTextView tvServerTitle, @NonNull GoogleTextView tvStrategyNum,
      @NonNull GoogleTextView tvStrategyTitle, @NonNull GoogleRTextView tvSureBase,
      @NonNull GoogleRTextView tvSurePermission, @NonNull GoogleTextView tvTradePwd,
      @NonNull View vClickAccount, @NonNull View vLineOrder, @NonNull View vLineReport,
      @NonNull View vPasswordLine, @NonNull TradeAccountSettingProviderView vSettingProvider) {
    this.rootView = rootView;
    this.clTab = clTab;
    this.etPassword = etPassword;
    this.etStrategy = etStrategy;
    this.flActionbar = flActionbar;
    this.ivPasswordShow = ivPasswordShow;
    this.ivPasswordTip = ivPasswordTip;
    this.llPasswordTitle = llPasswordTitle;
    this.slBase = slBase;
    this.slPermission = slPermission;
    this.ssvAccount = ssvAccount;
    this.ssvComment = ssvComment;
    this.ssvOrderHistory = ssvOrderHistory;
    this.ssvOrderPosition = ssvOrderPosition;
    this.ssvReportMonth = ssvReportMonth;
    this.ssvReportWeek = ssvReportWeek;
    this.tvBase = tvBase;
    this.tvNum = tvNum;
    this.tvNumTitle = tvNumTitle;
    this.tvPassword = tvPassword;
    this.tvPasswordWaring = tvPasswordWaring;
    this.tvPermission = tvPermission;
    this.tvReadPwd = tvReadPwd;
    this.tvReportTitle = tvReportTitle;
    this.tvServer = tvServer;
    this.tvServerTitle = tvServerTitle;
    this.tvStrategyNum = tvStrategyNum;
    this.tvStrategyTitle = tvStrategyTitle;
    this.tvSureBase = tvSureBase;
    this.tvSurePermission = tvSurePermission;
    this.tvTradePwd = tvTradePwd;
    this.vClickAccount = vClickAccount;
    this.vLineOrder = vLineOrder;
    this.vLineReport = vLineReport;
    this.vPasswordLine = vPasswordLine;
    this.vSettingProvider = vSettingProvider;
  }

  /**
   * Returns the same stored root on every call rather than doing a fresh lookup.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so nothing is attached and the root's layout parameters from the XML are not
   * resolved against any container.
   */
  @NonNull
  public static MarketActivityTradeAccountSettingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null; otherwise parent.addView throws a
   * NullPointerException after the layout has already been inflated.
   */
  @NonNull
  public static MarketActivityTradeAccountSettingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching, because with true
    // LayoutInflater would return the parent instead of the layout's root and bind would then
    // search the wrong view; passing parent still gives the root layout parameters suited to that
    // container.
    View root = inflater.inflate(R.layout.market_activity_trade_account_setting, parent, false);
    if (attachToParent) {
      // Attaching by hand keeps root pointing at the inflated layout, so the addView call and the
      // bind call below see the same view.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup goes through ViewBindings.findChildViewById, which searches the children of
   * rootView and not rootView itself, so an id set on the root does not satisfy a lookup.
   */
  @NonNull
  public static MarketActivityTradeAccountSettingBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so after a break it still holds the id that failed and the
    // message below can name it.
    int id;
    // The labeled block gives every lookup one shared exit: a null result breaks out to the throw,
    // while a full run returns from inside the block and never reaches it.
    missingId: {
      id = R.id.clTab;
      // The generic result is cast on assignment, so a view that exists under this id but has
      // another class throws ClassCastException here instead of taking the missing-id path.
      RConstraintLayout clTab = ViewBindings.findChildViewById(rootView, id);
      if (clTab == null) {
        break missingId;
      }

      id = R.id.etPassword;
      GoogleEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etStrategy;
      GoogleEditText etStrategy = ViewBindings.findChildViewById(rootView, id);
      if (etStrategy == null) {
        break missingId;
      }

      id = R.id.flActionbar;
      FrameLayout flActionbar = ViewBindings.findChildViewById(rootView, id);
      if (flActionbar == null) {
        break missingId;
      }

      id = R.id.ivPasswordShow;
      AppCompatImageView ivPasswordShow = ViewBindings.findChildViewById(rootView, id);
      if (ivPasswordShow == null) {
        break missingId;
      }

      id = R.id.ivPasswordTip;
      AppCompatImageView ivPasswordTip = ViewBindings.findChildViewById(rootView, id);
      if (ivPasswordTip == null) {
        break missingId;
      }

      id = R.id.llPasswordTitle;
      LinearLayout llPasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (llPasswordTitle == null) {
        break missingId;
      }

      id = R.id.slBase;
      BLStateLayout slBase = ViewBindings.findChildViewById(rootView, id);
      if (slBase == null) {
        break missingId;
      }

      id = R.id.slPermission;
      BLStateLayout slPermission = ViewBindings.findChildViewById(rootView, id);
      if (slPermission == null) {
        break missingId;
      }

      id = R.id.ssvAccount;
      SlideSettingView ssvAccount = ViewBindings.findChildViewById(rootView, id);
      if (ssvAccount == null) {
        break missingId;
      }

      id = R.id.ssvComment;
      SlideSettingView ssvComment = ViewBindings.findChildViewById(rootView, id);
      if (ssvComment == null) {
        break missingId;
      }

      id = R.id.ssvOrderHistory;
      SlideSettingView ssvOrderHistory = ViewBindings.findChildViewById(rootView, id);
      if (ssvOrderHistory == null) {
        break missingId;
      }

      id = R.id.ssvOrderPosition;
      SlideSettingView ssvOrderPosition = ViewBindings.findChildViewById(rootView, id);
      if (ssvOrderPosition == null) {
        break missingId;
      }

      id = R.id.ssvReportMonth;
      SlideSettingView ssvReportMonth = ViewBindings.findChildViewById(rootView, id);
      if (ssvReportMonth == null) {
        break missingId;
      }

      id = R.id.ssvReportWeek;
      SlideSettingView ssvReportWeek = ViewBindings.findChildViewById(rootView, id);
      if (ssvReportWeek == null) {
        break missingId;
      }

      id = R.id.tvBase;
      GoogleRTextView tvBase = ViewBindings.findChildViewById(rootView, id);
      if (tvBase == null) {
        break missingId;
      }

      id = R.id.tvNum;
      GoogleRTextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvNumTitle;
      GoogleTextView tvNumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNumTitle == null) {
        break missingId;
      }

      id = R.id.tvPassword;
      GoogleRTextView tvPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword == null) {
        break missingId;
      }

      id = R.id.tvPasswordWaring;
      GoogleTextView tvPasswordWaring = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordWaring == null) {
        break missingId;
      }

      id = R.id.tvPermission;
      GoogleRTextView tvPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvPermission == null) {
        break missingId;
      }

      // This id is in snake_case while most ids in this layout are camelCase, and the field
      // tvReadPwd uses the camelCase form, so searching the layout for the field name will not
      // find the id.
      id = R.id.tv_read_pwd;
      GoogleTextView tvReadPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvReadPwd == null) {
        break missingId;
      }

      id = R.id.tvReportTitle;
      GoogleTextView tvReportTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReportTitle == null) {
        break missingId;
      }

      id = R.id.tvServer;
      GoogleRTextView tvServer = ViewBindings.findChildViewById(rootView, id);
      if (tvServer == null) {
        break missingId;
      }

      id = R.id.tvServerTitle;
      GoogleTextView tvServerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvServerTitle == null) {
        break missingId;
      }

      id = R.id.tvStrategyNum;
      GoogleTextView tvStrategyNum = ViewBindings.findChildViewById(rootView, id);
      if (tvStrategyNum == null) {
        break missingId;
      }

      id = R.id.tvStrategyTitle;
      GoogleTextView tvStrategyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStrategyTitle == null) {
        break missingId;
      }

      id = R.id.tvSureBase;
      GoogleRTextView tvSureBase = ViewBindings.findChildViewById(rootView, id);
      if (tvSureBase == null) {
        break missingId;
      }

      id = R.id.tvSurePermission;
      GoogleRTextView tvSurePermission = ViewBindings.findChildViewById(rootView, id);
      if (tvSurePermission == null) {
        break missingId;
      }

      // The second snake_case id; its field is tvTradePwd, the same renaming as for tv_read_pwd
      // above.
      id = R.id.tv_trade_pwd;
      GoogleTextView tvTradePwd = ViewBindings.findChildViewById(rootView, id);
      if (tvTradePwd == null) {
        break missingId;
      }

      id = R.id.vClickAccount;
      View vClickAccount = ViewBindings.findChildViewById(rootView, id);
      if (vClickAccount == null) {
        break missingId;
      }

      id = R.id.vLineOrder;
      View vLineOrder = ViewBindings.findChildViewById(rootView, id);
      if (vLineOrder == null) {
        break missingId;
      }

      id = R.id.vLineReport;
      View vLineReport = ViewBindings.findChildViewById(rootView, id);
      if (vLineReport == null) {
        break missingId;
      }

      id = R.id.vPasswordLine;
      View vPasswordLine = ViewBindings.findChildViewById(rootView, id);
      if (vPasswordLine == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so only the first absent view is reported: if both
      // etStrategy and tvBase were missing, the message would name etStrategy and tvBase would
      // never be checked.
      id = R.id.vSettingProvider;
      TradeAccountSettingProviderView vSettingProvider = ViewBindings.findChildViewById(rootView, id);
      if (vSettingProvider == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout; the arguments
      // follow the constructor's parameter order one for one.
      return new MarketActivityTradeAccountSettingBinding((ConstraintLayout) rootView, clTab,
          etPassword, etStrategy, flActionbar, ivPasswordShow, ivPasswordTip, llPasswordTitle,
          slBase, slPermission, ssvAccount, ssvComment, ssvOrderHistory, ssvOrderPosition,
          ssvReportMonth, ssvReportWeek, tvBase, tvNum, tvNumTitle, tvPassword, tvPasswordWaring,
          tvPermission, tvReadPwd, tvReportTitle, tvServer, tvServerTitle, tvStrategyNum,
          tvStrategyTitle, tvSureBase, tvSurePermission, tvTradePwd, vClickAccount, vLineOrder,
          vLineReport, vPasswordLine, vSettingProvider);
    }
    // getResourceName returns the full form package:type/entry, so a missing clTab would be
    // reported as id/clTab after its package prefix.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
