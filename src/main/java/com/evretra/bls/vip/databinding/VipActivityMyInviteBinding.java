/*
 * Binds the vip_activity_my_invite layout to typed references for the views it contains. Either
 * inflate overload creates the view tree detached and passes its root to bind. bind looks up all
 * twenty-nine required children by id in a fixed order, stops at the first one that is absent, and
 * otherwise hands them all to the private constructor. Every field is final and set once, so an
 * instance stays tied to the single tree it was bound from. A missing child, or a root that is not
 * a ConstraintLayout, makes bind throw rather than return a partial binding.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.vip.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; the constructor is
 * private, so instances come only from bind.
 */
public final class VipActivityMyInviteBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot; bind stores the very
   * view it was given, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTopView;

  @NonNull
  public final FrameLayout flActionbar;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final AppCompatImageView igVipHaveGetDays;

  @NonNull
  public final AppCompatImageView igVipHaveInviteFriends;

  @NonNull
  public final AppCompatImageView igVipMemberPrivilegeMarket;

  @NonNull
  public final AppCompatImageView igVipMemberPrivilegeNews;

  @NonNull
  public final AppCompatImageView ivDown;

  @NonNull
  public final LinearLayout llContain;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final GoogleTextView tvCountText;

  @NonNull
  public final GoogleTextView tvDays;

  @NonNull
  public final GoogleTextView tvFriends;

  @NonNull
  public final GoogleTextView tvGiveValue;

  @NonNull
  public final GoogleTextView tvGoInviteFriends;

  @NonNull
  public final GoogleTextView tvHaveCode;

  @NonNull
  public final GoogleTextView tvInviteFriends;

  @NonNull
  public final GoogleTextView tvInviteHavePeople;

  @NonNull
  public final GoogleTextView tvMostValue;

  @NonNull
  public final GoogleTextView tvMostValueMoney;

  @NonNull
  public final GoogleTextView tvRule1;

  @NonNull
  public final GoogleTextView tvRule2;

  @NonNull
  public final GoogleTextView tvRule3;

  @NonNull
  public final GoogleTextView tvVipActivityRule;

  @NonNull
  public final GoogleTextView tvVipDay;

  @NonNull
  public final GoogleTextView tvVipMemberPrivilegeMarket;

  @NonNull
  public final GoogleTextView tvVipMemberPrivilegeNews;

  @NonNull
  public final GoogleTextView tvVipMemberPrivileges;

  @NonNull
  public final GoogleTextView tvVipPeople;

  /**
   * Only assigns; bind has already null-checked every argument. Many parameters share the
   * GoogleTextView type, so a reordered argument list at the call in bind would still compile yet
   * wire views to the wrong fields.
   */
  private VipActivityMyInviteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTopView, @NonNull FrameLayout flActionbar,
      @NonNull Guideline guideLine, @NonNull AppCompatImageView igVipHaveGetDays,
      @NonNull AppCompatImageView igVipHaveInviteFriends,
      @NonNull AppCompatImageView igVipMemberPrivilegeMarket,
      @NonNull AppCompatImageView igVipMemberPrivilegeNews, @NonNull AppCompatImageView ivDown,
      @NonNull LinearLayout llContain, @NonNull ScrollView scrollView,
      @NonNull GoogleTextView tvCountText, @NonNull GoogleTextView tvDays,
      @NonNull GoogleTextView tvFriends, @NonNull GoogleTextView tvGiveValue,
      @NonNull GoogleTextView tvGoInviteFriends, @NonNull GoogleTextView tvHaveCode,
      @NonNull GoogleTextView tvInviteFriends, @NonNull GoogleTextView tvInviteHavePeople,
      @NonNull GoogleTextView tvMostValue, @NonNull GoogleTextView tvMostValueMoney,
      @NonNull GoogleTextView tvRule1, @NonNull GoogleTextView tvRule2,
      @NonNull GoogleTextView tvRule3, @NonNull GoogleTextView tvVipActivityRule,
      @NonNull GoogleTextView tvVipDay, @NonNull GoogleTextView tvVipMemberPrivilegeMarket,
      @NonNull GoogleTextView tvVipMemberPrivilegeNews,
      @NonNull GoogleTextView tvVipMemberPrivileges, @NonNull GoogleTextView tvVipPeople) {
    this.rootView = rootView;
    this.clTopView = clTopView;
    this.flActionbar = flActionbar;
    this.guideLine = guideLine;
    this.igVipHaveGetDays = igVipHaveGetDays;
    this.igVipHaveInviteFriends = igVipHaveInviteFriends;
    this.igVipMemberPrivilegeMarket = igVipMemberPrivilegeMarket;
    this.igVipMemberPrivilegeNews = igVipMemberPrivilegeNews;
    this.ivDown = ivDown;
    this.llContain = llContain;
    this.scrollView = scrollView;
    this.tvCountText = tvCountText;
    this.tvDays = tvDays;
    this.tvFriends = tvFriends;
    this.tvGiveValue = tvGiveValue;
    this.tvGoInviteFriends = tvGoInviteFriends;
    this.tvHaveCode = tvHaveCode;
    this.tvInviteFriends = tvInviteFriends;
    this.tvInviteHavePeople = tvInviteHavePeople;
    this.tvMostValue = tvMostValue;
    this.tvMostValueMoney = tvMostValueMoney;
    this.tvRule1 = tvRule1;
    this.tvRule2 = tvRule2;
    this.tvRule3 = tvRule3;
    this.tvVipActivityRule = tvVipActivityRule;
    this.tvVipDay = tvVipDay;
    this.tvVipMemberPrivilegeMarket = tvVipMemberPrivilegeMarket;
    this.tvVipMemberPrivilegeNews = tvVipMemberPrivilegeNews;
    this.tvVipMemberPrivileges = tvVipMemberPrivileges;
    this.tvVipPeople = tvVipPeople;
  }

  /**
   * Returns the same root instance on every call: the view that was passed to bind, not a fresh
   * lookup.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Overload for a tree with no container: a null parent with false means the root gets no layout
   * params from a parent and is not attached.
   */
  @NonNull
  public static VipActivityMyInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, it shapes the root's layout params during inflation even though
   * inflation itself never attaches; attachToParent true with a null parent fails at addView with
   * a NullPointerException.
   */
  @NonNull
  public static VipActivityMyInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with false so the returned view is the layout's own root rather than the
    // parent, which is the view bind must search.
    View root = inflater.inflate(R.layout.vip_activity_my_invite, parent, false);
    // Attaching by hand after inflating keeps a single path into bind while still honouring the
    // caller's attach request.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root already added to parent above stays attached to it.
    return bind(root);
  }

  /**
   * Accepts any already inflated view, but ViewBindings.findChildViewById searches only the
   * descendants of rootView, so the ids must sit below it; a root that is not a ViewGroup finds
   * nothing and fails on the first id.
   */
  @NonNull
  public static VipActivityMyInviteBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the block
    // and its id is reported in the exception below.
    int id;
    // id is assigned before each lookup, so on a break it already names the view that was not
    // found. The order of statements below decides which id is reported when several are missing;
    // with tvDays and tvRule1 both absent, the message names tvDays.
    missingId: {
      id = R.id.cl_top_view;
      // The result type comes from the assignment target through the generic return of
      // findChildViewById, so a view with this id but of another class raises ClassCastException
      // instead of yielding null.
      ConstraintLayout clTopView = ViewBindings.findChildViewById(rootView, id);
      if (clTopView == null) {
        break missingId;
      }

      id = R.id.fl_actionbar;
      FrameLayout flActionbar = ViewBindings.findChildViewById(rootView, id);
      if (flActionbar == null) {
        break missingId;
      }

      id = R.id.guideLine;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.ig_vip_have_get_days;
      AppCompatImageView igVipHaveGetDays = ViewBindings.findChildViewById(rootView, id);
      if (igVipHaveGetDays == null) {
        break missingId;
      }

      id = R.id.ig_vip_have_invite_friends;
      AppCompatImageView igVipHaveInviteFriends = ViewBindings.findChildViewById(rootView, id);
      if (igVipHaveInviteFriends == null) {
        break missingId;
      }

      id = R.id.ig_vip_member_privilege_market;
      AppCompatImageView igVipMemberPrivilegeMarket = ViewBindings.findChildViewById(rootView, id);
      if (igVipMemberPrivilegeMarket == null) {
        break missingId;
      }

      id = R.id.ig_vip_member_privilege_news;
      AppCompatImageView igVipMemberPrivilegeNews = ViewBindings.findChildViewById(rootView, id);
      if (igVipMemberPrivilegeNews == null) {
        break missingId;
      }

      id = R.id.iv_down;
      AppCompatImageView ivDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.ll_contain;
      LinearLayout llContain = ViewBindings.findChildViewById(rootView, id);
      if (llContain == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvCountText;
      GoogleTextView tvCountText = ViewBindings.findChildViewById(rootView, id);
      if (tvCountText == null) {
        break missingId;
      }

      id = R.id.tvDays;
      GoogleTextView tvDays = ViewBindings.findChildViewById(rootView, id);
      if (tvDays == null) {
        break missingId;
      }

      id = R.id.tvFriends;
      GoogleTextView tvFriends = ViewBindings.findChildViewById(rootView, id);
      if (tvFriends == null) {
        break missingId;
      }

      id = R.id.tv_give_value;
      GoogleTextView tvGiveValue = ViewBindings.findChildViewById(rootView, id);
      if (tvGiveValue == null) {
        break missingId;
      }

      id = R.id.tv_go_invite_friends;
      GoogleTextView tvGoInviteFriends = ViewBindings.findChildViewById(rootView, id);
      if (tvGoInviteFriends == null) {
        break missingId;
      }

      id = R.id.tv_have_code;
      GoogleTextView tvHaveCode = ViewBindings.findChildViewById(rootView, id);
      if (tvHaveCode == null) {
        break missingId;
      }

      id = R.id.tv_invite_friends;
      GoogleTextView tvInviteFriends = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteFriends == null) {
        break missingId;
      }

      id = R.id.tv_invite_have_people;
      GoogleTextView tvInviteHavePeople = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteHavePeople == null) {
        break missingId;
      }

      id = R.id.tv_most_value;
      GoogleTextView tvMostValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMostValue == null) {
        break missingId;
      }

      id = R.id.tv_most_value_money;
      GoogleTextView tvMostValueMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMostValueMoney == null) {
        break missingId;
      }

      id = R.id.tvRule1;
      GoogleTextView tvRule1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRule1 == null) {
        break missingId;
      }

      id = R.id.tvRule2;
      GoogleTextView tvRule2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRule2 == null) {
        break missingId;
      }

      id = R.id.tvRule3;
      GoogleTextView tvRule3 = ViewBindings.findChildViewById(rootView, id);
      if (tvRule3 == null) {
        break missingId;
      }

      id = R.id.tv_vip_activity_rule;
      GoogleTextView tvVipActivityRule = ViewBindings.findChildViewById(rootView, id);
      if (tvVipActivityRule == null) {
        break missingId;
      }

      id = R.id.tv_vip_day;
      GoogleTextView tvVipDay = ViewBindings.findChildViewById(rootView, id);
      if (tvVipDay == null) {
        break missingId;
      }

      id = R.id.tv_vip_member_privilege_market;
      GoogleTextView tvVipMemberPrivilegeMarket = ViewBindings.findChildViewById(rootView, id);
      if (tvVipMemberPrivilegeMarket == null) {
        break missingId;
      }

      id = R.id.tv_vip_member_privilege_news;
      GoogleTextView tvVipMemberPrivilegeNews = ViewBindings.findChildViewById(rootView, id);
      if (tvVipMemberPrivilegeNews == null) {
        break missingId;
      }

      id = R.id.tv_vip_member_privileges;
      GoogleTextView tvVipMemberPrivileges = ViewBindings.findChildViewById(rootView, id);
      if (tvVipMemberPrivileges == null) {
        break missingId;
      }

      id = R.id.tv_vip_people;
      GoogleTextView tvVipPeople = ViewBindings.findChildViewById(rootView, id);
      if (tvVipPeople == null) {
        break missingId;
      }

      // The root cast runs only after every child was found, so a root that is not a
      // ConstraintLayout surfaces as ClassCastException only when all twenty-nine lookups succeed;
      // arguments must stay in constructor order.
      return new VipActivityMyInviteBinding((ConstraintLayout) rootView, clTopView, flActionbar,
          guideLine, igVipHaveGetDays, igVipHaveInviteFriends, igVipMemberPrivilegeMarket,
          igVipMemberPrivilegeNews, ivDown, llContain, scrollView, tvCountText, tvDays, tvFriends,
          tvGiveValue, tvGoInviteFriends, tvHaveCode, tvInviteFriends, tvInviteHavePeople,
          tvMostValue, tvMostValueMoney, tvRule1, tvRule2, tvRule3, tvVipActivityRule, tvVipDay,
          tvVipMemberPrivilegeMarket, tvVipMemberPrivilegeNews, tvVipMemberPrivileges, tvVipPeople);
    }
    // Reached only through a break, since the block's sole normal exit is the return;
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull return of bind truthful: a caller
    // never receives a binding with an unset view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
