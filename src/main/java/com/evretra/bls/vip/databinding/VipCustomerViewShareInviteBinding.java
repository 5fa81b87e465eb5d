/*
 * Holds typed references to a share-invite card: a background image, a VIP image, a user avatar
 * image, and three text views for a yearly price, its money unit and a user name. The
 * ConstraintLayout root doubles as clShareInvite, so both fields point to one view. Callers reach
 * bind through inflate or call it on an existing view; bind looks up the six children in order and
 * throws, naming the first one absent.
 */
package com.evretra.bls.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.vip.R;

public final class VipCustomerViewShareInviteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView; bind takes it from the root rather than searching for it.
   */
  @NonNull
  public final ConstraintLayout clShareInvite;

  @NonNull
  public final ImageView igBgShareInvite;

  @NonNull
  public final ImageView igShareInviteVip;

  @NonNull
  public final ImageView igUserImage;

  @NonNull
  public final GoogleTextView tvEveryYearPrice;

  @NonNull
  public final GoogleTextView tvMoneyUnit;

  @NonNull
  public final GoogleTextView tvUserName;

  private VipCustomerViewShareInviteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clShareInvite, @NonNull ImageView igBgShareInvite,
      @NonNull ImageView igShareInviteVip, @NonNull ImageView igUserImage,
      @NonNull GoogleTextView tvEveryYearPrice, @NonNull GoogleTextView tvMoneyUnit,
      @NonNull GoogleTextView tvUserName) {
    this.rootView = rootView;
    this.clShareInvite = clShareInvite;
    this.igBgShareInvite = igBgShareInvite;
    this.igShareInviteVip = igShareInviteVip;
    this.igUserImage = igUserImage;
    this.tvEveryYearPrice = tvEveryYearPrice;
    this.tvMoneyUnit = tvMoneyUnit;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipCustomerViewShareInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the card is built detached and the caller attaches getRoot where
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipCustomerViewShareInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent is used only for layout params; attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.vip_customer_view_share_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipCustomerViewShareInviteBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // Taken before any lookup and outside the id tracking, so a wrong root type fails here with
      // ClassCastException rather than with a missing-view message. For the same reason, the
      // missing-view error can never name the clShareInvite ID.
      ConstraintLayout clShareInvite = (ConstraintLayout) rootView;

      // Each of the six lookups sets id first, so after a break the message names the view that
      // was not found. For example, if only tv_money_unit is missing, the four earlier lookups
      // pass and the message ends in :id/tv_money_unit.
      id = R.id.ig_bg_share_invite;
      ImageView igBgShareInvite = ViewBindings.findChildViewById(rootView, id);
      if (igBgShareInvite == null) {
        break missingId;
      }

      id = R.id.ig_share_invite_vip;
      ImageView igShareInviteVip = ViewBindings.findChildViewById(rootView, id);
      if (igShareInviteVip == null) {
        break missingId;
      }

      id = R.id.ig_user_image;
      ImageView igUserImage = ViewBindings.findChildViewById(rootView, id);
      if (igUserImage == null) {
        break missingId;
      }

      id = R.id.tv_every_year_price;
      GoogleTextView tvEveryYearPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvEveryYearPrice == null) {
        break missingId;
      }

      id = R.id.tv_money_unit;
      GoogleTextView tvMoneyUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyUnit == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      GoogleTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      return new VipCustomerViewShareInviteBinding((ConstraintLayout) rootView, clShareInvite,
          igBgShareInvite, igShareInviteVip, igUserImage, tvEveryYearPrice, tvMoneyUnit,
          tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
