/*
 * Holds typed references to the views of the copy-trade result dialog layout, so callers can use
 * them without repeated lookups. Either inflate overload creates the layout and passes the new
 * root to bind. bind finds each required child by ID and builds the binding only when every one is
 * present; otherwise it throws, naming the first missing ID. All fields are set once in the
 * private constructor, so a binding stays tied to the one view tree it was built from.
 */
package com.evretra.bls.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.widget.GoogleRTextView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.vip.R;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private.
 */
public final class VipDialogCopyTradeResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivResult;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final GoogleRTextView tvConfirm;

  @NonNull
  public final GoogleRTextView tvNegative;

  @NonNull
  public final GoogleTextView tvPaySuccess;

  @NonNull
  public final GoogleRTextView tvPositive;

  @NonNull
  public final GoogleTextView tvSubscribeSuccess;

  private VipDialogCopyTradeResultBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ImageView ivResult,
      @NonNull LinearLayout llRoot, @NonNull GoogleRTextView tvConfirm,
      @NonNull GoogleRTextView tvNegative, @NonNull GoogleTextView tvPaySuccess,
      @NonNull GoogleRTextView tvPositive, @NonNull GoogleTextView tvSubscribeSuccess) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivResult = ivResult;
    this.llRoot = llRoot;
    this.tvConfirm = tvConfirm;
    this.tvNegative = tvNegative;
    this.tvPaySuccess = tvPaySuccess;
    this.tvPositive = tvPositive;
    this.tvSubscribeSuccess = tvSubscribeSuccess;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipDialogCopyTradeResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // container, which suits a caller that places the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipDialogCopyTradeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the call returns the layout root rather than the
    // parent, while a given parent still supplies layout params. The view is attached by hand
    // below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.vip_dialog_copy_trade_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipDialogCopyTradeResultBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.iv_result;
      ImageView ivResult = ViewBindings.findChildViewById(rootView, id);
      if (ivResult == null) {
        break missingId;
      }

      // The root itself is this view, so no lookup is needed; the cast throws ClassCastException
      // if the layout root is not a LinearLayout.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tv_confirm;
      GoogleRTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_negative;
      GoogleRTextView tvNegative = ViewBindings.findChildViewById(rootView, id);
      if (tvNegative == null) {
        break missingId;
      }

      id = R.id.tv_pay_success;
      GoogleTextView tvPaySuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvPaySuccess == null) {
        break missingId;
      }

      id = R.id.tv_positive;
      GoogleRTextView tvPositive = ViewBindings.findChildViewById(rootView, id);
      if (tvPositive == null) {
        break missingId;
      }

      id = R.id.tv_subscribe_success;
      GoogleTextView tvSubscribeSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribeSuccess == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view. For example, if tv_confirm is absent,
      // the break skips this return and the later IDs are never checked.
      return new VipDialogCopyTradeResultBinding((LinearLayout) rootView, clContent, ivResult,
          llRoot, tvConfirm, tvNegative, tvPaySuccess, tvPositive, tvSubscribeSuccess);
    }
    // At this point id still holds the ID assigned just before the break, which is the lookup that
    // returned null. getResourceName turns that integer into a readable package:type/name string
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
