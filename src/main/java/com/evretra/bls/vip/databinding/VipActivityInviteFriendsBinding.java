/*
 * Inflates the vip_activity_invite_friends layout and holds typed references to its eighteen
 * required child views and its LinearLayout root. Both inflate overloads end in bind. bind looks
 * up each child by id in a fixed order, then either builds the binding through the private
 * constructor or throws on the first id it cannot find. Every reference is final and set once, so
 * an instance never changes after construction. Callers place getRoot() in the window and reach
 * single views through the public fields.
 */
package com.evretra.bls.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.SuperTextView;
import com.evretra.bls.vip.R;

/**
 * A generated class to hold a reference to one of the layout files. This is used to access the view
 * binding counterparts of views that have IDs in the corresponding layout.
 *
 * <p>To get an instance of this class, call {@link #inflate(android.view.LayoutInflater)} or {@link
 * #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)} as appropriate.
 */
public final class VipActivityInviteFriendsBinding implements ViewBinding {
  /**
   * Holds the view handed to bind. bind casts that view to LinearLayout only after all eighteen
   * lookups succeed, so a layout whose top element is another class fails there with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and comes from a lookup that bind has already checked for null, so
   * callers may use these fields without null checks for the life of the binding.
   */
  @NonNull
  public final SuperTextView bg;

  @NonNull
  public final FrameLayout flActionbar;

  @NonNull
  public final GoogleTextView getTimes;

  @NonNull
  public final GoogleTextView getTimesText;

  @NonNull
  public final AppCompatImageView ivDown;

  @NonNull
  public final LinearLayout llContain;

  @NonNull
  public final GoogleTextView tvCountText;

  @NonNull
  public final GoogleTextView tvGiveValue;

  @NonNull
  public final GoogleTextView tvGoInviteFriends;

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
  public final GoogleTextView tvVip;

  @NonNull
  public final GoogleTextView tvVipActivityRule;

  /**
   * Private, so bind is the only way to build an instance. It stores each argument without checks
   * and relies on bind having rejected nulls beforehand.
   */
  private VipActivityInviteFriendsBinding(@NonNull LinearLayout rootView, @NonNull SuperTextView bg,
      @NonNull FrameLayout flActionbar, @NonNull GoogleTextView getTimes,
      @NonNull GoogleTextView getTimesText, @NonNull AppCompatImageView ivDown,
      @NonNull LinearLayout llContain, @NonNull GoogleTextView tvCountText,
      @NonNull GoogleTextView tvGiveValue, @NonNull GoogleTextView tvGoInviteFriends,
      @NonNull GoogleTextView tvInviteFriends, @NonNull GoogleTextView tvInviteHavePeople,
      @NonNull GoogleTextView tvMostValue, @NonNull GoogleTextView tvMostValueMoney,
      @NonNull GoogleTextView tvRule1, @NonNull GoogleTextView tvRule2,
      @NonNull GoogleTextView tvRule3, @NonNull GoogleTextView tvVip,
      @NonNull GoogleTextView tvVipActivityRule) {
    this.rootView = rootView;
    this.bg = bg;
    this.flActionbar = flActionbar;
    this.getTimes = getTimes;
    this.getTimesText = getTimesText;
    this.ivDown = ivDown;
    this.llContain = llContain;
    this.tvCountText = tvCountText;
    this.tvGiveValue = tvGiveValue;
    this.tvGoInviteFriends = tvGoInviteFriends;
    this.tvInviteFriends = tvInviteFriends;
    this.tvInviteHavePeople = tvInviteHavePeople;
    this.tvMostValue = tvMostValue;
    this.tvMostValueMoney = tvMostValueMoney;
    this.tvRule1 = tvRule1;
    this.tvRule2 = tvRule2;
    this.tvRule3 = tvRule3;
    this.tvVip = tvVip;
    this.tvVipActivityRule = tvVipActivityRule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipActivityInviteFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and is not
    // attached; the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipActivityInviteFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the layout's own root is returned, not the
    // parent, and can be passed to bind; a non-null parent only supplies layout params at this
    // step.
    View root = inflater.inflate(R.layout.vip_activity_invite_friends, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly;
    // a null parent here throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind, so if bind throws, the view stays added to the parent.
    return bind(root);
  }

  @NonNull
  public static VipActivityInviteFriendsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Example: if bg and fl_actionbar are found but getTimes is not, id still holds R.id.getTimes
    // at the break, and the exception names that resource. When several views are missing, only
    // the first one in this order is reported.
    missingId: {
      id = R.id.bg;
      // findChildViewById is generic. A view found under this id but of another class fails the
      // implicit cast with ClassCastException, so the missing-id report below is never reached for
      // it.
      SuperTextView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.fl_actionbar;
      FrameLayout flActionbar = ViewBindings.findChildViewById(rootView, id);
      if (flActionbar == null) {
        break missingId;
      }

      id = R.id.getTimes;
      GoogleTextView getTimes = ViewBindings.findChildViewById(rootView, id);
      if (getTimes == null) {
        break missingId;
      }

      id = R.id.getTimesText;
      GoogleTextView getTimesText = ViewBindings.findChildViewById(rootView, id);
      if (getTimesText == null) {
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

      id = R.id.tvCountText;
      GoogleTextView tvCountText = ViewBindings.findChildViewById(rootView, id);
      if (tvCountText == null) {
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

      id = R.id.tv_vip;
      GoogleTextView tvVip = ViewBindings.findChildViewById(rootView, id);
      if (tvVip == null) {
        break missingId;
      }

      id = R.id.tv_vip_activity_rule;
      GoogleTextView tvVipActivityRule = ViewBindings.findChildViewById(rootView, id);
      if (tvVipActivityRule == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null, so the constructor never
      // receives a null child.
      return new VipActivityInviteFriendsBinding((LinearLayout) rootView, bg, flActionbar,
          getTimes, getTimesText, ivDown, llContain, tvCountText, tvGiveValue, tvGoInviteFriends,
          tvInviteFriends, tvInviteHavePeople, tvMostValue, tvMostValueMoney, tvRule1, tvRule2,
          tvRule3, tvVip, tvVipActivityRule);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
