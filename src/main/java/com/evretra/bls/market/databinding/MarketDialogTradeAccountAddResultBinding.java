/*
 * Binds a dialog layout that shows a result (status icon, title, message, detail, a success row
 * and action texts) to typed final fields. Either inflate overload builds the view tree from the
 * layout resource and passes its root to bind, which must find every listed child by id before it
 * constructs the binding. Lookups run in a fixed order, and the first child that cannot be found
 * stops binding with an exception naming its resource. getRoot returns the top-level constraint
 * layout so the caller can place the whole tree, for example as dialog content.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.ruffian.library.widget.RConstraintLayout;

public final class MarketDialogTradeAccountAddResultBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivStatus;

  @NonNull
  public final LinearLayout llSuccess;

  @NonNull
  public final GoogleTextView tvClose1;

  @NonNull
  public final GoogleTextView tvDetail;

  @NonNull
  public final GoogleTextView tvMessage;

  @NonNull
  public final GoogleTextView tvSubscribe;

  @NonNull
  public final GoogleTextView tvTitle;

  /**
   * Typed as plain View, so whatever widget carries this id is accepted without a cast.
   */
  @NonNull
  public final View vLine1;

  private MarketDialogTradeAccountAddResultBinding(@NonNull RConstraintLayout rootView,
      @NonNull AppCompatImageView ivStatus, @NonNull LinearLayout llSuccess,
      @NonNull GoogleTextView tvClose1, @NonNull GoogleTextView tvDetail,
      @NonNull GoogleTextView tvMessage, @NonNull GoogleTextView tvSubscribe,
      @NonNull GoogleTextView tvTitle, @NonNull View vLine1) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.llSuccess = llSuccess;
    this.tvClose1 = tvClose1;
    this.tvDetail = tvDetail;
    this.tvMessage = tvMessage;
    this.tvSubscribe = tvSubscribe;
    this.tvTitle = tvTitle;
    this.vLine1 = vLine1;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketDialogTradeAccountAddResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketDialogTradeAccountAddResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below rather than by the inflater; when it is true, parent
    // must not be null.
    View root = inflater.inflate(R.layout.market_dialog_trade_account_add_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketDialogTradeAccountAddResultBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id pointing at the first missing
    // view; with the order used, a missing tv_close1 is reported even if tv_detail is also absent.
    missingId: {
      id = R.id.iv_status;
      AppCompatImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.ll_success;
      LinearLayout llSuccess = ViewBindings.findChildViewById(rootView, id);
      if (llSuccess == null) {
        break missingId;
      }

      id = R.id.tv_close1;
      GoogleTextView tvClose1 = ViewBindings.findChildViewById(rootView, id);
      if (tvClose1 == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      GoogleTextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_message;
      GoogleTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_subscribe;
      GoogleTextView tvSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribe == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Lookups search the root's descendants, so these views may sit at any depth, not only as
      // direct children.
      id = R.id.v_line_1;
      View vLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vLine1 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be an RConstraintLayout; a different root type
      // fails here with ClassCastException rather than the missing-view error.
      return new MarketDialogTradeAccountAddResultBinding((RConstraintLayout) rootView, ivStatus,
          llSuccess, tvClose1, tvDetail, tvMessage, tvSubscribe, tvTitle, vLine1);
    }
    // Reached only after a break, with id still set to the id of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
