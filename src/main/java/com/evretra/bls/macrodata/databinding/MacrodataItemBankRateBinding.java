/*
 * Binds the macrodata_item_bank_rate layout, a ConstraintLayout root, to a Barrier, an ImageView
 * and eight GoogleTextView fields. One field, clBankListItem, is the root itself rather than a
 * child. inflate builds the view tree and hands it to bind, which resolves ten children in a fixed
 * order. bind stops at the first absent child and throws an exception naming it.
 */
package com.evretra.bls.macrodata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.macrodata.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MacrodataItemBankRateBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as clBankListItem, since bind passes the cast root
   * to both parameters.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout helper; it is still found by id and required like the visible children.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * Not found by id, so a missing child can never fail on it. It can only fail by
   * ClassCastException when the root is not a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout clBankListItem;

  @NonNull
  public final ImageView ivBankListStateFlag;

  @NonNull
  public final GoogleTextView tvBankListCpi;

  @NonNull
  public final GoogleTextView tvBankListDate;

  @NonNull
  public final GoogleTextView tvBankListHikePoint;

  @NonNull
  public final GoogleTextView tvBankListLastValue;

  @NonNull
  public final GoogleTextView tvBankListNextDate;

  @NonNull
  public final GoogleTextView tvBankListNextForecast;

  @NonNull
  public final GoogleTextView tvBankListPublicValue;

  @NonNull
  public final GoogleTextView tvBankListRateName;

  private MacrodataItemBankRateBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull ConstraintLayout clBankListItem,
      @NonNull ImageView ivBankListStateFlag, @NonNull GoogleTextView tvBankListCpi,
      @NonNull GoogleTextView tvBankListDate, @NonNull GoogleTextView tvBankListHikePoint,
      @NonNull GoogleTextView tvBankListLastValue, @NonNull GoogleTextView tvBankListNextDate,
      @NonNull GoogleTextView tvBankListNextForecast,
      @NonNull GoogleTextView tvBankListPublicValue, @NonNull GoogleTextView tvBankListRateName) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.clBankListItem = clBankListItem;
    this.ivBankListStateFlag = ivBankListStateFlag;
    this.tvBankListCpi = tvBankListCpi;
    this.tvBankListDate = tvBankListDate;
    this.tvBankListHikePoint = tvBankListHikePoint;
    this.tvBankListLastValue = tvBankListLastValue;
    this.tvBankListNextDate = tvBankListNextDate;
    this.tvBankListNextForecast = tvBankListNextForecast;
    this.tvBankListPublicValue = tvBankListPublicValue;
    this.tvBankListRateName = tvBankListRateName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MacrodataItemBankRateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is detached and has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MacrodataItemBankRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so bind always receives the inflated root. Attaching
    // happens afterwards and needs a non-null parent when attachToParent is true, otherwise
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.macrodata_item_bank_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MacrodataItemBankRateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups go barrier, state flag, cpi, date, hike point, last value, next date, next forecast,
    // public value, rate name. The first null breaks out, so with both cpi and rate name absent
    // only cpi is reported.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // Taken from the root directly. It sits between lookups without assigning id, so a failure
      // reported after this line still names the previous or next real lookup.
      ConstraintLayout clBankListItem = (ConstraintLayout) rootView;

      id = R.id.iv_bank_list_state_flag;
      // If a view with this id exists but is not an ImageView, the assignment throws
      // ClassCastException rather than reaching the missing-view path.
      ImageView ivBankListStateFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivBankListStateFlag == null) {
        break missingId;
      }

      id = R.id.tv_bank_list_cpi;
      GoogleTextView tvBankListCpi = ViewBindings.findChildViewById(rootView, id);
      if (tvBankListCpi == null) {
        break missingId;
      }

      id = R.id.tv_bank_list_date;
      GoogleTextView tvBankListDate = ViewBindings.findChildViewById(rootView, id);
      if (tvBankListDate == null) {
        break missingId;
      }

      id = R.id.tv_bank_list_hike_point;
      GoogleTextView tvBankListHikePoint = ViewBindings.findChildViewById(rootView, id);
      if (tvBankListHikePoint == null) {
        break missingId;
      }

      id = R.id.tv_bank_list_last_value;
      GoogleTextView tvBankListLastValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBankListLastValue == null) {
        break missingId;
      }

      id = R.id.tv_bank_list_next_date;
      GoogleTextView tvBankListNextDate = ViewBindings.findChildViewById(rootView, id);
      if (tvBankListNextDate == null) {
        break missingId;
      }

      id = R.id.tv_bank_list_next_forecast;
      GoogleTextView tvBankListNextForecast = ViewBindings.findChildViewById(rootView, id);
      if (tvBankListNextForecast == null) {
        break missingId;
      }

      id = R.id.tv_bank_list_public_value;
      GoogleTextView tvBankListPublicValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBankListPublicValue == null) {
        break missingId;
      }

      id = R.id.tv_bank_list_rate_name;
      GoogleTextView tvBankListRateName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankListRateName == null) {
        break missingId;
      }

      // The root is cast again here and also passed as clBankListItem, so both constructor
      // arguments reference one view.
      return new MacrodataItemBankRateBinding((ConstraintLayout) rootView, barrier, clBankListItem,
          ivBankListStateFlag, tvBankListCpi, tvBankListDate, tvBankListHikePoint,
          tvBankListLastValue, tvBankListNextDate, tvBankListNextForecast, tvBankListPublicValue,
          tvBankListRateName);
    }
    // id holds the last id assigned before the break. For example, a missing
    // tv_bank_list_next_forecast yields a message ending in package:id/tv_bank_list_next_forecast.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
