/*
 * Gives typed access to the views of the chat_item_subscription layout. Its ConstraintLayout root
 * holds three ConstraintLayout containers, a head image, name, number and earnings labels, two tag
 * views, two dividers, a NestedScrollView, a RecyclerView, two LinearLayout groups and four
 * SuperTextView entries. inflate builds the tree from the layout and passes it to bind, and bind
 * can also be called on a view that already exists. bind checks 21 child IDs in a fixed order and
 * constructs the object only when every one resolves, so a caller never receives a partly filled
 * binding.
 */
package com.evretra.bls.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.chat.R;
import com.evretra.bls.uilib.niu.view.NiuAccountTagsView;
import com.evretra.bls.uilib.utils.MirrorImageView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.SuperTextView;
import com.galvenia.common.ui.STLRoundImageView;

public final class ChatItemSubscriptionBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. Unlike the other fields, it is not looked up by ID;
   * it is the view handed to bind itself.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContain;

  @NonNull
  public final ConstraintLayout clContainBottom;

  @NonNull
  public final ConstraintLayout clContainTop;

  @NonNull
  public final STLRoundImageView ivHead;

  @NonNull
  public final MirrorImageView ivRight;

  @NonNull
  public final LinearLayout llAllOperation;

  @NonNull
  public final LinearLayout llOperation;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SuperTextView tvAgain;

  @NonNull
  public final GoogleTextView tvEarn;

  @NonNull
  public final GoogleTextView tvEarnDetail;

  @NonNull
  public final SuperTextView tvExtend;

  @NonNull
  public final GoogleTextView tvName;

  @NonNull
  public final GoogleTextView tvNum;

  @NonNull
  public final SuperTextView tvSetting;

  @NonNull
  public final SuperTextView tvUnSubscription;

  /**
   * vDivide2 and vDivider are typed as plain View, so without a cast only View methods are
   * available on them.
   */
  @NonNull
  public final View vDivide2;

  @NonNull
  public final View vDivider;

  @NonNull
  public final NiuAccountTagsView vNiuTagBottom;

  @NonNull
  public final NiuAccountTagsView vNiuTagHead;

  /**
   * Instances come only from bind, which supplies each argument in the same order as these
   * parameters. Several parameters share a type, such as four GoogleTextView and four
   * SuperTextView, so swapping two of them would still compile but would bind the wrong views.
   */
  private ChatItemSubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContain, @NonNull ConstraintLayout clContainBottom,
      @NonNull ConstraintLayout clContainTop, @NonNull STLRoundImageView ivHead,
      @NonNull MirrorImageView ivRight, @NonNull LinearLayout llAllOperation,
      @NonNull LinearLayout llOperation, @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView recyclerView, @NonNull SuperTextView tvAgain,
      @NonNull GoogleTextView tvEarn, @NonNull GoogleTextView tvEarnDetail,
      @NonNull SuperTextView tvExtend, @NonNull GoogleTextView tvName, @NonNull GoogleTextView tvNum,
      @NonNull SuperTextView tvSetting, @NonNull SuperTextView tvUnSubscription,
      @NonNull View vDivide2, @NonNull View vDivider, @NonNull NiuAccountTagsView vNiuTagBottom,
      @NonNull NiuAccountTagsView vNiuTagHead) {
    this.rootView = rootView;
    this.clContain = clContain;
    this.clContainBottom = clContainBottom;
    this.clContainTop = clContainTop;
    this.ivHead = ivHead;
    this.ivRight = ivRight;
    this.llAllOperation = llAllOperation;
    this.llOperation = llOperation;
    this.nestedScrollView = nestedScrollView;
    this.recyclerView = recyclerView;
    this.tvAgain = tvAgain;
    this.tvEarn = tvEarn;
    this.tvEarnDetail = tvEarnDetail;
    this.tvExtend = tvExtend;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvSetting = tvSetting;
    this.tvUnSubscription = tvUnSubscription;
    this.vDivide2 = vDivide2;
    this.vDivider = vDivider;
    this.vNiuTagBottom = vNiuTagBottom;
    this.vNiuTagHead = vNiuTagHead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root take layout params from parent for its layout
    // attributes, while attaching is done below. When attachToParent is true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.chat_item_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Freshly inflated views go through the same checks as views passed to bind directly, so a
    // layout missing an ID fails here too.
    return bind(root);
  }

  @NonNull
  public static ChatItemSubscriptionBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that after a break it names the view that was not found.
    // Because the order is fixed, the first missing ID in this sequence is the one reported, even
    // if later ones are also missing.
    int id;
    missingId: {
      id = R.id.cl_contain;
      // findChildViewById searches the views below rootView and returns null when none has the ID.
      // A view that has the ID but a different class fails at this assignment with
      // ClassCastException rather than being reported as missing.
      ConstraintLayout clContain = ViewBindings.findChildViewById(rootView, id);
      if (clContain == null) {
        break missingId;
      }

      id = R.id.cl_contain_bottom;
      ConstraintLayout clContainBottom = ViewBindings.findChildViewById(rootView, id);
      if (clContainBottom == null) {
        break missingId;
      }

      id = R.id.cl_contain_top;
      ConstraintLayout clContainTop = ViewBindings.findChildViewById(rootView, id);
      if (clContainTop == null) {
        break missingId;
      }

      id = R.id.iv_head;
      STLRoundImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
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

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      id = R.id.tv_name;
      GoogleTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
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

      // tv_unSubscription mixes cases. R.id names must match the layout exactly, so renaming the
      // ID in the layout alone would break this lookup at build time.
      id = R.id.tv_unSubscription;
      SuperTextView tvUnSubscription = ViewBindings.findChildViewById(rootView, id);
      if (tvUnSubscription == null) {
        break missingId;
      }

      id = R.id.v_divide2;
      View vDivide2 = ViewBindings.findChildViewById(rootView, id);
      if (vDivide2 == null) {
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

      id = R.id.v_niu_tag_head;
      NiuAccountTagsView vNiuTagHead = ViewBindings.findChildViewById(rootView, id);
      if (vNiuTagHead == null) {
        break missingId;
      }

      // Reached only when all 21 lookups succeeded. The cast throws ClassCastException if the view
      // passed to bind is not a ConstraintLayout.
      return new ChatItemSubscriptionBinding((ConstraintLayout) rootView, clContain,
          clContainBottom, clContainTop, ivHead, ivRight, llAllOperation, llOperation,
          nestedScrollView, recyclerView, tvAgain, tvEarn, tvEarnDetail, tvExtend, tvName, tvNum,
          tvSetting, tvUnSubscription, vDivide2, vDivider, vNiuTagBottom, vNiuTagHead);
    }
    // Reached only through a break. getResourceName converts the stored ID into its full resource
    // name of the form package:id/name, such as one ending in id/tv_setting.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
