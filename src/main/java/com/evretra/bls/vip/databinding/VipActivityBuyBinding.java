/*
 * Binds the views of the vip_activity_buy layout to typed final fields so callers can reach them
 * without repeated lookups. Either inflate overload loads the layout and hands its root to bind.
 * bind looks up every required child by id and wraps two included sub-layouts in their own
 * VipViewBuyChannelBinding. It then passes everything to the private constructor in one call. Once
 * built, every field is final and getRoot returns the top ConstraintLayout. A layout lacking any
 * listed id makes bind throw rather than return a partly filled binding.
 */
package com.evretra.bls.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.vip.R;
import com.evretra.bls.vip.buy.view.VipMemberDifferentView;
import com.ruffian.library.widget.RView;

/**
 * Implements ViewBinding so generic code can accept any binding and call getRoot. The constructor
 * is private, so instances come only from the static inflate and bind methods.
 */
public final class VipActivityBuyBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout because bind casts the root to that type; callers
   * reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCards;

  @NonNull
  public final ConstraintLayout clChannel;

  @NonNull
  public final ConstraintLayout clCountry;

  @NonNull
  public final ConstraintLayout clGoogle;

  @NonNull
  public final FrameLayout flActionbar;

  @NonNull
  public final AppCompatImageView ivCountryArrow;

  @NonNull
  public final AppCompatImageView ivPayGoogle;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llDifferent;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final RecyclerView rvMember;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final GoogleTextView tvAccount;

  @NonNull
  public final GoogleTextView tvBuy;

  @NonNull
  public final GoogleTextView tvBuyTitle;

  @NonNull
  public final GoogleTextView tvChannel;

  @NonNull
  public final GoogleTextView tvChannelGoogleSelectTitle;

  @NonNull
  public final GoogleTextView tvChannelTip;

  @NonNull
  public final GoogleTextView tvCountry;

  @NonNull
  public final GoogleTextView tvGoods;

  @NonNull
  public final GoogleTextView tvHaveCode;

  @NonNull
  public final GoogleTextView tvOrder;

  @NonNull
  public final GoogleTextView tvPolicy;

  @NonNull
  public final GoogleTextView tvTaxationTip;

  /**
   * Holds a nested binding for an included layout, not a view; the included layout's children are
   * reached through that binding's own fields.
   */
  @NonNull
  public final VipViewBuyChannelBinding vChannelCard;

  /**
   * Same binding type as vChannelCard but built from a different included view, so the two
   * bindings hold separate child views.
   */
  @NonNull
  public final VipViewBuyChannelBinding vChannelE;

  /**
   * Found directly as a ConstraintLayout, unlike the two channel fields above, so it is a plain
   * view rather than a nested binding.
   */
  @NonNull
  public final ConstraintLayout vChannelGoogle;

  @NonNull
  public final RView vChannelGooglePoint;

  @NonNull
  public final RView vChannelGooglePointSelect;

  @NonNull
  public final VipMemberDifferentView vDifNormal;

  @NonNull
  public final VipMemberDifferentView vDifVip;

  private VipActivityBuyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCards, @NonNull ConstraintLayout clChannel,
      @NonNull ConstraintLayout clCountry, @NonNull ConstraintLayout clGoogle,
      @NonNull FrameLayout flActionbar, @NonNull AppCompatImageView ivCountryArrow,
      @NonNull AppCompatImageView ivPayGoogle, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llDifferent, @NonNull LinearLayout llInfo, @NonNull RecyclerView rvMember,
      @NonNull ScrollView scrollView, @NonNull GoogleTextView tvAccount,
      @NonNull GoogleTextView tvBuy, @NonNull GoogleTextView tvBuyTitle,
      @NonNull GoogleTextView tvChannel, @NonNull GoogleTextView tvChannelGoogleSelectTitle,
      @NonNull GoogleTextView tvChannelTip, @NonNull GoogleTextView tvCountry,
      @NonNull GoogleTextView tvGoods, @NonNull GoogleTextView tvHaveCode,
      @NonNull GoogleTextView tvOrder, @NonNull GoogleTextView tvPolicy,
      @NonNull GoogleTextView tvTaxationTip, @NonNull VipViewBuyChannelBinding vChannelCard,
      @NonNull VipViewBuyChannelBinding vChannelE, @NonNull ConstraintLayout vChannelGoogle,
      @NonNull RView vChannelGooglePoint, @NonNull RView vChannelGooglePointSelect,
      @NonNull VipMemberDifferentView vDifNormal, @NonNull VipMemberDifferentView vDifVip) {
    this.rootView = rootView;
    this.clCards = clCards;
    this.clChannel = clChannel;
    this.clCountry = clCountry;
    this.clGoogle = clGoogle;
    this.flActionbar = flActionbar;
    this.ivCountryArrow = ivCountryArrow;
    this.ivPayGoogle = ivPayGoogle;
    this.llBottom = llBottom;
    this.llDifferent = llDifferent;
    this.llInfo = llInfo;
    this.rvMember = rvMember;
    this.scrollView = scrollView;
    this.tvAccount = tvAccount;
    this.tvBuy = tvBuy;
    this.tvBuyTitle = tvBuyTitle;
    this.tvChannel = tvChannel;
    this.tvChannelGoogleSelectTitle = tvChannelGoogleSelectTitle;
    this.tvChannelTip = tvChannelTip;
    this.tvCountry = tvCountry;
    this.tvGoods = tvGoods;
    this.tvHaveCode = tvHaveCode;
    this.tvOrder = tvOrder;
    this.tvPolicy = tvPolicy;
    this.tvTaxationTip = tvTaxationTip;
    this.vChannelCard = vChannelCard;
    this.vChannelE = vChannelE;
    this.vChannelGoogle = vChannelGoogle;
    this.vChannelGooglePoint = vChannelGooglePoint;
    this.vChannelGooglePointSelect = vChannelGooglePointSelect;
    this.vDifNormal = vDifNormal;
    this.vDifVip = vDifVip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that bind received, which is the view inflate attaches to a parent
    // when asked to.
    return rootView;
  }

  @NonNull
  public static VipActivityBuyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the root gets no layout params from a parent, and the
    // caller must add it to the hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipActivityBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching. The parent is still passed so the
    // inflater can build matching layout params, and attaching happens explicitly below.
    View root = inflater.inflate(R.layout.vip_activity_buy, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if an id is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static VipActivityBuyBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    // The labeled block gives every failed lookup one shared error path. Only the return inside it
    // produces a binding, so leaving the block without returning always means a view was missing.
    missingId: {
      // id is reassigned before each lookup, so after a break it still holds the id that failed
      // and no later id is ever checked.
      id = R.id.cl_cards;
      // ViewBindings.findChildViewById searches below the root, not the root itself, and returns
      // null when no descendant has the id.
      ConstraintLayout clCards = ViewBindings.findChildViewById(rootView, id);
      if (clCards == null) {
        break missingId;
      }

      id = R.id.cl_channel;
      ConstraintLayout clChannel = ViewBindings.findChildViewById(rootView, id);
      if (clChannel == null) {
        break missingId;
      }

      id = R.id.cl_country;
      ConstraintLayout clCountry = ViewBindings.findChildViewById(rootView, id);
      if (clCountry == null) {
        break missingId;
      }

      id = R.id.cl_google;
      ConstraintLayout clGoogle = ViewBindings.findChildViewById(rootView, id);
      if (clGoogle == null) {
        break missingId;
      }

      id = R.id.fl_actionbar;
      FrameLayout flActionbar = ViewBindings.findChildViewById(rootView, id);
      if (flActionbar == null) {
        break missingId;
      }

      id = R.id.iv_country_arrow;
      AppCompatImageView ivCountryArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivCountryArrow == null) {
        break missingId;
      }

      id = R.id.iv_pay_google;
      AppCompatImageView ivPayGoogle = ViewBindings.findChildViewById(rootView, id);
      if (ivPayGoogle == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_different;
      LinearLayout llDifferent = ViewBindings.findChildViewById(rootView, id);
      if (llDifferent == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.rv_member;
      RecyclerView rvMember = ViewBindings.findChildViewById(rootView, id);
      if (rvMember == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_account;
      GoogleTextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      GoogleTextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_buy_title;
      GoogleTextView tvBuyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyTitle == null) {
        break missingId;
      }

      id = R.id.tv_channel;
      GoogleTextView tvChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvChannel == null) {
        break missingId;
      }

      id = R.id.tv_channel_google_select_title;
      GoogleTextView tvChannelGoogleSelectTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelGoogleSelectTitle == null) {
        break missingId;
      }

      id = R.id.tv_channel_tip;
      GoogleTextView tvChannelTip = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelTip == null) {
        break missingId;
      }

      id = R.id.tv_country;
      GoogleTextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_goods;
      GoogleTextView tvGoods = ViewBindings.findChildViewById(rootView, id);
      if (tvGoods == null) {
        break missingId;
      }

      id = R.id.tv_have_code;
      GoogleTextView tvHaveCode = ViewBindings.findChildViewById(rootView, id);
      if (tvHaveCode == null) {
        break missingId;
      }

      id = R.id.tv_order;
      GoogleTextView tvOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tv_policy;
      GoogleTextView tvPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicy == null) {
        break missingId;
      }

      id = R.id.tv_taxation_tip;
      GoogleTextView tvTaxationTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxationTip == null) {
        break missingId;
      }

      // The included view is looked up as a plain View because only its nested binding is stored,
      // not the view.
      id = R.id.v_channel_card;
      View vChannelCard = ViewBindings.findChildViewById(rootView, id);
      if (vChannelCard == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives an existing view; a
      // missing include is reported by this id instead.
      VipViewBuyChannelBinding binding_vChannelCard = VipViewBuyChannelBinding.bind(vChannelCard);

      id = R.id.v_channel_e;
      View vChannelE = ViewBindings.findChildViewById(rootView, id);
      if (vChannelE == null) {
        break missingId;
      }
      VipViewBuyChannelBinding binding_vChannelE = VipViewBuyChannelBinding.bind(vChannelE);

      id = R.id.v_channel_google;
      ConstraintLayout vChannelGoogle = ViewBindings.findChildViewById(rootView, id);
      if (vChannelGoogle == null) {
        break missingId;
      }

      id = R.id.v_channel_google_point;
      RView vChannelGooglePoint = ViewBindings.findChildViewById(rootView, id);
      if (vChannelGooglePoint == null) {
        break missingId;
      }

      id = R.id.v_channel_google_point_select;
      RView vChannelGooglePointSelect = ViewBindings.findChildViewById(rootView, id);
      if (vChannelGooglePointSelect == null) {
        break missingId;
      }

      id = R.id.v_dif_normal;
      VipMemberDifferentView vDifNormal = ViewBindings.findChildViewById(rootView, id);
      if (vDifNormal == null) {
        break missingId;
      }

      id = R.id.v_dif_vip;
      VipMemberDifferentView vDifVip = ViewBindings.findChildViewById(rootView, id);
      if (vDifVip == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose root has another type fails here
      // with ClassCastException even when every child was found.
      return new VipActivityBuyBinding((ConstraintLayout) rootView, clCards, clChannel, clCountry,
          clGoogle, flActionbar, ivCountryArrow, ivPayGoogle, llBottom, llDifferent, llInfo,
          rvMember, scrollView, tvAccount, tvBuy, tvBuyTitle, tvChannel, tvChannelGoogleSelectTitle,
          tvChannelTip, tvCountry, tvGoods, tvHaveCode, tvOrder, tvPolicy, tvTaxationTip,
          binding_vChannelCard, binding_vChannelE, vChannelGoogle, vChannelGooglePoint,
          vChannelGooglePointSelect, vDifNormal, vDifVip);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable name; for
    // example, if tv_buy were absent, the message would end with "id/tv_buy".
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller never receives a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
