/*
 * Binds a row header holding a currency label and a date label; ItemCalendarDividendBinding uses
 * it for its included v_head block. bind finds tv_currency and then tv_date. It throws a
 * NullPointerException naming the first missing id, and otherwise wraps both labels with the root.
 */
package com.evretra.bls.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.news.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class ItemCalendarDateHeadBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GoogleTextView tvCurrency;

  @NonNull
  public final GoogleTextView tvDate;

  private ItemCalendarDateHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoogleTextView tvCurrency, @NonNull GoogleTextView tvDate) {
    this.rootView = rootView;
    this.tvCurrency = tvCurrency;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalendarDateHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarDateHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_calendar_date_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView may be the header view handed over by ItemCalendarDividendBinding.bind, so a failure
   * here surfaces from that outer bind call.
   */
  @NonNull
  public static ItemCalendarDateHeadBinding bind(@NonNull View rootView) {
    // Each lookup leaves its id in "id" so a missing child can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_currency;
      GoogleTextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tv_date;
      GoogleTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemCalendarDateHeadBinding((ConstraintLayout) rootView, tvCurrency, tvDate);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
