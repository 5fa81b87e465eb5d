/*
 * Gives typed access to the child views of an inflated signal_item_recommend_user layout,
 * following the same inflate-then-bind path as the other binding. The two inflate overloads
 * inflate the layout and hand its root to bind, and bind can also be called directly on an
 * existing root. bind checks twenty ids one after another and stores the found views, with the
 * root, in an instance that never changes afterwards. If any id is missing, bind throws, and no
 * partly filled instance ever exists. Several fields use view classes from the uilib module or an
 * external widget library, and each lookup requires the layout to use exactly those classes.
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

import com.evretra.bls.uilib.niu.view.NiuAccountAvatarView;
import com.evretra.bls.uilib.widget.BrokerIconView;
import com.evretra.bls.uilib.widget.GoogleRTextView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.vip.R;
import com.ruffian.library.widget.RImageView;

public final class SignalItemRecommendUserBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the passed root to ConstraintLayout, so the layout's
   * top view must be that class or a subclass.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView accountType;

  @NonNull
  public final BrokerIconView brokerIcon;

  /**
   * Typed as RImageView, so the view under iv_flag_r must be of that class or a subclass, or the
   * lookup in bind throws ClassCastException.
   */
  @NonNull
  public final RImageView ivFlagR;

  @NonNull
  public final View line1;

  /**
   * Declared here as LinearLayout, while the other binding's llPw is a ConstraintLayout. Both are
   * looked up with the same R.id.ll_pw, so only the layout decides which type applies.
   */
  @NonNull
  public final LinearLayout llPw;

  @NonNull
  public final GoogleTextView serialNumber;

  @NonNull
  public final GoogleTextView trackingOrder;

  @NonNull
  public final GoogleTextView tvAccountErrorTips;

  @NonNull
  public final GoogleTextView tvErrorTips;

  @NonNull
  public final GoogleTextView tvMaxRevoke;

  @NonNull
  public final GoogleTextView tvMaxRevokeTitle;

  @NonNull
  public final GoogleTextView tvName;

  @NonNull
  public final GoogleTextView tvProfit;

  @NonNull
  public final GoogleTextView tvProfitLossRatio;

  @NonNull
  public final GoogleTextView tvProfitLossRatioTitle;

  @NonNull
  public final GoogleTextView tvProfitTitle;

  /**
   * The only GoogleRTextView field. A layout that puts a plain GoogleTextView under tv_vip_tag
   * fails the cast in bind rather than binding.
   */
  @NonNull
  public final GoogleRTextView tvVipTag;

  @NonNull
  public final GoogleTextView tvWinRate;

  @NonNull
  public final GoogleTextView tvWinRateTitle;

  @NonNull
  public final NiuAccountAvatarView vAvatar;

  /**
   * Private, so bind is the only producer, and it reaches this call only after all twenty views
   * have been found.
   */
  private SignalItemRecommendUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView accountType, @NonNull BrokerIconView brokerIcon,
      @NonNull RImageView ivFlagR, @NonNull View line1, @NonNull LinearLayout llPw,
      @NonNull GoogleTextView serialNumber, @NonNull GoogleTextView trackingOrder,
      @NonNull GoogleTextView tvAccountErrorTips, @NonNull GoogleTextView tvErrorTips,
      @NonNull GoogleTextView tvMaxRevoke, @NonNull GoogleTextView tvMaxRevokeTitle,
      @NonNull GoogleTextView tvName, @NonNull GoogleTextView tvProfit,
      @NonNull GoogleTextView tvProfitLossRatio, @NonNull GoogleTextView tvProfitLossRatioTitle,
      @NonNull GoogleTextView tvProfitTitle, @NonNull GoogleRTextView tvVipTag,
      @NonNull GoogleTextView tvWinRate, @NonNull GoogleTextView tvWinRateTitle,
      @NonNull NiuAccountAvatarView vAvatar) {
    this.rootView = rootView;
    this.accountType = accountType;
    this.brokerIcon = brokerIcon;
    this.ivFlagR = ivFlagR;
    this.line1 = line1;
    this.llPw = llPw;
    this.serialNumber = serialNumber;
    this.trackingOrder = trackingOrder;
    this.tvAccountErrorTips = tvAccountErrorTips;
    this.tvErrorTips = tvErrorTips;
    this.tvMaxRevoke = tvMaxRevoke;
    this.tvMaxRevokeTitle = tvMaxRevokeTitle;
    this.tvName = tvName;
    this.tvProfit = tvProfit;
    this.tvProfitLossRatio = tvProfitLossRatio;
    this.tvProfitLossRatioTitle = tvProfitLossRatioTitle;
    this.tvProfitTitle = tvProfitTitle;
    this.tvVipTag = tvVipTag;
    this.tvWinRate = tvWinRate;
    this.tvWinRateTitle = tvWinRateTitle;
    this.vAvatar = vAvatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignalItemRecommendUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root's layout_ attributes are not turned into
    // layout params until some caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignalItemRecommendUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets parent build the root's layout params, and
    // the add happens below only on request. attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.signal_item_recommend_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every path into an instance goes through bind, so a layout missing any required id cannot
    // produce a binding.
    return bind(root);
  }

  @NonNull
  public static SignalItemRecommendUserBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id still in "id".
    int id;
    // Lookups follow the written order, and the first null exits the block with id still holding
    // that lookup's value. For example, if accountType, brokerIcon and iv_flag_r are found but
    // line1 is not, id is R.id.line1 and later ids are never checked.
    missingId: {
      id = R.id.accountType;
      AppCompatImageView accountType = ViewBindings.findChildViewById(rootView, id);
      if (accountType == null) {
        break missingId;
      }

      id = R.id.brokerIcon;
      BrokerIconView brokerIcon = ViewBindings.findChildViewById(rootView, id);
      if (brokerIcon == null) {
        break missingId;
      }

      id = R.id.iv_flag_r;
      RImageView ivFlagR = ViewBindings.findChildViewById(rootView, id);
      if (ivFlagR == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.ll_pw;
      LinearLayout llPw = ViewBindings.findChildViewById(rootView, id);
      if (llPw == null) {
        break missingId;
      }

      id = R.id.serialNumber;
      GoogleTextView serialNumber = ViewBindings.findChildViewById(rootView, id);
      if (serialNumber == null) {
        break missingId;
      }

      // This uses R.id.trackingOrder, a different id from R.id.tracking_order used by the other
      // binding, although both fields are named trackingOrder. Renaming either id in its layout
      // breaks only its own binding.
      id = R.id.trackingOrder;
      GoogleTextView trackingOrder = ViewBindings.findChildViewById(rootView, id);
      if (trackingOrder == null) {
        break missingId;
      }

      id = R.id.tv_account_error_tips;
      GoogleTextView tvAccountErrorTips = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountErrorTips == null) {
        break missingId;
      }

      id = R.id.tv_error_tips;
      GoogleTextView tvErrorTips = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTips == null) {
        break missingId;
      }

      id = R.id.tv_max_revoke;
      GoogleTextView tvMaxRevoke = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxRevoke == null) {
        break missingId;
      }

      id = R.id.tv_max_revoke_title;
      GoogleTextView tvMaxRevokeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxRevokeTitle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      GoogleTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_profit;
      GoogleTextView tvProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvProfit == null) {
        break missingId;
      }

      id = R.id.tv_profit_loss_ratio;
      GoogleTextView tvProfitLossRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitLossRatio == null) {
        break missingId;
      }

      id = R.id.tv_profit_loss_ratio_title;
      GoogleTextView tvProfitLossRatioTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitLossRatioTitle == null) {
        break missingId;
      }

      id = R.id.tv_profit_title;
      GoogleTextView tvProfitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitTitle == null) {
        break missingId;
      }

      id = R.id.tv_vip_tag;
      GoogleRTextView tvVipTag = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTag == null) {
        break missingId;
      }

      id = R.id.tv_win_rate;
      GoogleTextView tvWinRate = ViewBindings.findChildViewById(rootView, id);
      if (tvWinRate == null) {
        break missingId;
      }

      id = R.id.tv_win_rate_title;
      GoogleTextView tvWinRateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWinRateTitle == null) {
        break missingId;
      }

      // Last lookup. The view must be a NiuAccountAvatarView, or the assignment throws
      // ClassCastException before the null check runs.
      id = R.id.v_avatar;
      NiuAccountAvatarView vAvatar = ViewBindings.findChildViewById(rootView, id);
      if (vAvatar == null) {
        break missingId;
      }

      // Reached only when none of the twenty lookups returned null, which is what backs the
      // non-null annotations on the fields.
      return new SignalItemRecommendUserBinding((ConstraintLayout) rootView, accountType,
          brokerIcon, ivFlagR, line1, llPw, serialNumber, trackingOrder, tvAccountErrorTips,
          tvErrorTips, tvMaxRevoke, tvMaxRevokeTitle, tvName, tvProfit, tvProfitLossRatio,
          tvProfitLossRatioTitle, tvProfitTitle, tvVipTag, tvWinRate, tvWinRateTitle, vAvatar);
    }
    // getResourceName turns the failing id into its full package:type/entry name, so the exception
    // message names the exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
