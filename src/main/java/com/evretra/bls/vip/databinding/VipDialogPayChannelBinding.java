/*
 * Gives typed access to the views of the vip_dialog_pay_channel layout: seventeen required
 * children plus the ConstraintLayout root. The inflate overloads create the tree and delegate to
 * bind. bind resolves the children one by one in a fixed order and either returns a fully
 * populated instance or throws, naming the first ID it could not find. Nothing here reacts to
 * clicks or checked state; the fields only hold references.
 */
package com.evretra.bls.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.vip.R;

public final class VipDialogPayChannelBinding implements ViewBinding {
  /**
   * Root view returned by getRoot; it is the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names follow the layout IDs in camel case, so cb_ail_pay becomes cbAilPay and ftv_price
   * becomes ftvPrice. Renaming an ID in the layout therefore renames the field and breaks code
   * that uses it.
   */
  @NonNull
  public final CheckBox cbAilPay;

  @NonNull
  public final CheckBox cbGoogle;

  @NonNull
  public final CheckBox cbWeiChat;

  /**
   * The cl fields are bound as ConstraintLayout, so each of these IDs must have that type in the
   * layout or the assignment from findChildViewById fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout clAliPay;

  @NonNull
  public final ConstraintLayout clGoogle;

  @NonNull
  public final ConstraintLayout clWeiChat;

  @NonNull
  public final GoogleTextView ftvPrice;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPayAli;

  @NonNull
  public final ImageView ivPayGoogle;

  @NonNull
  public final ImageView ivPayWeixin;

  @NonNull
  public final GoogleTextView tvAccent;

  @NonNull
  public final GoogleTextView tvChannel;

  @NonNull
  public final GoogleTextView tvGoods;

  @NonNull
  public final GoogleTextView tvOrder;

  @NonNull
  public final GoogleTextView tvPay;

  @NonNull
  public final GoogleTextView tvTotal;

  /**
   * Private, so an instance can only come from bind after every lookup has succeeded. The
   * parameter order must match the argument order in bind's constructor call.
   */
  private VipDialogPayChannelBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbAilPay, @NonNull CheckBox cbGoogle, @NonNull CheckBox cbWeiChat,
      @NonNull ConstraintLayout clAliPay, @NonNull ConstraintLayout clGoogle,
      @NonNull ConstraintLayout clWeiChat, @NonNull GoogleTextView ftvPrice,
      @NonNull ImageView ivClose, @NonNull ImageView ivPayAli, @NonNull ImageView ivPayGoogle,
      @NonNull ImageView ivPayWeixin, @NonNull GoogleTextView tvAccent,
      @NonNull GoogleTextView tvChannel, @NonNull GoogleTextView tvGoods,
      @NonNull GoogleTextView tvOrder, @NonNull GoogleTextView tvPay,
      @NonNull GoogleTextView tvTotal) {
    this.rootView = rootView;
    this.cbAilPay = cbAilPay;
    this.cbGoogle = cbGoogle;
    this.cbWeiChat = cbWeiChat;
    this.clAliPay = clAliPay;
    this.clGoogle = clGoogle;
    this.clWeiChat = clWeiChat;
    this.ftvPrice = ftvPrice;
    this.ivClose = ivClose;
    this.ivPayAli = ivPayAli;
    this.ivPayGoogle = ivPayGoogle;
    this.ivPayWeixin = ivPayWeixin;
    this.tvAccent = tvAccent;
    this.tvChannel = tvChannel;
    this.tvGoods = tvGoods;
    this.tvOrder = tvOrder;
    this.tvPay = tvPay;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipDialogPayChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root gets no parent layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipDialogPayChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView gives the same attached result
    // while still letting inflate use the parent's layout params. attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.vip_dialog_pay_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipDialogPayChannelBinding bind(@NonNull View rootView) {
    int id;
    // Each check breaks out of this labeled block with id left at the missing view's ID. For
    // example, if cb_ail_pay and cb_google resolve but cb_wei_chat does not, id is
    // R.id.cb_wei_chat when control reaches the throw, and the fourteen later lookups never run.
    missingId: {
      id = R.id.cb_ail_pay;
      CheckBox cbAilPay = ViewBindings.findChildViewById(rootView, id);
      if (cbAilPay == null) {
        break missingId;
      }

      id = R.id.cb_google;
      CheckBox cbGoogle = ViewBindings.findChildViewById(rootView, id);
      if (cbGoogle == null) {
        break missingId;
      }

      id = R.id.cb_wei_chat;
      CheckBox cbWeiChat = ViewBindings.findChildViewById(rootView, id);
      if (cbWeiChat == null) {
        break missingId;
      }

      id = R.id.cl_ali_pay;
      ConstraintLayout clAliPay = ViewBindings.findChildViewById(rootView, id);
      if (clAliPay == null) {
        break missingId;
      }

      id = R.id.cl_google;
      ConstraintLayout clGoogle = ViewBindings.findChildViewById(rootView, id);
      if (clGoogle == null) {
        break missingId;
      }

      id = R.id.cl_wei_chat;
      ConstraintLayout clWeiChat = ViewBindings.findChildViewById(rootView, id);
      if (clWeiChat == null) {
        break missingId;
      }

      id = R.id.ftv_price;
      GoogleTextView ftvPrice = ViewBindings.findChildViewById(rootView, id);
      if (ftvPrice == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_pay_ali;
      ImageView ivPayAli = ViewBindings.findChildViewById(rootView, id);
      if (ivPayAli == null) {
        break missingId;
      }

      id = R.id.iv_pay_google;
      ImageView ivPayGoogle = ViewBindings.findChildViewById(rootView, id);
      if (ivPayGoogle == null) {
        break missingId;
      }

      id = R.id.iv_pay_weixin;
      ImageView ivPayWeixin = ViewBindings.findChildViewById(rootView, id);
      if (ivPayWeixin == null) {
        break missingId;
      }

      id = R.id.tv_accent;
      GoogleTextView tvAccent = ViewBindings.findChildViewById(rootView, id);
      if (tvAccent == null) {
        break missingId;
      }

      id = R.id.tv_channel;
      GoogleTextView tvChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvChannel == null) {
        break missingId;
      }

      id = R.id.tv_goods;
      GoogleTextView tvGoods = ViewBindings.findChildViewById(rootView, id);
      if (tvGoods == null) {
        break missingId;
      }

      id = R.id.tv_order;
      GoogleTextView tvOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      GoogleTextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_total;
      GoogleTextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null.
      return new VipDialogPayChannelBinding((ConstraintLayout) rootView, cbAilPay, cbGoogle,
          cbWeiChat, clAliPay, clGoogle, clWeiChat, ftvPrice, ivClose, ivPayAli, ivPayGoogle,
          ivPayWeixin, tvAccent, tvChannel, tvGoods, tvOrder, tvPay, tvTotal);
    }
    // getResourceName converts the numeric ID to its package:type/name string for the message.
    // Throwing here means callers never get a partly bound object.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
