/*
 * Holds typed references to the nine text views of the order-details item layout, under a
 * ConstraintLayout root. inflate creates the layout and passes its root to bind. bind looks up
 * each child by id in a fixed order and either builds the binding or throws, naming the first id
 * it could not find. The fields are set once in the private constructor, so each reference is
 * fixed for the life of the binding and is never null.
 */
package com.evretra.bls.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.mine.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MineOrderDetailsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GoogleTextView name;

  @NonNull
  public final GoogleTextView payPrice;

  @NonNull
  public final GoogleTextView payPriceTitle;

  @NonNull
  public final GoogleTextView payStatus;

  @NonNull
  public final GoogleTextView payStatusTitle;

  @NonNull
  public final GoogleTextView payTime;

  @NonNull
  public final GoogleTextView payTimeTitle;

  @NonNull
  public final GoogleTextView validTime;

  @NonNull
  public final GoogleTextView validTimeTitle;

  private MineOrderDetailsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoogleTextView name, @NonNull GoogleTextView payPrice,
      @NonNull GoogleTextView payPriceTitle, @NonNull GoogleTextView payStatus,
      @NonNull GoogleTextView payStatusTitle, @NonNull GoogleTextView payTime,
      @NonNull GoogleTextView payTimeTitle, @NonNull GoogleTextView validTime,
      @NonNull GoogleTextView validTimeTitle) {
    this.rootView = rootView;
    this.name = name;
    this.payPrice = payPrice;
    this.payPriceTitle = payPriceTitle;
    this.payStatus = payStatus;
    this.payStatusTitle = payStatusTitle;
    this.payTime = payTime;
    this.payTimeTitle = payTimeTitle;
    this.validTime = validTime;
    this.validTimeTitle = validTimeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineOrderDetailsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineOrderDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params, and attach is always
    // false here. That makes inflate return the layout root itself rather than the parent, and any
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.mine_order_details_item, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineOrderDetailsItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.name;
      GoogleTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.payPrice;
      GoogleTextView payPrice = ViewBindings.findChildViewById(rootView, id);
      if (payPrice == null) {
        break missingId;
      }

      id = R.id.payPriceTitle;
      GoogleTextView payPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (payPriceTitle == null) {
        break missingId;
      }

      id = R.id.payStatus;
      GoogleTextView payStatus = ViewBindings.findChildViewById(rootView, id);
      if (payStatus == null) {
        break missingId;
      }

      id = R.id.payStatusTitle;
      GoogleTextView payStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (payStatusTitle == null) {
        break missingId;
      }

      id = R.id.payTime;
      GoogleTextView payTime = ViewBindings.findChildViewById(rootView, id);
      if (payTime == null) {
        break missingId;
      }

      id = R.id.payTimeTitle;
      GoogleTextView payTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (payTimeTitle == null) {
        break missingId;
      }

      id = R.id.validTime;
      GoogleTextView validTime = ViewBindings.findChildViewById(rootView, id);
      if (validTime == null) {
        break missingId;
      }

      id = R.id.validTimeTitle;
      GoogleTextView validTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (validTimeTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. A root of any other type fails
      // here with ClassCastException rather than the missing-view error.
      return new MineOrderDetailsItemBinding((ConstraintLayout) rootView, name, payPrice,
          payPriceTitle, payStatus, payStatusTitle, payTime, payTimeTitle, validTime,
          validTimeTitle);
    }
    // getResourceName returns the full "package:id/entry" form. For example, if only payStatus is
    // absent, the lookups for name, payPrice and payPriceTitle succeed and id then holds
    // R.id.payStatus. The message ends in "id/payStatus", and no lookups after it are made.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
