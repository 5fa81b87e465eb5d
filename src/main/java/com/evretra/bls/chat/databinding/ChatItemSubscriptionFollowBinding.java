/*
 * Gives typed access to the nine child views of the chat_item_subscription_follow layout.
 * Inflating through either inflate overload ends in bind, which looks up each child by ID in a
 * fixed order. Only when every child is found does bind call the private constructor. Instances
 * never change after construction. If any required child is missing, no binding is returned and
 * bind throws.
 */
package com.evretra.bls.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.chat.R;
import com.evretra.bls.uilib.niu.view.NiuAccountTagsView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.galvenia.common.ui.STLRoundImageView;

public final class ChatItemSubscriptionFollowBinding implements ViewBinding {
  /**
   * Reached only through getRoot; it is the same view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContainTop;

  @NonNull
  public final STLRoundImageView ivHead;

  @NonNull
  public final GoogleTextView tvDay;

  @NonNull
  public final GoogleTextView tvDayDetail;

  @NonNull
  public final GoogleTextView tvName;

  @NonNull
  public final GoogleTextView tvProfit;

  @NonNull
  public final GoogleTextView tvProfitDetail;

  @NonNull
  public final View vDivider;

  @NonNull
  public final NiuAccountTagsView vNiuTagHead;

  /**
   * Private, so bind is the only way to build an instance, and no field can be null.
   */
  private ChatItemSubscriptionFollowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainTop, @NonNull STLRoundImageView ivHead,
      @NonNull GoogleTextView tvDay, @NonNull GoogleTextView tvDayDetail,
      @NonNull GoogleTextView tvName, @NonNull GoogleTextView tvProfit,
      @NonNull GoogleTextView tvProfitDetail, @NonNull View vDivider,
      @NonNull NiuAccountTagsView vNiuTagHead) {
    this.rootView = rootView;
    this.clContainTop = clContainTop;
    this.ivHead = ivHead;
    this.tvDay = tvDay;
    this.tvDayDetail = tvDayDetail;
    this.tvName = tvName;
    this.tvProfit = tvProfit;
    this.tvProfitDetail = tvProfitDetail;
    this.vDivider = vDivider;
    this.vNiuTagHead = vNiuTagHead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemSubscriptionFollowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is attached nowhere and the caller must place
    // getRoot() into a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemSubscriptionFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the parent only supplies layout params for
    // the root.
    View root = inflater.inflate(R.layout.chat_item_subscription_follow, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemSubscriptionFollowBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it holds the ID of the view that was not found.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below, skipping the rest of
    // the lookups. If every view up to tv_name exists but tv_profit does not, id is R.id.tv_profit
    // on exit.
    missingId: {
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

      id = R.id.tv_day;
      GoogleTextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_day_detail;
      GoogleTextView tvDayDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDayDetail == null) {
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

      id = R.id.tv_profit_detail;
      GoogleTextView tvProfitDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitDetail == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      id = R.id.v_niu_tag_head;
      NiuAccountTagsView vNiuTagHead = ViewBindings.findChildViewById(rootView, id);
      if (vNiuTagHead == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a ConstraintLayout.
      return new ChatItemSubscriptionFollowBinding((ConstraintLayout) rootView, clContainTop, ivHead,
          tvDay, tvDayDetail, tvName, tvProfit, tvProfitDetail, vDivider, vNiuTagHead);
    }
    // Resolves the ID to its full resource name for a readable exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
