/*
 * Holds typed references to the views of the wallet_activity_recharge layout, whose root is a
 * LinearLayout, so screen code can reach them directly. inflate builds the tree and hands it to
 * bind, and bind can also be called on a tree that already exists. bind looks up every required id
 * under the root in a fixed order and calls the private constructor only when all of them are
 * present. Otherwise it throws, naming the first id it could not find. None of the fields is the
 * root itself, because ll_root is found by searching the root's children.
 */
package com.evretra.bls.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.evretra.bls.uilib.utils.MirrorImageView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.SuperTextView;
import com.evretra.bls.wallet.R;
import com.ruffian.library.widget.RConstraintLayout;
import com.galvenia.common.ui.STLRoundImageView;

public final class WalletActivityRechargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  /**
   * Typed as RConstraintLayout from the com.ruffian widget library, so the view declared for
   * cl_card_name must be that class or a subclass. A plain ConstraintLayout there would fail the
   * typed assignment in bind.
   */
  @NonNull
  public final RConstraintLayout clCardName;

  @NonNull
  public final ConstraintLayout clHead;

  @NonNull
  public final ConstraintLayout clPayCard;

  @NonNull
  public final ConstraintLayout clPayGoogle;

  @NonNull
  public final ConstraintLayout clPayInfo;

  @NonNull
  public final ConstraintLayout clPayType;

  @NonNull
  public final MirrorImageView ivBack;

  @NonNull
  public final AppCompatImageView ivBullIcon;

  @NonNull
  public final AppCompatImageView ivLine;

  @NonNull
  public final AppCompatImageView ivPayCard;

  @NonNull
  public final AppCompatImageView ivPayGoogle;

  @NonNull
  public final AppCompatImageView ivSelect;

  /**
   * Unlike the other image fields, this one is an STLRoundImageView, so the layout must declare
   * that class for iv_select_icon.
   */
  @NonNull
  public final STLRoundImageView ivSelectIcon;

  @NonNull
  public final AppCompatImageView ivSpace;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llProtocol;

  /**
   * Found by a child search in bind, so it is a descendant of rootView and never the same object.
   * Code that wants the screen's top view should use getRoot instead.
   */
  @NonNull
  public final LinearLayout llRoot;

  /**
   * Typed as Lottie's LottieAnimationView, so the animation API is reachable here without a cast.
   */
  @NonNull
  public final LottieAnimationView lottieAnimation;

  /**
   * One of two RecyclerViews in this layout, each with its own id, so each needs its own adapter
   * and layout manager set by the caller.
   */
  @NonNull
  public final RecyclerView rvCardIcons;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final GoogleTextView tvBullCount;

  @NonNull
  public final GoogleTextView tvBullName;

  @NonNull
  public final GoogleTextView tvCardName;

  @NonNull
  public final GoogleTextView tvCoinsList;

  /**
   * The only text field typed as SuperTextView. Every other tv field is a GoogleTextView, so the
   * layout must keep this distinct class for tv_pay.
   */
  @NonNull
  public final SuperTextView tvPay;

  @NonNull
  public final GoogleTextView tvPayCard;

  @NonNull
  public final GoogleTextView tvPayValue;

  /**
   * The four protocol text views are separate required fields rather than a list. Removing any of
   * them from the layout makes bind throw.
   */
  @NonNull
  public final GoogleTextView tvProtocol1;

  @NonNull
  public final GoogleTextView tvProtocol2;

  @NonNull
  public final GoogleTextView tvProtocol3;

  @NonNull
  public final GoogleTextView tvProtocol4;

  @NonNull
  public final GoogleTextView tvRechargeExplain;

  @NonNull
  public final GoogleTextView tvRechargeTitle;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null. It
   * stores the references without copying or validating them again.
   */
  private WalletActivityRechargeBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull RConstraintLayout clCardName,
      @NonNull ConstraintLayout clHead, @NonNull ConstraintLayout clPayCard,
      @NonNull ConstraintLayout clPayGoogle, @NonNull ConstraintLayout clPayInfo,
      @NonNull ConstraintLayout clPayType, @NonNull MirrorImageView ivBack,
      @NonNull AppCompatImageView ivBullIcon, @NonNull AppCompatImageView ivLine,
      @NonNull AppCompatImageView ivPayCard, @NonNull AppCompatImageView ivPayGoogle,
      @NonNull AppCompatImageView ivSelect, @NonNull STLRoundImageView ivSelectIcon,
      @NonNull AppCompatImageView ivSpace, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llProtocol, @NonNull LinearLayout llRoot,
      @NonNull LottieAnimationView lottieAnimation, @NonNull RecyclerView rvCardIcons,
      @NonNull RecyclerView rvList, @NonNull GoogleTextView tvBullCount,
      @NonNull GoogleTextView tvBullName, @NonNull GoogleTextView tvCardName,
      @NonNull GoogleTextView tvCoinsList, @NonNull SuperTextView tvPay,
      @NonNull GoogleTextView tvPayCard, @NonNull GoogleTextView tvPayValue,
      @NonNull GoogleTextView tvProtocol1, @NonNull GoogleTextView tvProtocol2,
      @NonNull GoogleTextView tvProtocol3, @NonNull GoogleTextView tvProtocol4,
      @NonNull GoogleTextView tvRechargeExplain, @NonNull GoogleTextView tvRechargeTitle) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.clCardName = clCardName;
    this.clHead = clHead;
    this.clPayCard = clPayCard;
    this.clPayGoogle = clPayGoogle;
    this.clPayInfo = clPayInfo;
    this.clPayType = clPayType;
    this.ivBack = ivBack;
    this.ivBullIcon = ivBullIcon;
    this.ivLine = ivLine;
    this.ivPayCard = ivPayCard;
    this.ivPayGoogle = ivPayGoogle;
    this.ivSelect = ivSelect;
    this.ivSelectIcon = ivSelectIcon;
    this.ivSpace = ivSpace;
    this.llContent = llContent;
    this.llProtocol = llProtocol;
    this.llRoot = llRoot;
    this.lottieAnimation = lottieAnimation;
    this.rvCardIcons = rvCardIcons;
    this.rvList = rvList;
    this.tvBullCount = tvBullCount;
    this.tvBullName = tvBullName;
    this.tvCardName = tvCardName;
    this.tvCoinsList = tvCoinsList;
    this.tvPay = tvPay;
    this.tvPayCard = tvPayCard;
    this.tvPayValue = tvPayValue;
    this.tvProtocol1 = tvProtocol1;
    this.tvProtocol2 = tvProtocol2;
    this.tvProtocol3 = tvProtocol3;
    this.tvProtocol4 = tvProtocol4;
    this.tvRechargeExplain = tvRechargeExplain;
    this.tvRechargeTitle = tvRechargeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletActivityRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container, and the caller must
    // attach the returned view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater only uses parent to create layout params. Attaching is done by
    // addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.wallet_activity_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletActivityRechargeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing view can be named in the error.
    int id;
    // Each step writes id before it searches, so a break leaves id set to the view that was
    // missing. Falling out of the block means the constructor call was skipped. Lookups run in
    // this fixed order, so if both cl_head and tv_pay are absent, only cl_head is named.
    missingId: {
      id = R.id.cl_bottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.cl_card_name;
      // findChildViewById returns its result as the declared type, so a view with this id but of
      // another class fails with ClassCastException here, not with the missing-view error.
      RConstraintLayout clCardName = ViewBindings.findChildViewById(rootView, id);
      if (clCardName == null) {
        break missingId;
      }

      id = R.id.cl_head;
      ConstraintLayout clHead = ViewBindings.findChildViewById(rootView, id);
      if (clHead == null) {
        break missingId;
      }

      id = R.id.cl_pay_card;
      ConstraintLayout clPayCard = ViewBindings.findChildViewById(rootView, id);
      if (clPayCard == null) {
        break missingId;
      }

      id = R.id.cl_pay_google;
      ConstraintLayout clPayGoogle = ViewBindings.findChildViewById(rootView, id);
      if (clPayGoogle == null) {
        break missingId;
      }

      id = R.id.cl_pay_info;
      ConstraintLayout clPayInfo = ViewBindings.findChildViewById(rootView, id);
      if (clPayInfo == null) {
        break missingId;
      }

      id = R.id.cl_pay_type;
      ConstraintLayout clPayType = ViewBindings.findChildViewById(rootView, id);
      if (clPayType == null) {
        break missingId;
      }

      id = R.id.iv_back;
      MirrorImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bull_icon;
      AppCompatImageView ivBullIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBullIcon == null) {
        break missingId;
      }

      id = R.id.iv_line;
      AppCompatImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.iv_pay_card;
      AppCompatImageView ivPayCard = ViewBindings.findChildViewById(rootView, id);
      if (ivPayCard == null) {
        break missingId;
      }

      id = R.id.iv_pay_google;
      AppCompatImageView ivPayGoogle = ViewBindings.findChildViewById(rootView, id);
      if (ivPayGoogle == null) {
        break missingId;
      }

      id = R.id.iv_select;
      AppCompatImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.iv_select_icon;
      STLRoundImageView ivSelectIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectIcon == null) {
        break missingId;
      }

      id = R.id.iv_space;
      AppCompatImageView ivSpace = ViewBindings.findChildViewById(rootView, id);
      if (ivSpace == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_protocol;
      LinearLayout llProtocol = ViewBindings.findChildViewById(rootView, id);
      if (llProtocol == null) {
        break missingId;
      }

      // Searched for among the root's children like the other views, so a layout where ll_root
      // appears only as the root element itself would not match it and would end in the
      // missing-view error.
      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.lottie_animation;
      LottieAnimationView lottieAnimation = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimation == null) {
        break missingId;
      }

      id = R.id.rv_card_icons;
      RecyclerView rvCardIcons = ViewBindings.findChildViewById(rootView, id);
      if (rvCardIcons == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_bull_count;
      GoogleTextView tvBullCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBullCount == null) {
        break missingId;
      }

      id = R.id.tv_bull_name;
      GoogleTextView tvBullName = ViewBindings.findChildViewById(rootView, id);
      if (tvBullName == null) {
        break missingId;
      }

      id = R.id.tv_card_name;
      GoogleTextView tvCardName = ViewBindings.findChildViewById(rootView, id);
      if (tvCardName == null) {
        break missingId;
      }

      id = R.id.tv_coins_list;
      GoogleTextView tvCoinsList = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinsList == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      // Declared as SuperTextView, so a view with id tv_pay of another type fails the cast at this
      // assignment.
      SuperTextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_pay_card;
      GoogleTextView tvPayCard = ViewBindings.findChildViewById(rootView, id);
      if (tvPayCard == null) {
        break missingId;
      }

      id = R.id.tv_pay_value;
      GoogleTextView tvPayValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPayValue == null) {
        break missingId;
      }

      id = R.id.tv_protocol1;
      GoogleTextView tvProtocol1 = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol1 == null) {
        break missingId;
      }

      id = R.id.tv_protocol2;
      GoogleTextView tvProtocol2 = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol2 == null) {
        break missingId;
      }

      id = R.id.tv_protocol3;
      GoogleTextView tvProtocol3 = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol3 == null) {
        break missingId;
      }

      id = R.id.tv_protocol4;
      GoogleTextView tvProtocol4 = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol4 == null) {
        break missingId;
      }

      id = R.id.tv_recharge_explain;
      GoogleTextView tvRechargeExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeExplain == null) {
        break missingId;
      }

      id = R.id.tv_recharge_title;
      GoogleTextView tvRechargeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeTitle == null) {
        break missingId;
      }

      // Reached only after all lookups return views. The cast to LinearLayout throws
      // ClassCastException if the bound tree has a different root type.
      return new WalletActivityRechargeBinding((LinearLayout) rootView, clBottom, clCardName,
          clHead, clPayCard, clPayGoogle, clPayInfo, clPayType, ivBack, ivBullIcon, ivLine,
          ivPayCard, ivPayGoogle, ivSelect, ivSelectIcon, ivSpace, llContent, llProtocol, llRoot,
          lottieAnimation, rvCardIcons, rvList, tvBullCount, tvBullName, tvCardName, tvCoinsList,
          tvPay, tvPayCard, tvPayValue, tvProtocol1, tvProtocol2, tvProtocol3, tvProtocol4,
          tvRechargeExplain, tvRechargeTitle);
    }
    // Converts the id saved by the failed step into its package:type/entry resource name for the
    // message. The thrown NullPointerException reports only that one view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
