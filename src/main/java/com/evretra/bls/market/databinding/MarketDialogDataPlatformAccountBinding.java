/*
 * Inflates a dialog layout with a close icon, two row containers, two styled labels and two plain
 * labels, and exposes each as a public final field. Both inflate overloads end in bind. bind
 * requires all seven children beneath the root and throws on the first absent one, in declaration
 * order. The root must also be a ConstraintLayout, or the final cast fails.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleRTextView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.ruffian.library.widget.RLinearLayout;

/**
 * Binds market_dialog_data_platform_account, whose root must be a ConstraintLayout.
 */
public final class MarketDialogDataPlatformAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RLinearLayout llAction;

  @NonNull
  public final RLinearLayout llSwitch;

  @NonNull
  public final GoogleRTextView rtvAction;

  @NonNull
  public final GoogleRTextView rtvSwitch;

  @NonNull
  public final GoogleTextView tvAction;

  @NonNull
  public final GoogleTextView tvSwitch;

  private MarketDialogDataPlatformAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull RLinearLayout llAction,
      @NonNull RLinearLayout llSwitch, @NonNull GoogleRTextView rtvAction,
      @NonNull GoogleRTextView rtvSwitch, @NonNull GoogleTextView tvAction,
      @NonNull GoogleTextView tvSwitch) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llAction = llAction;
    this.llSwitch = llSwitch;
    this.rtvAction = rtvAction;
    this.rtvSwitch = rtvSwitch;
    this.tvAction = tvAction;
    this.tvSwitch = tvSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketDialogDataPlatformAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketDialogDataPlatformAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so layout params match it. With attachToRoot false, the inflater never
    // adds the view; that is left to the flag below.
    View root = inflater.inflate(R.layout.market_dialog_data_platform_account, parent, false);
    // A true flag with a null parent reaches addView on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketDialogDataPlatformAccountBinding bind(@NonNull View rootView) {
    // On the first missing child the labelled block is left early; id then holds that child's id.
    int id;
    missingId: {
      // Seven lookups run in the order iv_close, ll_action, ll_switch, rtvAction, rtv_switch,
      // tv_action, tv_switch. Each assigns id first so the break carries the right value.
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_action;
      RLinearLayout llAction = ViewBindings.findChildViewById(rootView, id);
      if (llAction == null) {
        break missingId;
      }

      id = R.id.ll_switch;
      RLinearLayout llSwitch = ViewBindings.findChildViewById(rootView, id);
      if (llSwitch == null) {
        break missingId;
      }

      id = R.id.rtvAction;
      GoogleRTextView rtvAction = ViewBindings.findChildViewById(rootView, id);
      if (rtvAction == null) {
        break missingId;
      }

      id = R.id.rtv_switch;
      GoogleRTextView rtvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (rtvSwitch == null) {
        break missingId;
      }

      id = R.id.tv_action;
      GoogleTextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      // Example: if tv_action and tv_switch are both absent, the break on tv_action happens first.
      // id is then R.id.tv_action, and tv_switch is never looked up.
      id = R.id.tv_switch;
      GoogleTextView tvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitch == null) {
        break missingId;
      }

      // The return happens only when every lookup succeeded, and the cast then fixes the root's
      // type for getRoot.
      return new MarketDialogDataPlatformAccountBinding((ConstraintLayout) rootView, ivClose,
          llAction, llSwitch, rtvAction, rtvSwitch, tvAction, tvSwitch);
    }
    // This line is reached only through a break, so id always holds the id of the child that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
