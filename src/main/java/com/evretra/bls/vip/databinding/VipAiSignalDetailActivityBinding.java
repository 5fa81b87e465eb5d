/*
 * Binds the vip_ai_signal_detail_activity layout: a LinearLayout root holding 26 required child
 * views, among them two RecyclerViews, two constraint Groups, a NestedScrollView and an AdView.
 * inflate builds the tree detached, attaches it when asked, and hands the root to bind. bind
 * resolves every view by id in a fixed order and calls the private constructor only after all of
 * them succeed, so every field is non-null on a built instance. The first absent id ends binding
 * with a NullPointerException that names it.
 */
package com.evretra.bls.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.ad.widget.AdView;
import com.evretra.bls.uilib.widget.BrokerIconView;
import com.evretra.bls.uilib.widget.GoogleRTextView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.SuperTextView;
import com.evretra.bls.uilib.widget.signal.AIStockInfoView;
import com.evretra.bls.vip.R;
import com.ruffian.library.widget.RConstraintLayout;
import com.galvenia.common.ui.STLRoundImageView;

public final class VipAiSignalDetailActivityBinding implements ViewBinding {
  /**
   * The same object bind received, cast to LinearLayout.
   */
  private final LinearLayout rootView;

  /**
   * A ConstraintLayout Group is bound like any other view, so it must be present in the layout or
   * bind fails; the same holds for strategyGroup.
   */
  public final Group accountGroup;

  public final AppCompatImageView accountType;

  public final RConstraintLayout authorGroup;

  public final AppCompatTextView authorName;

  public final BrokerIconView brokerIcon;

  public final GoogleTextView disclaimerContent;

  public final GoogleTextView disclaimerTitle;

  /**
   * divider and divider2 are typed as plain View, so a view of any class under those ids satisfies
   * the binding.
   */
  public final View divider;

  public final View divider2;

  public final STLRoundImageView ivAvatar;

  public final AppCompatImageView ivFlag;

  public final LinearLayout llId;

  public final RecyclerView recommendAccount;

  public final GoogleTextView recommendAccountTitle;

  public final RecyclerView recommendRecycler;

  public final GoogleTextView recommendTitle;

  public final NestedScrollView scroll;

  public final ConstraintLayout singleAvatarGroup;

  public final AIStockInfoView stockInfoView;

  public final Group strategyGroup;

  public final SuperTextView subscribe;

  public final FrameLayout toolbar;

  public final SuperTextView trackingOrder;

  public final GoogleTextView tvNumber;

  public final GoogleRTextView tvVipTag;

  public final AdView viewAd;

