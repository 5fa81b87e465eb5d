/*
 * Gives typed access to the item_calendar_report layout: a ConstraintLayout root with nine
 * GoogleTextView children, one SuperTextView and an included date head. inflate builds the tree
 * and passes its root to bind. bind finds each child by id in a fixed order, wraps the head and
 * calls the private constructor. A missing child stops binding with a NullPointerException that
 * names its id.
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
import com.evretra.bls.uilib.widget.SuperTextView;

public final class ItemCalendarReportBinding implements ViewBinding {
  /**
   * Private, and returned by getRoot typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GoogleTextView tvBasicEpsExpectValue;

  @NonNull
  public final GoogleTextView tvBasicEpsTitle;

  @NonNull
  public final GoogleTextView tvBasicEpsValue;

  @NonNull
  public final GoogleTextView tvMarketTitle;

  @NonNull
  public final GoogleTextView tvMarketValue;

  @NonNull
  public final SuperTextView tvPreAfter;

  @NonNull
  public final GoogleTextView tvRevenueExpectValue;

  @NonNull
  public final GoogleTextView tvRevenueTitle;

  @NonNull
  public final GoogleTextView tvRevenueValue;

  @NonNull
  public final GoogleTextView tvTitle;

  /**
   * Wraps the v_head view in its own binding so its children are reached through typed fields.
   */
  @NonNull
  public final ItemCalendarDateHeadBinding vHead;

  /**
   * Only bind calls this, after it has found every view non-null.
   */
  private ItemCalendarReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoogleTextView tvBasicEpsExpectValue, @NonNull GoogleTextView tvBasicEpsTitle,
      @NonNull GoogleTextView tvBasicEpsValue, @NonNull GoogleTextView tvMarketTitle,
      @NonNull GoogleTextView tvMarketValue, @NonNull SuperTextView tvPreAfter,
      @NonNull GoogleTextView tvRevenueExpectValue, @NonNull GoogleTextView tvRevenueTitle,
      @NonNull GoogleTextView tvRevenueValue, @NonNull GoogleTextView tvTitle,
      @NonNull ItemCalendarDateHeadBinding vHead) {
    this.rootView = rootView;
    this.tvBasicEpsExpectValue = tvBasicEpsExpectValue;
    this.tvBasicEpsTitle = tvBasicEpsTitle;
    this.tvBasicEpsValue = tvBasicEpsValue;
    this.tvMarketTitle = tvMarketTitle;
    this.tvMarketValue = tvMarketValue;
    this.tvPreAfter = tvPreAfter;
    this.tvRevenueExpectValue = tvRevenueExpectValue;
    this.tvRevenueTitle = tvRevenueTitle;
    this.tvRevenueValue = tvRevenueValue;
    this.tvTitle = tvTitle;
    this.vHead = vHead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root takes no layout params from a container.
   */
  @NonNull
  public static ItemCalendarReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches, which makes inflate return the layout root; attaching happens
   * manually afterwards, so attachToParent true requires a non-null parent.
   */
  @NonNull
  public static ItemCalendarReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_calendar_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarReportBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception below.
    int id;
    // The first null lookup wins. With tv_pre_after absent, id equals R.id.tv_pre_after at the
    // break, and the five views before it were found but are discarded.
    missingId: {
      id = R.id.tv_basic_eps_expect_value;
      GoogleTextView tvBasicEpsExpectValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBasicEpsExpectValue == null) {
        break missingId;
      }

      id = R.id.tv_basic_eps_title;
      GoogleTextView tvBasicEpsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBasicEpsTitle == null) {
        break missingId;
      }

      id = R.id.tv_basic_eps_value;
      GoogleTextView tvBasicEpsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBasicEpsValue == null) {
        break missingId;
      }

      id = R.id.tv_market_title;
      GoogleTextView tvMarketTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketTitle == null) {
        break missingId;
      }

      id = R.id.tv_market_value;
      GoogleTextView tvMarketValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketValue == null) {
        break missingId;
      }

      id = R.id.tv_pre_after;
      // The generic lookup is cast at this assignment, so a tv_pre_after view that is not a
      // SuperTextView throws ClassCastException instead of returning null.
      SuperTextView tvPreAfter = ViewBindings.findChildViewById(rootView, id);
      if (tvPreAfter == null) {
        break missingId;
      }

      id = R.id.tv_revenue_expect_value;
      GoogleTextView tvRevenueExpectValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRevenueExpectValue == null) {
        break missingId;
      }

      id = R.id.tv_revenue_title;
      GoogleTextView tvRevenueTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRevenueTitle == null) {
        break missingId;
      }

      id = R.id.tv_revenue_value;
      GoogleTextView tvRevenueValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRevenueValue == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_head;
      View vHead = ViewBindings.findChildViewById(rootView, id);
      if (vHead == null) {
        break missingId;
      }
      // Runs only once v_head has been found; any exception from the head's own bind propagates
      // out of this method.
      ItemCalendarDateHeadBinding binding_vHead = ItemCalendarDateHeadBinding.bind(vHead);

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new ItemCalendarReportBinding((ConstraintLayout) rootView, tvBasicEpsExpectValue,
          tvBasicEpsTitle, tvBasicEpsValue, tvMarketTitle, tvMarketValue, tvPreAfter,
          tvRevenueExpectValue, tvRevenueTitle, tvRevenueValue, tvTitle, binding_vHead);
    }
    // Only a break reaches here; the message carries the resource name of the id that was being
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
