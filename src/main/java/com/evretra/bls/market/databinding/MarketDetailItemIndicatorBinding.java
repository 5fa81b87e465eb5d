/*
 * Binds market_detail_item_indicator, a ConstraintLayout row with axis views, a trend group, text
 * fields for name, period, time and trend, and two images. The inflate methods and bind share one
 * path: bind looks up eleven children by ID in a fixed order. It returns a binding only when all
 * of them exist, and otherwise throws a NullPointerException naming the first missing ID. itemRoot
 * and rootView refer to the same object.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.SuperTextView;

public final class MarketDetailItemIndicatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * axis, axisExpand and axisRightExpand are typed as plain View, so callers can use only View
   * methods on them without casting.
   */
  @NonNull
  public final View axis;

  @NonNull
  public final View axisExpand;

  @NonNull
  public final SuperTextView axisPot;

  @NonNull
  public final View axisRightExpand;

  @NonNull
  public final GoogleTextView formName;

  @NonNull
  public final AppCompatImageView image;

  /**
   * Not a child lookup: bind sets this to the root itself.
   */
  @NonNull
  public final ConstraintLayout itemRoot;

  @NonNull
  public final GoogleTextView period;

  @NonNull
  public final GoogleTextView time;

  @NonNull
  public final GoogleTextView trend;

  @NonNull
  public final AppCompatImageView trendICon;

  @NonNull
  public final LinearLayoutCompat trendLinear;

  private MarketDetailItemIndicatorBinding(@NonNull ConstraintLayout rootView, @NonNull View axis,
      @NonNull View axisExpand, @NonNull SuperTextView axisPot, @NonNull View axisRightExpand,
      @NonNull GoogleTextView formName, @NonNull AppCompatImageView image,
      @NonNull ConstraintLayout itemRoot, @NonNull GoogleTextView period,
      @NonNull GoogleTextView time, @NonNull GoogleTextView trend,
      @NonNull AppCompatImageView trendICon, @NonNull LinearLayoutCompat trendLinear) {
    this.rootView = rootView;
    this.axis = axis;
    this.axisExpand = axisExpand;
    this.axisPot = axisPot;
    this.axisRightExpand = axisRightExpand;
    this.formName = formName;
    this.image = image;
    this.itemRoot = itemRoot;
    this.period = period;
    this.time = time;
    this.trend = trend;
    this.trendICon = trendICon;
    this.trendLinear = trendLinear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketDetailItemIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root's layout_ attributes are not turned into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketDetailItemIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by hand below, so root stays
    // the inflated row.
    View root = inflater.inflate(R.layout.market_detail_item_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketDetailItemIndicatorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // For example, if axis and axisExpand are found but axisPot is absent, id is R.id.axisPot at
    // the break and the message names it; the eight later lookups are skipped.
    missingId: {
      id = R.id.axis;
      View axis = ViewBindings.findChildViewById(rootView, id);
      if (axis == null) {
        break missingId;
      }

      id = R.id.axisExpand;
      View axisExpand = ViewBindings.findChildViewById(rootView, id);
      if (axisExpand == null) {
        break missingId;
      }

      id = R.id.axisPot;
      // The generic result is cast to SuperTextView, so a view of another type under this ID
      // throws ClassCastException here.
      SuperTextView axisPot = ViewBindings.findChildViewById(rootView, id);
      if (axisPot == null) {
        break missingId;
      }

      id = R.id.axisRightExpand;
      View axisRightExpand = ViewBindings.findChildViewById(rootView, id);
      if (axisRightExpand == null) {
        break missingId;
      }

      id = R.id.formName;
      GoogleTextView formName = ViewBindings.findChildViewById(rootView, id);
      if (formName == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root cast sits between lookups, so a root that is not a ConstraintLayout fails here
      // with ClassCastException, but only after the first six children are found.
      ConstraintLayout itemRoot = (ConstraintLayout) rootView;

      id = R.id.period;
      GoogleTextView period = ViewBindings.findChildViewById(rootView, id);
      if (period == null) {
        break missingId;
      }

      id = R.id.time;
      GoogleTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.trend;
      GoogleTextView trend = ViewBindings.findChildViewById(rootView, id);
      if (trend == null) {
        break missingId;
      }

      id = R.id.trendICon;
      AppCompatImageView trendICon = ViewBindings.findChildViewById(rootView, id);
      if (trendICon == null) {
        break missingId;
      }

      id = R.id.trendLinear;
      LinearLayoutCompat trendLinear = ViewBindings.findChildViewById(rootView, id);
      if (trendLinear == null) {
        break missingId;
      }

      // The root is cast again and passed as both rootView and itemRoot.
      return new MarketDetailItemIndicatorBinding((ConstraintLayout) rootView, axis, axisExpand,
          axisPot, axisRightExpand, formName, image, itemRoot, period, time, trend, trendICon,
          trendLinear);
    }
    // Reached only through a break; the resource name of the missing ID becomes the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