  /**
   * Only bind calls this, after all 26 lookups have succeeded, so it stores the references without
   * checking them; the argument order has to match the order in which bind passes them.
   */
  private VipAiSignalDetailActivityBinding(LinearLayout rootView, Group accountGroup,
      AppCompatImageView accountType, RConstraintLayout authorGroup, AppCompatTextView authorName,
      BrokerIconView brokerIcon, GoogleTextView disclaimerContent, GoogleTextView disclaimerTitle,
      View divider, View divider2, STLRoundImageView ivAvatar, AppCompatImageView ivFlag,
      LinearLayout llId, RecyclerView recommendAccount, GoogleTextView recommendAccountTitle,
      RecyclerView recommendRecycler, GoogleTextView recommendTitle, NestedScrollView scroll,
      ConstraintLayout singleAvatarGroup, AIStockInfoView stockInfoView, Group strategyGroup,
      SuperTextView subscribe, FrameLayout toolbar, SuperTextView trackingOrder,
      GoogleTextView tvNumber, GoogleRTextView tvVipTag, AdView viewAd) {
    this.rootView = rootView;
    this.accountGroup = accountGroup;
    this.accountType = accountType;
    this.authorGroup = authorGroup;
    this.authorName = authorName;
    this.brokerIcon = brokerIcon;
    this.disclaimerContent = disclaimerContent;
    this.disclaimerTitle = disclaimerTitle;
    this.divider = divider;
    this.divider2 = divider2;
    this.ivAvatar = ivAvatar;
    this.ivFlag = ivFlag;
    this.llId = llId;
    this.recommendAccount = recommendAccount;
    this.recommendAccountTitle = recommendAccountTitle;
    this.recommendRecycler = recommendRecycler;
    this.recommendTitle = recommendTitle;
    this.scroll = scroll;
    this.singleAvatarGroup = singleAvatarGroup;
    this.stockInfoView = stockInfoView;
    this.strategyGroup = strategyGroup;
    this.subscribe = subscribe;
    this.toolbar = toolbar;
    this.trackingOrder = trackingOrder;
    this.tvNumber = tvNumber;
    this.tvVipTag = tvVipTag;
    this.viewAd = viewAd;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_ attributes are not applied as LayoutParams until
   * the caller adds the root to a container.
   */
  public static VipAiSignalDetailActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VipAiSignalDetailActivityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the root is added afterwards only when it is
    // true, which needs a non-null parent, and bind always gets the layout root rather than
    // parent.
    View root = inflater.inflate(R.layout.vip_ai_signal_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search the children of rootView and their subtrees, so a view is found however deeply
   * it is nested; if rootView is not a ViewGroup, the first lookup already returns null.
   */
  public static VipAiSignalDetailActivityBinding bind(View rootView) {
    // Holds the id being resolved; after a break it still holds the one that was missing.
    int id;
    missingId: {
      // The order of these 26 steps decides which id is reported when several are missing: if both
      // account_group and view_ad are absent, the break happens at account_group and view_ad is
      // never checked.
      id = R.id.account_group;
      Group accountGroup = ViewBindings.findChildViewById(rootView, id);
      if (accountGroup == null) {
        break missingId;
      }

      id = R.id.accountType;
      // A view found under this id but of another class fails with ClassCastException at this
      // assignment, before the null check; a plain TextView under accountType, for example, would
      // throw here rather than reach the NullPointerException path.
      AppCompatImageView accountType = ViewBindings.findChildViewById(rootView, id);
      if (accountType == null) {
        break missingId;
      }

      id = R.id.authorGroup;
      RConstraintLayout authorGroup = ViewBindings.findChildViewById(rootView, id);
      if (authorGroup == null) {
        break missingId;
      }

      id = R.id.authorName;
      AppCompatTextView authorName = ViewBindings.findChildViewById(rootView, id);
      if (authorName == null) {
        break missingId;
      }

      id = R.id.brokerIcon;
      BrokerIconView brokerIcon = ViewBindings.findChildViewById(rootView, id);
      if (brokerIcon == null) {
        break missingId;
      }

      id = R.id.disclaimerContent;
      GoogleTextView disclaimerContent = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerContent == null) {
        break missingId;
      }

      id = R.id.disclaimerTitle;
      GoogleTextView disclaimerTitle = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerTitle == null) {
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

      id = R.id.ivAvatar;
      STLRoundImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_flag;
      AppCompatImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.ll_id;
      LinearLayout llId = ViewBindings.findChildViewById(rootView, id);
      if (llId == null) {
        break missingId;
      }

      id = R.id.recommendAccount;
      RecyclerView recommendAccount = ViewBindings.findChildViewById(rootView, id);
      if (recommendAccount == null) {
        break missingId;
      }

      id = R.id.recommendAccountTitle;
      GoogleTextView recommendAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (recommendAccountTitle == null) {
        break missingId;
      }

      id = R.id.recommendRecycler;
      RecyclerView recommendRecycler = ViewBindings.findChildViewById(rootView, id);
      if (recommendRecycler == null) {
        break missingId;
      }

      id = R.id.recommendTitle;
      GoogleTextView recommendTitle = ViewBindings.findChildViewById(rootView, id);
      if (recommendTitle == null) {
        break missingId;
      }

      // The NestedScrollView is looked up rather than taken as root; since findChildViewById skips
      // rootView itself, this id has to be on a descendant of the LinearLayout.
      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.singleAvatarGroup;
      ConstraintLayout singleAvatarGroup = ViewBindings.findChildViewById(rootView, id);
      if (singleAvatarGroup == null) {
        break missingId;
      }

      id = R.id.stockInfoView;
      AIStockInfoView stockInfoView = ViewBindings.findChildViewById(rootView, id);
      if (stockInfoView == null) {
        break missingId;
      }

      id = R.id.strategy_group;
      Group strategyGroup = ViewBindings.findChildViewById(rootView, id);
      if (strategyGroup == null) {
        break missingId;
      }

      id = R.id.subscribe;
      SuperTextView subscribe = ViewBindings.findChildViewById(rootView, id);
      if (subscribe == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FrameLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tracking_order;
      SuperTextView trackingOrder = ViewBindings.findChildViewById(rootView, id);
      if (trackingOrder == null) {
        break missingId;
      }

      id = R.id.tv_number;
      GoogleTextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_vip_tag;
      GoogleRTextView tvVipTag = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTag == null) {
        break missingId;
      }

      id = R.id.view_ad;
      AdView viewAd = ViewBindings.findChildViewById(rootView, id);
      if (viewAd == null) {
        break missingId;
      }

      // Reached only with all 26 references non-null; the root cast throws ClassCastException if
      // the layout's top view is not a LinearLayout.
      return new VipAiSignalDetailActivityBinding((LinearLayout) rootView, accountGroup,
          accountType, authorGroup, authorName, brokerIcon, disclaimerContent, disclaimerTitle,
          divider, divider2, ivAvatar, ivFlag, llId, recommendAccount, recommendAccountTitle,
          recommendRecycler, recommendTitle, scroll, singleAvatarGroup, stockInfoView,
          strategyGroup, subscribe, toolbar, trackingOrder, tvNumber, tvVipTag, viewAd);
    }
    // getResourceName turns the saved id into its full resource name, for example one ending in
    // id/view_ad when only the ad view is missing, and that name becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
