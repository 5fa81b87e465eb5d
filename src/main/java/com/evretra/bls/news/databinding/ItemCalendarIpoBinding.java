/*
 * Gives typed access to the item_calendar_ipo layout: a ConstraintLayout root holding eleven
 * GoogleTextView children and an included date head. Either inflate overload creates the view tree
 * and hands it to bind. bind looks up every child by id, wraps the head in its own binding and
 * passes everything to the private constructor. Every child is required, so a missing one ends
 * binding with an exception rather than producing a partly filled object.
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

public final class ItemCalendarIpoBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, which exposes it as a ConstraintLayout instead of a
   * plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GoogleTextView tvIssueMarketTitle;

  @NonNull
  public final GoogleTextView tvIssueMarketValue;

  @NonNull
  public final GoogleTextView tvIssuePriceTitle;

  @NonNull
  public final GoogleTextView tvIssuePriceValue;

  @NonNull
  public final GoogleTextView tvMarketTitle;

  @NonNull
  public final GoogleTextView tvMarketValue;

  @NonNull
  public final GoogleTextView tvNewStockTitle;

  @NonNull
  public final GoogleTextView tvNewStockValue;

  @NonNull
  public final GoogleTextView tvPlatformTitle;

  @NonNull
  public final GoogleTextView tvPlatformValue;

  @NonNull
  public final GoogleTextView tvTitle;

  /**
   * Holds the v_head view wrapped by ItemCalendarDateHeadBinding.bind, so that view's own children
   * are reached through this binding rather than through a raw View.
   */
  @NonNull
  public final ItemCalendarDateHeadBinding vHead;

  /**
   * Private, so every instance comes from bind after all twelve children have been found non-null.
   */
  private ItemCalendarIpoBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoogleTextView tvIssueMarketTitle, @NonNull GoogleTextView tvIssueMarketValue,
      @NonNull GoogleTextView tvIssuePriceTitle, @NonNull GoogleTextView tvIssuePriceValue,
      @NonNull GoogleTextView tvMarketTitle, @NonNull GoogleTextView tvMarketValue,
      @NonNull GoogleTextView tvNewStockTitle, @NonNull GoogleTextView tvNewStockValue,
      @NonNull GoogleTextView tvPlatformTitle, @NonNull GoogleTextView tvPlatformValue,
      @NonNull GoogleTextView tvTitle, @NonNull ItemCalendarDateHeadBinding vHead) {
    this.rootView = rootView;
    this.tvIssueMarketTitle = tvIssueMarketTitle;
    this.tvIssueMarketValue = tvIssueMarketValue;
    this.tvIssuePriceTitle = tvIssuePriceTitle;
    this.tvIssuePriceValue = tvIssuePriceValue;
    this.tvMarketTitle = tvMarketTitle;
    this.tvMarketValue = tvMarketValue;
    this.tvNewStockTitle = tvNewStockTitle;
    this.tvNewStockValue = tvNewStockValue;
    this.tvPlatformTitle = tvPlatformTitle;
    this.tvPlatformValue = tvPlatformValue;
    this.tvTitle = tvTitle;
    this.vHead = vHead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no LayoutParams from a container until something
   * adds it to one.
   */
  @NonNull
  public static ItemCalendarIpoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so it returns the layout's own root rather than the
   * parent; parent only supplies layout params. Attaching is done by hand here, so attachToParent
   * set to true needs a non-null parent.
   */
  @NonNull
  public static ItemCalendarIpoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_calendar_ipo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a failed lookup throws while the root is already a child
    // of parent.
    return bind(root);
  }

  @NonNull
  public static ItemCalendarIpoBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception below.
    int id;
    // Lookups run in field order and stop at the first null. If tv_market_title is absent, id
    // still holds R.id.tv_market_title when control leaves the block, so that name is reported
    // even if later views are missing too.
    missingId: {
      id = R.id.tv_issue_market_title;
      GoogleTextView tvIssueMarketTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIssueMarketTitle == null) {
        break missingId;
      }

      id = R.id.tv_issue_market_value;
      GoogleTextView tvIssueMarketValue = ViewBindings.findChildViewById(rootView, id);
      if (tvIssueMarketValue == null) {
        break missingId;
      }

      id = R.id.tv_issue_price_title;
      GoogleTextView tvIssuePriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIssuePriceTitle == null) {
        break missingId;
      }

      id = R.id.tv_issue_price_value;
      GoogleTextView tvIssuePriceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvIssuePriceValue == null) {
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

      id = R.id.tv_new_stock_title;
      GoogleTextView tvNewStockTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewStockTitle == null) {
        break missingId;
      }

      id = R.id.tv_new_stock_value;
      GoogleTextView tvNewStockValue = ViewBindings.findChildViewById(rootView, id);
      if (tvNewStockValue == null) {
        break missingId;
      }

      id = R.id.tv_platform_title;
      GoogleTextView tvPlatformTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatformTitle == null) {
        break missingId;
      }

      id = R.id.tv_platform_value;
      GoogleTextView tvPlatformValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatformValue == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_head;
      // Fetched as a plain View because it is stored only after being wrapped on the next step.
      View vHead = ViewBindings.findChildViewById(rootView, id);
      if (vHead == null) {
        break missingId;
      }
      ItemCalendarDateHeadBinding binding_vHead = ItemCalendarDateHeadBinding.bind(vHead);

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new ItemCalendarIpoBinding((ConstraintLayout) rootView, tvIssueMarketTitle,
          tvIssueMarketValue, tvIssuePriceTitle, tvIssuePriceValue, tvMarketTitle, tvMarketValue,
          tvNewStockTitle, tvNewStockValue, tvPlatformTitle, tvPlatformValue, tvTitle, binding_vHead);
    }
    // Reached only through a break. getResourceName turns the int id into its "package:id/name"
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
