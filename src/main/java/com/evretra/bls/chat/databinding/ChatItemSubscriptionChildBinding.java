/*
 * Holds typed references to the views of the chat_item_subscription_child layout, so callers can
 * reach them without repeated ID lookups. Both inflate overloads inflate that layout and pass its
 * root to bind. bind can also be called on a view inflated elsewhere. bind resolves all thirteen
 * child views in a fixed order and hands them to the private constructor. The fields are final and
 * set once, so an instance describes one fixed view tree. If any required child is absent, bind
 * throws and no instance is created.
 */
package com.evretra.bls.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.chat.R;
import com.evretra.bls.uilib.niu.view.NiuAccountTagsView;
import com.evretra.bls.uilib.utils.MirrorImageView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.SuperTextView;

public final class ChatItemSubscriptionChildBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose ConstraintLayout type matches the cast
   * bind applies to the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContainBottom;

  @NonNull
  public final MirrorImageView ivRight;

  @NonNull
  public final LinearLayout llAllOperation;

  @NonNull
  public final LinearLayout llOperation;

  @NonNull
  public final SuperTextView tvAgain;

  @NonNull
  public final GoogleTextView tvEarn;

  @NonNull
  public final GoogleTextView tvEarnDetail;

  @NonNull
  public final SuperTextView tvExtend;

  @NonNull
  public final GoogleTextView tvNum;

  @NonNull
  public final SuperTextView tvSetting;

  @NonNull
  public final SuperTextView tvUnSubscription;

  @NonNull
  public final View vDivider;

  @NonNull
  public final NiuAccountTagsView vNiuTagBottom;

  /**
   * Private, so bind is the only way to build an instance, and every field it receives has already
   * passed a null check.
   */
  private ChatItemSubscriptionChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainBottom, @NonNull MirrorImageView ivRight,
      @NonNull LinearLayout llAllOperation, @NonNull LinearLayout llOperation,
      @NonNull SuperTextView tvAgain, @NonNull GoogleTextView tvEarn,
      @NonNull GoogleTextView tvEarnDetail, @NonNull SuperTextView tvExtend,
      @NonNull GoogleTextView tvNum, @NonNull SuperTextView tvSetting,
      @NonNull SuperTextView tvUnSubscription, @NonNull View vDivider,
      @NonNull NiuAccountTagsView vNiuTagBottom) {
    this.rootView = rootView;
    this.clContainBottom = clContainBottom;
    this.ivRight = ivRight;
    this.llAllOperation = llAllOperation;
    this.llOperation = llOperation;
    this.tvAgain = tvAgain;
    this.tvEarn = tvEarn;
    this.tvEarnDetail = tvEarnDetail;
    this.tvExtend = tvExtend;
    this.tvNum = tvNum;
    this.tvSetting = tvSetting;
    this.tvUnSubscription = tvUnSubscription;
    this.vDivider = vDivider;
    this.vNiuTagBottom = vNiuTagBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemSubscriptionChildBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to build layout params from and attaches the root
    // nowhere, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemSubscriptionChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater never attaches the root; a non-null
    // parent only supplies layout params for it.
    View root = inflater.inflate(R.layout.chat_item_subscription_child, parent, false);
    // When attachToParent is true, parent must be non-null, or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemSubscriptionChildBinding bind(@NonNull View rootView) {
    // Declared outside the block and set before each lookup, so after a break it still holds the
    // ID that was not found.
    int id;
    // Any missing view breaks out of this labeled block, skipping the return and reaching the
    // throw. The lookups stop at the first miss: if cl_contain_bottom and iv_right exist but
    // ll_all_operation does not, id is R.id.ll_all_operation on exit.
    missingId: {
      id = R.id.cl_contain_bottom;
      // findChildViewById searches the views beneath rootView, not rootView itself, and yields
      // null when no view has this ID.
      ConstraintLayout clContainBottom = ViewBindings.findChildViewById(rootView, id);
      if (clContainBottom == null) {
        break missingId;
      }

      id = R.id.iv_right;
      MirrorImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ll_all_operation;
      LinearLayout llAllOperation = ViewBindings.findChildViewById(rootView, id);
      if (llAllOperation == null) {
        break missingId;
      }

      id = R.id.ll_operation;
      LinearLayout llOperation = ViewBindings.findChildViewById(rootView, id);
      if (llOperation == null) {
        break missingId;
      }

      id = R.id.tv_again;
      SuperTextView tvAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvAgain == null) {
        break missingId;
      }

      id = R.id.tv_earn;
      GoogleTextView tvEarn = ViewBindings.findChildViewById(rootView, id);
      if (tvEarn == null) {
        break missingId;
      }

      id = R.id.tv_earn_detail;
      GoogleTextView tvEarnDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvEarnDetail == null) {
        break missingId;
      }

      id = R.id.tv_extend;
      SuperTextView tvExtend = ViewBindings.findChildViewById(rootView, id);
      if (tvExtend == null) {
        break missingId;
      }

      id = R.id.tv_num;
      GoogleTextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      SuperTextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tv_unSubscription;
      SuperTextView tvUnSubscription = ViewBindings.findChildViewById(rootView, id);
      if (tvUnSubscription == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      id = R.id.v_niu_tag_bottom;
      NiuAccountTagsView vNiuTagBottom = ViewBindings.findChildViewById(rootView, id);
      if (vNiuTagBottom == null) {
        break missingId;
      }

      // The cast assumes the inflated layout's root is a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new ChatItemSubscriptionChildBinding((ConstraintLayout) rootView, clContainBottom,
          ivRight, llAllOperation, llOperation, tvAgain, tvEarn, tvEarnDetail, tvExtend, tvNum,
          tvSetting, tvUnSubscription, vDivider, vNiuTagBottom);
    }
    // Converts the numeric ID into its full resource name, so the exception names the missing view
    // instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
