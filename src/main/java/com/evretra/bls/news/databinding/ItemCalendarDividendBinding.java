/*
 * Binds a dividend calendar item: nine text views for the item title and for the dividend,
 * dividend rate, dividend date and interest date titles and values, plus a nested header binding.
 * inflate builds the layout and passes it to bind. bind checks the nine text views and then the
 * header, in a fixed order, and throws a NullPointerException naming the first missing id. The
 * header becomes an ItemCalendarDateHeadBinding, so its currency and date labels are reached
 * through vHead rather than through fields here.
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

public final class ItemCalendarDividendBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GoogleTextView tvDividendDateTitle;

  @NonNull
  public final GoogleTextView tvDividendDateValue;

  @NonNull
  public final GoogleTextView tvDividendRateTitle;

  @NonNull
  public final GoogleTextView tvDividendRateValue;

  @NonNull
  public final GoogleTextView tvDividendTitle;

  @NonNull
  public final GoogleTextView tvDividendValue;

  @NonNull
  public final GoogleTextView tvInterestDateTitle;

  @NonNull
  public final GoogleTextView tvInterestDateValue;

  @NonNull
  public final GoogleTextView tvTitle;

  /**
   * Holds the header's own binding, not the raw view. Its root is the view found under v_head and
   * is reached with vHead.getRoot().
   */
  @NonNull
  public final ItemCalendarDateHeadBinding vHead;

  /**
   * Private, so instances come only from bind, after every child has been found.
   */
  private ItemCalendarDividendBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoogleTextView tvDividendDateTitle, @NonNull GoogleTextView tvDividendDateValue,
      @NonNull GoogleTextView tvDividendRateTitle, @NonNull GoogleTextView tvDividendRateValue,
      @NonNull GoogleTextView tvDividendTitle, @NonNull GoogleTextView tvDividendValue,
      @NonNull GoogleTextView tvInterestDateTitle, @NonNull GoogleTextView tvInterestDateValue,
      @NonNull GoogleTextView tvTitle, @NonNull ItemCalendarDateHeadBinding vHead) {
    this.rootView = rootView;
    this.tvDividendDateTitle = tvDividendDateTitle;
    this.tvDividendDateValue = tvDividendDateValue;
    this.tvDividendRateTitle = tvDividendRateTitle;
    this.tvDividendRateValue = tvDividendRateValue;
    this.tvDividendTitle = tvDividendTitle;
    this.tvDividendValue = tvDividendValue;
    this.tvInterestDateTitle = tvInterestDateTitle;
    this.tvInterestDateValue = tvInterestDateValue;
    this.tvTitle = tvTitle;
    this.vHead = vHead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalendarDividendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarDividendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the layout root and not the parent is returned and bound.
    // addView below then attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_calendar_dividend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarDividendBinding bind(@NonNull View rootView) {
    // Each lookup leaves its id in "id" so a missing child can be reported by name.
    int id;
    // All nine text views are checked before the header, so a layout missing both a text view and
    // v_head reports the text view.
    missingId: {
      id = R.id.tv_dividend_date_title;
      GoogleTextView tvDividendDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDividendDateTitle == null) {
        break missingId;
      }

      id = R.id.tv_dividend_date_value;
      GoogleTextView tvDividendDateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDividendDateValue == null) {
        break missingId;
      }

      id = R.id.tv_dividend_rate_title;
      GoogleTextView tvDividendRateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDividendRateTitle == null) {
        break missingId;
      }

      id = R.id.tv_dividend_rate_value;
      GoogleTextView tvDividendRateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDividendRateValue == null) {
        break missingId;
      }

      id = R.id.tv_dividend_title;
      GoogleTextView tvDividendTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDividendTitle == null) {
        break missingId;
      }

      id = R.id.tv_dividend_value;
      GoogleTextView tvDividendValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDividendValue == null) {
        break missingId;
      }

      id = R.id.tv_interest_date_title;
      GoogleTextView tvInterestDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInterestDateTitle == null) {
        break missingId;
      }

      id = R.id.tv_interest_date_value;
      GoogleTextView tvInterestDateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvInterestDateValue == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_head;
      // Looked up as plain View because the nested binding does its own typing when bound below.
      View vHead = ViewBindings.findChildViewById(rootView, id);
      if (vHead == null) {
        break missingId;
      }
      // The header's own lookups run here. If v_head exists but lacks tv_date, the
      // NullPointerException comes from ItemCalendarDateHeadBinding.bind and names tv_date, not
      // v_head.
      ItemCalendarDateHeadBinding binding_vHead = ItemCalendarDateHeadBinding.bind(vHead);

      return new ItemCalendarDividendBinding((ConstraintLayout) rootView, tvDividendDateTitle,
          tvDividendDateValue, tvDividendRateTitle, tvDividendRateValue, tvDividendTitle,
          tvDividendValue, tvInterestDateTitle, tvInterestDateValue, tvTitle, binding_vHead);
    }
    // id still holds the last lookup tried, for example R.id.tv_dividend_rate_value when that text
    // view is absent, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
