/*
 * Wraps the vip_dialog_recharge layout: a content area, a close icon, six numbered price rows each
 * with its own price label, an agreement text and a pay button. Each is exposed as a non-null
 * field. inflate builds the tree and passes its root to bind. bind looks up each child by id in a
 * fixed order and either builds the object or throws, naming the first missing id. The rows and
 * labels are separate fields numbered 1 to 6, not a list, so code that handles every option must
 * name each field.
 */
package com.evretra.bls.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.widget.GoogleRTextView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.SuperTextView;
import com.evretra.bls.vip.R;
import com.ruffian.library.widget.RLinearLayout;

/**
 * Binds vip_dialog_recharge, whose root must be a LinearLayout. The same root is returned by getRoot() and by the
 * llRoot field.
 */
public final class VipDialogRechargeBinding implements ViewBinding {
  /**
   * The object bind received, cast to LinearLayout; also stored as llRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RLinearLayout llPrice1;

  @NonNull
  public final RLinearLayout llPrice2;

  @NonNull
  public final RLinearLayout llPrice3;

  @NonNull
  public final RLinearLayout llPrice4;

  @NonNull
  public final RLinearLayout llPrice5;

  @NonNull
  public final RLinearLayout llPrice6;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final GoogleTextView tvAgreement;

  @NonNull
  public final SuperTextView tvPayNow;

  @NonNull
  public final GoogleRTextView tvPrice1;

  @NonNull
  public final GoogleRTextView tvPrice2;

  @NonNull
  public final GoogleRTextView tvPrice3;

  @NonNull
  public final GoogleRTextView tvPrice4;

  @NonNull
  public final GoogleRTextView tvPrice5;

  @NonNull
  public final GoogleRTextView tvPrice6;

  /**
   * Takes the root twice, as rootView and as llRoot; bind passes the same object for both, so
   * changing one changes the other.
   */
  private VipDialogRechargeBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull AppCompatImageView ivClose,
      @NonNull RLinearLayout llPrice1, @NonNull RLinearLayout llPrice2,
      @NonNull RLinearLayout llPrice3, @NonNull RLinearLayout llPrice4,
      @NonNull RLinearLayout llPrice5, @NonNull RLinearLayout llPrice6,
      @NonNull LinearLayout llRoot, @NonNull GoogleTextView tvAgreement,
      @NonNull SuperTextView tvPayNow, @NonNull GoogleRTextView tvPrice1,
      @NonNull GoogleRTextView tvPrice2, @NonNull GoogleRTextView tvPrice3,
      @NonNull GoogleRTextView tvPrice4, @NonNull GoogleRTextView tvPrice5,
      @NonNull GoogleRTextView tvPrice6) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivClose = ivClose;
    this.llPrice1 = llPrice1;
    this.llPrice2 = llPrice2;
    this.llPrice3 = llPrice3;
    this.llPrice4 = llPrice4;
    this.llPrice5 = llPrice5;
    this.llPrice6 = llPrice6;
    this.llRoot = llRoot;
    this.tvAgreement = tvAgreement;
    this.tvPayNow = tvPayNow;
    this.tvPrice1 = tvPrice1;
    this.tvPrice2 = tvPrice2;
    this.tvPrice3 = tvPrice3;
    this.tvPrice4 = tvPrice4;
    this.tvPrice5 = tvPrice5;
    this.tvPrice6 = tvPrice6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipDialogRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no container layout params and is not attached, so the caller adds
    // getRoot() where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipDialogRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; with attachToRoot false the inflater
    // returns the layout's own root, which bind requires.
    View root = inflater.inflate(R.layout.vip_dialog_recharge, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after addView, so a missing child throws with the root already attached.
    return bind(root);
  }

  @NonNull
  public static VipDialogRechargeBinding bind(@NonNull View rootView) {
    // On the first missing child the labelled block is left early; id then holds that child's id.
    int id;
    missingId: {
      // Lookup order decides which id is reported. For example, if cl_content, iv_close and
      // ll_price1 are found but ll_price2 is absent, id ends as R.id.ll_price2 and nothing after
      // it is searched.
      id = R.id.cl_content;
      // findChildViewById returns null when no view under rootView has the id; a view of the wrong
      // class fails at the assignment instead.
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_price1;
      RLinearLayout llPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (llPrice1 == null) {
        break missingId;
      }

      id = R.id.ll_price2;
      RLinearLayout llPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (llPrice2 == null) {
        break missingId;
      }

      id = R.id.ll_price3;
      RLinearLayout llPrice3 = ViewBindings.findChildViewById(rootView, id);
      if (llPrice3 == null) {
        break missingId;
      }

      id = R.id.ll_price4;
      RLinearLayout llPrice4 = ViewBindings.findChildViewById(rootView, id);
      if (llPrice4 == null) {
        break missingId;
      }

      id = R.id.ll_price5;
      RLinearLayout llPrice5 = ViewBindings.findChildViewById(rootView, id);
      if (llPrice5 == null) {
        break missingId;
      }

      id = R.id.ll_price6;
      RLinearLayout llPrice6 = ViewBindings.findChildViewById(rootView, id);
      if (llPrice6 == null) {
        break missingId;
      }

      // The root stands in for llRoot with no lookup and no null check. The cast runs before the
      // remaining lookups, so a root that is not a LinearLayout throws ClassCastException here
      // even when a later child is also missing.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tv_agreement;
      GoogleTextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_pay_now;
      SuperTextView tvPayNow = ViewBindings.findChildViewById(rootView, id);
      if (tvPayNow == null) {
        break missingId;
      }

      id = R.id.tv_price1;
      GoogleRTextView tvPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice1 == null) {
        break missingId;
      }

      id = R.id.tv_price2;
      GoogleRTextView tvPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice2 == null) {
        break missingId;
      }

      id = R.id.tv_price3;
      GoogleRTextView tvPrice3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice3 == null) {
        break missingId;
      }

      id = R.id.tv_price4;
      GoogleRTextView tvPrice4 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice4 == null) {
        break missingId;
      }

      id = R.id.tv_price5;
      GoogleRTextView tvPrice5 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice5 == null) {
        break missingId;
      }

      id = R.id.tv_price6;
      GoogleRTextView tvPrice6 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice6 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView and llRoot are the same object.
      return new VipDialogRechargeBinding((LinearLayout) rootView, clContent, ivClose, llPrice1,
          llPrice2, llPrice3, llPrice4, llPrice5, llPrice6, llRoot, tvAgreement, tvPayNow, tvPrice1,
          tvPrice2, tvPrice3, tvPrice4, tvPrice5, tvPrice6);
    }
    // Converts the id into its full package:type/entry name; for the example above the message
    // ends in id/ll_price2.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so a layout missing a child fails when the dialog's views are bound, not when a
    // field is first read.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
